/*
 * Binds a single clickable text view inside a frame and forwards its clicks to a ClickHandler0 set
 * through setExpandHandler. No data object is observed, so onFieldChange never requests a rebind.
 * executeBindings only attaches the listener, and only when the full-refresh bit 0x2 is set. The
 * handler is looked up at click time, so replacing it needs no view update.
 */
package com.jalsania.hushuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemMsgBoardReplyExpandableBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.AppCompatTextView expandable;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler0 mExpandHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback203;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgBoardReplyExpandableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Maps the two views, with the root frame at index 0 and the expandable text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.expandable = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.expandable.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback203 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2, so the first pass attaches the listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 55 is the only variable id this layout accepts; any other returns false and changes
            // nothing.
            if (55 == variableId) {
                setExpandHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpandHandler(com.jalsania.hushuo.base.handler.ClickHandler0 ExpandHandler) {
        this.mExpandHandler = ExpandHandler;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so setting the handler changes no view; it
            // takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 expandHandler = mExpandHandler;

        // Only the full-refresh bit attaches the listener, since the listener object itself never
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.expandable.setOnClickListener(mCallback203);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding creates only one listener; if no handler is
        // set, the click is ignored.
        com.jalsania.hushuo.base.handler.ClickHandler0 expandHandler = mExpandHandler;
        // expandHandler != null
        boolean expandHandlerJavaLangObjectNull = false;



        expandHandlerJavaLangObjectNull = (expandHandler) != (null);
        if (expandHandlerJavaLangObjectNull) {


            expandHandler.onClick();
        }
    }
    public static ItemMsgBoardReplyExpandableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBoardReplyExpandableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_msg_board_reply_expandable and returns its binding, using the given
        // binding component.
        return (ItemMsgBoardReplyExpandableBinding)android.databinding.DataBindingUtil.<ItemMsgBoardReplyExpandableBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_msg_board_reply_expandable, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgBoardReplyExpandableBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag does not name this layout and throws RuntimeException
        // showing the tag found.
        if (!"layout/item_msg_board_reply_expandable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBoardReplyExpandableBinding(bindingComponent, view);
    }
}
