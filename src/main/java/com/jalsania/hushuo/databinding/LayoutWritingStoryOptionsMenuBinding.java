/*
 * Binds a small options menu layout to two click handlers and a delete flag, and holds references
 * to its four views. Each setter stores its value, marks a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock and applies only the
 * parts the bits cover. Click listeners are attached on a full invalidation, and each click reads
 * the current handler field, so swapping a handler needs no rebind. The canDelete flag switches
 * two views between VISIBLE and GONE.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class LayoutWritingStoryOptionsMenuBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null here means the layout has no included layouts and no views that are looked up by id
     * alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout background;
    @android.support.annotation.NonNull
    public final android.widget.TextView dayAndNight;
    @android.support.annotation.NonNull
    public final android.widget.TextView share;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mShareHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mDeleteHandler;
    /**
     * Defaults to false, so the first pass after construction hides dayAndNight and mboundView2
     * until setCanDelete(true) is called.
     */
    private boolean mCanDelete;

    public LayoutWritingStoryOptionsMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills four slots, 0 to 3, and each cast below depends on its slot holding
        // the view type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (android.widget.LinearLayout) bindings[0];
        this.background.setTag(null);
        this.dayAndNight = (android.widget.TextView) bindings[1];
        this.dayAndNight.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.share = (android.widget.TextView) bindings[3];
        this.share.setTag(null);
        setRootTag(root);
        // listeners
        mDeleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mShareClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, so every block whose mask includes
                // 0x8 runs on the next pass: listener wiring and the 0xc visibility block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value that exists
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this binding doesn't own. A value of the wrong type throws
        // ClassCastException, and a null passed for canDelete throws NullPointerException when it
        // is unboxed.
        boolean variableSet = true;
        // 185: shareHandler, 47: deleteHandler, 19: canDelete
        if (185 == variableId) {
            setShareHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (47 == variableId) {
            setDeleteHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (19 == variableId) {
            setCanDelete((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 ShareHandler) {
        this.mShareHandler = ShareHandler;
        synchronized(this) {
            // Bit 0x1 is tested by no block in executeBindings, because the handler is read only
            // when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setDeleteHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 DeleteHandler) {
        this.mDeleteHandler = DeleteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setCanDelete(boolean CanDelete) {
        this.mCanDelete = CanDelete;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc mask, so the next pass recomputes the visibility of
            // dayAndNight and mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so no field change can ever require a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalsania.hushuo.base.handler.ClickHandler0 shareHandler = mShareHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 deleteHandler = mDeleteHandler;
        boolean canDelete = mCanDelete;
        int canDeleteViewVISIBLEViewGONE = 0;

        // 0xc is 0x4 | 0x8, so this block runs when canDelete changed or on a full invalidation.
        // For example, after setCanDelete(true) alone, dirtyFlags is 0x4: visibility becomes
        // VISIBLE, but the 0x8 listener block below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(canDelete) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read canDelete ? View.VISIBLE : View.GONE
                canDeleteViewVISIBLEViewGONE = ((canDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation attaches the listeners, and they stay on the views through
        // later passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.dayAndNight.setOnClickListener(mDeleteClickListener);
            this.share.setOnClickListener(mShareClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView2 always shares dayAndNight's visibility, and GONE also removes the space
            // of both views from the LinearLayout.
            this.dayAndNight.setVisibility(canDeleteViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(canDeleteViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // shareHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 shareHandler = mShareHandler;
        // shareHandler.onClick()
        boolean shareHandlerJavaLangObjectNull = false;
        // deleteHandler.onClick()
        boolean deleteHandlerJavaLangObjectNull = false;
        // deleteHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 deleteHandler = mDeleteHandler;



        // A null handler makes the click a no-op, and any sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 2: {
                // shareHandler != null
                shareHandlerJavaLangObjectNull = (shareHandler) != (null);
                // shareHandler != null
                if (shareHandlerJavaLangObjectNull) {



                    shareHandler.onClick();
                }
                break;
            }
            case 1: {
                // deleteHandler != null
                deleteHandlerJavaLangObjectNull = (deleteHandler) != (null);
                // deleteHandler != null
                if (deleteHandlerJavaLangObjectNull) {



                    deleteHandler.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Listeners
    private final android.view.View mboundView2;
    private final android.view.View.OnClickListener mDeleteClickListener;
    private final android.view.View.OnClickListener mShareClickListener;
    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static LayoutWritingStoryOptionsMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutWritingStoryOptionsMenuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return bind(inflater.inflate(com.jalsania.hushuo.R.layout.layout_writing_story_options_menu, null, false), bindingComponent);
    }
    public static LayoutWritingStoryOptionsMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view is rejected with a
        // RuntimeException that includes the tag it found.
        if (!"layout/layout_writing_story_options_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWritingStoryOptionsMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shareHandler
        flag 1 (0x2L): deleteHandler
        flag 2 (0x4L): canDelete
        flag 3 (0x8L): null
        flag 4 (0x10L): canDelete ? View.VISIBLE : View.GONE
        flag 5 (0x20L): canDelete ? View.VISIBLE : View.GONE
    flag mapping end*/
}
