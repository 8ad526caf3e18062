/*
 * Binds one author row layout to a UserInfo object and two click handlers. Setters and
 * field-change callbacks from the observed UserInfo only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and updates just the views whose masks
 * match. Bits: 0x1 whole user, 0x2 avatar handler, 0x4 follow handler, 0x8 cover, 0x10 level logo,
 * 0x20 signature, 0x40 follow status, 0x80 full invalidate. Click handlers are read when a click
 * happens, so changing them never touches a view.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.relationship.FollowHelper;

/**
 * Also acts as the click target for both callbacks, which pass a source id that
 * _internalCallbackOnClick switches on.
 */
public class ItemHomeAuthorListBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The included layouts
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.AppCompatTextView buttonFollow;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewLevel;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewAuthorName;
    public final android.support.v7.widget.AppCompatTextView textViewSignature;
    // variables
    private SingleClickHandler1<UserInfo> mAvatarClickHandler;
    private SingleClickHandler1<UserInfo> mFollowClickHandler;
    private UserInfo mUserInfo;
    // listeners
    private OnClickListener mFollowClickCallback;
    private OnClickListener mAvatarClickCallback;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Passing 1 to super reserves one observable slot, used by slot 0 for mUserInfo in
     * setUserInfo. The tags are cleared so the views no longer carry their layout markers.
     */
    public ItemHomeAuthorListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonFollow = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.buttonFollow.setTag(null);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        this.draweeViewLevel = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.draweeViewLevel.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAuthorName = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewAuthorName.setTag(null);
        this.textViewSignature = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewSignature.setTag(null);
        setRootTag(root);
        // listeners
        mFollowClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mAvatarClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone matches every view mask in executeBindings,
                // so no other bit is needed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left, including bits for handler changes
            // that update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 11 :
                setAvatarClickHandler((SingleClickHandler1<UserInfo>) variable);
                break;
            case 62 :
                setFollowClickHandler((SingleClickHandler1<UserInfo>) variable);
                break;
            case 221 :
                setUserInfo((UserInfo) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAvatarClickHandler(SingleClickHandler1<UserInfo> avatarClickHandler) {
        this.mAvatarClickHandler = avatarClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setFollowClickHandler(SingleClickHandler1<UserInfo> followClickHandler) {
        this.mFollowClickHandler = followClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setUserInfo(UserInfo userInfo) {
        // Moves the property-change listener from the old UserInfo to the new one in slot 0, so
        // later field changes reach onFieldChange.
        updateRegistration(0, userInfo);
        this.mUserInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfo userInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so it sets the whole-user bit 0x1, which
            // every UserInfo mask below includes.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // No case sets a bit for the author name, so a name change alone refreshes nothing;
            // the name updates only on bit 0x1 or 0x80.
            case 9:
                {
                    // authorLevelLogo
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 39:
                {
                    // cover
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 64:
                {
                    // followStatus
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 188:
                {
                    // signature
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        // Returning false tells the caller this field id caused no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so any setter call during the view updates
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAuthorName = null;
        SingleClickHandler1<UserInfo> avatarClickHandler = mAvatarClickHandler;
        int userInfoFollowStatus = 0;
        SingleClickHandler1<UserInfo> followClickHandler = mFollowClickHandler;
        java.lang.String userInfoAuthorLevelLogo = null;
        Drawable followButtonBackground = null;
        java.lang.String userInfoCover = null;
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;
        float followButtonPadding = 0;
        java.lang.String followStatusText = null;
        java.lang.String userInfoSignature = null;
        int followButtonTextColor = 0;

        // 0xf9 covers every bit except the two handler bits, so a pass caused only by a handler
        // change skips all data reads.
        if ((dirtyFlags & 0xf9L) != 0) {

                if ((dirtyFlags & 0x81L) != 0 && userInfo != null) {
                        // read userInfo.authorName
                        userInfoAuthorName = userInfo.authorName;
                }
                // For example, a followStatus change sets only 0x40: it matches 0xc1 here but not
                // 0x81, 0x89, 0x91 or 0xa1, so only the follow button is restyled.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // With no user the status stays 0 and is still passed to FollowHelper, so
                        // the button shows whatever status 0 maps to.
                        if (userInfo != null) {
                                // read userInfo.followStatus
                                userInfoFollowStatus = userInfo.getFollowStatus();
                        }
                        boolean following = FollowHelper.isFollowing(userInfoFollowStatus);
                        followStatusText = FollowHelper.getFollowStatusString(getRoot().getContext(), userInfoFollowStatus);
                        if ((dirtyFlags & 0xc1L) != 0) {
                                if (following) {
                                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L;
                                }
                                else {
                                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
                                }
                        }
                        // Following gives the followed background, zero side padding and gray
                        // text; otherwise it gets the normal background, the dimen padding on both
                        // sides and dark text.
                        if (following) {
                                followButtonBackground = getDrawableFromResource(buttonFollow, R.drawable.background_has_followed_button);
                        }
                        else {
                                followButtonBackground = getDrawableFromResource(buttonFollow, R.drawable.background_normal_button);
                        }
                        if (following) {
                                followButtonPadding = 0.0F;
                        }
                        else {
                                followButtonPadding = buttonFollow.getResources().getDimension(R.dimen.friend_list_follow_button_padding_left);
                        }
                        if (following) {
                                followButtonTextColor = getColorFromResource(buttonFollow, R.color.color_gray);
                        }
                        else {
                                followButtonTextColor = getColorFromResource(buttonFollow, R.color.color_dark);
                        }
                }
                if ((dirtyFlags & 0x91L) != 0 && userInfo != null) {
                        // read userInfo.authorLevelLogo
                        userInfoAuthorLevelLogo = userInfo.getAuthorLevelLogo();
                }
                if ((dirtyFlags & 0x89L) != 0 && userInfo != null) {
                        // read userInfo.cover
                        userInfoCover = userInfo.getCover();
                }
                if ((dirtyFlags & 0xa1L) != 0 && userInfo != null) {
                        // read userInfo.signature
                        userInfoSignature = userInfo.getSignature();
                }
        }
        // Background, padding, text and color are applied together under one mask, so they always
        // match the same status.
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonFollow, followButtonBackground);
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.buttonFollow, followButtonPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.buttonFollow, followButtonPadding);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFollow, followStatusText);
            this.buttonFollow.setTextColor(followButtonTextColor);
        }
        // Listeners are attached only on a full invalidate, because handler changes are read at
        // click time and need no rebinding.
        if ((dirtyFlags & 0x80L) != 0) {
            this.buttonFollow.setOnClickListener(mFollowClickCallback);
            this.draweeViewCover.setOnClickListener(mAvatarClickCallback);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The cover is requested at a quarter of ScreenUtil.getScreenWidth(); for example 1080
            // gives 270.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewCover, userInfoCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 4);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewLevel, userInfoAuthorLevelLogo);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthorName, userInfoAuthorName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSignature, userInfoSignature);
        }
    }
    /**
     * Reads mUserInfo and the handler fields at click time, so the latest values apply without
     * waiting for a rebind. A null handler makes the click do nothing, and userInfo may be passed
     * as null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userInfo
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;


        switch(sourceId) {
            case 1: {
                // avatarClickHandler != null
                boolean avatarClickHandlerJavaLangObjectNull = false;
                // avatarClickHandler
                com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.UserInfo> avatarClickHandler = mAvatarClickHandler;


                avatarClickHandlerJavaLangObjectNull = (avatarClickHandler) != (null);
                if (avatarClickHandlerJavaLangObjectNull) {
                    avatarClickHandler.onClick(userInfo);
                }
                break;
            }
            case 2: {
                // followClickHandler != null
                boolean followClickHandlerJavaLangObjectNull = false;
                // followClickHandler
                com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.UserInfo> followClickHandler = mFollowClickHandler;


                followClickHandlerJavaLangObjectNull = (followClickHandler) != (null);
                if (followClickHandlerJavaLangObjectNull) {
                    followClickHandler.onClick(userInfo);
                }
                break;
            }
        }
    }
    /**
     * Inflates the layout.
     * @param inflater the LayoutInflater
     * @param parent the parent ViewGroup
     * @param attachToParent if the layout will be attached to the parent
     * @return the ViewBinding for the inflated view hierarchy
     */
    public static ItemHomeAuthorListBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout.
     * @param inflater the LayoutInflater
     * @param parent the parent ViewGroup
     * @param attachToParent if the layout will be attached to the parent
     * @param bindingComponent the binding component
     * @return the ViewBinding for the inflated view hierarchy
     */
    public static ItemHomeAuthorListBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeAuthorListBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_home_author_list, parent, attachToParent, bindingComponent);
    }
    public static ItemHomeAuthorListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other view, including an
        // untagged one, throws.
        if(!"layout/item_home_author_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeAuthorListBinding(bindingComponent, view);
    }
}
