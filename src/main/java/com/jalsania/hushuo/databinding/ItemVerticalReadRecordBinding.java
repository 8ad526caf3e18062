/*
 * Binds one reading-history row: it captures the seven views of item_vertical_read_record, fills
 * them from a ReadRecord, and sends row taps to a ClickHandler1. Each setter records a dirty bit
 * and requests a rebind. executeBindings takes and clears those bits under the lock, recomputes
 * every display value when the record changed or a full refresh was requested, and attaches the
 * single root listener only on a full refresh. The chapter-progress line shows only for long
 * stories, and the status line hides when readStatus is 0.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.R;

public class ItemVerticalReadRecordBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings sees no included layouts and no views looked up by id only.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    /**
     * The root ConstraintLayout is the only view that gets a click listener.
     */
    private final android.support.constraint.ConstraintLayout layoutRoot;
    private final android.support.v7.widget.AppCompatImageView imageViewVoice;
    public final android.support.v7.widget.AppCompatTextView textViewAuthorName;
    public final android.support.v7.widget.AppCompatTextView textViewChapterCount;
    public final android.support.v7.widget.AppCompatTextView textViewStatus;
    public final android.support.v7.widget.AppCompatTextView textViewStoryName;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> mHandler;
    /**
     * Changing the record sets bit 0x2, which with the full-refresh bit 0x4 forms the 0x6 mask in
     * executeBindings.
     */
    private com.jalsania.hushuo.data.entity.ReadRecord mReadRecord;
    // OnClickListener
    private final android.view.View.OnClickListener mHandlerListener;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * The root must come from item_vertical_read_record. Each view's array index decides its
     * field, so a wrong index fails its cast.
     */
    public ItemVerticalReadRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 bindable views, with index 0 being the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageViewVoice = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.imageViewVoice.setTag(null);
        this.textViewAuthorName = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewAuthorName.setTag(null);
        this.textViewChapterCount = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewChapterCount.setTag(null);
        this.textViewStatus = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewStatus.setTag(null);
        this.textViewStoryName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewStoryName.setTag(null);
        setRootTag(root);
        // listeners
        mHandlerListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-refresh bit 0x4 set, so the first pass fills every view and
        // attaches the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since 0x4 alone passes both the 0x6 and the 0x4
                // checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 from setHandler also counts as pending, although no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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

    /**
     * Stores the handler, sets bit 0x1 under the lock, notifies id 73 and requests a rebind. No
     * view is redrawn for it, because the click path reads mHandler directly.
     */
    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Even when the same record is passed again, bit 0x2 forces every data-driven view to be
     * recomputed.
     */
    public void setReadRecord(com.jalsania.hushuo.data.entity.ReadRecord ReadRecord) {
        this.mReadRecord = ReadRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark bits dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-reset inside the lock means a setter running during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readRecordAuthorName = null;
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> handler = mHandler;
        int readRecordChaptersTotal = 0;
        int imageViewVoiceVisibleVfalse = 0;
        java.lang.String textViewChapterCountResourceGet = null;
        int readRecordPercent = 0;
        java.lang.String readRecordTitle = null;
        int textViewStatusVisibileAndroidInvisible = 0;
        boolean readRecordLongstory = false;
        int textViewChapterCountVisibleVfalse = 0;
        java.lang.String readRecordCover = null;
        com.jalsania.hushuo.data.entity.ReadRecord readRecord = mReadRecord;
        java.lang.String stringStates = null;
        int readRecordReadstatus = 0;
        java.lang.String readRecordAuthorNameCopy = null;
        boolean readRecordHasvoice = false;
        int readRecordChaptersRead = 0;

        // Recomputes only when the record changed (0x2) or a full refresh was requested (0x4); a
        // handler change alone skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all defaults apply: the voice icon is GONE, the chapter line
                // is INVISIBLE, the status is INVISIBLE, and readStatusString is still called with
                // 0 and 0.
                if (readRecord != null) {
                    // read readRecord.chapterNum
                    readRecordChaptersRead = readRecord.chapterNum;
                    // read readRecord.hasVoice
                    readRecordHasvoice = readRecord.hasVoice;
                    // read readRecord.cover
                    readRecordCover = readRecord.cover;
                    // read readRecord.authorName
                    readRecordAuthorName = readRecord.authorName;
                    // read readRecord.title
                    readRecordTitle = readRecord.title;
                    // read readRecord.totalChapterCount
                    readRecordChaptersTotal = readRecord.totalChapterCount;
                    // read readRecord.isLongStory()
                    readRecordLongstory = readRecord.isLongStory();
                    // read readRecord.percent
                    readRecordPercent = readRecord.percent;
                    // read readRecord.readStatus
                    readRecordReadstatus = readRecord.readStatus;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(readRecordHasvoice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A long story shows the chapter line with 0 (VISIBLE); otherwise it gets 4
            // (INVISIBLE), which keeps its layout space. The progress text is still formatted from
            // chapterNum and totalChapterCount, for example 3 and 10.
            if((dirtyFlags & 0x6L) != 0) {
                if(readRecordLongstory) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read readRecord.hasVoice ? 0 : 8
                imageViewVoiceVisibleVfalse = readRecordHasvoice ? 0 : 8;
                // read @string/author(readRecord.authorName)
                readRecordAuthorNameCopy = textViewAuthorName.getResources().getString(R.string.author, readRecordAuthorName);
            // read @string/read_read_record_progress(readRecord.chapterNum, readRecord.totalChapterCount)
            textViewChapterCountResourceGet = textViewChapterCount.getResources().getString(R.string.read_read_record_progress, readRecordChaptersRead, readRecordChaptersTotal);
            // read readRecord.isLongStory() ? 0 : 4
            textViewChapterCountVisibleVfalse = readRecordLongstory ? 0 : 4;
                // read readRecord.readStatus == 0
                boolean androidTextReadRecordReadstatus = (readRecordReadstatus) == (0);
                // read ReadStatusUtil.readStatusString(context, readRecord.readStatus, readRecord.percent)
                stringStates = com.jalsania.hushuo.util.ReadStatusUtil.readStatusString(getRoot().getContext(), readRecordReadstatus, readRecordPercent);
            // readStatus 0 makes the status text INVISIBLE (4); any other value shows it. Its text
            // is computed from readStatus and percent in both cases.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidTextReadRecordReadstatus) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read readRecord.readStatus == 0 ? 4 : 0
                textViewStatusVisibileAndroidInvisible = androidTextReadRecordReadstatus ? 4 : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The cover is requested at a quarter of the screen width using integer division; for
            // example, 1080 px gives 270.
            DraweeViewDataBinding.loadImage(this.draweeViewCover, readRecordCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            this.imageViewVoice.setVisibility(imageViewVoiceVisibleVfalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthorName, readRecordAuthorNameCopy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewChapterCount, textViewChapterCountResourceGet);
            // Text and visibility are both applied on every data refresh, so a hidden line still
            // holds up-to-date text.
            this.textViewChapterCount.setVisibility(textViewChapterCountVisibleVfalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStatus, stringStates);
            this.textViewStatus.setVisibility(textViewStatusVisibileAndroidInvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStoryName, readRecordTitle);
        }
        // The single listener is attached only on a full refresh, since it reads the handler at
        // tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutRoot.setOnClickListener(mHandlerListener);
        }
    }
    /**
     * sourceId is not checked because only one listener (id 1) exists. The record passed is
     * whatever mReadRecord holds at tap time, possibly null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // readRecord
        com.jalsania.hushuo.data.entity.ReadRecord readRecord = mReadRecord;
        // handler
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.ReadRecord> handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the tap is ignored.
        if (handlerJavaLangObjectNull) {




            handler.onClick(readRecord);
        }
    }
    /**
     * Uses the default binding component; the overload below inflates item_vertical_read_record
     * through DataBindingUtil.
     */
    public static ItemVerticalReadRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemVerticalReadRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemVerticalReadRecordBinding>inflate(inflater, R.layout.item_vertical_read_record, root, attachToRoot, bindingComponent);
    }
    public static ItemVerticalReadRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. Any other tag, or none, throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_vertical_read_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVerticalReadRecordBinding(bindingComponent, view);
    }
}
