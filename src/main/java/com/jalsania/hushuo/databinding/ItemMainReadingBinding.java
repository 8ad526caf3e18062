/*
 * Binds one reading-list row to a Story. It loads the cover image at two sevenths of the screen
 * width, shows a progress label built by ReadStatusUtil from the read status and percent, and
 * forwards a tap anywhere on the row to a ClickHandler1 with the current Story. Setters mark bits
 * in mDirtyFlags and request a rebind; executeBindings reads and clears them and refreshes only
 * what changed. Changes made inside the Story are not observed, so the row updates only when
 * setReadRecord is called again or the binding is invalidated.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.util.ReadStatusUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMainReadingBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    public final TextView progress;
    /**
     * May be null. The row then gets a null cover, read status 0 and percent 0, so the progress
     * label is invisible.
     */
    private Story mReadRecord;
    private ClickHandler1 mItemClickHandler;
    private final android.view.View.OnClickListener itemCallback;
    public final SimpleDraweeView cover;
    /**
     * Bit map: 0x1 means the handler was replaced, 0x2 the story was replaced, and 0x4 a full
     * rebind. invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMainReadingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.cover = ((SimpleDraweeView) (bindings[1]));
        this.cover.setTag(null);
        this.rootLayout = ((ConstraintLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        this.progress = ((TextView) (bindings[2]));
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        itemCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false, so the caller can tell this layout has no such variable.
        if (107 == variableId) {
            setItemClickHandler((ClickHandler1) variable);
        } else if (168 == variableId) {
            setReadRecord((Story) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClickHandler(ClickHandler1 ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        // No mask tested in executeBindings includes 0x1, so nothing is redrawn. The click
        // callback reads mItemClickHandler when the row is tapped.
        super.requestRebind();
    }

    public void setReadRecord(Story ReadRecord) {
        this.mReadRecord = ReadRecord;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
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
        // localize variables for thread safety
        // itemClickHandler
        com.jalsania.hushuo.base.handler.ClickHandler1 itemClickHandler = mItemClickHandler;
        // readRecord
        com.jalsania.hushuo.data.entity.Story readRecord = mReadRecord;
        // readRecord.cover
        java.lang.String readRecordCover = null;
        // readRecord.percent
        int readRecordPercent = 0;
        // readRecord.readStatus
        int readRecordReadStatus = 0;
        // readStatus==0
        boolean readRecordReadStatus0 = false;
        // readStatus==0? View.INVISIBLE : View.VISIBLE
        int readStatus0ViewINVISIBLEViewVISIBLE = 0;
        // ReadStatusUtil.readStatusString(readStatus,percent)
        java.lang.String readStatusUtilReadStatusStringReadRecordReadStatusReadRecordPercent = null;

        // Mask 0x6 matches a new story (0x2) or a full rebind (0x4), the only cases that change
        // the cover or the label.
        if ((dirtyFlags & 0x6L) != 0) {

            if (readRecord != null) {
                // read readRecord.cover
                readRecordCover = readRecord.cover;
                // read readRecord.percent
                readRecordPercent = readRecord.percent;
                // read readRecord.readStatus
                readRecordReadStatus = readRecord.readStatus;
            }

            // read readStatus==0
            readRecordReadStatus0 = (readRecordReadStatus) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (readRecordReadStatus0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read readStatus==0? View.INVISIBLE : View.VISIBLE
            readStatus0ViewINVISIBLEViewVISIBLE = ((readRecordReadStatus0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The target size uses integer arithmetic, multiplying before dividing. On a
            // 1080-pixel-wide screen, 1080 * 2 = 2160 and 2160 / 7 = 308, with the fraction
            // dropped.
            DraweeViewDataBinding.loadImage(this.cover, readRecordCover, ScreenUtil.getScreenWidth() * 2 / 7);

            // Status 0 hides the label with INVISIBLE, which keeps its layout space; any other
            // status shows it. The text below is still set even when the label is hidden.
            this.progress.setVisibility(readStatus0ViewINVISIBLEViewVISIBLE);

            // Passes the root's context together with status and percent; the returned string goes
            // straight onto the progress view.
            readStatusUtilReadStatusStringReadRecordReadStatusReadRecordPercent = ReadStatusUtil.readStatusString(getRoot().getContext(), readRecordReadStatus, readRecordPercent);

            TextViewBindingAdapter.setText(this.progress, readStatusUtilReadStatusStringReadRecordReadStatusReadRecordPercent);
        }
        // The row click listener is attached only on a full rebind. It reads the current handler
        // and story when tapped, so setter calls need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.itemCallback);
        }
    }

    /**
     * sourceId is ignored because the root is the only view wired to this callback. The story
     * passed is the one held at tap time and may be null. Without a handler the tap is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // readRecord
        com.jalsania.hushuo.data.entity.Story readRecord = mReadRecord;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.jalsania.hushuo.base.handler.ClickHandler1 itemClickHandler = mItemClickHandler;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {

            itemClickHandler.onClick(readRecord);
        }
    }

    public static ItemMainReadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException before
        // the constructor casts any of its children.
        if (!"layout/item_main_reading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainReadingBinding(bindingComponent, view);
    }

}
