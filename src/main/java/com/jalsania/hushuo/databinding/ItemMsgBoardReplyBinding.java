/*
 * Binds one MsgBoard reply to a single text view that is the layout's root, passing the whole
 * entry to MsgBoardBindingAdapter.setMsgBoardReply. setReply observes the entry through slot 0 and
 * sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags and rebinds the text
 * when either bit is set. Only whole-entry notifications from the observed entry cause a rebind.
 */
package com.jalsania.hushuo.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemMsgBoardReplyBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.v7.widget.AppCompatTextView mboundView0;
    // variables
    private com.jalsania.hushuo.data.entity.MsgBoard mReply;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgBoardReplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, which setReply uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds the text.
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
            // 173 is the only variable id this layout accepts; any other returns false and changes
            // nothing.
            if (173 == variableId) {
                setReply((com.jalsania.hushuo.data.entity.MsgBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReply(com.jalsania.hushuo.data.entity.MsgBoard Reply) {
        // Moves observable slot 0 to the new reply; a null reply is still handed on to the
        // adapter.
        updateRegistration(0, Reply);
        this.mReply = Reply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReply((com.jalsania.hushuo.data.entity.MsgBoard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReply(com.jalsania.hushuo.data.entity.MsgBoard Reply, int fieldId) {
        // Only the whole-entry notification, field id 0, marks the text dirty; a single-field
        // change returns false, so the text keeps its old value until the entry is replaced or
        // wholly notified.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.jalsania.hushuo.data.entity.MsgBoard reply = mReply;

        // 0x3 covers the reply bit 0x1 and the full-refresh bit 0x2, so either one rebinds the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                    com.jalsania.hushuo.user.msgboard.MsgBoardBindingAdapter.setMsgBoardReply(mboundView0, reply);
        }
    }
    public static ItemMsgBoardReplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBoardReplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_msg_board_reply and returns its binding, using the given binding
        // component.
        return (ItemMsgBoardReplyBinding)android.databinding.DataBindingUtil.<ItemMsgBoardReplyBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_msg_board_reply, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgBoardReplyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag does not name this layout and throws RuntimeException
        // showing the tag found.
        if (!"layout/item_msg_board_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBoardReplyBinding(bindingComponent, view);
    }
}
