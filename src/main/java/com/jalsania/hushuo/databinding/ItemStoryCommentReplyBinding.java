/*
 * Binds a single text view to a Reply, for one reply row under a story comment. setReply stores
 * the reply, marks bit 0x1 and requests a rebind. executeBindings then hands the view and the
 * reply to CommentBindingAdapter.setReply. The reply is not observed, so changing its fields later
 * updates nothing until setReply is called again.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.Reply;
import com.jalsania.hushuo.story.comment.CommentBindingAdapter;

public class ItemStoryCommentReplyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AppCompatTextView mboundView0;
    // variables
    private Reply mReply;
    /**
     * 0x1 means the reply changed and 0x2 a full invalidation; -1 keeps every bit set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemStoryCommentReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root text view at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            case 173 :
                setReply((Reply) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setReply(Reply Reply) {
        this.mReply = Reply;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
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
        com.jalsania.hushuo.data.entity.Reply reply = mReply;

        // 0x3 covers both bits, so either a new reply or invalidateAll rebinds. A null reply is
        // passed through to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            CommentBindingAdapter.setReply(this.mboundView0, reply);
        }
    }
    @NonNull
    public static ItemStoryCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoryCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoryCommentReplyBinding)DataBindingUtil.<ItemStoryCommentReplyBinding>inflate(inflater, R.layout.item_story_comment_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStoryCommentReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag makes bind throw RuntimeException.
        if (!"layout/item_story_comment_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryCommentReplyBinding(bindingComponent, view);
    }
}
