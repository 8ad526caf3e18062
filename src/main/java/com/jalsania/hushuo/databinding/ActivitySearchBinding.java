/*
 * Binds the search screen: imageViewBack and textViewSearch each get a click listener that
 * forwards to a handler that can be set, while the edit text, imageViewClose, flow layout,
 * recycler view and the hot-story and empty texts are exposed as fields for the screen's own code.
 * Setters store a handler and mark a dirty bit. The listeners are attached once, on a full
 * invalidation, and _internalCallbackOnClick reads the handler field when a click arrives.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivitySearchBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 10 hold views reached only by id; slot 0 is the root, and slots 1 and 2 are
        // the two clickable views.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.imageViewClose, 5);
        sViewsWithIds.put(R.id.textViewHotStory, 6);
        sViewsWithIds.put(R.id.dividerHotStory, 7);
        sViewsWithIds.put(R.id.flowLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.textViewEmpty, 10);
    }

    @Nullable
    public final android.view.View dividerHotStory;
    @Nullable
    public final android.support.v7.widget.AppCompatEditText editText;
    @Nullable
    public final org.apmem.tools.layouts.FlowLayout flowLayout;
    @Nullable
    public final android.support.v7.widget.AppCompatImageView imageViewClose;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * The two clickable views are private and are used only to attach listeners, unlike the public
     * views that are reached by id.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatImageView imageViewBack;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView textViewSearch;
    @Nullable
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewEmpty;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewHotStory;
    @Nullable
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private ClickHandler0 mBackHandler;
    @Nullable
    private ClickHandler0 mSearchHandler;
    // OnClickListener
    private final android.view.View.OnClickListener mBackClickListener;
    private final android.view.View.OnClickListener mSearchClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots cover indices 0 to 10, the highest of which is textViewEmpty.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.dividerHotStory = (android.view.View) bindings[7];
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.flowLayout = (org.apmem.tools.layouts.FlowLayout) bindings[8];
        this.imageViewClose = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are cleared on the three views read by binding index; the views reached by id keep
        // theirs.
        this.rootLayout.setTag(null);
        this.imageViewBack = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imageViewBack.setTag(null);
        this.textViewSearch = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewSearch.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.textViewEmpty = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.textViewHotStory = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mBackClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mSearchClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so a full invalidation reattaches
                // both listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 selects the back handler and id 179 the search handler; each value is cast to
        // ClickHandler0, so a wrong type throws ClassCastException, and an unknown id returns
        // false.
        if (13 == variableId) {
            setBackHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (179 == variableId) {
            setSearchHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackHandler(@Nullable ClickHandler0 BackHandler) {
        this.mBackHandler = BackHandler;
        synchronized(this) {
            // Bit 0x1 lies outside mask 0x4, so the pass does nothing for it; the new handler is
            // used on the next click because the callback reads this field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setSearchHandler(@Nullable ClickHandler0 SearchHandler) {
        this.mSearchHandler = SearchHandler;
        synchronized(this) {
            // Bit 0x2 likewise matches no mask; the search click reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are declared (0 in the superclass constructor), so no field change
        // can arrive.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock leaves any bits set during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        // These locals are not needed for the listeners, which read the fields themselves at click
        // time.
        com.jalsania.hushuo.base.handler.ClickHandler0 backHandler = mBackHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 searchHandler = mSearchHandler;

        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewBack.setOnClickListener(mBackClickListener);
            this.textViewSearch.setOnClickListener(mSearchClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies its handler field into a local first, so the null check and the call
        // see the same object.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 backHandler = mBackHandler;
                // backHandler != null
                boolean backHandlerJavaLangObjectNull = false;



                // A back click before setBackHandler runs does nothing.
                backHandlerJavaLangObjectNull = (backHandler) != (null);
                if (backHandlerJavaLangObjectNull) {


                    backHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 searchHandler = mSearchHandler;
                // searchHandler != null
                boolean searchHandlerJavaLangObjectNull = false;



                searchHandlerJavaLangObjectNull = (searchHandler) != (null);
                // A search click with no search handler set does nothing.
                if (searchHandlerJavaLangObjectNull) {


                    searchHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or RuntimeException is thrown and no binding is
        // built.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
