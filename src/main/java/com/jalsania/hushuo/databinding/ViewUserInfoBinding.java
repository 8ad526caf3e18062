/*
 * Binds a user profile header layout to one UserInfo object and a set of click handlers. The
 * constructor looks up the views, creates nine click listeners that each carry a source id, and
 * calls invalidateAll so the first executeBindings pass attaches them. Setters and change events
 * from the observed UserInfo set bits in the shared mDirtyFlags under the object lock and request
 * a rebind. executeBindings takes and clears those bits, then refreshes only the views whose bit
 * masks match. Clicks arrive at _internalCallbackOnClick, which reads the current handler field at
 * click time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.user.UserBindingAdapter;
import com.jalsania.hushuo.user.UserInfoHelper;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements OnClickListener.Listener so all nine listener objects call back into one method, told
 * apart by the integer id each was given in the constructor.
 */
public class ViewUserInfoBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * This layout has no included sub-layouts, so null is handed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 23 of the bindings array for views that have an id but no
     * binding expression; slots 0 to 16 are found through layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 17);
        sViewsWithIds.put(R.id.avatar_shadow, 18);
        sViewsWithIds.put(R.id.tab_followed, 19);
        sViewsWithIds.put(R.id.tab_following, 20);
        sViewsWithIds.put(R.id.dash_middle, 21);
        sViewsWithIds.put(R.id.tab_message, 22);
        sViewsWithIds.put(R.id.tab_like, 23);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final android.widget.FrameLayout avatarShadow;
    public final android.support.v7.widget.AppCompatTextView countFollowed;
    public final android.support.v7.widget.AppCompatTextView countFollowing;
    public final android.support.v7.widget.AppCompatTextView countLike;
    public final android.support.v7.widget.AppCompatTextView countMessage;
    public final com.jalsania.hushuo.widgets.UserCenterBackground cover;
    public final com.jalsania.hushuo.widgets.VerticalDotLineView dashLeft;
    public final com.jalsania.hushuo.widgets.VerticalDotLineView dashMiddle;
    public final com.jalsania.hushuo.widgets.VerticalDotLineView dashRight;
    public final android.support.constraint.Guideline guideLine;
    /**
     * Views with no id that still receive bindings; the number in each name is its slot in the
     * bindings array.
     */
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView11;
    private final LinearLayout mboundView13;
    private final SimpleDraweeView mboundView5;
    private final LinearLayout mboundView8;
    public final AppCompatTextView name;
    public final AppCompatTextView signature;
    public final AppCompatTextView signatureDefault;
    public final AppCompatTextView tabFollowed;
    public final AppCompatTextView tabFollowing;
    public final AppCompatTextView tabLike;
    public final AppCompatTextView tabMessage;
    public final AppCompatImageView vip;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mFollowedHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mSignatureHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mLikeHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mFollowingHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mMsgBoardHandler;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mHandler;
    /**
     * The only observed object: it is registered in observer slot 0, so its property changes reach
     * onFieldChange.
     */
    private com.jalsania.hushuo.data.entity.UserInfo mUserInfo;
    private com.jalsania.hushuo.base.handler.ClickHandler0 mAuthorLevelHandler;
    private com.jalsania.hushuo.base.handler.SingleClickHandler0 mBackgroundHandler;
    // listeners
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback76;
    private final View.OnClickListener mCallback75;


    public ViewUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, which userInfo uses.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 24-element array, indexes 0 to 23, from layout tags
        // and from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        // Clearing the tag after lookup removes the binding marker from each bound view; the
        // id-only views at slots 17 to 23 are not retagged.
        this.avatar.setTag(null);
        this.avatarShadow = (android.widget.FrameLayout) bindings[18];
        this.countFollowed = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.countFollowed.setTag(null);
        this.countFollowing = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.countFollowing.setTag(null);
        this.countLike = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.countLike.setTag(null);
        this.countMessage = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.countMessage.setTag(null);
        this.cover = (com.jalsania.hushuo.widgets.UserCenterBackground) bindings[1];
        this.cover.setTag(null);
        this.dashLeft = (com.jalsania.hushuo.widgets.VerticalDotLineView) bindings[10];
        this.dashLeft.setTag(null);
        this.dashMiddle = (com.jalsania.hushuo.widgets.VerticalDotLineView) bindings[21];
        this.dashRight = (com.jalsania.hushuo.widgets.VerticalDotLineView) bindings[15];
        this.dashRight.setTag(null);
        this.guideLine = (android.support.constraint.Guideline) bindings[17];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.name = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.name.setTag(null);
        this.signature = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.signature.setTag(null);
        this.signatureDefault = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.signatureDefault.setTag(null);
        this.tabFollowed = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.tabFollowing = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.tabLike = (android.support.v7.widget.AppCompatTextView) bindings[23];
        this.tabMessage = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.vip = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.vip.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 5);
        mCallback82 = new OnClickListener(this, 8);
        mCallback83 = new OnClickListener(this, 9);
        mCallback77 = new OnClickListener(this, 3);
        mCallback80 = new OnClickListener(this, 6);
        mCallback78 = new OnClickListener(this, 4);
        mCallback81 = new OnClickListener(this, 7);
        mCallback76 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x800 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending bits are dropped; 0x800 alone is enough
                // because every mask in executeBindings includes it, e.g. 0x800 & 0xc01 = 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under; any nonzero bit counts as pending,
        // including handler bits that no mask in executeBindings tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setFollowedHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (189 == variableId) {
            setSignatureHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (110 == variableId) {
            setLikeHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (68 == variableId) {
            setFollowingHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (131 == variableId) {
            setMsgBoardHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (73 == variableId) {
            setHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (221 == variableId) {
            setUserInfo((com.jalsania.hushuo.data.entity.UserInfo) variable);
        }
        else if (8 == variableId) {
            setAuthorLevelHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (15 == variableId) {
            setBackgroundHandler((com.jalsania.hushuo.base.handler.SingleClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies listeners of property 66 and requests a rebind; no mask in
     * executeBindings includes 0x2, so the new handler shows its effect only at click time.
     */
    public void setFollowedHandler(com.jalsania.hushuo.base.handler.ClickHandler0 FollowedHandler) {
        this.mFollowedHandler = FollowedHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x4 follows the same pattern as the other handler setters; the stored handler serves
     * both signature views.
     */
    public void setSignatureHandler(com.jalsania.hushuo.base.handler.ClickHandler0 SignatureHandler) {
        this.mSignatureHandler = SignatureHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setLikeHandler(com.jalsania.hushuo.base.handler.ClickHandler0 LikeHandler) {
        this.mLikeHandler = LikeHandler;
    }
    /**
     * Bit 0x10 and property 68; the handler is read by click id 8.
     */
    public void setFollowingHandler(com.jalsania.hushuo.base.handler.ClickHandler0 FollowingHandler) {
        this.mFollowingHandler = FollowingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Bit 0x20 and property 131; the handler is read by click id 9.
     */
    public void setMsgBoardHandler(com.jalsania.hushuo.base.handler.ClickHandler0 MsgBoardHandler) {
        this.mMsgBoardHandler = MsgBoardHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    /**
     * Bit 0x40 and property 73; this handler serves both the avatar and the name.
     */
    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler0 Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo) {
        // Moves the slot-0 observer from the previous UserInfo to this one, so changes on the old
        // object no longer trigger rebinds; with null nothing stays observed and executeBindings
        // shows the empty state.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is part of all three masks, so replacing the user refreshes every view that
            // depends on the user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    /**
     * Bit 0x80 and property 8; the handler is read by click id 4 from the level badge view.
     */
    public void setAuthorLevelHandler(com.jalsania.hushuo.base.handler.ClickHandler0 AuthorLevelHandler) {
        this.mAuthorLevelHandler = AuthorLevelHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x100 and property 15; this handler has its own type and is called when the cover is
     * clicked.
     */
    public void setBackgroundHandler(com.jalsania.hushuo.base.handler.SingleClickHandler0 BackgroundHandler) {
        this.mBackgroundHandler = BackgroundHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.jalsania.hushuo.data.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the observed UserInfo into dirty bits and returns true so a rebind
     * is requested. Id 0, which stands for all properties, sets 0x1 and refreshes everything; id 9
     * sets 0x400, which only the badge mask 0xc01 includes; id 10 sets 0x200, which only the
     * avatar mask 0xa01 includes. Any other id returns false.
     */
    private boolean onChangeUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a bit set by a setter during this pass
        // is kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass reflects the same UserInfo even if
        // setUserInfo runs meanwhile.
        final UserInfo userInfo = mUserInfo;
        java.lang.String avatarUrl = null;
        java.lang.String authorLevelLogo = null;
        // These start at 0, which equals View.VISIBLE, but each is applied only under the same
        // mask that computes it.
        int vipViewVISIBLEINVISIBLE = 0;
        int authorViewGONEVISIBLE = 0;
        int authorLevelLogoViewGONEVISIBLE = 0;

        // 0xc01 = 0x800 | 0x400 | 0x1: a full refresh, property 9 of UserInfo, or a new UserInfo.
        if ((dirtyFlags & 0xc01L) != 0) {
            if (userInfo != null) {
                authorLevelLogo = userInfo.getAuthorLevelLogo();
            }
            // the level badge is hidden when there is no user or no logo
            final boolean userInfoIsNullAuthorLevelLogoIsEmpty = (userInfo == null) || TextUtils.isEmpty(authorLevelLogo);
            // For example, a logo of "" or a null user gives View.GONE, so the badge takes no
            // space.
            authorLevelLogoViewGONEVISIBLE = userInfoIsNullAuthorLevelLogoIsEmpty ? View.GONE : View.VISIBLE;
        }
        // 0x801 matches only a full refresh or a new UserInfo; a change to property 9 or 10 alone
        // leaves these views untouched.
        if ((dirtyFlags & 0x801L) != 0) {
            final boolean isVip = (userInfo) != (null) ? userInfo.vip : false;
            // INVISIBLE keeps the vip icon's space in the layout, unlike the GONE used for the
            // badge and author views, so nearby views do not shift.
            vipViewVISIBLEINVISIBLE = isVip ? View.VISIBLE : View.INVISIBLE;
            // author-only views are hidden when there is no user or the user is not an author
            final boolean userInfoIsNullOrNotAuthor = (userInfo == null) || !UserInfoHelper.isAuthor(userInfo);
            authorViewGONEVISIBLE = userInfoIsNullOrNotAuthor ? View.GONE : View.VISIBLE;
        }
        // 0xa01 = 0x800 | 0x200 | 0x1; with a null user avatarUrl stays null and is still passed
        // to the loader below.
        if ((dirtyFlags & 0xa01L) != 0 && userInfo != null) {
            avatarUrl = userInfo.getAvatar();
        }

        // Only a full refresh attaches listeners: cover id 1, avatar 2, name 3, badge view 4,
        // default signature 5, signature 6, and the rows at slots 8, 11 and 13 ids 7, 8 and 9.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatar.setOnClickListener(mCallback76);
            this.cover.setOnClickListener(mCallback75);
            this.mboundView11.setOnClickListener(mCallback82);
            this.mboundView13.setOnClickListener(mCallback83);
            this.mboundView5.setOnClickListener(mCallback78);
            this.mboundView8.setOnClickListener(mCallback81);
            this.name.setOnClickListener(mCallback77);
            this.signature.setOnClickListener(mCallback80);
            this.signatureDefault.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // The size argument is a quarter of the screen width, e.g. 1080 gives 270.
            DraweeViewDataBinding.loadImage(this.avatar, avatarUrl, ScreenUtil.getScreenWidth() / 4);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Each adapter call is given userInfo as it is, including null when no user is set.
            UserBindingAdapter.setFollowedCount(this.countFollowed, userInfo);
            UserBindingAdapter.setFollowingCount(this.countFollowing, userInfo);
            UserBindingAdapter.setLikeCount(this.countLike, userInfo);
            UserBindingAdapter.setMsgBoardCount(this.countMessage, userInfo);
            // The two outer dividers and the followed and message-board rows (slots 8 and 13) are
            // shown only when the user is an author.
            this.dashLeft.setVisibility(authorViewGONEVISIBLE);
            this.dashRight.setVisibility(authorViewGONEVISIBLE);
            this.mboundView13.setVisibility(authorViewGONEVISIBLE);
            this.mboundView8.setVisibility(authorViewGONEVISIBLE);
            UserBindingAdapter.setUserCenterName(this.name, userInfo);
            UserBindingAdapter.setSignature(this.signature, userInfo);
            UserBindingAdapter.setSignatureDefault(this.signatureDefault, userInfo);
            this.vip.setVisibility(vipViewVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The image load below runs even when the badge is GONE, with a null or empty logo.
            this.mboundView5.setVisibility(authorLevelLogoViewGONEVISIBLE);
            DraweeViewDataBinding.loadImage(this.mboundView5, authorLevelLogo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies its handler field into a local before the null check, so the reference
        // checked is the one called; a null handler makes the click do nothing, and ids outside 1
        // to 9 reach the empty default.
        switch(sourceId) {
            // Id 1 comes from the cover and calls the background handler.
            case 1: {
                // localize variables for thread safety
                // backgroundHandler != null
                boolean backgroundHandlerJavaLangObjectNull = false;
                // backgroundHandler
                com.jalsania.hushuo.base.handler.SingleClickHandler0 backgroundHandler = mBackgroundHandler;



                backgroundHandlerJavaLangObjectNull = (backgroundHandler) != (null);
                if (backgroundHandlerJavaLangObjectNull) {


                    backgroundHandler.onClick();
                }
                break;
            }
            // Ids 2 and 3, from the avatar and the name, share mHandler.
            case 2: {
                // localize variables for thread safety
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler0 handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler0 handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick();
                }
                break;
            }
            // Id 4 comes from the level badge view at slot 5.
            case 4: {
                // localize variables for thread safety
                // authorLevelHandler != null
                boolean authorLevelHandlerJavaLangObjectNull = false;
                // authorLevelHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 authorLevelHandler = mAuthorLevelHandler;



                authorLevelHandlerJavaLangObjectNull = (authorLevelHandler) != (null);
                if (authorLevelHandlerJavaLangObjectNull) {


                    authorLevelHandler.onClick();
                }
                break;
            }
            // Ids 5 and 6, from the default signature and the signature, both call
            // mSignatureHandler.
            case 5: {
                // localize variables for thread safety
                // signatureHandler != null
                boolean signatureHandlerJavaLangObjectNull = false;
                // signatureHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 signatureHandler = mSignatureHandler;



                signatureHandlerJavaLangObjectNull = (signatureHandler) != (null);
                if (signatureHandlerJavaLangObjectNull) {


                    signatureHandler.onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // signatureHandler != null
                boolean signatureHandlerJavaLangObjectNull = false;
                // signatureHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 signatureHandler = mSignatureHandler;



                signatureHandlerJavaLangObjectNull = (signatureHandler) != (null);
                if (signatureHandlerJavaLangObjectNull) {


                    signatureHandler.onClick();
                }
                break;
            }
            // Id 7 comes from the row at slot 8 and calls the followed handler.
            case 7: {
                // localize variables for thread safety
                // followedHandler != null
                boolean followedHandlerJavaLangObjectNull = false;
                // followedHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 followedHandler = mFollowedHandler;



                followedHandlerJavaLangObjectNull = (followedHandler) != (null);
                if (followedHandlerJavaLangObjectNull) {


                    followedHandler.onClick();
                }
                break;
            }
            // Id 8 comes from the row at slot 11 and calls the following handler.
            case 8: {
                // localize variables for thread safety
                // followingHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 followingHandler = mFollowingHandler;
                // followingHandler != null
                boolean followingHandlerJavaLangObjectNull = false;



                followingHandlerJavaLangObjectNull = (followingHandler) != (null);
                if (followingHandlerJavaLangObjectNull) {


                    followingHandler.onClick();
                }
                break;
            }
            // Id 9 comes from the row at slot 13 and calls the message-board handler.
            case 9: {
                // localize variables for thread safety
                // msgBoardHandler != null
                boolean msgBoardHandlerJavaLangObjectNull = false;
                // msgBoardHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 msgBoardHandler = mMsgBoardHandler;



                msgBoardHandlerJavaLangObjectNull = (msgBoardHandler) != (null);
                if (msgBoardHandlerJavaLangObjectNull) {


                    msgBoardHandler.onClick();
                }
                break;
            }
            default: {
            }
        }
    }

    public static ViewUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; a null or different tag fails the equals
        // check and throws, with the actual tag in the message.
        if (!"layout/view_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewUserInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
