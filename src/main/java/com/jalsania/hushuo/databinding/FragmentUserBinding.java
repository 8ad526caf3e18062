/*
 * Binds the user-profile fragment layout: it resolves the layout's views into final fields, holds
 * a UserInfo and nine click handlers as variables, and writes the user's name and VIP deadline
 * into the views. Each setter or observed UserInfo change ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose bits are set. Nine OnClickListener instances all report to
 * _internalCallbackOnClick with an id from 1 to 9, which looks up the current handler at click
 * time. The included ViewUserInfoBinding is invalidated, checked for pending work and executed
 * together with this binding.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.UserInfo;

/**
 * Implements the callback listener interface so that every click listener built in the constructor
 * reports back here with its own numeric id.
 */
public class FragmentUserBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Describes the one included layout: which slot hosts it and which slot receives its binding;
     * shared by all instances and read by mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 matches the slot count passed to mapBindings: slots 0 to 12 are views marked for
        // binding, 13 is the include, and 14 to 28 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        // The include sits inside the view at slot 1, the collapsing toolbar layout, and its
        // binding object is stored in slot 13.
        sIncludes.setIncludes(1, 
            new String[] {"view_user_info"},
            new int[] {13},
            new int[] {com.jalsania.hushuo.R.layout.view_user_info});
        // Views that have an id but no binding expression are found by id and placed in slots 14
        // to 28; the constructor reads them back by the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.appBarLayout, 14);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbarMask, 15);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageViewUpdateRedPointHint, 16);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.scrollView, 17);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewVip, 18);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageViewVipArrow, 19);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewBookList, 20);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageViewBookListArrow, 21);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewMyWriting, 22);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recyclerViewMyWriting, 23);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewReadRecord, 24);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.recyclerViewReadRecords, 25);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageViewUserGroupArrow, 26);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageViewAuthorGroupArrow, 27);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.imageViewInviteArrow, 28);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewAuthorGroupArrow;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewBookListArrow;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewInviteArrow;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewSetting;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewUpdateRedPointHint;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewUserGroupArrow;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewVipArrow;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutMyReadRecord;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutMyWriting;
    /**
     * Views with no id in the layout; they are reached only through their slot index and receive
     * listeners or text in executeBindings.
     */
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.support.constraint.ConstraintLayout mboundView10;
    private final android.support.constraint.ConstraintLayout mboundView11;
    private final android.support.constraint.ConstraintLayout mboundView12;
    private final android.support.constraint.ConstraintLayout mboundView5;
    private final android.support.v7.widget.AppCompatTextView mboundView6;
    private final android.support.constraint.ConstraintLayout mboundView7;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewMyWriting;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewReadRecords;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewBookList;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewMyWriting;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewReadRecord;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewVip;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarMask;
    /**
     * Binding of the included user-info layout, taken from slot 13; invalidateAll,
     * hasPendingBindings and executeBindings all forward to it.
     */
    @Nullable
    public final com.jalsania.hushuo.databinding.ViewUserInfoBinding viewUserInfo;
    // variables
    @Nullable
    private ClickHandler0 mFavorHandler;
    @Nullable
    private ClickHandler0 mInviteHandler;
    @Nullable
    private ClickHandler0 mMyWritingHandler;
    @Nullable
    private ClickHandler0 mReadRecordHandler;
    @Nullable
    private ClickHandler0 mRecruitmentHandler;
    @Nullable
    private ClickHandler0 mSettingHandler;
    @Nullable
    private SingleClickHandler0 mToolbarHandler;
    @Nullable
    private ClickHandler0 mUserGroupHandler;
    /**
     * Observed object registered in slot 1; its name and vipDeadline feed textViewName and
     * mboundView6.
     */
    @Nullable
    private UserInfo mUserInfo;
    @Nullable
    private ClickHandler0 mVipHandler;
    // listeners
    private final View.OnClickListener mMyWritingCallback;
    private final View.OnClickListener mReadRecordCallback;
    private final View.OnClickListener mVipCallback;
    private final View.OnClickListener mFavorCallback;
    private final View.OnClickListener mInviteCallback;
    private final View.OnClickListener mToolbarCallback;
    private final View.OnClickListener mSettingCallback;
    private final View.OnClickListener mUserGroupCallback;
    private final View.OnClickListener mRecruitmentCallback;

    /**
     * Expects a root view inflated from fragment_user; the superclass is told of two observable
     * slots, 0 for the included binding and 1 for the UserInfo.
     */
    public FragmentUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills the 29-slot array using the binding tags,
        // the include table and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[14];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        // Views located by their binding tag have that tag cleared once mapped; views located by
        // id are left as they are.
        this.collapsingToolbarLayout.setTag(null);
        this.imageViewAuthorGroupArrow = (android.support.v7.widget.AppCompatImageView) bindings[27];
        this.imageViewBookListArrow = (android.support.v7.widget.AppCompatImageView) bindings[21];
        this.imageViewInviteArrow = (android.support.v7.widget.AppCompatImageView) bindings[28];
        this.imageViewSetting = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.imageViewSetting.setTag(null);
        this.imageViewUpdateRedPointHint = (android.support.v7.widget.AppCompatImageView) bindings[16];
        this.imageViewUserGroupArrow = (android.support.v7.widget.AppCompatImageView) bindings[26];
        this.imageViewVipArrow = (android.support.v7.widget.AppCompatImageView) bindings[19];
        this.layoutMyReadRecord = (android.support.constraint.ConstraintLayout) bindings[9];
        this.layoutMyReadRecord.setTag(null);
        this.layoutMyWriting = (android.support.constraint.ConstraintLayout) bindings[8];
        this.layoutMyWriting.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.constraint.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.constraint.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.constraint.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.support.constraint.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.constraint.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerViewMyWriting = (android.support.v7.widget.RecyclerView) bindings[23];
        this.recyclerViewReadRecords = (android.support.v7.widget.RecyclerView) bindings[25];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[17];
        this.textViewBookList = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.textViewMyWriting = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.textViewName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewName.setTag(null);
        this.textViewReadRecord = (android.support.v7.widget.AppCompatTextView) bindings[24];
        this.textViewVip = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.toolbarMask = (android.view.View) bindings[15];
        this.viewUserInfo = (com.jalsania.hushuo.databinding.ViewUserInfoBinding) bindings[13];
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.viewUserInfo);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // listeners
        mMyWritingCallback = new OnClickListener(this, 5);
        mReadRecordCallback = new OnClickListener(this, 6);
        mVipCallback = new OnClickListener(this, 3);
        mFavorCallback = new OnClickListener(this, 4);
        mInviteCallback = new OnClickListener(this, 9);
        mToolbarCallback = new OnClickListener(this, 1);
        mSettingCallback = new OnClickListener(this, 2);
        mUserGroupCallback = new OnClickListener(this, 7);
        mRecruitmentCallback = new OnClickListener(this, 8);
        // Schedules the first full bind, which attaches every listener and fills the text views.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x2000, a bit that every mask in executeBindings
     * includes, so the next pass rebinds everything. The field starts with every bit set and the
     * constructor's call narrows it to this value; the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        viewUserInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included one has dirty flags; the lock guards
     * only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare, so a caller can tell the variable was not taken. A value of the wrong type fails
     * the cast with ClassCastException; null is accepted and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setFavorHandler((ClickHandler0) variable);
        }
        else if (99 == variableId) {
            setInviteHandler((ClickHandler0) variable);
        }
        else if (133 == variableId) {
            setMyWritingHandler((ClickHandler0) variable);
        }
        else if (169 == variableId) {
            setReadRecordHandler((ClickHandler0) variable);
        }
        else if (170 == variableId) {
            setRecruitmentHandler((ClickHandler0) variable);
        }
        else if (183 == variableId) {
            setSettingHandler((ClickHandler0) variable);
        }
        else if (213 == variableId) {
            setToolbarHandler((SingleClickHandler0) variable);
        }
        else if (219 == variableId) {
            setUserGroupHandler((ClickHandler0) variable);
        }
        else if (221 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (225 == variableId) {
            setVipHandler((ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handler setters each own one bit from 0x4 to 0x400 and fire notifyPropertyChanged with the
     * same id setVariable uses. No mask in executeBindings contains those bits, so a handler
     * change only marks the binding dirty and the click callback picks up the new value on its
     * own.
     */
    public void setSettingHandler(@Nullable ClickHandler0 settingHandler) {
        this.mSettingHandler = settingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        // Several setter calls made before the scheduled pass runs are served by one
        // executeBindings that sees all of their bits ORed together.
        super.requestRebind();
    }
    public void setRecruitmentHandler(@Nullable ClickHandler0 recruitmentHandler) {
        this.mRecruitmentHandler = recruitmentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    public void setUserGroupHandler(@Nullable ClickHandler0 userGroupHandler) {
        this.mUserGroupHandler = userGroupHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    /**
     * updateRegistration runs before the field is assigned: it moves the slot-1 listener from the
     * previous UserInfo to the new one, so later changes on the old object no longer mark this
     * binding dirty.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        updateRegistration(1, userInfo);
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x2 is in every UserInfo mask, so a new object refreshes both the name and the
            // VIP deadline views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setInviteHandler(@Nullable ClickHandler0 inviteHandler) {
        this.mInviteHandler = inviteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setReadRecordHandler(@Nullable ClickHandler0 readRecordHandler) {
        this.mReadRecordHandler = readRecordHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    public void setFavorHandler(@Nullable ClickHandler0 favorHandler) {
        this.mFavorHandler = favorHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setMyWritingHandler(@Nullable ClickHandler0 myWritingHandler) {
        this.mMyWritingHandler = myWritingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setVipHandler(@Nullable ClickHandler0 vipHandler) {
        this.mVipHandler = vipHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    public void setToolbarHandler(@Nullable SingleClickHandler0 toolbarHandler) {
        this.mToolbarHandler = toolbarHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    /**
     * Called when an observed object in slot 0 or 1 reports a change; returning true asks the base
     * class to schedule a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewUserInfo((com.jalsania.hushuo.databinding.ViewUserInfoBinding) object, fieldId);
            case 1 :
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, is recorded. Its bit 0x1 is in no mask tested by
     * executeBindings, which runs the included binding's work on every pass regardless.
     */
    private boolean onChangeViewUserInfo(com.jalsania.hushuo.databinding.ViewUserInfoBinding ViewUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps a UserInfo change to the narrowest bit: 0 (all properties) sets 0x2, name sets 0x800,
     * vipDeadline sets 0x1000; any other property id returns false and triggers no rebind. For
     * example, a name change sets 0x800, which matches 0x2802 but not 0x3002, so only textViewName
     * is rewritten.
     */
    private boolean onChangeUserInfo(UserInfo UserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // name
            case 134: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // vipDeadline
            case 224: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits in use: 0x2 new UserInfo, 0x800 name, 0x1000 vipDeadline, 0x2000 full refresh. The
     * masks combine them; 0x3802 = 0x2000|0x1000|0x800|0x2 means any user-info related change at
     * all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        com.jalsania.hushuo.base.handler.ClickHandler0 settingHandler = mSettingHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 recruitmentHandler = mRecruitmentHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 userGroupHandler = mUserGroupHandler;
        java.lang.String expiredText = null;
        int vipDeadlineTextColor = 0;
        int vipLayoutVisible = 0;
        java.lang.String userName = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 inviteHandler = mInviteHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 readRecordHandler = mReadRecordHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 favorHandler = mFavorHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 myWritingHandler = mMyWritingHandler;
        java.lang.String userInfoVipDeadline = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 vipHandler = mVipHandler;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 toolbarHandler = mToolbarHandler;
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;

        if ((dirtyFlags & 0x3802L) != 0) {

            if (((dirtyFlags & 0x2802L) != 0)) {

                    // A null UserInfo leaves userName null, which clears textViewName further
                    // down.
                    if (userInfo != null) {
                        // read userInfo.name
                        userName = userInfo.getName();
                    }
            }

            if ((dirtyFlags & 0x3002L) != 0) {

                if (userInfo != null) {
                    // read userInfo.vipDeadline
                    userInfoVipDeadline = userInfo.getVipDeadline();
                }
                // With a null deadline, null is passed to isVipCloseToDeadline and formatted into
                // the expired string, where Java's formatter writes "null", but the view is then
                // set INVISIBLE so that text is not drawn.
                boolean userInfoVipDeadlineNotNull = (userInfoVipDeadline) != (null);
                boolean vipDeadlineCloseToDeadline = com.jalsania.hushuo.user.UserInfoHelper.isVipCloseToDeadline(userInfoVipDeadline);
                android.content.res.Resources mboundView6Resources = mboundView6.getResources();
                // getString formats the deadline into the expired resource string; resources are
                // taken from mboundView6, the view that receives the text.
                expiredText = mboundView6Resources.getString(R.string.expired, userInfoVipDeadline);

                // Records the chosen branch in the local copy only: 0x20000 or 0x10000 for
                // deadline present or absent, 0x8000 or 0x4000 for close to deadline or not;
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0x3002L) != 0) {
                    if(userInfoVipDeadlineNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if(vipDeadlineCloseToDeadline) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read userInfo.vipDeadline != null ? View.VISIBLE : View.INVISIBLE
                vipLayoutVisible = ((userInfoVipDeadlineNotNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read UserInfoHelper.isVipCloseToDeadline(userInfo.vipDeadline) ? R.color.color_red_hint : R.color.color_gray
                vipDeadlineTextColor = ((vipDeadlineCloseToDeadline) ? (getColorFromResource(mboundView6, R.color.color_red_hint)) : (getColorFromResource(mboundView6, R.color.color_gray)));
            }
        }
        // Listeners are attached only on a full refresh such as the one after invalidateAll; the
        // listener objects never change, so later passes leave them in place.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.imageViewSetting.setOnClickListener(mSettingCallback);
            this.layoutMyReadRecord.setOnClickListener(mReadRecordCallback);
            this.layoutMyWriting.setOnClickListener(mMyWritingCallback);
            this.mboundView10.setOnClickListener(mUserGroupCallback);
            this.mboundView11.setOnClickListener(mRecruitmentCallback);
            this.mboundView12.setOnClickListener(mInviteCallback);
            this.mboundView5.setOnClickListener(mVipCallback);
            this.mboundView7.setOnClickListener(mFavorCallback);
            this.toolbar.setOnClickListener(mToolbarCallback);
        }
        // Applied only for a new UserInfo, a deadline change or a full refresh; a name-only change
        // leaves mboundView6 as it was.
        if ((dirtyFlags & 0x3002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, expiredText);
            this.mboundView6.setTextColor(vipDeadlineTextColor);
            this.mboundView6.setVisibility(vipLayoutVisible);
        }
        // Runs for a new UserInfo, a name change or a full refresh; a deadline-only change
        // (0x1000) skips it.
        if ((dirtyFlags & 0x2802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, userName);
        }
        // Always runs the included binding's pending work in the same pass, after this binding's
        // own views are updated.
        executeBindingsOn(viewUserInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads the field into a local before the null check, so a handler cleared
            // from another thread between check and call cannot cause a NullPointerException. A
            // null handler makes the click do nothing, and an id outside 1 to 9 matches no case.
            case 1: {
                com.jalsania.hushuo.base.handler.SingleClickHandler0 toolbarHandler = mToolbarHandler;
                boolean toolbarHandlerNotNull = toolbarHandler != null;
                if (toolbarHandlerNotNull) {
                    toolbarHandler.onClick();
                }
                break;
            }
            case 2: {
                com.jalsania.hushuo.base.handler.ClickHandler0 settingHandler = mSettingHandler;
                boolean settingHandlerNotNull = settingHandler != null;
                if (settingHandlerNotNull) {
                    settingHandler.onClick();
                }
                break;
            }
            case 3: {
                com.jalsania.hushuo.base.handler.ClickHandler0 vipHandler = mVipHandler;
                boolean vipHandlerNotNull = vipHandler != null;
                if (vipHandlerNotNull) {
                    vipHandler.onClick();
                }
                break;
            }
            case 4: {
                com.jalsania.hushuo.base.handler.ClickHandler0 favorHandler = mFavorHandler;
                boolean favorHandlerNotNull = favorHandler != null;
                if (favorHandlerNotNull) {
                    favorHandler.onClick();
                }
                break;
            }
            case 5: {
                com.jalsania.hushuo.base.handler.ClickHandler0 myWritingHandler = mMyWritingHandler;
                boolean myWritingHandlerNotNull = myWritingHandler != null;
                if (myWritingHandlerNotNull) {
                    myWritingHandler.onClick();
                }
                break;
            }
            case 6: {
                com.jalsania.hushuo.base.handler.ClickHandler0 readRecordHandler = mReadRecordHandler;
                boolean readRecordHandlerNotNull = readRecordHandler != null;
                if (readRecordHandlerNotNull) {
                    readRecordHandler.onClick();
                }
                break;
            }
            case 7: {
                com.jalsania.hushuo.base.handler.ClickHandler0 userGroupHandler = mUserGroupHandler;
                boolean userGroupHandlerNotNull = userGroupHandler != null;
                if (userGroupHandlerNotNull) {
                    userGroupHandler.onClick();
                }
                break;
            }
            case 8: {
                com.jalsania.hushuo.base.handler.ClickHandler0 recruitmentHandler = mRecruitmentHandler;
                boolean recruitmentHandlerNotNull = recruitmentHandler != null;
                if (recruitmentHandlerNotNull) {
                    recruitmentHandler.onClick();
                }
                break;
            }
            case 9: {
                com.jalsania.hushuo.base.handler.ClickHandler0 inviteHandler = mInviteHandler;
                boolean inviteHandlerNotNull = inviteHandler != null;
                if (inviteHandlerNotNull) {
                    inviteHandler.onClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the application-wide default binding component from DataBindingUtil.
     */
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates fragment_user and builds this class through the constructor; the
     * cast holds as long as that layout maps to this binding.
     */
    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Binds an already inflated view. Its tag must equal "layout/fragment_user_0" exactly; any
     * other tag, including null, throws a RuntimeException that names the tag found.
     */
    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
