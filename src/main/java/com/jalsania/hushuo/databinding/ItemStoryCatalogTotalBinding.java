/*
 * Shows the chapter count of a StoryCatalog in one text view, formatted through the
 * catalog_count_chapter string resource. setCatalog stores the catalog, marks bit 0x1 and requests
 * a rebind. executeBindings reads chapterCount and sets the text when the catalog bit or the
 * refresh bit 0x2 is set. It handles no clicks and holds no listeners. Instances come from
 * inflate, or from bind after its layout tag check.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryCatalog;

public class ItemStoryCatalogTotalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView countChapter;
    private final LinearLayout mboundView0;
    // variables
    private StoryCatalog mCatalog;
    // runtime
    private long mDirtyFlags = -1;

    public ItemStoryCatalogTotalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, both found by binding tags: 0 is the root and 1 is countChapter.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.countChapter = (TextView) bindings[1];
        this.countChapter.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, since the only mask tested in executeBindings is 0x3, which
            // contains it.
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
        // Returns false for any id other than the catalog's.
        switch (variableId) {
            case 24:
                setCatalog((com.jalsania.hushuo.data.entity.StoryCatalog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCatalog(StoryCatalog catalog) {
        this.mCatalog = catalog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setCatalog during binding is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.data.entity.StoryCatalog catalog = mCatalog;
        // The count defaults to 0, so a null catalog still produces text, formatted with 0.
        int catalogChapterCount = 0;
        java.lang.String countChapterCatalogCatalogChapterCountJavaLangObjectCatalogChapterCountInt0StringValue = null;

        // 0x3 covers both bits. After setCatalog alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so
        // the string is rebuilt; with neither bit set, nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (catalog != null) {
                // read catalog.chapterCount
                catalogChapterCount = catalog.chapterCount;
            }



            // read @string/catalog_count_chapter
            countChapterCatalogCatalogChapterCountJavaLangObjectCatalogChapterCountInt0StringValue = getRoot().getContext().getResources()
                    .getString(R.string.catalog_count_chapter, catalogChapterCount);
        }
        // This is the same mask as above, so the text is set exactly when the string was rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countChapter, countChapterCatalogCatalogChapterCountJavaLangObjectCatalogChapterCountInt0StringValue);
        }
    }

    public static ItemStoryCatalogTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStoryCatalogTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStoryCatalogTotalBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_story_catalog_total, root, attachToRoot, bindingComponent);
    }
    public static ItemStoryCatalogTotalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose root tag differs from this layout's expected tag string.
        if (!"layout/item_story_catalog_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoryCatalogTotalBinding(bindingComponent, view);
    }
}
