/*
 * Binds the share layout. It looks up views by index, attaches click listeners to four
 * RelativeLayouts, and forwards each tap to a Callback<Integer> supplied through setClickCallback
 * or setVariable. Dirty flags record pending work: bit 0x2, set by invalidateAll, makes
 * executeBindings attach the listeners, while bit 0x1 marks a new callback. Each listener carries
 * a source id from 1 to 4, which _internalCallbackOnClick maps to a fixed integer passed to the
 * callback. bind accepts only a view whose tag equals the expected layout tag.
 */
package com.jalsania.socialsdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.jalsania.socialsdk.R;

public class ActivityShareUiBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 belong to the
        // mboundView fields, which the constructor reads directly and whose tags it clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.viewDividerTop, 6);
        sViewsWithIds.put(R.id.gridLayout, 7);
        sViewsWithIds.put(R.id.imageView1, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.viewDividerMiddle, 12);
        sViewsWithIds.put(R.id.buttonCancel, 13);
    }

    public final android.support.v7.widget.AppCompatTextView buttonCancel;
    public final android.widget.RelativeLayout contentLayout;
    public final android.support.v7.widget.GridLayout gridLayout;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.RelativeLayout mboundView4;
    public final android.view.View viewDividerMiddle;
    public final android.view.View viewDividerTop;
    private com.jalsania.socialsdk.util.Callback<java.lang.Integer> mClickCallback;
    /**
     * The field suffixes do not follow source order: mCallback210 has id 1, 211 has id 2, 212 has
     * id 3, and 213 has id 4.
     */
    private final android.view.View.OnClickListener mCallback210;
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback212;
    /**
     * Starting at -1L sets every bit; the constructor then narrows it to 0x2 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityShareUiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the size of the array, covering slots 0 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buttonCancel = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.contentLayout = (android.widget.RelativeLayout) bindings[5];
        this.gridLayout = (android.support.v7.widget.GridLayout) bindings[7];
        this.imageView1 = (android.widget.ImageView) bindings[8];
        this.imageView2 = (android.widget.ImageView) bindings[9];
        this.imageView3 = (android.widget.ImageView) bindings[10];
        this.imageView4 = (android.widget.ImageView) bindings[11];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.viewDividerMiddle = (android.view.View) bindings[12];
        this.viewDividerTop = (android.view.View) bindings[6];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback210 = new OnClickListener(this, 1);
        mCallback213 = new OnClickListener(this, 4);
        mCallback211 = new OnClickListener(this, 2);
        mCallback212 = new OnClickListener(this, 3);
        // Marks the listeners for attachment and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 31 :
                setClickCallback((com.jalsania.socialsdk.util.Callback<java.lang.Integer>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The callback is read at click time, so changing it needs no re-attachment of listeners; bit
     * 0x1 only records the change.
     */
    public void setClickCallback(com.jalsania.socialsdk.util.Callback<java.lang.Integer> ClickCallback) {
        this.mClickCallback = ClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * No observable fields are bound here, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while this pass runs
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.socialsdk.util.Callback<java.lang.Integer> clickCallback = mClickCallback;

        // Only bit 0x2 attaches the listeners; a pass with only 0x1 set does nothing, because
        // clicks look up mClickCallback themselves.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback210);
            this.mboundView2.setOnClickListener(mCallback211);
            this.mboundView3.setOnClickListener(mCallback212);
            this.mboundView4.setOnClickListener(mCallback213);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickCallback != null
                boolean clickCallbackJavaLangObjectNull = false;
                // clickCallback
                com.jalsania.socialsdk.util.Callback<java.lang.Integer> clickCallback = mClickCallback;



                clickCallbackJavaLangObjectNull = (clickCallback) != (null);
                if (clickCallbackJavaLangObjectNull) {



                    clickCallback.onCallback(204);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickCallback != null
                boolean clickCallbackJavaLangObjectNull = false;
                // clickCallback
                com.jalsania.socialsdk.util.Callback<java.lang.Integer> clickCallback = mClickCallback;



                clickCallbackJavaLangObjectNull = (clickCallback) != (null);
                if (clickCallbackJavaLangObjectNull) {



                    clickCallback.onCallback(203);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickCallback != null
                boolean clickCallbackJavaLangObjectNull = false;
                // clickCallback
                com.jalsania.socialsdk.util.Callback<java.lang.Integer> clickCallback = mClickCallback;



                clickCallbackJavaLangObjectNull = (clickCallback) != (null);
                if (clickCallbackJavaLangObjectNull) {



                    clickCallback.onCallback(202);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickCallback != null
                boolean clickCallbackJavaLangObjectNull = false;
                // clickCallback
                com.jalsania.socialsdk.util.Callback<java.lang.Integer> clickCallback = mClickCallback;



                clickCallbackJavaLangObjectNull = (clickCallback) != (null);
                if (clickCallbackJavaLangObjectNull) {



                    clickCallback.onCallback(201);
                }
                break;
            }
        }
    }

    public static ActivityShareUiBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag reaches the exception instead
        // of failing with a NullPointerException.
        if("layout/activity_share_ui_0".equals(view.getTag())) {
            return new ActivityShareUiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
