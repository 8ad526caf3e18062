/*
 * Binds the share-for-writing layout so that taps on four image views and four text views reach
 * one Integer callback. The constructor finds fifteen views by index, keeps them as fields, and
 * makes eight click listeners numbered 1 to 8 that all route back to _internalCallbackOnClick.
 * executeBindings attaches those listeners on a full rebind. The dispatch method turns the
 * listener number into the value it passes to the callback. The callback is read only when a click
 * happens, so replacing it through setClickCallback takes effect on the next tap without rewiring
 * any listener.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.socialsdk.util.Callback;

/**
 * Implements the listener interface so each OnClickListener below can call back here with its own
 * numeric id.
 */
public class ActivityShareForWritingBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views found only by id to their slots in the bindings array; slots 9
     * to 14 come from here, while slots 0 to 8 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.image_center, 10);
        sViewsWithIds.put(R.id.layout_save_success, 11);
        sViewsWithIds.put(R.id.image_nike, 12);
        sViewsWithIds.put(R.id.text_save_success, 13);
        sViewsWithIds.put(R.id.bottom_layout, 14);
    }

    public final ConstraintLayout bottomLayout;
    public final ImageView close;
    public final ImageView imageCenter;
    public final ImageView imageNike;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final LinearLayout layoutSaveSuccess;
    private Callback<Integer> mClickCallback;
    /**
     * Bit 1 marks a new click callback and bit 2 a full rebind; zero means nothing is pending.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView8;
    public final TextView textSaveSuccess;
    public final TextView textView1;
    /**
     * The number passed to each listener's constructor is the sourceId that
     * _internalCallbackOnClick switches on; the field suffixes do not follow those numbers in
     * order, e.g. mCallback166 carries 1 and mCallback167 carries 2.
     */
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback170;
    private final View.OnClickListener mCallback167;
    private final View.OnClickListener mCallback171;

    public ActivityShareForWritingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills a 15-element array, indexed 0 to 14, from the view tree under root, so every index
        // read below must stay under 15.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bottomLayout = (ConstraintLayout) bindings[14];
        this.close = (ImageView) bindings[9];
        this.imageCenter = (ImageView) bindings[10];
        this.imageNike = (ImageView) bindings[12];
        this.imageView1 = (ImageView) bindings[1];
        // The tag is cleared once the view has been mapped and stored.
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[3];
        this.imageView2.setTag(null);
        this.imageView3 = (ImageView) bindings[5];
        this.imageView3.setTag(null);
        this.imageView4 = (ImageView) bindings[7];
        this.imageView4.setTag(null);
        this.layoutSaveSuccess = (LinearLayout) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textSaveSuccess = (TextView) bindings[13];
        this.textView1 = (TextView) bindings[2];
        this.textView1.setTag(null);
        setRootTag(root);
        // Listeners are created after the views are stored and before invalidateAll, so they exist
        // by the time the first bind attaches them.
        this.mCallback168 = new OnClickListener(this, 3);
        this.mCallback172 = new OnClickListener(this, 7);
        this.mCallback169 = new OnClickListener(this, 4);
        this.mCallback173 = new OnClickListener(this, 8);
        this.mCallback166 = new OnClickListener(this, 1);
        this.mCallback170 = new OnClickListener(this, 5);
        this.mCallback167 = new OnClickListener(this, 2);
        this.mCallback171 = new OnClickListener(this, 6);
        // Sets bit 2 so that the first executeBindings attaches all eight listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, which drops a pending callback bit; bit 2
            // already causes all the work this binding does.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 31 is accepted; any other id returns false so the caller knows it was not
     * handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 31:
                setClickCallback((Callback) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings wires listeners only for bit 2, so
     * this change alone touches no view and the new callback is picked up on the next click.
     */
    public void setClickCallback(Callback<Integer> clickCallback) {
        this.mClickCallback = clickCallback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags under one lock means a setter running during the bind
            // sets fresh bits for the next pass instead of losing them.
            this.mDirtyFlags = 0;
        }
        Callback<Integer> clickCallback = this.mClickCallback;
        // Only a full invalidation wires the listeners. Each image and the text view bound after
        // it report the same value, e.g. imageView2 (listener 3) and mboundView4 (listener 4) both
        // report 203.
        if ((dirtyFlags & 2) != 0) {
            this.imageView1.setOnClickListener(this.mCallback166);
            this.imageView2.setOnClickListener(this.mCallback168);
            this.imageView3.setOnClickListener(this.mCallback170);
            this.imageView4.setOnClickListener(this.mCallback172);
            this.mboundView4.setOnClickListener(this.mCallback169);
            this.mboundView6.setOnClickListener(this.mCallback171);
            this.mboundView8.setOnClickListener(this.mCallback173);
            this.textView1.setOnClickListener(this.mCallback167);
        }
    }

    /**
     * Maps a listener number to a fixed value and passes it to the current callback: 1 and 2 give
     * 204, 3 and 4 give 203, 5 and 6 give 202, 7 and 8 give 201. With no callback set, or with an
     * unknown number, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Callback<Integer> clickCallback;
        boolean clickCallbackJavaLangObjectNull;
        switch (sourceId) {
            case 1:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(204);
                    return;
                }
                return;
            case 2:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(204);
                    return;
                }
                return;
            case 3:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(203);
                    return;
                }
                return;
            case 4:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(203);
                    return;
                }
                return;
            case 5:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(202);
                    return;
                }
                return;
            case 6:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(202);
                    return;
                }
                return;
            case 7:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(201);
                    return;
                }
                return;
            case 8:
                clickCallback = this.mClickCallback;
                if (clickCallback != null) {
                    clickCallbackJavaLangObjectNull = true;
                } else {
                    clickCallbackJavaLangObjectNull = false;
                }
                if (clickCallbackJavaLangObjectNull) {
                    clickCallback.onCallback(201);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Accepts only a view whose tag equals the layout's marker string; any other tag, null
     * included, raises a RuntimeException that names the tag seen.
     */
    public static ActivityShareForWritingBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_share_for_writing_0".equals(view.getTag())) {
            return new ActivityShareForWritingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
