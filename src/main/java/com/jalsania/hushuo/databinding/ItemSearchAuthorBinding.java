/*
 * Binds one search-result author row: a UserInfo and a click handler drive an avatar, VIP badge,
 * name, level icon and followed-count text. Setters and observed UserInfo field changes only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose masks match. Bit 0x20 means a full
 * refresh and is the only bit that attaches the two click listeners, which read the current
 * handler and UserInfo when clicked, not when bound.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserInfoHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemSearchAuthorBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final SimpleDraweeView draweeViewAvatar;
    public final SimpleDraweeView draweeViewLevel;
    public final AppCompatImageView imageViewVip;
    private final ConstraintLayout mboundView0;
    public final AppCompatTextView textViewFollowedCount;
    public final AppCompatTextView textViewName;

    private UserInfo mUserInfo;
    private ClickHandler1<UserInfo> mAuthorClickHandler;
    /**
     * Dirty bits: 0x1 new userInfo, 0x2 click handler, 0x4/0x8/0x10 for UserInfo field ids 10, 9
     * and 65, 0x20 full refresh. It starts at -1, with all bits set, until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    /**
     * Source id 1, attached to the root layout; mCallback28 has id 2 and goes on the level icon.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;

    public ItemSearchAuthorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Six slots, read by the casts below as root (0), avatar (1), VIP badge (2), name (3),
        // level icon (4) and followed-count text (5).
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.draweeViewAvatar = (SimpleDraweeView) bindings[1];
        this.draweeViewAvatar.setTag(null);
        this.draweeViewLevel = (SimpleDraweeView) bindings[4];
        this.draweeViewLevel.setTag(null);
        this.imageViewVip = (AppCompatImageView) bindings[2];
        this.imageViewVip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFollowedCount = (AppCompatTextView) bindings[5];
        this.textViewFollowedCount.setTag(null);
        this.textViewName = (AppCompatTextView) bindings[3];
        this.textViewName.setTag(null);
        // Each mapped view's tag has been cleared above; setRootTag then ties this binding to the
        // root view.
        setRootTag(root);

        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // (bit 0x20) attaches them.
        this.mCallback27 = new OnClickListener(this, 1);
        this.mCallback28 = new OnClickListener(this, 2);
        invalidateAll();

    }

    @Override
    
    public void invalidateAll() {

        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x20, so this
                // one bit refreshes all views and both listeners.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Ids 221 and 5 match those the two setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (221 == variableId) {

            setUserInfo((UserInfo) variable);

        }
        else if (5 == variableId) {

            setAuthorClickHandler((ClickHandler1<UserInfo>) variable);

        }

        else {
            variableSet = false;
        }

            return variableSet;
    }

    public void setAuthorClickHandler(ClickHandler1<UserInfo> authorClickHandler) {
        this.mAuthorClickHandler = authorClickHandler;

        synchronized(this) {
            // No view mask tests 0x2; the handler matters only at click time, when
            // _internalCallbackOnClick reads the field afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();

    }

    public void setUserInfo(UserInfo userInfo) {
        // Watching userInfo under local id 0 is what lets onFieldChange route its later property
        // changes to onChangeUserInfo.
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

        // Only local id 0, the UserInfo from setUserInfo, is watched; false means no rebind is
        // scheduled.
        switch (localFieldId) {

            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeUserInfo(UserInfo UserInfoObj, int fieldId) {

        // Field 0 marks the whole object (0x1). Fields 9, 10 and 65 set 0x8, 0x4 and 0x10, which
        // executeBindings tests for the level logo, avatar and followed count, so only that view
        // refreshes. Unknown field ids return false and schedule nothing.
        switch (fieldId) {

                case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }

                    return true;
                }

                case 9 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }

                    return true;
                }

                case 10 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }

                    return true;
                }

                case 65 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }

                    return true;
                }

            default :
                return false;
        }
    }

    @Override
    
    protected void executeBindings() {

        long dirtyFlags;
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        String userInfoAuthorName = null;
        int userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE = 0;
        int userInfoVipViewVISIBLEViewINVISIBLE = 0;
        boolean userInfoHelperIsAuthorUserInfo = false;
        ClickHandler1<UserInfo> authorClickHandler = this.mAuthorClickHandler;
        String userInfoAuthorLevelLogo = null;
        int userInfoFollowedCount = 0;
        boolean userInfoVip = false;
        String userInfoAvatar = null;
        String textViewFollowedCountAndroidStringFriendFollowedCountFormatUserInfoFollowedCount = null;
        UserInfo userInfo = mUserInfo;

        // 0x3d is every input bit except 0x2, so a handler-only change skips all UserInfo reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Name, VIP flag and author status all depend on 0x21 (new object or full refresh).
            // With userInfo null, the name stays null and vip stays false, so the badge becomes
            // INVISIBLE and keeps its layout space.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.authorName
                        userInfoAuthorName = userInfo.authorName;
                        // read userInfo.vip
                        userInfoVip = userInfo.vip;
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(userInfoVip) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read UserInfoHelper.isAuthor(userInfo)
                    userInfoHelperIsAuthorUserInfo = UserInfoHelper.isAuthor(userInfo);
                if((dirtyFlags & 0x21L) != 0) {
                    if(userInfoHelperIsAuthorUserInfo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read userInfoVip ? View.VISIBLE : View.INVISIBLE
                    userInfoVipViewVISIBLEViewINVISIBLE = ((userInfoVip) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read UserInfoHelper.isAuthor(userInfo) ? View.VISIBLE : View.INVISIBLE
                    userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE = ((userInfoHelperIsAuthorUserInfo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Runs on 0x31 (field 65, new object or full refresh). A null userInfo still formats
            // friend_followed_count_format, with a count of 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.followedCount
                        userInfoFollowedCount = userInfo.getFollowedCount();
                    }


                    // read @string/friend_followed_count_format(textViewFollowedCount.getResources(), userInfoFollowedCount)
                    textViewFollowedCountAndroidStringFriendFollowedCountFormatUserInfoFollowedCount = textViewFollowedCount.getResources().getString(R.string.friend_followed_count_format, userInfoFollowedCount);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.authorLevelLogo
                        userInfoAuthorLevelLogo = userInfo.getAuthorLevelLogo();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.avatar
                        userInfoAvatar = userInfo.getAvatar();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The avatar is requested at one eighth of the screen width by integer division; for
            // example, a width of 1080 gives 135.
            DraweeViewDataBinding.loadImage(this.draweeViewAvatar, userInfoAvatar, ScreenUtil.getScreenWidth() /8);
        }
        // Listeners are set only on a full refresh; later rebinds leave them in place, since they
        // read current fields on each click.
        if ((dirtyFlags & 0x20L) != 0) {

            this.draweeViewLevel.setOnClickListener(mCallback28);
            this.mboundView0.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The followed-count text shares the level icon's visibility, so both show only when
            // UserInfoHelper.isAuthor(userInfo) is true.
            this.draweeViewLevel.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE);
            this.imageViewVip.setVisibility(userInfoVipViewVISIBLEViewINVISIBLE);
            this.textViewFollowedCount.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.textViewName, userInfoAuthorName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            DraweeViewDataBinding.loadImage(this.draweeViewLevel, userInfoAuthorLevelLogo);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textViewFollowedCount, textViewFollowedCountAndroidStringFriendFollowedCountFormatUserInfoFollowedCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is a click on the root row: the current UserInfo, possibly null, is passed
            // to the handler, and nothing happens when no handler is set.
            case 1: {
                // localize variables for thread safety
                // authorClickHandler
                ClickHandler1<UserInfo> authorClickHandler = mAuthorClickHandler;
                // userInfo
                UserInfo userInfo = mUserInfo;
                // authorClickHandler != null
                boolean authorClickHandlerJavaLangObjectNull = (authorClickHandler) != (null);
                if (authorClickHandlerJavaLangObjectNull) {
                    // authorClickHandler.onClick(userInfo)
                    authorClickHandler.onClick(userInfo);
                }
                break;
            }
            // Source 2 is a click on the level icon: it opens the "authorLevelDescription" route
            // from the root view's context, whatever UserInfo is bound.
            case 2: {
                // activityRouter
                ActivityRouter activityRouter = ActivityRouter.getInstance();
                // activityRouter != null
                boolean activityRouterJavaLangObjectNull = (activityRouter) != (null);
                if (activityRouterJavaLangObjectNull) {
                    // activityRouter.startActivity(getRoot().getContext(), "authorLevelDescription")
                    activityRouter.startActivity(getRoot().getContext(), "authorLevelDescription");
                }
                break;
            }
        }
    }
    public static ItemSearchAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchAuthorBinding)DataBindingUtil.inflate(inflater, R.layout.item_search_author, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchAuthorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, so the six-slot mapping is never
        // applied to another layout; the exception message names the bad tag.
        if (!"layout/item_search_author_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemSearchAuthorBinding(bindingComponent, view);
    }
}
