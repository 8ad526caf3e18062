/*
 * Binds one autocomplete author suggestion: a UserInfo and a String click handler drive an avatar,
 * VIP badge, level icon and name label, with a divider kept only as a field. Changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * refreshes only the views whose masks match. 0x10 is the full-refresh bit that also attaches both
 * click listeners. A row click hands the handler the user id as text, and a level-icon click opens
 * a fixed route.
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

public class ItemSearchAutocompleteAuthorBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The divider is registered by id at slot 5, so it is mapped without a binding tag; unlike the
     * bound views, its tag is left as it is.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 5);
    }

    public final View divider;
    public final SimpleDraweeView draweeViewAvatar;
    public final SimpleDraweeView draweeViewLevel;
    public final AppCompatImageView imageViewVip;
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView4;

    private ClickHandler1<String> mHandler;
    private UserInfo mUserInfo;
    /**
     * Dirty bits: 0x1 new userInfo, 0x2 handler, 0x4 and 0x8 for UserInfo field ids 10 and 9, 0x10
     * full refresh. The starting value of -1 is narrowed to 0x10 by the constructor.
     */
    private long mDirtyFlags = -1;

    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;

    public ItemSearchAutocompleteAuthorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.divider = (View) bindings[5];
        this.draweeViewAvatar = (SimpleDraweeView) bindings[1];
        this.draweeViewAvatar.setTag(null);
        this.draweeViewLevel = (SimpleDraweeView) bindings[3];
        this.draweeViewLevel.setTag(null);
        this.imageViewVip = (AppCompatImageView) bindings[2];
        this.imageViewVip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);

        // Id 2 goes on the level icon and id 1 on the root row; both listeners are built before
        // invalidateAll so the first pass can attach them.
        this.mCallback32 = new OnClickListener(this, 2);
        this.mCallback31 = new OnClickListener(this, 1);
        invalidateAll();

    }

    @Override
    
    public void invalidateAll() {

        synchronized(this) {
                // 0x10 alone satisfies every mask in executeBindings, since each mask includes it.
                mDirtyFlags = 0x10L;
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
        // Ids 221 and 73 match those sent by setUserInfo and setHandler; any other id returns
        // false.
        if (221 == variableId) {

            setUserInfo((UserInfo) variable);

        }
        else if (73 == variableId) {

            setHandler((ClickHandler1<String>) variable);

        }

        else {
            variableSet = false;
        }

            return variableSet;
    }

    public void setHandler(ClickHandler1<String> handler) {
        this.mHandler = handler;

        synchronized(this) {
            // No view mask tests 0x2; the handler is read afresh in _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();

    }

    public void setUserInfo(UserInfo userInfo) {
        // Watches userInfo under local id 0, which onFieldChange routes to onChangeUserInfo.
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

            default:
                return false;
        }
    }

    private boolean onChangeUserInfo(UserInfo UserInfoObj, int fieldId) {

        // Field 0 marks the whole object (0x1); fields 9 and 10 set 0x8 and 0x4, which the
        // level-logo and avatar masks test. Field id 65 has no case here, because this row shows
        // no followed count, so it returns false like any other unknown id.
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

            default :
                return false;
        }
    }

    @Override
    
    protected void executeBindings() {

        long dirtyFlags;
        // Snapshot and zero under the lock, so bits set by a setter during this pass survive for
        // the next one.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        String userInfoAuthorName = null;
        int userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE = 0;
        int userInfoVipViewVISIBLEViewINVISIBLE = 0;
        boolean userInfoHelperIsAuthorUserInfo = false;
        ClickHandler1<String> handler = this.mHandler;
        String userInfoAuthorLevelLogo = null;
        boolean userInfoVip = false;
        String userInfoAvatar = null;
        UserInfo userInfo = mUserInfo;

        // 0x1d covers every input bit except 0x2, so a handler-only change reads nothing.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Runs on 0x11 (new object or full refresh). With a null userInfo the name is null and
            // vip is false, so the badge turns INVISIBLE.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.authorName
                        userInfoAuthorName = userInfo.authorName;
                        // read userInfo.vip
                        userInfoVip = userInfo.vip;
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(userInfoVip) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read UserInfoHelper.isAuthor(userInfo)
                    userInfoHelperIsAuthorUserInfo = UserInfoHelper.isAuthor(userInfo);
                // The level icon's visibility follows UserInfoHelper.isAuthor(userInfo), which is
                // called even when userInfo is null.
                if((dirtyFlags & 0x11L) != 0) {
                    if(userInfoHelperIsAuthorUserInfo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read userInfoVip ? View.VISIBLE : View.INVISIBLE
                    userInfoVipViewVISIBLEViewINVISIBLE = ((userInfoVip) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read UserInfoHelper.isAuthor(userInfo) ? View.VISIBLE : View.INVISIBLE
                    userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE = ((userInfoHelperIsAuthorUserInfo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.authorLevelLogo
                        userInfoAuthorLevelLogo = userInfo.getAuthorLevelLogo();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (userInfo != null) {
                        // read userInfo.avatar
                        userInfoAvatar = userInfo.getAvatar();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Integer division: a screen width of 1080 requests a 135-wide avatar, while the level
            // logo below is loaded without a size.
            DraweeViewDataBinding.loadImage(this.draweeViewAvatar, userInfoAvatar, ScreenUtil.getScreenWidth() /8);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are set only on a full refresh; rebinds leave them in place, because
            // clicks read the current fields.
            this.draweeViewLevel.setOnClickListener(mCallback32);
            this.mboundView0.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.draweeViewLevel.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewINVISIBLE);
            this.imageViewVip.setVisibility(userInfoVipViewVISIBLEViewINVISIBLE);
            // The name goes into the root's unnamed text view, which has no public field.
            TextViewBindingAdapter.setText(this.mboundView4, userInfoAuthorName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            DraweeViewDataBinding.loadImage(this.draweeViewLevel, userInfoAuthorLevelLogo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1, the row click, needs both a handler and a UserInfo. The user id passes
            // through String.valueOf, so a userId of 42 reaches the handler as "42".
            case 1: {
                // localize variables for thread safety
                // handler
                ClickHandler1<String> handler = mHandler;
                // userInfo
                UserInfo userInfo = mUserInfo;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // userInfo != null
                    boolean userInfoJavaLangObjectNull = (userInfo) != (null);
                    if (userInfoJavaLangObjectNull) {
                        // userInfo.userId
                        String userInfoUserIdJavaLangString = String.valueOf(userInfo.userId);
                        // handler.onClick(String.valueOf(userInfo.userId))
                        handler.onClick(userInfoUserIdJavaLangString);
                    }
                }
                break;
            }
            // Source 2, the level-icon click, opens the "authorLevelDescription" route from the
            // root's context, whatever user is bound.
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
    public static ItemSearchAutocompleteAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchAutocompleteAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchAutocompleteAuthorBinding)DataBindingUtil.inflate(inflater, R.layout.item_search_autocomplete_author, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchAutocompleteAuthorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; otherwise a RuntimeException names
        // the bad tag.
        if (!"layout/item_search_autocomplete_author_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemSearchAutocompleteAuthorBinding(bindingComponent, view);
    }
}
