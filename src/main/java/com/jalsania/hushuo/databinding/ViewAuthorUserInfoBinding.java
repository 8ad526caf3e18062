/*
 * Binds an author profile header to a UserInfo object and three click handlers, filling the
 * avatar, cover, level badge, VIP icon, name, signature and three count texts. UserInfo is
 * observed: setUserInfo registers it, and its property notices arrive through onFieldChange, where
 * onChangeUserInfo turns each known property id into one dirty bit. executeBindings takes and
 * clears the bits under the instance lock and recomputes only the blocks whose mask hits a set
 * bit. Each mask includes 0x1 (new userInfo) and 0x400 (full invalidation). Clicks go through five
 * callback ids that read the current handler and userInfo when the click happens.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class ViewAuthorUserInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id alone to their slots 13 to 17. These views have no bound
        // expressions, so the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalsania.hushuo.R.id.guideline1, 13);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.guideline2, 14);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.guideline3, 15);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.guideline4, 16);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.textViewLike, 17);
    }
    // views
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewAvatar;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideline1;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideline2;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideline3;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideline4;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageViewAuthorLevel;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageViewBackground;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewVip;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewDescription;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewDescriptionDefault;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewFollow;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewFollowCount;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewFollowed;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewFollowedCount;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewLike;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewLikeCount;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView textViewName;
    // variables
    @Nullable
    private com.jalsania.hushuo.data.entity.UserInfo mUserInfo;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<Long> mFollowedHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<Long> mFollowingHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mAuthorLevelHandler;

    public ViewAuthorUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of observable fields, matching the single slot 0
        // that setUserInfo registers.
        super(bindingComponent, root, 1);
        // There are 18 slots: 0 to 12 come from binding tags and 13 to 17 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.draweeViewAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.draweeViewAvatar.setTag(null);
        this.guideline1 = (android.support.constraint.Guideline) bindings[13];
        this.guideline2 = (android.support.constraint.Guideline) bindings[14];
        this.guideline3 = (android.support.constraint.Guideline) bindings[15];
        this.guideline4 = (android.support.constraint.Guideline) bindings[16];
        this.imageViewAuthorLevel = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.imageViewAuthorLevel.setTag(null);
        this.imageViewBackground = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageViewBackground.setTag(null);
        this.imageViewVip = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.imageViewVip.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDescription = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.textViewDescription.setTag(null);
        this.textViewDescriptionDefault = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewDescriptionDefault.setTag(null);
        this.textViewFollow = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.textViewFollow.setTag(null);
        this.textViewFollowCount = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.textViewFollowCount.setTag(null);
        this.textViewFollowed = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.textViewFollowed.setTag(null);
        this.textViewFollowedCount = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewFollowedCount.setTag(null);
        this.textViewLike = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.textViewLikeCount = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.textViewLikeCount.setTag(null);
        this.textViewName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewName.setTag(null);
        setRootTag(root);
        // listeners
        mFollowedClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mFollowingCountClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mFollowedCountClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mAuthorLevelClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mFollowingClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is bit 10, and every update block's mask includes it, so a full
                // invalidation recomputes all views and also wires the click listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, and values are cast without checks, so a wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // 66: followedHandler, 68: followingHandler, 221: userInfo, 8: authorLevelHandler
        if (66 == variableId) {
            setFollowedHandler((com.jalsania.hushuo.base.handler.ClickHandler1<Long>) variable);
        }
        else if (68 == variableId) {
            setFollowingHandler((com.jalsania.hushuo.base.handler.ClickHandler1<Long>) variable);
        }
        else if (221 == variableId) {
            setUserInfo((com.jalsania.hushuo.data.entity.UserInfo) variable);
        }
        else if (8 == variableId) {
            setAuthorLevelHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFollowedHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<Long> FollowedHandler) {
        this.mFollowedHandler = FollowedHandler;
        synchronized(this) {
            // Handler bits 0x2, 0x4 and 0x8 appear in no mask in executeBindings; a new handler
            // takes effect on the next click without changing any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setFollowingHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<Long> FollowingHandler) {
        this.mFollowingHandler = FollowingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable com.jalsania.hushuo.data.entity.UserInfo UserInfo) {
        // Registers the new object as observed field 0 before storing it, replacing any earlier
        // registration, so later property notices from this object land in onChangeUserInfo.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so setting a new UserInfo, or null, refreshes
            // every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Nullable
    public com.jalsania.hushuo.data.entity.UserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setAuthorLevelHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 AuthorLevelHandler) {
        this.mAuthorLevelHandler = AuthorLevelHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed UserInfo, is handled; any other id returns false, and
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.jalsania.hushuo.data.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each known property id maps to one bit from 0x10 to 0x200; an unknown id marks nothing
        // and returns false.
        switch (fieldId) {
            // cover
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // avatar
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // authorLevelLogo
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // followedCount
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // followingCount
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // likeCount
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        // vip and the inputs to the name and signature have no property case here, so they refresh
        // only through bit 0x1 or 0x400.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked snapshot lets a setter running during this pass leave its bits for the
            // next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalsania.hushuo.base.handler.ClickHandler1<Long> followedHandler = mFollowedHandler;
        int userInfoFollowingCount = 0;
        int userInfoLikeCount = 0;
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;
        int userInfoFollowedCount = 0;
        int userInfoVipViewVISIBLEViewINVISIBLE = 0;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoAuthorLevelLogo = null;
        java.lang.String userInfoCover = null;
        boolean userInfoVip = false;
        com.jalsania.hushuo.base.handler.ClickHandler1<Long> followingHandler = mFollowingHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 authorLevelHandler = mAuthorLevelHandler;
        java.lang.String stringUserInfoFollowingCount = null;
        java.lang.String stringUserInfoLikeCount = null;
        java.lang.String userInfoHelperGetAuthorNameWithFormatUserInfo = null;
        java.lang.String stringUserInfoFollowedCount = null;

        // 0x501 is 0x400 | 0x100 | 0x1: full invalidation, a followingCount notice, or a replaced
        // userInfo. For example, a likeCount notice sets only 0x200, which misses this mask (0x200
        // & 0x501 = 0) but hits 0x601, so only the like count text is rebuilt.
        if ((dirtyFlags & 0x501L) != 0) {


            // With a null userInfo the count stays 0, and countString4 is still called with that 0
            // and its result set on the text view.
            if (userInfo != null) {
                // read userInfo.followingCount
                userInfoFollowingCount = userInfo.getFollowingCount();
            }


            // read CountUtil.countString4(textViewFollowCount.getContext(), userInfo.followingCount)
            stringUserInfoFollowingCount = com.jalsania.hushuo.writing.info.CountUtil.countString4(getRoot().getContext(), userInfoFollowingCount);
        }
        // 0x601 is 0x400 | 0x200 | 0x1: full invalidation, a likeCount notice, or a replaced
        // userInfo.
        if ((dirtyFlags & 0x601L) != 0) {


            if (userInfo != null) {
                // read userInfo.likeCount
                userInfoLikeCount = userInfo.getLikeCount();
            }


            // read CountUtil.countString4(textViewLikeCount.getContext(), userInfo.likeCount)
            stringUserInfoLikeCount = com.jalsania.hushuo.writing.info.CountUtil.countString4(getRoot().getContext(), userInfoLikeCount);
        }
        // getAuthorNameWithFormat receives userInfo even when it is null, so that helper decides
        // what a missing user shows.
        if ((dirtyFlags & 0x401L) != 0) {


            // read UserInfoHelper.getAuthorNameWithFormat(userInfo)
            userInfoHelperGetAuthorNameWithFormatUserInfo = com.jalsania.hushuo.user.UserInfoHelper.getAuthorNameWithFormat(userInfo);
            // vip is read as a public field. If userInfo is null it stays false, giving INVISIBLE,
            // which hides the icon but keeps its space in the ConstraintLayout.
            if (userInfo != null) {
                // read userInfo.vip
                userInfoVip = userInfo.vip;
            }


            if((dirtyFlags & 0x401L) != 0) {
                if(userInfoVip) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read userInfo.vip ? View.VISIBLE : View.INVISIBLE
                userInfoVipViewVISIBLEViewINVISIBLE = ((userInfoVip) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x481 is 0x400 | 0x80 | 0x1, driven by a followedCount notice.
        if ((dirtyFlags & 0x481L) != 0) {


            if (userInfo != null) {
                // read userInfo.followedCount
                userInfoFollowedCount = userInfo.getFollowedCount();
            }


            // read CountUtil.countString4(textViewFollowedCount.getContext(), userInfo.followedCount)
            stringUserInfoFollowedCount = com.jalsania.hushuo.writing.info.CountUtil.countString4(getRoot().getContext(), userInfoFollowedCount);
        }
        // Image URLs stay null when userInfo is null, and loadImage is then called with that null.
        if ((dirtyFlags & 0x441L) != 0) {


            if (userInfo != null) {
                // read userInfo.authorLevelLogo
                userInfoAuthorLevelLogo = userInfo.getAuthorLevelLogo();
            }
        }
        if ((dirtyFlags & 0x411L) != 0) {


            if (userInfo != null) {
                // read userInfo.cover
                userInfoCover = userInfo.getCover();
            }
        }
        if ((dirtyFlags & 0x421L) != 0) {


            if (userInfo != null) {
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
            }
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // The avatar is requested at a quarter of the screen width, for example 270 on a 1080
            // wide screen. The cover below uses the full width, and the level logo passes no size.
            DraweeViewDataBinding.loadImage(this.draweeViewAvatar, userInfoAvatar, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 4);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full invalidation. The handlers they call are read
            // at click time, so handlers may be set before or after this.
            this.imageViewAuthorLevel.setOnClickListener(mAuthorLevelClickListener);
            this.textViewFollow.setOnClickListener(mFollowingClickListener);
            this.textViewFollowCount.setOnClickListener(mFollowingCountClickListener);
            this.textViewFollowed.setOnClickListener(mFollowedClickListener);
            this.textViewFollowedCount.setOnClickListener(mFollowedCountClickListener);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // Runs on an authorLevelLogo notice (0x40), a new userInfo, or a full invalidation.
            DraweeViewDataBinding.loadImage(this.imageViewAuthorLevel, userInfoAuthorLevelLogo);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            DraweeViewDataBinding.loadImage(this.imageViewBackground, userInfoCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth());
        }
        // Name, VIP icon and both signature views share one mask, so they always refresh together.
        if ((dirtyFlags & 0x401L) != 0) {

            this.imageViewVip.setVisibility(userInfoVipViewVISIBLEViewINVISIBLE);
            // Both signature views receive the whole userInfo, possibly null, and
            // AuthorUserBindingAdapter decides what each one shows.
            com.jalsania.hushuo.author.AuthorUserBindingAdapter.setSignature(this.textViewDescription, userInfo);
            com.jalsania.hushuo.author.AuthorUserBindingAdapter.setSignatureDefault(this.textViewDescriptionDefault, userInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, userInfoHelperGetAuthorNameWithFormatUserInfo);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Each count text is set in its own block, so a notice for one count leaves the other
            // two texts untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFollowCount, stringUserInfoFollowingCount);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFollowedCount, stringUserInfoFollowedCount);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLikeCount, stringUserInfoLikeCount);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // followedHandler != null
        boolean followedHandlerJavaLangObjectNull = false;
        com.jalsania.hushuo.base.handler.ClickHandler1<Long> followedHandler;
        // followingHandler != null
        boolean followingHandlerJavaLangObjectNull = false;
        // followingHandler != null
        boolean followingHandlerJavaLangObjectNull1 = false;
        // userInfo
        com.jalsania.hushuo.data.entity.UserInfo userInfo;
        // followedHandler != null
        boolean followedHandlerJavaLangObjectNull1 = false;
        // authorLevelHandler != null
        boolean authorLevelHandlerJavaLangObjectNull = false;
        com.jalsania.hushuo.base.handler.ClickHandler0 authorLevelHandler;
        // userInfo != null
        boolean userInfoJavaLangObjectNull1 = false;
        // userInfo != null
        boolean userInfoJavaLangObjectNull2 = false;
        // followingHandler
        com.jalsania.hushuo.base.handler.ClickHandler1<Long> followingHandler;



        // Each branch needs both the handler and userInfo to be non-null, or the click is dropped.
        // Ids 2 and 3 send the user's userId to followedHandler and ids 4 and 5 send it to
        // followingHandler, so the label and count of each pair behave the same.
        switch(sourceId) {
            case 3: {
                // Fields are read once into locals, so the null checks and the call see the same
                // references even if a setter runs meanwhile.
                userInfo = mUserInfo;
                followedHandler = mFollowedHandler;

                followedHandlerJavaLangObjectNull1 = (followedHandler) != (null);
                if (followedHandlerJavaLangObjectNull1) {


                    userInfoJavaLangObjectNull2 = (userInfo) != (null);
                    if (userInfoJavaLangObjectNull2) {



                        followedHandler.onClick(userInfo.userId);
                    }
                }
                break;
            }
            case 4: {
                followingHandler = mFollowingHandler;
                userInfo = mUserInfo;

                followingHandlerJavaLangObjectNull = (followingHandler) != (null);
                if (followingHandlerJavaLangObjectNull) {


                    userInfoJavaLangObjectNull1 = (userInfo) != (null);
                    if (userInfoJavaLangObjectNull1) {



                        followingHandler.onClick(userInfo.userId);
                    }
                }
                break;
            }
            case 2: {
                userInfo = mUserInfo;
                followedHandler = mFollowedHandler;

                followedHandlerJavaLangObjectNull = (followedHandler) != (null);
                if (followedHandlerJavaLangObjectNull) {


                    userInfoJavaLangObjectNull = (userInfo) != (null);
                    if (userInfoJavaLangObjectNull) {



                        followedHandler.onClick(userInfo.userId);
                    }
                }
                break;
            }
            case 5: {
                followingHandler = mFollowingHandler;
                userInfo = mUserInfo;

                followingHandlerJavaLangObjectNull1 = (followingHandler) != (null);
                if (followingHandlerJavaLangObjectNull1) {


                    userInfoJavaLangObjectNull = (userInfo) != (null);
                    if (userInfoJavaLangObjectNull) {



                        followingHandler.onClick(userInfo.userId);
                    }
                }
                break;
            }
            // authorLevelHandler takes no argument, so this branch fires even when userInfo is
            // null.
            case 1: {
                authorLevelHandler = mAuthorLevelHandler;

                authorLevelHandlerJavaLangObjectNull = (authorLevelHandler) != (null);
                if (authorLevelHandlerJavaLangObjectNull) {



                    authorLevelHandler.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Listeners
    private final android.view.View.OnClickListener mFollowedClickListener;
    private final android.view.View.OnClickListener mFollowingCountClickListener;
    private final android.view.View.OnClickListener mFollowedCountClickListener;
    private final android.view.View.OnClickListener mAuthorLevelClickListener;
    private final android.view.View.OnClickListener mFollowingClickListener;
    /**
     * Rejects any view whose tag is not this layout's root tag with a RuntimeException that
     * includes the tag it found.
     */
    public static ViewAuthorUserInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_author_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAuthorUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): followedHandler
        flag 2 (0x4L): followingHandler
        flag 3 (0x8L): authorLevelHandler
        flag 4 (0x10L): userInfo.cover
        flag 5 (0x20L): userInfo.avatar
        flag 6 (0x40L): userInfo.authorLevelLogo
        flag 7 (0x80L): userInfo.followedCount
        flag 8 (0x100L): userInfo.followingCount
        flag 9 (0x200L): userInfo.likeCount
        flag 10 (0x400L): null
        flag 11 (0x800L): userInfo.vip ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): userInfo.vip ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
