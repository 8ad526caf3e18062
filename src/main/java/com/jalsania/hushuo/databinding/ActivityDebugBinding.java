/*
 * Binds the debug layout. One text view shows the signed-in user's id and name, and the other
 * views are only exposed as fields for the screen to wire up. setUserInfo registers the given
 * object in observable slot 0, so any property change it reports comes back through onFieldChange
 * and sets bit 0x1, just as the setter does. executeBindings copies and clears the bits, and if
 * the user bit or the full-rebind bit is set it rebuilds the text from the current object. The
 * constructor starts with the full-rebind bit, so the text is set once even before a user is
 * given.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Debug screen: the signed-in user's id and name, a url box with its open button, and the
 * network switch. Dirty bits: 0x1 userInfo, 0x2 full rebind.
 */
public class ActivityDebugBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are mapped by id into slots 1, 3, 4 and 5. Slot 2, the user text view, and
        // slot 0, the root, come from their tags.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.toolbar, 1);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.editTextWebUrl, 3);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.buttonOpenUrl, 4);
        sViewsWithIds.put(com.jalsania.hushuo.R.id.buttonSwitchNetwork, 5);
    }
    // views
    public final android.support.v7.widget.AppCompatButton buttonOpenUrl;
    public final android.support.v7.widget.AppCompatButton buttonSwitchNetwork;
    public final android.support.v7.widget.AppCompatEditText editTextWebUrl;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.AppCompatTextView textViewUserInfo;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.jalsania.hushuo.data.entity.UserInfo mUserInfo;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDebugBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which the user object uses.
        super(bindingComponent, root, 1);
        // Six slots, 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonOpenUrl = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.buttonSwitchNetwork = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.editTextWebUrl = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.textViewUserInfo = (android.support.v7.widget.AppCompatTextView) bindings[2];
        // The root and the user text view carried binding tags. Clearing them frees those tags
        // once the views are mapped.
        this.textViewUserInfo.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask that executeBindings tests, so a full rebind
                // refreshes the user text.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id leaves the user unset and returns false. A value that is not a UserInfo
        // throws from the cast.
        if (221 == variableId) {
            setUserInfo((com.jalsania.hushuo.data.entity.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo) {
        // Registering first moves the change listener from any previous user to this one. Passing
        // null stops observing.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public com.jalsania.hushuo.data.entity.UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id returns false and causes no
                // rebind.
                return onChangeUserInfo((com.jalsania.hushuo.data.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(com.jalsania.hushuo.data.entity.UserInfo UserInfo, int fieldId) {
        // any property change of the bound object refreshes the views that read it
        synchronized(this) {
                // The field id is not checked, so a change to any property, even one the text does
                // not show, marks the text dirty. Returning true asks for a rebind.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.data.entity.UserInfo userInfo = mUserInfo;

        // Example: after setUserInfo, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the text is
        // rebuilt. On the first pass, 0x2 has the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String userInfoText = null;
            // With no user, the text stays null, and the view is given null text.
            if (userInfo != null) {
                // read userInfo.userId and userInfo.name
                userInfoText = "userId: " + userInfo.userId + "  name: " + userInfo.getName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUserInfo, userInfoText);
        }
    }
    public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds this binding for the inflated
        // root.
        return DataBindingUtil.<ActivityDebugBinding>inflate(inflater, com.jalsania.hushuo.R.layout.activity_debug, root, attachToRoot, bindingComponent);
    }
    public static ActivityDebugBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDebugBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged for this layout passes. The constructor clears that tag, so
        // binding the same root a second time throws.
        if (!"layout/activity_debug_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDebugBinding(bindingComponent, view);
    }
}
