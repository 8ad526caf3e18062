/*
 * Binds the user-info editor layout: the constructor pulls nineteen view slots out of the root,
 * and the binding holds four click handlers and one observed UserInfo. Setters and UserInfo
 * property changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then refreshes only the views whose masks match. The avatar, name, QQ
 * and phone views are filled from the UserInfo getters. The mobile and QQ rows and two labels are
 * VISIBLE when UserInfoHelper.isAuthor returns true and GONE otherwise. Row clicks reach
 * _internalCallbackOnClick, which reads the matching handler at click time and ignores a null one.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.UserInfo;

public class ActivityUserInfoEditorBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array; slots 11 to 18 are views that are only exposed
     * as fields and that executeBindings never touches.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.imageViewAvatarArrow, 12);
        sViewsWithIds.put(R.id.appCompatTextView, 13);
        sViewsWithIds.put(R.id.imageViewNameArrow, 14);
        sViewsWithIds.put(R.id.appCompatTextViewQQ, 15);
        sViewsWithIds.put(R.id.imageViewQQArrow, 16);
        sViewsWithIds.put(R.id.appCompatTextViewMobile, 17);
        sViewsWithIds.put(R.id.imageViewMobileArrow, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * Handler fields are read again by _internalCallbackOnClick on every click, so a replaced
     * handler takes effect on the next tap without any view being rebound.
     */
    private ClickHandler0 mOnNameItemClick;
    private ClickHandler0 mOnQQItemClick;
    /**
     * Observed through registration slot 0, so property changes raised by this object come back
     * through onFieldChange.
     */
    private UserInfo mUserInfo;
    private ClickHandler0 mOnAvatarItemClick;
    private ClickHandler0 mOnMobileItemClick;

    public ActivityUserInfoEditorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots; slot 0, used for UserInfo, is the
        // only one.
        super(bindingComponent, root, 1);
        // Fills a 19-entry array indexed by the slot numbers; views with binding expressions are
        // located by their tags and the rest by the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appCompatTextView = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.appCompatTextViewMobile = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.appCompatTextViewQQ = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.draweeViewAvatarEditor = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        // Clears the layout tag that mapBindings used to find this view, so that tag does not stay
        // on the live view.
        this.draweeViewAvatarEditor.setTag(null);
        this.editTextMobile = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.editTextMobile.setTag(null);
        this.editTextName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.editTextName.setTag(null);
        this.editTextQQ = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.editTextQQ.setTag(null);
        this.imageViewAvatarArrow = (android.support.v7.widget.AppCompatImageView) bindings[12];
        this.imageViewMobileArrow = (android.support.v7.widget.AppCompatImageView) bindings[18];
        this.imageViewNameArrow = (android.support.v7.widget.AppCompatImageView) bindings[14];
        this.imageViewQQArrow = (android.support.v7.widget.AppCompatImageView) bindings[16];
        this.layoutEditAvatar = (android.support.constraint.ConstraintLayout) bindings[1];
        this.layoutEditAvatar.setTag(null);
        this.layoutEditMobile = (android.support.constraint.ConstraintLayout) bindings[8];
        this.layoutEditMobile.setTag(null);
        this.layoutEditName = (android.support.constraint.ConstraintLayout) bindings[3];
        this.layoutEditName.setTag(null);
        this.layoutEditQQ = (android.support.constraint.ConstraintLayout) bindings[6];
        this.layoutEditQQ.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView10 = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.textView10.setTag(null);
        this.textView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textView5.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Comes after every field and callback is assigned, because the first pass reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is in every mask executeBindings tests
                // and so already forces every view and listener to refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; executeBindings is the only place that
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Dispatches a variable id to its typed setter; an unknown id returns false, and a
            // value of the wrong type fails at the cast.
            if (141 == variableId) {
                setOnNameItemClick((ClickHandler0) variable);
            }
            else if (142 == variableId) {
                setOnQQItemClick((ClickHandler0) variable);
            }
            else if (221 == variableId) {
                setUserInfo((UserInfo) variable);
            }
            else if (139 == variableId) {
                setOnAvatarItemClick((ClickHandler0) variable);
            }
            else if (140 == variableId) {
                setOnMobileItemClick((ClickHandler0) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Each handler setter ORs its own bit (0x2, 0x4, 0x8, 0x10) and notifies under its variable
     * id, like the UserInfo setter does.
     */
    public void setOnNameItemClick(ClickHandler0 OnNameItemClick) {
        this.mOnNameItemClick = OnNameItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setOnQQItemClick(ClickHandler0 OnQQItemClick) {
        this.mOnQQItemClick = OnQQItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setUserInfo(UserInfo userInfo) {
        // Re-points observable slot 0 at the new object before the field changes, so later
        // property changes from this instance, not the old one, reach onFieldChange.
        updateRegistration(0, userInfo);
        this.mUserInfo = userInfo;
        synchronized(this) {
            // Bit 0x1 is part of every UserInfo mask (0x241, 0x221, 0x281, 0x201, 0x301), so
            // replacing the object recomputes all five derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setOnAvatarItemClick(ClickHandler0 OnAvatarItemClick) {
        this.mOnAvatarItemClick = OnAvatarItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public void setOnMobileItemClick(ClickHandler0 OnMobileItemClick) {
        this.mOnMobileItemClick = OnMobileItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; a change from any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    // maps changed UserInfo property ids to their dirty bits
    private boolean onChangeUserInfo(UserInfo UserInfo, int fieldId) {
        // fieldId 0 sets the same bit as setUserInfo, so every UserInfo-driven view refreshes.
        // Each other id sets a bit used by one mask: 10 sets 0x20 (avatar, 0x221), 134 sets 0x40
        // (name, 0x241), 164 sets 0x80 (QQ, 0x281) and 151 sets 0x100 (phone, 0x301).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unrelated property id returns false, so the binding does not rebind for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A setter that runs during this pass sets
        // fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one consistent set of
        // values.
        com.jalsania.hushuo.base.handler.ClickHandler0 onNameItemClick = mOnNameItemClick;
        com.jalsania.hushuo.base.handler.ClickHandler0 onQQItemClick = mOnQQItemClick;
        java.lang.String userInfoGetName = null;
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;
        java.lang.String userInfoGetAvatar = null;
        java.lang.String userInfoGetQq = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 onAvatarItemClick = mOnAvatarItemClick;
        int userInfoHelperIsAuthorUserInfoViewVISIBLEViewGONE = 0;
        boolean userInfoUser = false;
        java.lang.String userInfoPhone = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 onMobileItemClick = mOnMobileItemClick;

        // 0x3e1 is 0x200, 0x100, 0x80, 0x40, 0x20 and 0x1 combined, the union of every bit that
        // feeds a UserInfo value; a pass dirtied only by handler bits skips all the getter calls.
        if ((dirtyFlags & 0x3e1L) != 0) {


            // For example, a change to property 134 sets only 0x40, which matches 0x241 but not
            // 0x221, 0x281 or 0x301, so only the name is read and only editTextName is updated.
            if (((dirtyFlags & 0x241L) != 0)) {

                    // With a null UserInfo the string locals stay null, and those nulls are what
                    // the text views and the image loader receive.
                    if (userInfo != null) {
                        // read userInfo.name
                        userInfoGetName = userInfo.getName();
                    }
            }
            if (((dirtyFlags & 0x221L) != 0)) {

                    if (userInfo != null) {
                        // read userInfo.avatar
                        userInfoGetAvatar = userInfo.getAvatar();
                    }
            }
            if (((dirtyFlags & 0x281L) != 0)) {

                    if (userInfo != null) {
                        // read userInfo.qq
                        userInfoGetQq = userInfo.getQq();
                    }
            }
            // Visibility is recomputed only for a full invalidation or a new UserInfo object; the
            // per-property bits 0x20 to 0x100 do not re-run isAuthor. isAuthor is called even when
            // userInfo is null.
            if (((dirtyFlags & 0x201L) != 0)) {

                    // read UserInfoHelper.isAuthor(userInfo)
                    userInfoUser = com.jalsania.hushuo.user.UserInfoHelper.isAuthor(userInfo);
                if((dirtyFlags & 0x201L) != 0) {
                    if(userInfoUser) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read UserInfoHelper.isAuthor(userInfo) ? View.VISIBLE : View.GONE
                    userInfoHelperIsAuthorUserInfoViewVISIBLEViewGONE = ((userInfoUser) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (userInfo != null) {
                        // read userInfo.phone
                        userInfoPhone = userInfo.getPhone();
                    }
            }
        }
        // The requested size is a quarter of the screen width, computed with integer division; if
        // getScreenWidth returns 1080, the loader gets 135.
        if ((dirtyFlags & 0x221L) != 0) {

            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewAvatarEditor, userInfoGetAvatar, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 8);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMobile, userInfoPhone);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextName, userInfoGetName);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQQ, userInfoGetQq);
        }
        // Listeners are attached only when 0x200 is set, normally once after construction.
        // mCallback2 (id 1) goes on the avatar row, mCallback5 (id 4) on mobile, mCallback3 (id 2)
        // on name and mCallback4 (id 3) on QQ.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutEditAvatar.setOnClickListener(mCallback2);
            this.layoutEditMobile.setOnClickListener(mCallback5);
            this.layoutEditName.setOnClickListener(mCallback3);
            this.layoutEditQQ.setOnClickListener(mCallback4);
        }
        // One computed value drives all four views, so the rows and their labels always appear or
        // disappear together.
        if ((dirtyFlags & 0x201L) != 0) {

            this.layoutEditMobile.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewGONE);
            this.layoutEditQQ.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewGONE);
            this.textView10.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewGONE);
            this.textView5.setVisibility(userInfoHelperIsAuthorUserInfoViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads its handler field once and calls it only when it is non-null; a tap with
        // no handler set does nothing, and an unknown source id falls through the switch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onAvatarItemClick != null
                boolean onAvatarItemClickJavaLangObjectNull = false;
                // onAvatarItemClick
                com.jalsania.hushuo.base.handler.ClickHandler0 onAvatarItemClick = mOnAvatarItemClick;



                onAvatarItemClickJavaLangObjectNull = (onAvatarItemClick) != (null);
                if (onAvatarItemClickJavaLangObjectNull) {


                    onAvatarItemClick.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onNameItemClick
                com.jalsania.hushuo.base.handler.ClickHandler0 onNameItemClick = mOnNameItemClick;
                // onNameItemClick != null
                boolean onNameItemClickJavaLangObjectNull = false;



                onNameItemClickJavaLangObjectNull = (onNameItemClick) != (null);
                if (onNameItemClickJavaLangObjectNull) {


                    onNameItemClick.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onQQItemClick
                com.jalsania.hushuo.base.handler.ClickHandler0 onQQItemClick = mOnQQItemClick;
                // onQQItemClick != null
                boolean onQQItemClickJavaLangObjectNull = false;



                onQQItemClickJavaLangObjectNull = (onQQItemClick) != (null);
                if (onQQItemClickJavaLangObjectNull) {


                    onQQItemClick.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onMobileItemClick != null
                boolean onMobileItemClickJavaLangObjectNull = false;
                // onMobileItemClick
                com.jalsania.hushuo.base.handler.ClickHandler0 onMobileItemClick = mOnMobileItemClick;



                onMobileItemClickJavaLangObjectNull = (onMobileItemClick) != (null);
                if (onMobileItemClickJavaLangObjectNull) {


                    onMobileItemClick.onClick();
                }
                break;
            }
        }
    }
    /**
     * Assigned once in the constructor; the toolbar, the arrow images and the appCompatTextView
     * fields are exposed for callers, and executeBindings never changes them.
     */
    public final android.support.v7.widget.AppCompatTextView appCompatTextView;
    public final android.support.v7.widget.AppCompatTextView appCompatTextViewMobile;
    public final android.support.v7.widget.AppCompatTextView appCompatTextViewQQ;
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewAvatarEditor;
    public final android.support.v7.widget.AppCompatTextView editTextMobile;
    public final android.support.v7.widget.AppCompatTextView editTextName;
    public final android.support.v7.widget.AppCompatTextView editTextQQ;
    public final android.support.v7.widget.AppCompatImageView imageViewAvatarArrow;
    public final android.support.v7.widget.AppCompatImageView imageViewMobileArrow;
    public final android.support.v7.widget.AppCompatImageView imageViewNameArrow;
    public final android.support.v7.widget.AppCompatImageView imageViewQQArrow;
    public final android.support.constraint.ConstraintLayout layoutEditAvatar;
    public final android.support.constraint.ConstraintLayout layoutEditMobile;
    public final android.support.constraint.ConstraintLayout layoutEditName;
    public final android.support.constraint.ConstraintLayout layoutEditQQ;
    /**
     * These two labels are private, and only the author-visibility block uses them.
     */
    private final android.support.v7.widget.AppCompatTextView textView10;
    private final android.support.v7.widget.AppCompatTextView textView5;
    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.databinding.generated.callback.OnClickListener mCallback2;
    private final android.databinding.generated.callback.OnClickListener mCallback3;
    private final android.databinding.generated.callback.OnClickListener mCallback4;
    private final android.databinding.generated.callback.OnClickListener mCallback5;


    /**
     * Accepts only a root whose tag equals the layout key. A null tag or any other tag throws a
     * RuntimeException that includes the tag found.
     */
    public static ActivityUserInfoEditorBinding bind(View view, android.databinding.DataBindingComponent component) {
        // check tag
        Object tag = view.getTag();
        if (!"layout/activity_user_info_editor_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create and bind
        return new com.jalsania.hushuo.databinding.ActivityUserInfoEditorBinding(component, view);
    }
}
