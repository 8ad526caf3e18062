/*
 * Binds one chapter row of a story catalog: a LinearLayout root that takes clicks, plus two text
 * views filled from a StoryCatalog.Chapter by CatalogBindingAdapter.index and
 * CatalogBindingAdapter.status. Setting the chapter or the click handler marks a dirty bit and
 * requests a rebind. executeBindings reapplies the chapter's views when the chapter bit or the
 * refresh bit is set. A click on the root calls the handler's no-argument onClick, which carries
 * no chapter, so any per-row context has to live in the handler itself. Instances come from
 * inflate, or from bind after its layout tag check.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.story.catalog.CatalogBindingAdapter;

public class ItemStoryCatalogChapterBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private StoryCatalog.Chapter mChapter;
    private ClickHandler0 mClickHandler;
    // runtime
    private long mDirtyFlags = -1;
    // listeners
    private final View.OnClickListener mCallback7;

    public ItemStoryCatalogChapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots are located by binding tags: 0 is the root, 1 the view given to index and 2
        // the view given to status.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because both tested masks (0x4 and 0x5) contain it.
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
        // Ids this layout does not declare return false.
        switch (variableId) {
            case 28:
                setChapter((com.jalsania.hushuo.data.entity.StoryCatalog.Chapter) variable);
                break;
            case 32:
                setClickHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChapter(StoryCatalog.Chapter chapter) {
        this.mChapter = chapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setClickHandler(ClickHandler0 clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, because the handler is read only at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter racing with binding is picked
        // up on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.data.entity.StoryCatalog.Chapter chapter = mChapter;
        com.jalsania.hushuo.base.handler.ClickHandler0 clickHandler = mClickHandler;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
        // 0x5 is the chapter bit 0x1 plus the refresh bit 0x4. After setClickHandler alone,
        // dirtyFlags is 0x2 and 0x2 & 0x5 = 0, so no view changes.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both adapters get mChapter as it is, which is still null on a pass made before
            // setChapter.
            CatalogBindingAdapter.index(this.mboundView1, chapter);
            CatalogBindingAdapter.status(this.mboundView2, chapter);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        // The handler is read at click time, so a null handler makes the click do nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick();
        }
    }
    public static ItemStoryCatalogChapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStoryCatalogChapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStoryCatalogChapterBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_story_catalog_chapter, root, attachToRoot, bindingComponent);
    }
    public static ItemStoryCatalogChapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag differs from this layout's expected tag string.
        if (!"layout/item_story_catalog_chapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryCatalogChapterBinding(bindingComponent, view);
    }
}
