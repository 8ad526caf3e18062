/*
 * Binds one autocomplete word row: a root ConstraintLayout that takes clicks and a text view that
 * shows the word. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. A click on the root goes through mCallback62 to _internalCallbackOnClick, which
 * hands the current word to the click handler. Instances come from the static inflate methods, or
 * from bind, which checks the root's layout tag first.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;

public class ItemSearchAutocompleteWordBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View divider;
    // views
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView1;
    // variables
    private ClickHandler1<String> mClickHandler;
    private String mWord;
    // runtime
    private long mDirtyFlags = -1;
    // listeners
    private final View.OnClickListener mCallback62;

    static {
        // Maps the divider's view id to slot 2 of the bindings array, so mapBindings can find that
        // view by its id.
        sViewsWithIds.put(R.id.divider, 2);
    }

    public ItemSearchAutocompleteWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a three-slot array: slot 0 is the root and slot 1 the text view, and
        // slot 2 comes from the id mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 1);
        // Makes the first executeBindings attach the click listener and set the text, even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because both masks tested in executeBindings (0x4 and
            // 0x6) contain bit 0x4.
            mDirtyFlags = 0x4L;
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
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // not applied.
        switch (variableId) {
            case 32:
                setClickHandler((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String>) variable);
                break;
            case 227:
                setWord((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickHandler(ClickHandler1<String> clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // No mask in executeBindings includes bit 0x1, because the handler is never pushed
            // into a view; it is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setWord(String word) {
        this.mWord = word;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during binding
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> clickHandler = mClickHandler;
        java.lang.String word = mWord;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback62);
        }
        // 0x6 is the word bit 0x2 plus the refresh bit 0x4. After setWord alone, dirtyFlags is 0x2
        // and 0x2 & 0x6 = 0x2, so only the text is updated and the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, word);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> clickHandler = mClickHandler;
        // word
        java.lang.String word = mWord;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        // The fields are read at click time, so a handler set after binding works without a
        // rebind. A null handler makes the click do nothing, while a null word is passed on
        // unchanged.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onClick(word);
        }
    }
    public static ItemSearchAutocompleteWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchAutocompleteWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchAutocompleteWordBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_search_autocomplete_word, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchAutocompleteWordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag is not this layout's expected tag string, so a view
        // inflated from another layout cannot be bound here.
        if (!"layout/item_search_autocomplete_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchAutocompleteWordBinding(bindingComponent, view);
    }
}
