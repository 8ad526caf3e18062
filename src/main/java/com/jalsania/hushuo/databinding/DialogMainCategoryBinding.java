/*
 * Connects the dialog_main_category layout's views to this object and sends taps on the category
 * button to a ClickHandler0. The constructor fills the view fields from an array of found views,
 * attaches one click listener and requests a first binding pass. setVariable or setCategoryHandler
 * store the handler and raise bit 0x1 in mDirtyFlags. executeBindings takes and clears the flags
 * under the object's lock. It attaches the listener only when the 0x2 bit from invalidateAll is
 * set. _internalCallbackOnClick reads the stored handler at tap time, so the latest handler is the
 * one that gets called.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.R;

public class DialogMainCategoryBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views looked up by id to fixed slots 2 to 5 of the array that
     * mapBindings fills; slots 0 and 1 (root layout and category button) are found by their tags
     * instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.net_error, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.imageViewMore, 5);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView backButton;
    public final android.support.v7.widget.AppCompatImageButton categoryButton;
    public final android.support.v7.widget.AppCompatImageView imageViewMore;
    public final com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView list;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mCategoryHandler;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final TextView netError;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 means the handler changed and bit 0x2 means invalidateAll ran; it is only read or
     * written while holding this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    public DialogMainCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, because the highest view index used is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.categoryButton = (android.support.v7.widget.AppCompatImageButton) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.categoryButton.setTag(null);
        this.imageViewMore = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.list = (com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.netError = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x2, so the first binding pass attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // 15 is the handler's variable id, the same one passed to notifyPropertyChanged; any
            // other id returns false so the caller knows it was not used, and a value that is not
            // a ClickHandler0 throws ClassCastException.
            if (15 == variableId) {
                setCategoryHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCategoryHandler(com.jalsania.hushuo.base.handler.ClickHandler0 CategoryHandler) {
        this.mCategoryHandler = CategoryHandler;
        synchronized(this) {
            // executeBindings never tests 0x1, so no view changes here; the new handler still
            // takes effect because the click path reads the field at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalsania.hushuo.base.handler.ClickHandler0 categoryHandler = mCategoryHandler;

        // Runs only after invalidateAll: for example, setCategoryHandler alone leaves flags at
        // 0x1, 0x1 & 0x2 is 0, and the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.categoryButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // categoryHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 categoryHandler = mCategoryHandler;
        // categoryHandler != null
        boolean categoryHandlerJavaLangObjectNull = false;


        // With no handler set, a tap does nothing.
        categoryHandlerJavaLangObjectNull = (categoryHandler) != (null);
        if (categoryHandlerJavaLangObjectNull) {




            categoryHandler.onClick();
        }
    }
    public static DialogMainCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogMainCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DialogMainCategoryBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, R.layout.dialog_main_category, root, attachToRoot, bindingComponent);
    }
    public static DialogMainCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/dialog_main_category_0"; any other or missing tag
        // throws before a binding is built.
        if (!"layout/dialog_main_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMainCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): categoryHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
