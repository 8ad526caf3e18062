/*
 * Makes one text view a clickable expand control whose clicks go to a ClickHandler0. The click
 * listener is attached on the first binding pass after invalidateAll. setExpandHandler only stores
 * the handler, and _internalCallbackOnClick reads it at click time. So the handler can be set or
 * replaced before or after binding, and a click with no handler does nothing.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ItemStoryCommentReplyExpandableBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final AppCompatTextView expandable;
    // variables
    private ClickHandler0 mExpandHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback66;
    /**
     * 0x1 marks a new handler and 0x2 a full invalidation; only 0x2 changes any view.
     */
    private long mDirtyFlags = -1L;

    public ItemStoryCommentReplyExpandableBinding(DataBindingComponent bindingComponent, View root) {
        // No observed slots, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.expandable = (AppCompatTextView) bindings[0];
        this.expandable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch(variableId) {
            case 55 :
                setExpandHandler((ClickHandler0) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 triggers a pass that sets no view, because the listener already points at this
     * binding and reads the handler on click.
     */
    public void setExpandHandler(ClickHandler0 ExpandHandler) {
        this.mExpandHandler = ExpandHandler;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 expandHandler = mExpandHandler;
        // The listener is attached only on full invalidation, so repeated handler changes never
        // reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.expandable.setOnClickListener(mCallback66);
        }
    }
    /**
     * Every click lands here whatever the sourceId; with mExpandHandler null the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.jalsania.hushuo.base.handler.ClickHandler0 expandHandler = mExpandHandler;
        boolean expandHandlerJavaLangObjectNull = false;
        expandHandlerJavaLangObjectNull = (expandHandler) != (null);
        if (expandHandlerJavaLangObjectNull) {
            expandHandler.onClick();
        }
    }
    @NonNull
    public static ItemStoryCommentReplyExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryCommentReplyExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoryCommentReplyExpandableBinding)DataBindingUtil.<ItemStoryCommentReplyExpandableBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_story_comment_reply_expandable, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoryCommentReplyExpandableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; any other tag, null included, throws
        // RuntimeException.
        if (!"layout/item_story_comment_reply_expandable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryCommentReplyExpandableBinding(bindingComponent, view);
    }
}
