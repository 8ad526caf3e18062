/*
 * Binds one friend-list row to a UserInfo and two click handlers, turning data changes into view
 * updates. Setters and observable field changes OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, then recomputes and writes
 * only the views whose bits are set. The follow button's look, the vip and author markers and the
 * follow button's visibility are derived from the user through FollowHelper and UserInfoHelper.
 * Three fixed click callbacks route back through _internalCallbackOnClick, which reads the current
 * handlers and user at click time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.relationship.FollowHelper;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserInfoHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFriendListBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view through its layout tag, with no included
        // layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The constructor depends on mapBindings' array order: index 0 is the root, 1 the avatar, 2
     * the vip icon, 3 the name, 4 the level logo, 5 the followed count and 6 the follow button.
     */
    public final AppCompatTextView buttonFollow;
    public final SimpleDraweeView draweeViewAvatar;
    public final SimpleDraweeView draweeViewLevel;
    public final AppCompatImageView imageViewVip;
    private final ConstraintLayout mboundView0;
    public final AppCompatTextView textViewFollowedCount;
    public final AppCompatTextView textViewName;
    /**
     * Both handlers are read only inside _internalCallbackOnClick, never while binding views.
     */
    private ClickHandler1<UserInfo> mAvatarClickHandler;
    private ClickHandler1<UserInfo> mFollowClickHandler;
    private UserInfo mUserInfo;
    /**
     * Bit layout: 0x1 is the user, 0x2 and 0x4 are the handlers, and 0x8, 0x10, 0x20, 0x40 and
     * 0x80 are avatar, name, level logo, followed count and follow status. 0x100 means rebind
     * everything. The all-ones start value is replaced by 0x100 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback59;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback60;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback58;

    public ItemFriendListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setUserInfo fills as slot 0.
        super(bindingComponent, root, 1);
        // Seven views are looked up, matching indices 0 to 6 below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonFollow = ((AppCompatTextView) bindings[6]);
        // Each view's tag is cleared after lookup, so the tag used to find it does not stay on the
        // view.
        this.buttonFollow.setTag(null);
        this.draweeViewAvatar = ((SimpleDraweeView) bindings[1]);
        this.draweeViewAvatar.setTag(null);
        this.draweeViewLevel = ((SimpleDraweeView) bindings[4]);
        this.draweeViewLevel.setTag(null);
        this.imageViewVip = ((AppCompatImageView) bindings[2]);
        this.imageViewVip.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.textViewFollowedCount = ((AppCompatTextView) bindings[5]);
        this.textViewFollowedCount.setTag(null);
        this.textViewName = ((AppCompatTextView) bindings[3]);
        this.textViewName.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback59 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Without this, the listeners, which are attached only when bit 0x100 is set, would never
        // be installed on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x100 is part of every view mask, so this bit
            // alone sends every branch of executeBindings down its full path.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the handler bits 0x2 and 0x4, even though
            // no view depends on them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 11 avatarClickHandler, 62 followClickHandler, 221 userInfo
        if (11 == variableId) {
            setAvatarClickHandler((ClickHandler1<UserInfo>) variable);
        }
        else if (62 == variableId) {
            setFollowClickHandler((ClickHandler1<UserInfo>) variable);
        }
        else if (221 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarClickHandler(ClickHandler1<UserInfo> AvatarClickHandler) {
        this.mAvatarClickHandler = AvatarClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new handler writes no view; it simply
            // takes effect on the next avatar click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setFollowClickHandler(ClickHandler1<UserInfo> FollowClickHandler) {
        this.mFollowClickHandler = FollowClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setUserInfo(UserInfo UserInfo) {
        // The observable registration happens before the field is stored, so changes on this user
        // reach onFieldChange as slot 0; a new user takes over the slot.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // 0x1 is part of every user-derived mask, so a new user recomputes the follow button,
            // markers, texts and images together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfo UserInfo, int fieldId) {
        // field ids: 0 all, 9 authorLevelLogo, 10 avatar, 64 followStatus, 65 followedCount, 134 name
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so any change made during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one consistent set of values even if
        // a setter runs at the same time.
        final ClickHandler1<UserInfo> avatarClickHandler = mAvatarClickHandler;
        final ClickHandler1<UserInfo> followClickHandler = mFollowClickHandler;
        final UserInfo userInfo = mUserInfo;

        boolean userInfoIsNotSelf = false;
        int userInfoFollowStatus = 0;
        int followButtonVisibility = 0;
        int authorVisibility = 0;
        int vipVisibility = 0;
        int userInfoFollowedCount = 0;
        java.lang.String userInfoAuthorLevelLogo = null;
        Drawable followButtonBackground = null;
        java.lang.String userInfoName = null;
        boolean userInfoVip = false;
        java.lang.String userInfoAvatar = null;
        float followButtonPadding = 0;
        java.lang.String followStatusStringUserInfoFollowStatus = null;
        boolean userInfoIsAuthor = false;
        java.lang.String followedCountText = null;
        Drawable followButtonDrawableLeft = null;
        int followButtonTextColor = 0;

        // 0x1f9 covers the user, its five observed fields and 0x100, but not the handler bits, so
        // a handler change skips all of this work.
        if ((dirtyFlags & 0x1f9L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // With a null user, the status stays 0 and is still passed to FollowHelper, so the
                // button always gets a label and a style.
                if (userInfo != null) {
                    // read userInfo.followStatus
                    userInfoFollowStatus = userInfo.getFollowStatus();
                }
                boolean hasFollow = FollowHelper.isFollowing(userInfoFollowStatus);
                followStatusStringUserInfoFollowStatus = FollowHelper.getFollowStatusString(getRoot().getContext(), userInfoFollowStatus);
                if((dirtyFlags & 0x181L) != 0) {
                    if(hasFollow) {
                            // These higher bits mark the chosen branch on the local copy only and
                            // are never written back to mDirtyFlags. Of all such branch bits, only
                            // 0x10000 is tested later.
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if(hasFollow) {
                    followButtonBackground = getDrawableFromResource(buttonFollow, R.drawable.background_has_followed_button);
                }
                else {
                    followButtonBackground = getDrawableFromResource(buttonFollow, R.drawable.background_normal_button);
                }
                if(hasFollow) {
                    followButtonPadding = 0.0f;
                }
                else {
                    // A user not yet followed gets this padding on both sides plus a heart icon; a
                    // followed user gets zero padding and no icon.
                    followButtonPadding = buttonFollow.getResources().getDimension(R.dimen.friend_list_follow_button_padding_left);
                }
                if(hasFollow) {
                    followButtonDrawableLeft = null;
                }
                else {
                    followButtonDrawableLeft = getDrawableFromResource(buttonFollow, R.drawable.image_follow_heart);
                }
                if(hasFollow) {
                    followButtonTextColor = getColorFromResource(buttonFollow, R.color.color_gray);
                }
                else {
                    followButtonTextColor = getColorFromResource(buttonFollow, android.R.color.white);
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (userInfo != null) {
                    // read userInfo.followedCount
                    userInfoFollowedCount = userInfo.getFollowedCount();
                }
                // The count fills the format string; a null user shows 0.
                followedCountText = textViewFollowedCount.getResources().getString(R.string.friend_followed_count_format, Integer.valueOf(userInfoFollowedCount));
            }
            if ((dirtyFlags & 0x121L) != 0 && userInfo != null) {
                // read userInfo.authorLevelLogo
                userInfoAuthorLevelLogo = userInfo.getAuthorLevelLogo();
            }
            if ((dirtyFlags & 0x111L) != 0 && userInfo != null) {
                // read userInfo.name
                userInfoName = userInfo.getName();
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (userInfo != null) {
                    // read userInfo.vip
                    userInfoVip = userInfo.vip;
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(userInfoVip) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The author check runs even when userInfo is null and decides both the level
                // logo's and the followed count's visibility.
                userInfoIsAuthor = UserInfoHelper.isAuthor(userInfo);
                if((dirtyFlags & 0x101L) != 0) {
                    if(userInfoIsAuthor) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // INVISIBLE rather than GONE keeps each marker's space, so the row layout does not
                // shift between users.
                if(userInfoVip) {
                    vipVisibility = View.VISIBLE;
                }
                else {
                    vipVisibility = View.INVISIBLE;
                }
                if(userInfoIsAuthor) {
                    authorVisibility = View.VISIBLE;
                }
                else {
                    authorVisibility = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x109L) != 0 && userInfo != null) {
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
            }
        }
        // only evaluated when the user is an author
        if ((dirtyFlags & 0x10000L) != 0) {
            userInfoIsNotSelf = !UserInfoHelper.isSelf(userInfo);
        }
        // The follow button shows only when the user is an author and isSelf returned false. For
        // example, an author for whom isSelf is true gets an INVISIBLE button, and so does any
        // non-author.
        if ((dirtyFlags & 0x101L) != 0) {
            boolean userInfoIsAuthorAndNotSelf;
            if(userInfoIsAuthor) {
                userInfoIsAuthorAndNotSelf = userInfoIsNotSelf;
            }
            else {
                userInfoIsAuthorAndNotSelf = false;
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(userInfoIsAuthorAndNotSelf) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if(userInfoIsAuthorAndNotSelf) {
                followButtonVisibility = View.VISIBLE;
            }
            else {
                followButtonVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The same padding value goes on the left and the right, so the label stays centred
            // whether or not the icon is shown.
            ViewBindingAdapter.setBackground(this.buttonFollow, followButtonBackground);
            TextViewBindingAdapter.setText(this.buttonFollow, followStatusStringUserInfoFollowStatus);
            this.buttonFollow.setTextColor(followButtonTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.buttonFollow, followButtonDrawableLeft);
            ViewBindingAdapter.setPaddingLeft(this.buttonFollow, followButtonPadding);
            ViewBindingAdapter.setPaddingRight(this.buttonFollow, followButtonPadding);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The three callbacks never change and look up the handlers at click time, so they are
            // attached once, on a full rebind.
            this.buttonFollow.setOnClickListener(mCallback60);
            this.draweeViewAvatar.setOnClickListener(mCallback58);
            this.draweeViewLevel.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.buttonFollow.setVisibility(followButtonVisibility);
            this.draweeViewLevel.setVisibility(authorVisibility);
            this.imageViewVip.setVisibility(vipVisibility);
            // The followed count shares the author visibility with the level logo, so only authors
            // show a count.
            this.textViewFollowedCount.setVisibility(authorVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The size hint is an integer division of the screen width; a 1080-pixel-wide screen
            // gives 135.
            DraweeViewDataBinding.loadImage(this.draweeViewAvatar, userInfoAvatar, ScreenUtil.getScreenWidth() / 8);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            DraweeViewDataBinding.loadImage(this.draweeViewLevel, userInfoAuthorLevelLogo);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.textViewFollowedCount, followedCountText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.textViewName, userInfoName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case matches a source id set in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // userInfo
                UserInfo userInfo = mUserInfo;
                // avatarClickHandler != null
                boolean avatarClickHandlerJavaLangObjectNull = false;
                // avatarClickHandler
                ClickHandler1<UserInfo> avatarClickHandler = mAvatarClickHandler;

                // A null handler makes the click do nothing. The current user, even if null, is
                // passed to the handler unchecked.
                avatarClickHandlerJavaLangObjectNull = (avatarClickHandler) != (null);
                if (avatarClickHandlerJavaLangObjectNull) {
                    avatarClickHandler.onClick(userInfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activityRouter != null
                boolean activityRouterJavaLangObjectNull = false;
                // activityRouter
                ActivityRouter activityRouter = ActivityRouter.getInstance();

                // The level logo click does not depend on the user; it opens the route named
                // authorLevelDescription with the root view's context.
                activityRouterJavaLangObjectNull = (activityRouter) != (null);
                if (activityRouterJavaLangObjectNull) {
                    activityRouter.startActivity(getRoot() .getContext(), "authorLevelDescription");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // userInfo
                UserInfo userInfo = mUserInfo;
                // followClickHandler != null
                boolean followClickHandlerJavaLangObjectNull = false;
                // followClickHandler
                ClickHandler1<UserInfo> followClickHandler = mFollowClickHandler;

                followClickHandlerJavaLangObjectNull = (followClickHandler) != (null);
                if (followClickHandlerJavaLangObjectNull) {
                    followClickHandler.onClick(userInfo);
                }
                break;
            }
        }
    }
    public static ItemFriendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return ((ItemFriendListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_friend_list, root, attachToRoot, bindingComponent));
    }
    public static ItemFriendListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout, otherwise the view is rejected with a
        // RuntimeException that shows the tag actually found.
        if (!"layout/item_friend_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendListBinding(bindingComponent, view);
    }
}
