/*
 * Binds the story-info screen: it captures the toolbar, title, RecyclerView and an options image,
 * and routes taps on that image to a ClickHandler0 set through setMoreHandler or through
 * setVariable with id 127. executeBindings attaches the single click callback only on a full
 * invalidation, bit 0x2. The handler itself is read when the tap happens, so setMoreHandler can be
 * called before or after the first pass.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivityWritingStoryInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are reached by id; slots 0 and 1, the root and the options image, are found
        // by their tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * All bits are set at first, then invalidateAll narrows the value to 0x2; setMoreHandler ORs
     * in 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Read at tap time by _internalCallbackOnClick rather than copied into the listener, so
     * replacing it needs no rebind.
     */
    private ClickHandler0 mMoreHandler;

    public ActivityWritingStoryInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageViewOptions = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imageViewOptions.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.textViewTitle = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching the click listener, so
                // invalidateAll is what wires up the options image.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 127 is accepted; any other id returns false, and a non-ClickHandler0 value
            // fails at the cast.
            if (127 == variableId) {
                setMoreHandler((ClickHandler0) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMoreHandler(ClickHandler0 MoreHandler) {
        this.mMoreHandler = MoreHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, and the notify and rebind calls that follow
            // report the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 moreHandler = mMoreHandler;

        // The handler is not part of this test, because the listener forwards to whatever
        // mMoreHandler holds at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageViewOptions.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // moreHandler != null
            boolean moreHandlerJavaLangObjectNull = false;
            // moreHandler
            com.jalsania.hushuo.base.handler.ClickHandler0 moreHandler = mMoreHandler;



            // A tap made before any handler is set, or after it is set to null, is ignored.
            moreHandlerJavaLangObjectNull = (moreHandler) != (null);
            if (moreHandlerJavaLangObjectNull) {


                moreHandler.onClick();
            }
    }
    public final android.support.v7.widget.AppCompatImageView imageViewOptions;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.AppCompatTextView textViewTitle;
    public final android.support.v7.widget.Toolbar toolbar;
    // listeners
    private final android.databinding.generated.callback.OnClickListener mCallback1;


    /**
     * Throws a RuntimeException unless the root carries the story-info layout key as its tag.
     */
    public static ActivityWritingStoryInfoBinding bind(View view, android.databinding.DataBindingComponent component) {
        // check tag
        Object tag = view.getTag();
        if (!"layout/activity_writing_story_info_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create and bind
        return new com.jalsania.hushuo.databinding.ActivityWritingStoryInfoBinding(component, view);
    }
}
