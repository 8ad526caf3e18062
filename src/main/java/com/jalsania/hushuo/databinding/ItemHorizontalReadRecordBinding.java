/*
 * Binds a ReadRecord and a click handler to an item whose root ConstraintLayout holds a cover
 * SimpleDraweeView and an AppCompatImageView. Each setter stores its variable, ORs a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits and pushes the record's
 * cover URL and hasVoice flag into the views. The root's click listener reads the current handler
 * and record only at tap time. Bit 0x1 marks the handler, 0x2 the record and 0x4 a full rebind.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

/**
 * Implementing the Listener lets the OnClickListener built in the constructor call back into
 * _internalCallbackOnClick.
 */
public class ItemHorizontalReadRecordBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> mHandler;
    private com.jalsania.hushuo.data.entity.ReadRecord mReadRecord;
    // listeners
    private final View.OnClickListener mCallback67;

    public ItemHorizontalReadRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three bound views into an array: index 0 is the root, 1 the cover and 2 the
        // image view whose visibility follows hasVoice.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Each tag is set to null once its view has been taken from the array.
        this.cover.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        // Replaces the field's all-ones start value with the full-rebind bit, so the first pass
        // sets every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks used in executeBindings (0x6 and 0x4), so it forces
            // every binding step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, telling the caller the variable is not part of this
            // layout.
            if (73 == variableId) {
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord>) variable);
            }
            else if (168 == variableId) {
                setReadRecord((com.jalsania.hushuo.data.entity.ReadRecord) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 and 0x4 masks, so a new handler causes no view work;
            // the click callback reads mHandler itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setReadRecord(com.jalsania.hushuo.data.entity.ReadRecord ReadRecord) {
        this.mReadRecord = ReadRecord;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass reloads the cover and resets the icon
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> handler = mHandler;
        java.lang.String readRecordCover = null;
        boolean readRecordHasVoice = false;
        com.jalsania.hushuo.data.entity.ReadRecord readRecord = mReadRecord;
        int readRecordHasVoiceViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null record, cover stays null and hasVoice false, so the image is loaded
                // with a null URL and the icon is GONE.
                if (readRecord != null) {
                    readRecordHasVoice = readRecord.hasVoice;
                    readRecordCover = readRecord.cover;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(readRecordHasVoice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read readRecord.hasVoice ? View.VISIBLE : View.GONE
                readRecordHasVoiceViewVISIBLEViewGONE = ((readRecordHasVoice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The cover is requested at a quarter of the screen width; a 1080 px wide screen gives
            // 270.
            DraweeViewDataBinding.loadImage(this.cover, readRecordCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 4);
            this.mboundView2.setVisibility(readRecordHasVoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind attaches the listener; it can stay attached because it reads the
            // variables when tapped.
            this.mboundView0.setOnClickListener(mCallback67);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // readRecord
        com.jalsania.hushuo.data.entity.ReadRecord readRecord = mReadRecord;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> handler = mHandler;



        // Without a handler the tap is ignored; the record goes to the handler as it is, even if
        // null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick(readRecord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemHorizontalReadRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHorizontalReadRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHorizontalReadRecordBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_horizontal_read_record, root, attachToRoot, bindingComponent);
    }
    public static ItemHorizontalReadRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; an untagged or differently tagged view fails with a
        // RuntimeException.
        if (!"layout/item_horizontal_read_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHorizontalReadRecordBinding(bindingComponent, view);
    }
}
