/*
 * Connects the author-user screen's views to four inputs: a back handler, a follow handler, a
 * UserInfo and an int follow status. Each setter sets a bit in mDirtyFlags under the lock on this
 * and asks for a rebind. executeBindings later takes and clears those bits, updates only the views
 * whose inputs changed, and then runs the three included bindings. Property changes from the
 * observed UserInfo arrive through onFieldChange and set the same kind of bits. Clicks on the back
 * icon and the friend-feed text reach _internalCallbackOnClick, which calls whichever handler is
 * stored at that moment.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback listener interface so that both click listeners report back here, each
 * with its own source id.
 */
public class ActivityAuthorUserBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots hold every bound view: 0 is the root, 1–5 are tagged views, 6–8 are
        // included layouts and 9–12 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // Each setIncludes call names the parent slot and the slot of the included layout:
        // view_tab sits under slot 1 (the app bar) and lands in slot 7, view_author_user_info sits
        // under slot 2 in slot 6, and view_input sits under the root in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"view_tab"},
            new int[] {7},
            new int[] {com.jalsania.hushuo.R.layout.view_tab});
        sIncludes.setIncludes(2, 
            new String[] {"view_author_user_info"},
            new int[] {6},
            new int[] {com.jalsania.hushuo.R.layout.view_author_user_info});
        sIncludes.setIncludes(0, 
            new String[] {"view_input"},
            new int[] {8},
            new int[] {com.jalsania.hushuo.R.layout.view_input});
        // Views with no binding expressions are found by resource id and put in slots 9–12, so
        // their tags are never cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbarMask, 9);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 10);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.container, 11);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.viewMask, 12);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewBack;
    @NonNull
    public final ViewInputBinding inputView;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewFriendFeed;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewName;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarMask;
    @NonNull
    public final ViewAuthorUserInfoBinding viewAuthorUserInfo;
    @NonNull
    public final com.jalsania.hushuo.widgets.SoftInputDetecterView viewMask;
    @NonNull
    public final ViewTabBinding viewTab;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mBackHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Integer> mFollowHandler;
    @Nullable
    private com.jalsania.hushuo.data.entity.UserInfo mUserInfo;
    /**
     * Stored as a primitive, so it reads as 0 until setFollowStatus runs.
     */
    private int mFollowStatus;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener followClickListener;

    public ActivityAuthorUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local fields, which matches cases 0–3 of onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and fills the 13 slots from the include table and the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        // Clearing the tag once the view has been captured leaves the tag free for the app's own
        // use.
        this.appBarLayout.setTag(null);
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbarLayout.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[11];
        this.imageViewBack = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.imageViewBack.setTag(null);
        this.inputView = (ViewInputBinding) bindings[8];
        setContainedBinding(this.inputView);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textViewFriendFeed = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewFriendFeed.setTag(null);
        this.textViewName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewName.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        this.toolbarMask = (android.view.View) bindings[9];
        this.viewAuthorUserInfo = (ViewAuthorUserInfoBinding) bindings[6];
        setContainedBinding(this.viewAuthorUserInfo);
        this.viewMask = (com.jalsania.hushuo.widgets.SoftInputDetecterView) bindings[12];
        this.viewTab = (ViewTabBinding) bindings[7];
        setContainedBinding(this.viewTab);
        setRootTag(root);
        // listeners
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.followClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last so that every final field is assigned before the first pass is scheduled; it
        // also replaces the initial -1L with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit; every mask in executeBindings includes it, so all
                // views refresh and the click listeners are attached again.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own flags, so each one has to be invalidated
        // separately.
        viewAuthorUserInfo.invalidateAll();
        viewTab.invalidateAll();
        inputView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags under the same lock the setters use, then asks each
            // included binding; any one with pending work makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewAuthorUserInfo.hasPendingBindings()) {
            return true;
        }
        if (viewTab.hasPendingBindings()) {
            return true;
        }
        if (inputView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged; any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (13 == variableId) {
            setBackHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (63 == variableId) {
            setFollowHandler((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Integer>) variable);
        }
        else if (221 == variableId) {
            setUserInfo((com.jalsania.hushuo.data.entity.UserInfo) variable);
        }
        else if (64 == variableId) {
            // The cast to Integer is unboxed into setFollowStatus(int), so a null value throws
            // NullPointerException.
            setFollowStatus((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in no mask of executeBindings; the new handler takes effect because
     * _internalCallbackOnClick reads mBackHandler at click time.
     */
    public void setBackHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 BackHandler) {
        this.mBackHandler = BackHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setFollowHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Integer> FollowHandler) {
        this.mFollowHandler = FollowHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable com.jalsania.hushuo.data.entity.UserInfo UserInfo) {
        // Registering under local field 0 stops observing any previous UserInfo and observes this
        // one, so its later property changes reach onChangeUserInfo.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    /**
     * Example: this setter sets only 0x40; in executeBindings 0x40 & 0x181 is 0, so the name is
     * left alone, while 0x40 & 0x140 is nonzero, so the follow text and heart icon are recomputed.
     */
    public void setFollowStatus(int FollowStatus) {
        this.mFollowStatus = FollowStatus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given at registration; returning true reports that a
        // flag was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.jalsania.hushuo.data.entity.UserInfo) object, fieldId);
            case 1 :
                return onChangeViewAuthorUserInfo((ViewAuthorUserInfoBinding) object, fieldId);
            case 2 :
                return onChangeViewTab((ViewTabBinding) object, fieldId);
            case 3 :
                return onChangeInputView((ViewInputBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets the same bit as setUserInfo; a name-only
     * change sets 0x80, which lies inside the 0x181 mask that refreshes textViewName.
     */
    private boolean onChangeUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // name of userInfo
            case 134: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each included binding sets its own bit (0x2, 0x4 or 0x8), which keeps hasPendingBindings
     * true until the next pass.
     */
    private boolean onChangeViewAuthorUserInfo(ViewAuthorUserInfoBinding ViewAuthorUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewTab(ViewTabBinding ViewTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputView(ViewInputBinding InputView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 userInfo, 0x80 its name, 0x10 and 0x20 the handlers, 0x40 followStatus,
     * 0x2/0x4/0x8 the included bindings, 0x100 a full rebind. The flags are copied and cleared
     * under the lock, so a setter called during this pass sets fresh bits for another pass and its
     * change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean followingBoolean = false;
        // Each field is copied to a local once, so the whole pass works from one consistent set of
        // values.
        com.jalsania.hushuo.base.handler.ClickHandler0 backHandler = mBackHandler;
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Integer> followHandler = mFollowHandler;
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;
        int followStatus = mFollowStatus;
        java.lang.String userInfoName = null;
        android.graphics.drawable.Drawable followStatusDrawable = null;
        java.lang.String followStatusString = null;

        // 0x181 covers a new UserInfo, a name change or a full rebind; a null userInfo leaves
        // userInfoName null, which clears the text.
        if ((dirtyFlags & 0x181L) != 0) {
                if (userInfo != null) {
                    // read userInfo.name
                    userInfoName = userInfo.getName();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // read followingBoolean = FollowHelper.isFollowing(followStatus)
                followingBoolean = com.jalsania.hushuo.relationship.FollowHelper.isFollowing(followStatus);
                // The status string is resolved with the root view's Context.
                followStatusString = com.jalsania.hushuo.relationship.FollowHelper.getFollowStatusString(getRoot().getContext(), followStatus);
                if((dirtyFlags & 0x140L) != 0) {
                    if(followingBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // the heart icon is only shown while not following
            if (followingBoolean) {
                followStatusDrawable = null;
            }
            else {
                // The heart drawable is loaded through textViewFriendFeed, the view that draws it.
                followStatusDrawable = getDrawableFromResource(textViewFriendFeed, com.jalsania.hushuo.R.drawable.image_follow_heart);
            }
        }
        // Only a full rebind attaches the listeners; they can stay attached after that because the
        // handlers are looked up at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.imageViewBack.setOnClickListener(backClickListener);
            this.textViewFriendFeed.setOnClickListener(followClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Left and start both get the same drawable; a null drawable removes the icon.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.textViewFriendFeed, followStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textViewFriendFeed, followStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFriendFeed, followStatusString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, userInfoName);
        }
        // The included bindings run after this binding's own views are updated.
        executeBindingsOn(this.viewAuthorUserInfo);
        executeBindingsOn(this.viewTab);
        executeBindingsOn(this.inputView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the back listener and 2 is the follow listener; a null handler turns the
        // click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // backHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 backHandler = mBackHandler;
                // backHandler != null
                boolean backHandlerJavaLangObjectNull = false;
                // backHandler != null
                backHandlerJavaLangObjectNull = (backHandler) != (null);
                if (backHandlerJavaLangObjectNull) {
                    backHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // followStatus
                int followStatus = mFollowStatus;
                // followHandler
                com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Integer> followHandler = mFollowHandler;
                // followHandler != null
                boolean followHandlerJavaLangObjectNull = false;
                // followHandler != null
                followHandlerJavaLangObjectNull = (followHandler) != (null);
                if (followHandlerJavaLangObjectNull) {
                    // The handler gets mFollowStatus as read at click time, which can be newer
                    // than the value on screen if a rebind is still pending.
                    followHandler.onClick(followStatus);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityAuthorUserBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; a missing or foreign tag throws, and the
        // message includes the tag, possibly null.
        if (!"layout/activity_author_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorUserBinding(bindingComponent, view);
    }
}
