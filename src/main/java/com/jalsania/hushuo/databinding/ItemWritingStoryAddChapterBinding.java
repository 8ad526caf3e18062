/*
 * Binds the add-chapter item layout, whose only bound view is a clickable ConstraintLayout root,
 * to one nullable ClickHandler0. setHandler or setVariable stores the handler, sets a dirty bit
 * and asks for a rebind. executeBindings clears the flags and attaches one shared click listener
 * to the root, but only when the full-invalidate bit is set. Clicks come back through
 * _internalCallbackOnClick, which reads the handler at click time, so replacing the handler needs
 * no new listener. Instances come from inflate, or from bind after it checks the root's tag.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class ItemWritingStoryAddChapterBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2 and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemWritingStoryAddChapterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough: there are no included layouts or id-only views, so the array holds
        // just the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is built, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the bit executeBindings tests before setting the
                // click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler-only bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 73 return false, which tells the caller that this layout has no such
        // variable; a value for 73 that is not a ClickHandler0 fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 73 :
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 Handler) {
        // The click path reads mHandler directly, so a new handler takes effect on the next click
        // even before any rebind runs.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 on its own does not reattach the listener; it only keeps hasPendingBindings
            // true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs concurrently either
        // lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 Handler = mHandler;
        // Example: right after construction dirtyFlags is 0x2, so the listener is set; after only
        // setHandler it is 0x1, 0x1 & 0x2 is 0, and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler0 handler = mHandler;


        // A null handler turns the click into a no-op instead of throwing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClick();
        }
    }
    @NonNull
    public static ItemWritingStoryAddChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWritingStoryAddChapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_writing_story_add_chapter and builds the binding, which is
        // cast to this class.
        return (ItemWritingStoryAddChapterBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_writing_story_add_chapter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWritingStoryAddChapterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_writing_story_add_chapter_0; any other tag, null
        // included, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_writing_story_add_chapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWritingStoryAddChapterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
