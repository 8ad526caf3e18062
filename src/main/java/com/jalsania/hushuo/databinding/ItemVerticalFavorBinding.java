/*
 * Binds one favorite-story row: it holds the eight views of the item_vertical_favor layout, fills
 * them from a Favor entity, and sends row taps and info-text taps to two handler objects. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. Clicks come back through _internalCallbackOnClick, which reads the current
 * handler and favor at tap time, so replacing a handler needs no rebind.
 */
package com.jalsania.hushuo.databinding;

import android.view.View;

import com.jalsania.hushuo.R;

public class ItemVerticalFavorBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, which tells mapBindings that the layout has no included layouts and no extra
     * views looked up by id only.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    private final android.support.constraint.ConstraintLayout layoutRoot;
    private final android.support.v7.widget.AppCompatImageView imageViewVoice;
    private final android.support.v7.widget.AppCompatTextView textViewFavorInfo;
    public final android.support.v7.widget.AppCompatTextView textViewAuthorName;
    public final android.support.v7.widget.AppCompatTextView textViewChapterCount;
    public final android.support.v7.widget.AppCompatTextView textViewStatus;
    public final android.support.v7.widget.AppCompatTextView textViewStoryName;
    // variables
    private com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Favor> mHandler;
    /**
     * Receives taps on the info text. Because it is read only when the tap happens, its dirty bit
     * 0x2 changes no view.
     */
    private com.jalsania.hushuo.base.handler.ClickHandler0 mFavorHandler;
    /**
     * Source of all the row data shown. A change sets bit 0x4, which together with the
     * full-refresh bit 0x8 makes up the 0xc mask tested in executeBindings.
     */
    private com.jalsania.hushuo.data.entity.Favor mFavor;
    // OnClickListener
    private final android.view.View.OnClickListener mFavorHandlerListener;
    /**
     * Both listeners are built once and carry a source id, 1 for the row and 2 for the info text,
     * which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mHandlerListener;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Expects a root inflated from item_vertical_favor. Each view's index in the bindings array
     * decides which field it lands in, so a mismatched index makes its cast fail.
     */
    public ItemVerticalFavorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of bindable views, with index 0 being the ConstraintLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.draweeViewCover.setTag(null);
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageViewVoice = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.imageViewVoice.setTag(null);
        this.textViewFavorInfo = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.textViewFavorInfo.setTag(null);
        this.textViewAuthorName = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewAuthorName.setTag(null);
        this.textViewChapterCount = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewChapterCount.setTag(null);
        this.textViewStatus = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewStatus.setTag(null);
        this.textViewStoryName = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewStoryName.setTag(null);
        // Links this binding to the root view so the data-binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mFavorHandlerListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mHandlerListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-refresh bit set, so the first pass both fills the views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone satisfies both the 0xc
                // and the 0x8 checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the handler bits 0x1 and 0x2, even though they change
            // no view.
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
                setHandler((com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Favor>) variable);
            }
            else if (58 == variableId) {
                setFavorHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
            }
            else if (57 == variableId) {
                setFavor((com.jalsania.hushuo.data.entity.Favor) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter follows the same steps: store the field, OR in its own dirty bit under the
     * lock, notify observers of its property id, then request a rebind.
     */
    public void setHandler(com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Favor> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested by executeBindings, so changing the row handler
            // alone redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setFavorHandler(com.jalsania.hushuo.base.handler.ClickHandler0 FavorHandler) {
        this.mFavorHandler = FavorHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setFavor(com.jalsania.hushuo.data.entity.Favor Favor) {
        this.mFavor = Favor;
        synchronized(this) {
            // Setting the same Favor object again still sets 0x4 and forces every data-driven view
            // to be recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public com.jalsania.hushuo.data.entity.Favor getFavor() {
        return mFavor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits inside the lock. A setter that runs during the pass then
        // marks fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String citationText = null;
        java.lang.String progressText = null;
        java.lang.String authorText = null;
        int favorTotalchapter = 0;
        // Fields are copied into locals once, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Favor> handler = mHandler;
        java.lang.String textViewStatusFinish = null;
        java.lang.String titleText = null;
        int textViewStatusFinished = 0;
        com.jalsania.hushuo.base.handler.ClickHandler0 favorHandler = mFavorHandler;
        boolean favorHasvoice = false;
        com.jalsania.hushuo.data.entity.Favor favor = mFavor;
        int favorReadchapter = 0;
        int imageViewVoiceVisibleVfalse = 0;
        java.lang.String favorCover = null;

        // Derived values are recomputed only when the favor changed (0x4) or a full refresh was
        // requested (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null favor the defaults stand: the voice icon is hidden, the status shows
                // the unfinished label, and the progress is formatted from 0 and 0.
                if (favor != null) {
                    // read favor.totalChapterCount
                    favorTotalchapter = favor.totalChapterCount;
                    // read favor.title
                    titleText = favor.title;
                    // read favor.authorName
                    citationText = favor.authorName;
                    // read favor.finished
                    textViewStatusFinished = favor.finished;
                    // read favor.hasVoice
                    favorHasvoice = favor.hasVoice;
                    // read favor.readChapterNum
                    favorReadchapter = favor.readChapterNum;
                    // read favor.cover
                    favorCover = favor.cover;
                }
            // The voice icon visibility becomes 0 (VISIBLE) when hasVoice is true and 8 (GONE)
            // otherwise, so a hidden icon takes no layout space.
            if((dirtyFlags & 0xcL) != 0) {
                if(favorHasvoice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read @string/favor_author_by(favor.authorName)
                authorText = getRoot().getContext().getResources().getString(R.string.favor_author_by, citationText);
            // read 1 == favor.finished
            boolean androidTextIsFinished = (1 == textViewStatusFinished);
            // read favor.hasVoice ? View.VISIBLE : View.GONE
            imageViewVoiceVisibleVfalse = favorHasvoice ? 0 : 8;
            // read @string/favor_progress(favor.readChapterNum, favor.totalChapterCount)
            progressText = getRoot().getContext().getResources().getString(R.string.favor_progress, favorReadchapter, favorTotalchapter);
            // Only finished == 1 selects the finished label; 0, 2 or any other value selects the
            // unfinished one. Progress passes readChapterNum and totalChapterCount as format
            // arguments, for example 3 and 10.
            if((dirtyFlags & 0xcL) != 0) {
                if(androidTextIsFinished) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read 1 == favor.finished ? @string/favor_finished : @string/favor_unfinished
                textViewStatusFinish = androidTextIsFinished ? textViewStatus.getResources().getString(R.string.favor_finished) : textViewStatus.getResources().getString(R.string.favor_unfinished);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The cover is requested at a quarter of the screen width using integer division; for
            // example, 1080 px gives 270.
            DraweeViewDataBinding.loadImage(this.draweeViewCover, favorCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth()/4);
            this.imageViewVoice.setVisibility(imageViewVoiceVisibleVfalse);
            // FavorBindingAdapter.favor receives the whole Favor object, which is passed even when
            // it is null.
            com.jalsania.hushuo.user.favor.FavorBindingAdapter.favor(this.textViewFavorInfo, favor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAuthorName, authorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewChapterCount, progressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStatus, textViewStatusFinish);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStoryName, titleText);
        }
        // Listeners are attached only on a full refresh. Because they read the handlers at tap
        // time, they never need to be reattached when a handler changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutRoot.setOnClickListener(mHandlerListener);
            this.textViewFavorInfo.setOnClickListener(mFavorHandlerListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from the info-text listener and 1 from the root listener, as set in
        // the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler0 handler = mFavorHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // With no info handler set, the tap is ignored.
                    handler.onClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.Favor> handler = mHandler;
                // favor
                com.jalsania.hushuo.data.entity.Favor favor = mFavor;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Passes whatever mFavor holds at tap time, possibly null, which is not
                    // necessarily the value last drawn.
                    handler.onClick(favor);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; the overload below inflates item_vertical_favor through
     * DataBindingUtil.
     */
    public static ItemVerticalFavorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemVerticalFavorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemVerticalFavorBinding>inflate(inflater, R.layout.item_vertical_favor, root, attachToRoot, bindingComponent);
    }
    public static ItemVerticalFavorBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as the root of this layout. Any other tag, or no tag, throws
        // before the constructor runs.
        if (!"layout/item_vertical_favor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVerticalFavorBinding(bindingComponent, view);
    }
}
