/*
 * Binds the registration result screen: the duoduoId and password strings fill two text views, and
 * nextHandler runs when the next text view is tapped. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then consumes the mask and updates only the
 * affected views. No observable objects are registered, so values change only through the setters.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivityRegisterByDuoduoIdBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imageViewSuccess, 5);
        sViewsWithIds.put(R.id.layoutInfo, 6);
        sViewsWithIds.put(R.id.textViewDuoDuoIdIs, 7);
        sViewsWithIds.put(R.id.textViewPasswordIs, 8);
    }

    public final AppCompatImageView imageViewSuccess;

    public final RelativeLayout layoutInfo;

    private final RelativeLayout mboundView0;

    /**
     * Bits: 0x1 password, 0x2 duoduoId, 0x4 handler, 0x8 full invalidation. Construction replaces
     * the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    private String mDuoduoId;

    private ClickHandler0 mNextHandler;

    private String mPassword;

    private final android.view.View.OnClickListener mCallback138;

    public final AppCompatTextView textViewDuoDuoId;

    public final AppCompatTextView textViewDuoDuoIdIs;

    public final AppCompatTextView textViewNext;

    public final AppCompatTextView textViewPassword;

    public final AppCompatTextView textViewPasswordIs;

    public final Toolbar toolbar;

    public ActivityRegisterByDuoduoIdBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields. Plain strings report no changes, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);

        // Nine views fill slots 0 through 8. Slots 0–3 are the tagged views bound by expressions,
        // and the constructor clears their tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.imageViewSuccess = (AppCompatImageView) bindings[5];

        this.layoutInfo = (RelativeLayout) bindings[6];

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.textViewDuoDuoId = (AppCompatTextView) bindings[1];
        this.textViewDuoDuoId.setTag(null);

        this.textViewDuoDuoIdIs = (AppCompatTextView) bindings[7];

        this.textViewNext = (AppCompatTextView) bindings[3];
        this.textViewNext.setTag(null);

        this.textViewPassword = (AppCompatTextView) bindings[2];
        this.textViewPassword.setTag(null);

        this.textViewPasswordIs = (AppCompatTextView) bindings[8];

        this.toolbar = (Toolbar) bindings[4];

        setRootTag(root);

        // Source id 1 routes taps on textViewNext to _internalCallbackOnClick.
        this.mCallback138 = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is in every mask executeBindings tests, so a full invalidation refreshes
                // both texts and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id that does not belong to this layout.
        switch (variableId) {
            case 49 : // duoduoId
                setDuoduoId((String) variable);
                break;
            case 137 : // nextHandler
                setNextHandler((ClickHandler0) variable);
                break;
            case 147 : // password
                setPassword((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPassword(String password) {
        this.mPassword = password;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setDuoduoId(String duoduoId) {
        this.mDuoduoId = duoduoId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setNextHandler(ClickHandler0 nextHandler) {
        this.mNextHandler = nextHandler;
        synchronized (this) {
            // 0x4 is never tested in executeBindings. The tap callback reads mNextHandler
            // directly, so a new handler applies without a view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask under the lock, so setter calls made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String password = mPassword;
        String duoduoId = mDuoduoId;
        ClickHandler0 nextHandler = mNextHandler;

        // 0xa is 0x2|0x8. If only setPassword ran, dirtyFlags is 0x1, 0x1 & 0xa is 0, and the id
        // text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.textViewDuoDuoId, duoduoId);
        }
        // Only a full invalidation attaches the listener, normally once after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textViewNext.setOnClickListener(mCallback138);
        }
        // 0x9 is 0x1|0x8. In the setPassword-only example, 0x1 & 0x9 is 1, so only the password
        // text changes.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.textViewPassword, password);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // Read at tap time. If no handler has been set, the tap is ignored, and sourceId is unused
        // because there is just one callback.
        final ClickHandler0 nextHandler = mNextHandler;

        boolean nextHandlerJavaLangObjectNull = false;



        nextHandlerJavaLangObjectNull = (nextHandler) != (null);
        if (nextHandlerJavaLangObjectNull) {


            nextHandler.onClick();
        }

    }

    public static ActivityRegisterByDuoduoIdBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A root view without this layout's tag makes bind throw, with the found tag in the
        // message.
        if (!"layout/activity_register_by_duoduo_id_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityRegisterByDuoduoIdBinding(bindingComponent, view);
    }
}
