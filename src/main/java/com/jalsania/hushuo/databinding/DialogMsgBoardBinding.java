/*
 * Binds the message board action dialog: three text views for reply, delete and cancel, each with
 * its own click handler, plus two flags that hide the reply and delete views. Setters store a
 * value, set its dirty bit and request a rebind. executeBindings takes and clears the bits and
 * updates only the views whose masks match. The three listeners are built once in the constructor
 * with source ids 1 to 3 and attached on the full rebind that invalidateAll triggers. Clicks route
 * back into _internalCallbackOnClick, which switches on that id and calls whichever handler is set
 * at click time.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class DialogMsgBoardBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView replyView;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView deleteView;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView cancelView;
    // variables
    @Nullable
    private ClickHandler0 mCancelHandler;
    @Nullable
    private ClickHandler0 mDeleteHandler;
    @Nullable
    private ClickHandler0 mReplyHandler;
    /**
     * Both hide flags start false, so the reply and delete views are VISIBLE after the first
     * rebind until a setter changes them.
     */
    private boolean mHideActionReply;
    private boolean mHideActionDelete;
    // listeners
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener replyClickListener;

    public DialogMsgBoardBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.replyView = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.replyView.setTag(null);
        this.deleteView = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.deleteView.setTag(null);
        this.cancelView = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.cancelView.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new OnClickListener(this, 3);
        deleteClickListener = new OnClickListener(this, 2);
        replyClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x20 is left set. It lies inside both visibility masks,
                // 0x28 and 0x21, so one full pass attaches all three listeners and sets both
                // visibilities.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. The two boolean ids unbox their argument, so passing null
        // for either throws NullPointerException, and a non-Boolean value throws
        // ClassCastException.
        if (20 == variableId) {
            setCancelHandler((ClickHandler0) variable);
        }
        else if (47 == variableId) {
            setDeleteHandler((ClickHandler0) variable);
        }
        else if (85 == variableId) {
            setHideActionReply((boolean) variable);
        }
        else if (174 == variableId) {
            setReplyHandler((ClickHandler0) variable);
        }
        else if (84 == variableId) {
            setHideActionDelete((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 CancelHandler) {
        this.mCancelHandler = CancelHandler;
        synchronized(this) {
            // The handler bits 0x2, 0x4 and 0x10 select no view work. A new handler is picked up
            // because the click callback reads the field on every click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setDeleteHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 DeleteHandler) {
        this.mDeleteHandler = DeleteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setHideActionReply(boolean HideActionReply) {
        this.mHideActionReply = HideActionReply;
        synchronized(this) {
            // Bit 0x8 combines with 0x20 in the 0x28 mask, which recomputes the reply view's
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setReplyHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 ReplyHandler) {
        this.mReplyHandler = ReplyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setHideActionDelete(boolean HideActionDelete) {
        this.mHideActionDelete = HideActionDelete;
        synchronized(this) {
            // Bit 0x1 combines with 0x20 in the 0x21 mask, which recomputes the delete view's
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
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
            // Zeroing under the lock lets a setter called during the view updates set its bit for
            // the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        boolean hideActionReply = mHideActionReply;
        com.jalsania.hushuo.base.handler.ClickHandler0 cancelHandler = mCancelHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 deleteHandler = mDeleteHandler;
        boolean hideActionDelete = mHideActionDelete;
        com.jalsania.hushuo.base.handler.ClickHandler0 replyHandler = mReplyHandler;

        // 0 is the value of View.VISIBLE. These defaults reach a view only when its mask matches,
        // and in that case the value has already been recomputed.
        int replyViewAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = 0;
        int deleteViewAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = 0;

        // The 0x200 and 0x100 ORs record which branch of the hide test was taken, but only in the
        // local copy. The visibility itself comes from the ternary below. Example: after
        // setHideActionReply(true) alone, dirtyFlags is 0x8, 0x8 & 0x28 is nonzero, and the reply
        // view becomes GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(hideActionReply) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                replyViewAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = ((hideActionReply) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The delete view follows the same pattern with the 0x21 mask. For example,
        // setHideActionDelete(false) alone gives dirtyFlags 0x1, which matches, so the delete view
        // is made VISIBLE again.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(hideActionDelete) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                deleteViewAndroidVisibilityViewGONEAndroidVisibilityVISIBLE = ((hideActionDelete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener objects are final, so attaching them on the full rebind lasts for the
        // binding's lifetime.
        if ((dirtyFlags & 0x20L) != 0) {
            this.replyView.setOnClickListener(replyClickListener);
            this.deleteView.setOnClickListener(deleteClickListener);
            this.cancelView.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Visibility is applied only after both values are computed, and only for a view whose
            // mask matched, so changing one flag leaves the other view untouched.
            this.replyView.setVisibility(replyViewAndroidVisibilityViewGONEAndroidVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.deleteView.setVisibility(deleteViewAndroidVisibilityViewGONEAndroidVisibilityVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 3 matches no case and does nothing. In each case a null handler also
        // makes the tap a no-op.
        switch(sourceId) {
            case 1: {

                com.jalsania.hushuo.base.handler.ClickHandler0 replyHandler = mReplyHandler;
                boolean replyHandlerJavaLangObjectNull = false;
                boolean replyHandlerJavaLangObjectNull1 = (replyHandler) != (null);

                replyHandlerJavaLangObjectNull = replyHandlerJavaLangObjectNull1;
                if (replyHandlerJavaLangObjectNull) {

                    replyHandler.onClick();
                }
                break;
            }
            case 2: {

                com.jalsania.hushuo.base.handler.ClickHandler0 deleteHandler = mDeleteHandler;
                boolean deleteHandlerJavaLangObjectNull = false;
                boolean deleteHandlerJavaLangObjectNull1 = (deleteHandler) != (null);

                deleteHandlerJavaLangObjectNull = deleteHandlerJavaLangObjectNull1;
                if (deleteHandlerJavaLangObjectNull) {

                    deleteHandler.onClick();
                }
                break;
            }
            case 3: {

                com.jalsania.hushuo.base.handler.ClickHandler0 cancelHandler = mCancelHandler;
                boolean cancelHandlerJavaLangObjectNull = false;
                boolean cancelHandlerJavaLangObjectNull1 = (cancelHandler) != (null);

                cancelHandlerJavaLangObjectNull = cancelHandlerJavaLangObjectNull1;
                if (cancelHandlerJavaLangObjectNull) {

                    cancelHandler.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideActionDelete
        flag 1 (0x2L): cancelHandler
        flag 2 (0x4L): deleteHandler
        flag 3 (0x8L): hideActionReply
        flag 4 (0x10L): replyHandler
        flag 5 (0x20L): null
        flag 6 (0x40L): hideActionDelete ? android.view.View.GONE : android.view.View.VISIBLE
        flag 7 (0x80L): hideActionDelete ? android.view.View.GONE : android.view.View.VISIBLE
        flag 8 (0x100L): hideActionReply ? android.view.View.GONE : android.view.View.VISIBLE
        flag 9 (0x200L): hideActionReply ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
    @NonNull
    public static DialogMsgBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the view
        // goes. bind then checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.dialog_msg_board, null, false), bindingComponent);
    }
    @NonNull
    public static DialogMsgBoardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout tag exactly. Otherwise a RuntimeException is
        // thrown whose message includes the tag that was found.
        if (!"layout/dialog_msg_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMsgBoardBinding(bindingComponent, view);
    }
}
