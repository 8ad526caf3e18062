/*
 * Binds a settings row whose single data input, a boolean, decides whether the toggle switch is
 * shown. setHideSetting, or setVariable with id 88, stores the value, marks bit 0x1 and schedules
 * a rebind. executeBindings later copies the flags out under the lock. If bit 0x1 or the
 * full-rebind bit 0x2 is set, it writes GONE or VISIBLE to the toggle. The count text has no
 * binding expression at all.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the message board header row: the total count text (set by the holder) and the on/off
 * switch, which is hidden when hideSetting is true. Dirty bits: 0x1 hideSetting, 0x2 full rebind.
 */
public class ItemMsgBoardSettingBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts here; each child is reached by a binding tag or by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The count text is only found by id (slot 1) and keeps its tag.
        sViewsWithIds.put(com.jalsania.hushuo.R.id.totalCount, 1);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Slot 2, reached by binding tag; its visibility is the only value executeBindings writes.
     */
    @NonNull
    public final android.support.v7.widget.SwitchCompat toggle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView totalCount;
    // variables
    private boolean mHideSetting;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemMsgBoardSettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: hideSetting is a plain boolean, so only its setter marks it dirty.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggle = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.toggle.setTag(null);
        this.totalCount = (android.support.v7.widget.AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the visibility mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this row's own flags count, since there are no contained bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 (hideSetting) is handled; any other id returns false.
        if (88 == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null shows the toggle; an
            // object that is not a Boolean fails the cast.
            setHideSetting(android.databinding.DynamicUtil.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the next executeBindings reads the new
     * value. The toggle changes only when the scheduled rebind runs, unless the caller executes
     * pending bindings at once.
     */
    public void setHideSetting(boolean HideSetting) {
        this.mHideSetting = HideSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 88 changed; this redraws nothing by
        // itself.
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public boolean getHideSetting() {
        return mHideSetting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a setter call made during the pass sets the bit again
            // and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideSetting = mHideSetting;
        int hideSettingViewGONEViewVISIBLE = 0;

        // Example: after setHideSetting(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // toggle gets GONE. With flags at 0 nothing is touched and the toggle keeps whatever
        // visibility it last had.
        if ((dirtyFlags & 0x3L) != 0) {
            // read hideSetting ? View.GONE : View.VISIBLE
            hideSettingViewGONEViewVISIBLE = hideSetting ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.toggle.setVisibility(hideSettingViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static ItemMsgBoardSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then DataBindingUtil inflates item_msg_board_setting and
        // builds this binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBoardSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMsgBoardSettingBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_msg_board_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMsgBoardSettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag throws.
        if (!"layout/item_msg_board_setting_0".equals(view.getTag())) {
            // The message shows the tag found, which is null when this class already bound the
            // view, because the constructor clears the root's tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBoardSettingBinding(bindingComponent, view);
    }
}
