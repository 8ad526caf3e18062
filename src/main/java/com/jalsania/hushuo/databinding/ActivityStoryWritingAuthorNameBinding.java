/*
 * Binds the author-name screen's views to fields and wires its next button to a click handler that
 * can be swapped at any time. The constructor looks up seven views, builds one click listener and
 * marks everything dirty, so the first binding pass attaches that listener to buttonNext. Each
 * click reads the current handler, so a later setNextClickHandler takes effect without reattaching
 * anything.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivityStoryWritingAuthorNameBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1, the root container and the next
     * button, are not listed here and are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.alert, 5);
        sViewsWithIds.put(R.id.input_name, 6);
    }
    // views
    public final android.support.v7.widget.AppCompatTextView alert;
    public final android.support.v7.widget.AppCompatTextView buttonNext;
    public final android.support.constraint.ConstraintLayout content;
    public final android.support.v7.widget.AppCompatTextView hint;
    public final android.widget.EditText inputName;
    public final android.support.constraint.ConstraintLayout softInputResistiveContainer;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private ClickHandler0 mNextClickHandler;
    /**
     * Starts with all bits set, and invalidateAll in the constructor replaces that with 0x2; bit
     * 0x1 means the handler changed and 0x2 means rebind everything.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback93;

    public ActivityStoryWritingAuthorNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 through 6; the casts below depend on the slot numbers given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.alert = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.buttonNext = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.buttonNext.setTag(null);
        this.content = (android.support.constraint.ConstraintLayout) bindings[3];
        this.hint = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.inputName = (android.widget.EditText) bindings[6];
        this.softInputResistiveContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.softInputResistiveContainer.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // listeners
        mCallback93 = new OnClickListener(this, 1);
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 136 :
                setNextClickHandler((ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setNextClickHandler(ClickHandler0 NextClickHandler) {
        this.mNextClickHandler = NextClickHandler;
        synchronized(this) {
            // Setting 0x1 triggers a binding pass that leaves the listener as it is; the callback
            // reads mNextClickHandler on every click, so the new handler applies from the next
            // click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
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
        ClickHandler0 nextClickHandler = mNextClickHandler;
        // The listener is attached only on a full rebind (0x2), which normally means the first
        // pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonNext.setOnClickListener(mCallback93);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // nextClickHandler != null
        boolean nextClickHandlerJavaLangObjectNull = false;
        // nextClickHandler
        ClickHandler0 nextClickHandler = mNextClickHandler;



        // With a null handler, either before any setNextClickHandler call or after passing null,
        // the click does nothing.
        nextClickHandlerJavaLangObjectNull = (nextClickHandler) != (null);
        if (nextClickHandlerJavaLangObjectNull) {

            nextClickHandler.onClick();
        }
    }

    public static ActivityStoryWritingAuthorNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, null included, throws before
        // a binding is built.
        if (!"layout/activity_story_writing_author_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoryWritingAuthorNameBinding(bindingComponent, view);
    }
}
