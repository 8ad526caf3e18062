/*
 * Binds the home screen layout's views to fields and keeps three bound values in step with them: a
 * message click handler, a search click handler and an unread message count. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits under the object lock, and updates the badge and click listeners only when the
 * matching bits are set. The count sets the badge's text, text size and visibility. Clicks on the
 * message icon and the search text go through two listeners into _internalCallbackOnClick, which
 * reads the current handler when the click happens. Instances come from inflate or bind, and bind
 * rejects a view whose tag does not match this layout.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;

/**
 * Implements the click callback interface so that both click listeners share one dispatch method,
 * keyed by a source id.
 */
public class FragmentHomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.viewStubEmpty, 6);
        sViewsWithIds.put(R.id.toolbarMask, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.textViewSearchMask, 9);
        sViewsWithIds.put(R.id.frameLayoutMessage, 10);
    }
    // views
    public final android.widget.FrameLayout frameLayoutMessage;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewMessage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView imageViewMessageCount;
    // variables
    @Nullable
    private SingleClickHandler0 mMessageHandler;
    @Nullable
    private SingleClickHandler0 mSearchHandler;
    /**
     * Count shown in the badge. It defaults to 0, which keeps the badge invisible until a positive
     * count is set.
     */
    private int mMessageCount;
    // listeners
    private final android.view.View.OnClickListener searchClickListener;
    private final android.view.View.OnClickListener messageClickListener;

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView swipeRefreshLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewSearch;
    @NonNull
    public final android.view.View textViewSearchMask;
    @NonNull
    public final android.support.constraint.ConstraintLayout toolbar;
    @NonNull
    public final android.view.View toolbarMask;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubEmpty;

    /**
     * Bit set of pending changes: 0x1 message handler, 0x2 message count, 0x4 search handler, 0x8
     * full rebind. Higher bits are set only on the local copy inside executeBindings. Reads and
     * writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the number of binding slots, indexes 0 to 10, which matches the highest id in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.frameLayoutMessage = (android.widget.FrameLayout) bindings[10];
        this.imageViewMessage = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.imageViewMessage.setTag(null);
        this.imageViewMessageCount = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.imageViewMessageCount.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.swipeRefreshLayout = (com.jalsania.hushuo.widgets.pullToRefresh.AppPullToRefreshView) bindings[4];
        this.textViewSearch = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.textViewSearch.setTag(null);
        this.textViewSearchMask = (android.view.View) bindings[9];
        this.toolbar = (android.support.constraint.ConstraintLayout) bindings[8];
        this.toolbarMask = (android.view.View) bindings[7];
        // Wraps the empty-state stub so that a layout inflated from it later can be bound, and
        // setContainingBinding links that inner binding to this one.
        this.viewStubEmpty = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.viewStubEmpty.setContainingBinding(this);
        setRootTag(root);
        // listeners
        searchClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        messageClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything for the first bind, so the click listeners and the badge are set up
        // when the pending bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone makes executeBindings apply every
                // group, because its masks 0xa and 0x8 both include that bit, so earlier partial
                // bits are not needed.
                mDirtyFlags = 0x8L;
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

    /**
     * Dispatches by variable id to the matching setter and returns false for any id this layout
     * does not declare. A value of the wrong type throws ClassCastException, and unboxing a null
     * count throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 126 :
                setMessageHandler((SingleClickHandler0) variable);
                break;
            case 125 :
                setMessageCount((int) variable);
                break;
            case 179 :
                setSearchHandler((SingleClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of that property, then schedule a rebind. The new message handler takes
     * effect on the next click, because the listener reads mMessageHandler at that moment.
     */
    public void setMessageHandler(@Nullable SingleClickHandler0 MessageHandler) {
        this.mMessageHandler = MessageHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setMessageCount(int MessageCount) {
        this.mMessageCount = MessageCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setSearchHandler(@Nullable SingleClickHandler0 SearchHandler) {
        this.mSearchHandler = SearchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked here, so field change notifications never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setter called during this pass
        // schedules a fresh rebind and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageCountTextViewString = null;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 messageHandler = mMessageHandler;
        boolean messageCountTextViewGetIntMessageCount99 = false;
        boolean messageCountTextViewGetIntMessageCountGt0 = false;
        float messageCountTextViewGetIntMessageCount99TextViewResourcesGetDimensionImageViewMessageCountAndroidImageViewMessageCountGetResourcesGetDimensionTextSizeMainMessageShortTextAndroidExplicitTypeFloat = 0.0f;
        java.lang.String messageCountTextViewString99 = null;
        int messageCountTextViewY4 = 0;
        int messageCount = mMessageCount;
        com.jalsania.hushuo.base.handler.SingleClickHandler0 searchHandler = mSearchHandler;

        // Recomputes the badge when the count changed (0x2) or on a full rebind (0x8). For
        // example, a count of 150 gives the text "99+", the long-text size and VISIBLE. A count of
        // 5 gives "5", the short-text size and VISIBLE. A count of 0 or -3 gives its own digits
        // but INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            messageCountTextViewGetIntMessageCount99 = (messageCount) > (99);
            messageCountTextViewGetIntMessageCountGt0 = (messageCount) > (0);
            // These bits exist only in the local copy and select later branches. Bit 0x10, meaning
            // the count is at most 99, is the one the string step below tests.
            if((dirtyFlags & 0xaL) != 0) {
                if(messageCountTextViewGetIntMessageCountGt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageCountTextViewGetIntMessageCount99) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                messageCountTextViewString99 = messageCountTextViewGetIntMessageCount99 ? "99+" : null;
                // INVISIBLE, unlike GONE, keeps the badge's space in the layout when there is
                // nothing to show.
                messageCountTextViewY4 = messageCountTextViewGetIntMessageCountGt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            if (messageCountTextViewGetIntMessageCount99) {
                messageCountTextViewGetIntMessageCount99TextViewResourcesGetDimensionImageViewMessageCountAndroidImageViewMessageCountGetResourcesGetDimensionTextSizeMainMessageShortTextAndroidExplicitTypeFloat = imageViewMessageCount.getResources().getDimension(R.dimen.text_size_main_message_long_text);
            } else {
                messageCountTextViewGetIntMessageCount99TextViewResourcesGetDimensionImageViewMessageCountAndroidImageViewMessageCountGetResourcesGetDimensionTextSizeMainMessageShortTextAndroidExplicitTypeFloat = imageViewMessageCount.getResources().getDimension(R.dimen.text_size_main_message_short_text);
            }
        }
        // Only counts of 99 or less are formatted as their own digits.
        if ((dirtyFlags & 0x10L) != 0) {
                messageCountTextViewString = java.lang.String.valueOf(messageCount);
        }

        // Above 99, the capped "99+" label replaces the formatted number.
        if ((dirtyFlags & 0xaL) != 0) {
            if(messageCountTextViewGetIntMessageCount99) {
                    messageCountTextViewString = messageCountTextViewString99;
            }
        }
        // Listeners are attached only on a full rebind, and later setter calls do not reattach
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageViewMessage.setOnClickListener(messageClickListener);
            this.textViewSearch.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.imageViewMessageCount, messageCountTextViewString);
            // getDimension returns pixels, and the binding adapter applies the value as a pixel
            // text size.
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.imageViewMessageCount, messageCountTextViewGetIntMessageCount99TextViewResourcesGetDimensionImageViewMessageCountAndroidImageViewMessageCountGetResourcesGetDimensionTextSizeMainMessageShortTextAndroidExplicitTypeFloat);
            this.imageViewMessageCount.setVisibility(messageCountTextViewY4);
        }
        // Runs any pending bindings of the layout inflated from the empty-state stub. Nothing
        // happens while the stub has not been inflated.
        if (viewStubEmpty.getBinding() != null) {
            executeBindingsOn(viewStubEmpty.getBinding());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // searchHandler != null
        boolean searchHandlerJavaLangObjectNull = false;
        // searchHandler
        com.jalsania.hushuo.base.handler.SingleClickHandler0 searchHandler = mSearchHandler;
        // messageHandler != null
        boolean messageHandlerJavaLangObjectNull = false;
        // messageHandler
        com.jalsania.hushuo.base.handler.SingleClickHandler0 messageHandler = mMessageHandler;
        // Source id 1 is the search listener and 2 is the message listener, as assigned in the
        // constructor. A click does nothing when its handler is null.
        switch(sourceId) {
            case 1: {
                // searchHandler != null
                searchHandlerJavaLangObjectNull = (searchHandler) != (null);
                if (searchHandlerJavaLangObjectNull) {


                    searchHandler.onClick();
                }
                break;
            }
            case 2: {
                // messageHandler != null
                messageHandlerJavaLangObjectNull = (messageHandler) != (null);
                if (messageHandlerJavaLangObjectNull) {


                    messageHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the tag this layout puts on its root view. Any other view, including one with
        // no tag, is rejected before construction.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
