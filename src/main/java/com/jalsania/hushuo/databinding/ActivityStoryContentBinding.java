/*
 * Binds the story-reading screen's views to fourteen variables and sends six view clicks to
 * handler callbacks. Each setter stores its value, sets its own bit in a shared dirty mask,
 * announces the property id and asks for a rebind. executeBindings later takes a snapshot of that
 * mask and clears it. It then derives visibilities, drawables and a margin only for the inputs
 * whose bits are set, and pushes them onto the views. The constructor fills the view fields,
 * builds the click listeners and marks everything dirty, so the first pass binds every view and
 * attaches the listeners.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.StoryInfo;
import com.jalsania.hushuo.story.progress.ReadingProgressBar;
import com.jalsania.hushuo.widgets.CustomDanmakuView;
import com.jalsania.hushuo.widgets.StoryBackground;
import com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView;

/**
 * Clicks come back through the OnClickListener.Listener callback, keyed by the small source id
 * given to each listener in the constructor.
 */
public class ActivityStoryContentBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * Mask of variables changed since the last pass. Each setter owns one bit from 0x1 to 0x2000,
     * and 0x4000 means rebind everything. It starts at -1 (all bits), but the constructor replaces
     * that with 0x4000 through invalidateAll. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives views that have an id their slot in the array built by mapBindings, using slots 10
        // to 27. Slots 0 to 9 hold the views this binding writes to, and the constructor clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.chapter, 15);
        sViewsWithIds.put(R.id.layout_auto_play, 16);
        sViewsWithIds.put(R.id.seek_bar, 17);
        sViewsWithIds.put(R.id.hint_click, 18);
        sViewsWithIds.put(R.id.hint_long_click, 19);
        sViewsWithIds.put(R.id.danmakuView, 20);
        sViewsWithIds.put(R.id.special_note_container, 21);
        sViewsWithIds.put(R.id.image_danmaku_special, 22);
        sViewsWithIds.put(R.id.text_danmaku_special_note, 23);
        sViewsWithIds.put(R.id.reading_progress_bar, 24);
        sViewsWithIds.put(R.id.sound_reading_locate_line, 25);
        sViewsWithIds.put(R.id.frame_layout_catalog, 26);
        sViewsWithIds.put(R.id.anim_layout, 27);
    }
    // views
    public final FrameLayout animLayout;
    public final StoryBackground backgroundView;
    public final TextView chapter;
    public final TextView comment;
    /**
     * These private views are reachable only through this binding. mboundView1 and mboundView8
     * only receive click listeners, and mboundView9 only has its visibility set.
     */
    private final LinearLayout mboundView1;
    public final AppCompatImageView danmakuToggle;
    public final CustomDanmakuView danmakuView;
    public final FrameLayout frameLayoutCatalog;
    public final AppCompatTextView hintClick;
    public final AppCompatTextView hintLongClick;
    public final ImageView imageDanmakuSpecial;
    public final LinearLayout layoutAutoPlay;
    private final ImageView mboundView8;
    private final FrameLayout mboundView9;
    public final FrameLayout pause;
    public final ConstraintLayout readingDanmaku;
    public final ReadingProgressBar readingProgressBar;
    public final ClickableRecyclerView recyclerView;
    public final FrameLayout root;
    public final SeekBar seekBar;
    public final AppCompatImageView soundReadingLoading;
    public final LinearLayout soundReadingLocateLine;
    public final AppCompatImageView soundReadingToggle;
    public final ConstraintLayout specialNoteContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView textDanmakuSpecialNote;
    public final TextView title;
    public final Toolbar toolbar;
    // variables
    private StoryInfo mStoryInfo;
    /**
     * Each variable field is written by its setter before the dirty bit is set. executeBindings
     * copies the fields into locals, and the handler fields are read again at each click.
     */
    private boolean mSoundReadingOn;
    private ClickHandler0 mStopAutoPlayHandler;
    private boolean mLoading;
    private SingleClickHandler0 mGoCatalogHandler;
    private boolean mStoryEnd;
    private ClickHandler0 mGoCommentHandler;
    private ClickHandler0 mSoundReadingHandler;
    private boolean mDanmakuVisible;
    private int mDanmakuMarginTop;
    private boolean mShowDanmakuToggle;
    private ClickHandler0 mDanmakuCloseHandler;
    private boolean mSoundReadingLoading;
    private ClickHandler0 mDanmakuHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityStoryContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super is the count of observed fields, which is why onFieldChange never
        // has anything to report.
        super(bindingComponent, root, 0);
        // 28 slots cover indices 0 through 27, the highest index used in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.animLayout = (FrameLayout) bindings[27];
        this.backgroundView = (StoryBackground) bindings[10];
        this.chapter = (TextView) bindings[15];
        this.comment = (TextView) bindings[2];
        // Tags are cleared only on views that have no entry in sViewsWithIds, that is slots 0 to
        // 9.
        this.comment.setTag(null);
        this.danmakuToggle = (AppCompatImageView) bindings[6];
        this.danmakuToggle.setTag(null);
        this.danmakuView = (CustomDanmakuView) bindings[20];
        this.frameLayoutCatalog = (FrameLayout) bindings[26];
        this.hintClick = (AppCompatTextView) bindings[18];
        this.hintLongClick = (AppCompatTextView) bindings[19];
        this.imageDanmakuSpecial = (ImageView) bindings[22];
        this.layoutAutoPlay = (LinearLayout) bindings[16];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pause = (FrameLayout) bindings[3];
        this.pause.setTag(null);
        this.readingDanmaku = (ConstraintLayout) bindings[7];
        this.readingDanmaku.setTag(null);
        this.readingProgressBar = (ReadingProgressBar) bindings[24];
        this.recyclerView = (ClickableRecyclerView) bindings[12];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.seekBar = (SeekBar) bindings[17];
        this.soundReadingLoading = (AppCompatImageView) bindings[4];
        this.soundReadingLoading.setTag(null);
        this.soundReadingLocateLine = (LinearLayout) bindings[25];
        this.soundReadingToggle = (AppCompatImageView) bindings[5];
        this.soundReadingToggle.setTag(null);
        this.specialNoteContainer = (ConstraintLayout) bindings[21];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[11];
        this.textDanmakuSpecialNote = (AppCompatTextView) bindings[23];
        this.title = (TextView) bindings[14];
        this.toolbar = (Toolbar) bindings[13];
        // Links the root view back to this binding instance.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 5);
        mCallback18 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of OR-ing into it. That loses nothing, because
                // every mask tested in executeBindings includes 0x4000.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. executeBindings resets the mask to 0, so this
            // turns false once a pass has run and no setter has been called since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 40 :
                    setDanmakuCloseHandler((ClickHandler0) variable);
                    break;
                case 41 :
                    setDanmakuHandler((ClickHandler0) variable);
                    break;
                case 42 :
                    setDanmakuMarginTop((int) variable);
                    break;
                case 43 :
                    setDanmakuVisible((boolean) variable);
                    break;
                case 71 :
                    setGoCatalogHandler((SingleClickHandler0) variable);
                    break;
                case 72 :
                    setGoCommentHandler((ClickHandler0) variable);
                    break;
                case 111 :
                    setLoading((boolean) variable);
                    break;
                case 186 :
                    setShowDanmakuToggle((boolean) variable);
                    break;
                case 191 :
                    setSoundReadingHandler((ClickHandler0) variable);
                    break;
                case 192 :
                    setSoundReadingLoading((boolean) variable);
                    break;
                case 193 :
                    setSoundReadingOn((boolean) variable);
                    break;
                case 196 :
                    setStopAutoPlayHandler((ClickHandler0) variable);
                    break;
                case 198 :
                    setStoryEnd((boolean) variable);
                    break;
                case 199 :
                    setStoryInfo((StoryInfo) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 is tested by no branch of executeBindings apart from the full-rebind case. Changing
     * this handler therefore changes no view; clicks with source id 1 read the field directly. The
     * same holds for the other handler setters.
     */
    public void setGoCatalogHandler(SingleClickHandler0 goCatalogHandler) {
        this.mGoCatalogHandler = goCatalogHandler;
        // The field was already written above, outside the lock. The lock guards only the mask.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id sent here is the same id that setVariable maps to this setter.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives only the visibility of danmakuToggle: VISIBLE when true, GONE when false.
     */
    public void setShowDanmakuToggle(boolean showDanmakuToggle) {
        this.mShowDanmakuToggle = showDanmakuToggle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    public void setDanmakuCloseHandler(ClickHandler0 danmakuCloseHandler) {
        this.mDanmakuCloseHandler = danmakuCloseHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives two views that are opposites of each other. While loading,
     * soundReadingLoading is shown and soundReadingToggle is hidden.
     */
    public void setSoundReadingLoading(boolean soundReadingLoading) {
        this.mSoundReadingLoading = soundReadingLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    public void setStopAutoPlayHandler(ClickHandler0 stopAutoPlayHandler) {
        this.mStopAutoPlayHandler = stopAutoPlayHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives only the visibility of mboundView9.
     */
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public boolean getLoading() {
        return mLoading;
    }

    /**
     * Bit 0x40 feeds the visibility of soundReadingToggle through storyInfo.hasVoice. A null
     * storyInfo counts as having no voice.
     */
    public void setStoryInfo(StoryInfo storyInfo) {
        this.mStoryInfo = storyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public StoryInfo getStoryInfo() {
        return mStoryInfo;
    }

    public void setGoCommentHandler(ClickHandler0 goCommentHandler) {
        this.mGoCommentHandler = goCommentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Bit 0x100 selects the image of soundReadingToggle. When true, the replay image takes
     * precedence over soundReadingOn.
     */
    public void setStoryEnd(boolean storyEnd) {
        this.mStoryEnd = storyEnd;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public boolean getStoryEnd() {
        return mStoryEnd;
    }

    public void setDanmakuHandler(ClickHandler0 danmakuHandler) {
        this.mDanmakuHandler = danmakuHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setSoundReadingHandler(ClickHandler0 soundReadingHandler) {
        this.mSoundReadingHandler = soundReadingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    /**
     * Bit 0x800 chooses between the off and on images of soundReadingToggle, but only while
     * storyEnd is false. When true it shows the off image.
     */
    public void setSoundReadingOn(boolean soundReadingOn) {
        this.mSoundReadingOn = soundReadingOn;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    public boolean getSoundReadingOn() {
        return mSoundReadingOn;
    }

    /**
     * Bit 0x1000 sets only the top margin of readingDanmaku. No bounds are checked here.
     */
    public void setDanmakuMarginTop(int danmakuMarginTop) {
        this.mDanmakuMarginTop = danmakuMarginTop;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 drives both the visibility of readingDanmaku and the image of danmakuToggle, so
     * they always change together.
     */
    public void setDanmakuVisible(boolean danmakuVisible) {
        this.mDanmakuVisible = danmakuVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public boolean getDanmakuVisible() {
        return mDanmakuVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // One pass: take the mask, compute derived values for the set bits, then apply them to
        // views. Each view update is guarded by the same mask as its inputs, so an untouched
        // variable leaves its views alone.
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A setter that runs during the
            // pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // danmakuCloseHandler
        ClickHandler0 danmakuCloseHandler = mDanmakuCloseHandler;
        // soundReadingHandler
        ClickHandler0 soundReadingHandler = mSoundReadingHandler;
        // danmakuVisible
        boolean danmakuVisible = mDanmakuVisible;
        // danmakuMarginTop
        int danmakuMarginTop = mDanmakuMarginTop;
        // goCommentHandler
        ClickHandler0 goCommentHandler = mGoCommentHandler;
        // showDanmakuToggle
        boolean showDanmakuToggle = mShowDanmakuToggle;
        // stopAutoPlayHandler
        ClickHandler0 stopAutoPlayHandler = mStopAutoPlayHandler;
        // soundReadingLoading
        boolean soundReadingLoading = mSoundReadingLoading;
        // soundReadingLoading ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONESoundReadingLoading = 0;
        // soundReadingOn
        boolean soundReadingOn = mSoundReadingOn;
        // goCatalogHandler
        SingleClickHandler0 goCatalogHandler = mGoCatalogHandler;
        // storyEnd
        boolean storyEnd = mStoryEnd;
        // storyInfo != null ? storyInfo.hasVoice : false
        boolean storyInfoHasVoice = false;
        // soundReadingOn?@drawable/image_sound_reading_off:@drawable/image_sound_reading_on
        android.graphics.drawable.Drawable soundReadingOnImageSoundReadingOffImageSoundReadingOn = null;
        // loading ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONELoading = 0;
        // danmakuVisible ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONEDanmakuVisible = 0;
        // !soundReadingLoading
        boolean noSoundReadingLoading = false;
        // storyEnd?@drawable/image_sound_reading_replay:(soundReadingOn?@drawable/image_sound_reading_off:@drawable/image_sound_reading_on)
        android.graphics.drawable.Drawable storyEndImageSoundReadingReplaySoundReadingOnImageSoundReadingOffImageSoundReadingOn = null;
        // loading
        boolean loading = mLoading;
        // showDanmakuToggle ? View.VISIBLE : View.GONE
        int viewVISIBLEViewGONEShowDanmakuToggle = 0;
        // storyInfo
        StoryInfo storyInfo = mStoryInfo;
        // danmakuVisible?@drawable/image_danmaku_write:@drawable/image_danmaku_open
        android.graphics.drawable.Drawable danmakuVisibleImageDanmakuWriteImageDanmakuOpen = null;
        // (storyInfo != null) ? storyInfo.hasVoice : false ? (soundReadingLoading ? View.GONE : View.VISIBLE) : View.GONE
        int storyInfoHasVoiceViewGONESoundReadingLoadingViewGONEViewVISIBLE = 0;

        // 0x4002 means showDanmakuToggle changed or a full rebind was requested.
        if ((dirtyFlags & 0x4002L) != 0) {



                // read showDanmakuToggle ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONEShowDanmakuToggle = ((showDanmakuToggle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4008L) != 0) {



                // read soundReadingLoading ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONESoundReadingLoading = ((soundReadingLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4020L) != 0) {



                // read loading ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONELoading = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: storyInfo.hasVoice is true and soundReadingLoading becomes false. The mask is
        // 0x8, which matches 0x4048, so the toggle becomes VISIBLE. Loading true gives GONE, and a
        // null storyInfo always gives GONE.
        if ((dirtyFlags & 0x4048L) != 0) {


                // read (storyInfo != null) ? storyInfo.hasVoice : false
                storyInfoHasVoice = ((storyInfo != null) ? storyInfo.hasVoice : false);
            // Records the hasVoice outcome in local-only bits: 0x1000000 for true, 0x800000 for
            // false. Later steps read 0x1000000.
            if((dirtyFlags & 0x4048L) != 0) {
                if(storyInfoHasVoice) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read (storyInfo != null) ? storyInfo.hasVoice : false ? (soundReadingLoading ? View.GONE : View.VISIBLE) : View.GONE
                storyInfoHasVoiceViewGONESoundReadingLoadingViewGONEViewVISIBLE = ((storyInfoHasVoice) ? (((soundReadingLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE))) : (android.view.View.GONE));
        }
        // 0x4900 matches a change to storyEnd, a change to soundReadingOn, or a full rebind.
        // storyEnd decides whether the soundReadingOn drawable is needed: 0x2000000 is set only
        // when storyEnd is false.
        if ((dirtyFlags & 0x4900L) != 0) {
            if((dirtyFlags & 0x4900L) != 0) {
                if(storyEnd) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // 0x6000 is the danmakuVisible bit plus the full-rebind bit. The extra bits recorded below
        // exist only in the local copy.
        if ((dirtyFlags & 0x6000L) != 0) {


                // read danmakuVisible ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONEDanmakuVisible = ((danmakuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The drawables are loaded against danmakuToggle: the write image while the danmaku is
            // visible, the open image otherwise.
            if((dirtyFlags & 0x6000L) != 0) {
                if(danmakuVisible) {
                        dirtyFlags |= 0x40000000L;
                                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                                        dirtyFlags |= 0x80000000L;
                }
            }


                // read danmakuVisible?@drawable/image_danmaku_write:@drawable/image_danmaku_open
                danmakuVisibleImageDanmakuWriteImageDanmakuOpen = ((danmakuVisible) ? (getDrawableFromResource(danmakuToggle, R.drawable.image_danmaku_write)) : (getDrawableFromResource(danmakuToggle, R.drawable.image_danmaku_open)));
        }
        // Runs only when hasVoice was true in this pass.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read !soundReadingLoading
                    noSoundReadingLoading = (soundReadingLoading) ? false : true;
        }
        if ((dirtyFlags & 0x2000000L) != 0) {


                // read soundReadingOn?@drawable/image_sound_reading_off:@drawable/image_sound_reading_on
                soundReadingOnImageSoundReadingOffImageSoundReadingOn = ((soundReadingOn) ? (getDrawableFromResource(soundReadingToggle, R.drawable.image_sound_reading_off)) : (getDrawableFromResource(soundReadingToggle, R.drawable.image_sound_reading_on)));
        }

        // Gives the same result as the expression computed earlier in this pass. With hasVoice
        // true, the toggle is VISIBLE exactly when soundReadingLoading is false.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read (storyInfo != null) ? storyInfo.hasVoice : false ? (soundReadingLoading ? View.GONE : View.VISIBLE) : View.GONE
                storyInfoHasVoiceViewGONESoundReadingLoadingViewGONEViewVISIBLE = ((storyInfoHasVoice) ? (((noSoundReadingLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE))) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4900L) != 0) {

                // read storyEnd?@drawable/image_sound_reading_replay:(soundReadingOn?@drawable/image_sound_reading_off:@drawable/image_sound_reading_on)
                storyEndImageSoundReadingReplaySoundReadingOnImageSoundReadingOffImageSoundReadingOn = ((storyEnd) ? (getDrawableFromResource(soundReadingToggle, R.drawable.image_sound_reading_replay)) : (soundReadingOnImageSoundReadingOffImageSoundReadingOn));
        }

        // Listeners are attached only on a full rebind, which happens in the constructor and in
        // later invalidateAll calls. They never change afterward, because each one reads its
        // handler field at click time.
        if (
                (dirtyFlags & 0x4000L) != 0) {

            this.comment.setOnClickListener(mCallback14);
            this.danmakuToggle.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback18);
            this.pause.setOnClickListener(mCallback15);
            this.soundReadingToggle.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.danmakuToggle, danmakuVisibleImageDanmakuWriteImageDanmakuOpen);
            this.readingDanmaku.setVisibility(viewVISIBLEViewGONEDanmakuVisible);
        }
        if ((dirtyFlags & 0x4002L) != 0) {

            this.danmakuToggle.setVisibility(viewVISIBLEViewGONEShowDanmakuToggle);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

            this.mboundView9.setVisibility(viewVISIBLEViewGONELoading);
        }
        // 0x5000 covers a change to danmakuMarginTop or a full rebind. It is independent of
        // whether the danmaku is visible.
        if ((dirtyFlags & 0x5000L) != 0) {

            ViewDataBinding.setTopMargin(this.readingDanmaku, danmakuMarginTop);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            this.soundReadingLoading.setVisibility(viewVISIBLEViewGONESoundReadingLoading);
        }
        // Uses the same mask as the computation, so the toggle's visibility is rewritten whenever
        // storyInfo or soundReadingLoading changes.
        if ((dirtyFlags & 0x4048L) != 0) {

            this.soundReadingToggle.setVisibility(storyInfoHasVoiceViewGONESoundReadingLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4900L) != 0) {

            ViewDataBinding.setSrcCompat(this.soundReadingToggle, storyEndImageSoundReadingReplaySoundReadingOnImageSoundReadingOffImageSoundReadingOn);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // goCatalogHandler != null
                boolean goCatalogHandlerJavaLangObjectNull = false;
                // goCatalogHandler
                SingleClickHandler0 goCatalogHandler = mGoCatalogHandler;

                // The handler is read once into a local and checked for null. A click before the
                // handler is set is ignored instead of throwing.
                goCatalogHandlerJavaLangObjectNull = (goCatalogHandler) != (null);
                if (goCatalogHandlerJavaLangObjectNull) {
                    goCatalogHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // goCommentHandler != null
                boolean goCommentHandlerJavaLangObjectNull = false;
                // goCommentHandler
                ClickHandler0 goCommentHandler = mGoCommentHandler;

                // Source id 2 comes from the comment view.
                goCommentHandlerJavaLangObjectNull = (goCommentHandler) != (null);
                if (goCommentHandlerJavaLangObjectNull) {
                    goCommentHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // stopAutoPlayHandler != null
                boolean stopAutoPlayHandlerJavaLangObjectNull = false;
                // stopAutoPlayHandler
                ClickHandler0 stopAutoPlayHandler = mStopAutoPlayHandler;

                // Source id 3 comes from the pause view.
                stopAutoPlayHandlerJavaLangObjectNull = (stopAutoPlayHandler) != (null);
                if (stopAutoPlayHandlerJavaLangObjectNull) {
                    stopAutoPlayHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // soundReadingHandler != null
                boolean soundReadingHandlerJavaLangObjectNull = false;
                // soundReadingHandler
                ClickHandler0 soundReadingHandler = mSoundReadingHandler;

                // Source id 4 comes from soundReadingToggle.
                soundReadingHandlerJavaLangObjectNull = (soundReadingHandler) != (null);
                if (soundReadingHandlerJavaLangObjectNull) {
                    soundReadingHandler.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // danmakuHandler != null
                boolean danmakuHandlerJavaLangObjectNull = false;
                // danmakuHandler
                ClickHandler0 danmakuHandler = mDanmakuHandler;

                // Source id 5 comes from danmakuToggle.
                danmakuHandlerJavaLangObjectNull = (danmakuHandler) != (null);
                if (danmakuHandlerJavaLangObjectNull) {
                    danmakuHandler.onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // danmakuCloseHandler
                ClickHandler0 danmakuCloseHandler = mDanmakuCloseHandler;
                // danmakuCloseHandler != null
                boolean danmakuCloseHandlerJavaLangObjectNull = false;

                // Source id 6 comes from mboundView8.
                danmakuCloseHandlerJavaLangObjectNull = (danmakuCloseHandler) != (null);
                if (danmakuCloseHandlerJavaLangObjectNull) {
                    danmakuCloseHandler.onClick();
                }
                break;
            }
        }
    }

    public static ActivityStoryContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A null or different tag throws
        // RuntimeException with the actual tag in the message, before any binding is built.
        if (!"layout/activity_story_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoryContentBinding(bindingComponent, view);
    }
}
