/*
 * Binds a StoryWritingProfile and three click handlers to a story-info list item. The constructor
 * finds the item's views once. Each setter records which input changed as a bit in mDirtyFlags and
 * asks for a rebind. executeBindings takes those bits and turns the profile's counts, title,
 * summary, cover and status codes into texts, drawables and a visibility. Three view clicks come
 * back through _internalCallbackOnClick by source id; it reads the current profile and handler at
 * click time and calls a handler only when the profile's fields allow it.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.writing.info.CountUtil;

/**
 * Implements the click-callback Listener so the three OnClickListener objects built in the
 * constructor can forward each click here with an integer source id.
 */
public class ItemWritingStoryInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings is given no included layouts to resolve for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slot in the
     * bindings array, so mapBindings places the four count views at slots 12 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewReadNum, 12);
        sViewsWithIds.put(R.id.textViewClickNum, 13);
        sViewsWithIds.put(R.id.textViewCommentNum, 14);
        sViewsWithIds.put(R.id.textViewLikeNum, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewCover;
    /**
     * The private mboundView fields hold views that take part in binding expressions but have no
     * id, so they are reachable only through the bindings array filled in the constructor.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView10;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView11;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView6;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView7;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView8;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView9;
    /**
     * The four count views are looked up by id and exposed, but executeBindings never writes to
     * them; the numbers themselves go into mboundView7 to mboundView10.
     */
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewClickNum;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewCommentNum;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewDescription;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewLikeNum;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewReadNum;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewStoryName;
    @Nullable
    public final android.support.v7.widget.AppCompatTextView textViewTotalChapter;
    // variables
    @Nullable
    private com.jalsania.hushuo.data.entity.StoryWritingProfile mProfile;
    /**
     * The three handlers are read only inside _internalCallbackOnClick, never by executeBindings,
     * so setting one changes no view until a click happens.
     */
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<String> mVerifyNotPassHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<Integer> mStateChangeHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mEditHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Built in the constructor with source ids 3, 2 and 1 in that order; the id is what
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback98;
    // bits 0-3: stateChangeHandler, profile, verifyNotPassHandler, editHandler; bit 4: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The third super argument of 0 registers no observed fields, so changing fields inside the
     * profile object after setProfile does not redraw the item; setProfile must be called again to
     * trigger a rebind.
     */
    public ItemWritingStoryInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills 16 slots, using layout tags for
        // expression views and sViewsWithIds for the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.draweeViewCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Tags are cleared once a view has been captured. The id-only views at slots 12 to 15 are
        // not cleared because they were found by id rather than by tag.
        this.draweeViewCover.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewClickNum = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.textViewCommentNum = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.textViewDescription = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewDescription.setTag(null);
        this.textViewLikeNum = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.textViewReadNum = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.textViewStoryName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewStoryName.setTag(null);
        this.textViewTotalChapter = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.textViewTotalChapter.setTag(null);
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback100 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // mCallback98 (id 1) goes on mboundView4, mCallback99 (id 2) on mboundView6 and
        // mCallback100 (id 3) on mboundView11, as attached at the end of executeBindings.
        mCallback99 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback98 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Requests the first bind. It leaves only bit 0x10 set, which fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing, so bits 0 to 3 are dropped. Nothing is
                // lost, because 0x10 also passes every 0x12 test in executeBindings and so redraws
                // all profile-driven views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any set bit, including a handler
        // bit that changes no view, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id here matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and the value is ignored, while a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 161 :
                setProfile((com.jalsania.hushuo.data.entity.StoryWritingProfile) variable);
                break;
            case 222 :
                setVerifyNotPassHandler((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String>) variable);
                break;
            case 195 :
                setStateChangeHandler((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Integer>) variable);
                break;
            case 50 :
                setEditHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its bit into mDirtyFlags under the
     * lock, notify listeners of the property id, then request a rebind.
     */
    public void setStateChangeHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<Integer> StateChangeHandler) {
        this.mStateChangeHandler = StateChangeHandler;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings, so the rebind this causes redraws
            // nothing; the new handler simply takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is half of the 0x12 mask, so a new profile reruns every profile-driven step. Passing
     * null shows zero counts, an empty title and summary, no cover, and the unable state icon,
     * because chapterCount then defaults to 0.
     */
    public void setProfile(@Nullable com.jalsania.hushuo.data.entity.StoryWritingProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Nullable
    public com.jalsania.hushuo.data.entity.StoryWritingProfile getProfile() {
        return mProfile;
    }
    /**
     * Bit 0x4 is not tested by executeBindings, so only clicks on mboundView11 see the new
     * handler.
     */
    public void setVerifyNotPassHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<String> VerifyNotPassHandler) {
        this.mVerifyNotPassHandler = VerifyNotPassHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is not tested by executeBindings, so only clicks on mboundView4 see the new handler.
     */
    public void setEditHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 EditHandler) {
        this.mEditHandler = EditHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * No fields are observed, so every callback is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Runs on a rebind request. It snapshots and clears the flags, computes all values into
     * locals, then writes them to the views in one batch at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass marks bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mboundView11AndroidDrawableImageStoryWritingVerifyNotPass = null;
        int profileReadCount = 0;
        java.lang.String totalChapterNum = null;
        java.lang.String profileTitle = null;
        boolean profileChapterCountIsZeroOrStoryIsOffShelves = false;
        int profileStoryStatus = 0;
        int profileChapterCount = 0;
        boolean profileStoryIsWebSource = false;
        java.lang.String profileSummary = null;
        boolean profileStoryIsVerifyNotPass = false;
        boolean profileChapterCountIsZero = false;
        boolean profileStoryIsOffShelves = false;
        android.graphics.drawable.Drawable mboundView6StateDrawable = null;
        java.lang.String commentCountString = null;
        android.graphics.drawable.Drawable textViewStoryNameEditDrawable = null;
        int profileSource = 0;
        // The profile is read once into a local so that every step in this pass sees the same
        // object, even if setProfile swaps it meanwhile.
        com.jalsania.hushuo.data.entity.StoryWritingProfile profile = mProfile;
        int profileLikeCount = 0;
        java.lang.String readCountString = null;
        int profileClickCount = 0;
        int profileFinished = 0;
        java.lang.String clickCountString = null;
        int profileVerifyStatus = 0;
        boolean profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource = false;
        int profileCommentCount = 0;
        android.graphics.drawable.Drawable mboundView6AndroidDrawableImageWritingStoryFinishMboundView6AndroidDrawableImageWritingStorySerial = null;
        android.graphics.drawable.Drawable mboundView11StateDrawable = null;
        int profileWordCount = 0;
        java.lang.String likeCountString = null;
        int profileCanmod = 0;
        int mboundView11Visibility = 0;
        java.lang.String profileCover = null;

        // The 0x12 mask passes for a new profile (0x2) or for the first bind after invalidateAll
        // (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null profile the locals keep their defaults: 0 for every count and code,
                // and null for the title, summary and cover.
                if (profile != null) {
                    profileReadCount = profile.readCount;
                    profileTitle = profile.title;
                    profileStoryStatus = profile.storyStatus;
                    profileChapterCount = profile.chapterCount;
                    profileSummary = profile.summary;
                    profileLikeCount = profile.likeCount;
                    profileClickCount = profile.clickCount;
                    profileVerifyStatus = profile.verifyStatus;
                    profileCommentCount = profile.commentCount;
                    profileWordCount = profile.wordCount;
                    profileCanmod = profile.canmod;
                    profileCover = profile.cover;
                }
                // Each count is turned into display text by CountUtil using the root view's
                // context, so resources are resolved for the current configuration.
                readCountString = CountUtil.countString(getRoot().getContext(), profileReadCount);
                profileStoryIsOffShelves = (profileStoryStatus) == (3);
                profileChapterCountIsZero = (profileChapterCount) == (0);
                likeCountString = CountUtil.countString(getRoot().getContext(), profileLikeCount);
                clickCountString = CountUtil.countString(getRoot().getContext(), profileClickCount);
                profileStoryIsVerifyNotPass = (profileVerifyStatus) == (1);
                commentCountString = CountUtil.countString(getRoot().getContext(), profileCommentCount);
                // The format string receives the chapter count first and the word count second;
                // for 12 chapters and 30000 words it is called with (12, 30000).
                totalChapterNum = textViewTotalChapter.getResources().getString(R.string.total_chapter_num_with_word_count, profileChapterCount, profileWordCount);
                boolean profileCanmodIs0 = (profileCanmod) == (0);
                // Bits from 0x20 upward are set only in the local dirtyFlags, never in
                // mDirtyFlags. They record which branch a test took so that later blocks compute
                // only the values that can be used.
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileStoryIsOffShelves) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileChapterCountIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x80000 was just set only when storyStatus is not 3, so the verify-not-pass
                // branch bits are chosen only in that case.
                if((dirtyFlags & 0x80000L) != 0) {
                    if(profileStoryIsVerifyNotPass) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileStoryIsVerifyNotPass) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileCanmodIs0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // the edit icon is only shown when the story can be modified
                textViewStoryNameEditDrawable = profileCanmodIs0 ? null : getDrawableFromResource(textViewStoryName, R.drawable.image_chapter_edit);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                mboundView11AndroidDrawableImageStoryWritingVerifyNotPass = profileStoryIsVerifyNotPass ? getDrawableFromResource(mboundView11, R.drawable.image_story_writing_verify_not_pass) : null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                profileChapterCountIsZeroOrStoryIsOffShelves = profileChapterCountIsZero ? true : profileStoryIsOffShelves;
                boolean profileStoryIsOffShelvesOrIsVerifyNotPass = profileStoryIsVerifyNotPass ? true : profileStoryIsOffShelves;
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileChapterCountIsZeroOrStoryIsOffShelves) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileStoryIsOffShelvesOrIsVerifyNotPass) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // The icon shows when storyStatus is 3 or verifyStatus is 1. Otherwise it is
                // INVISIBLE, which keeps its layout space, rather than GONE.
                mboundView11Visibility = profileStoryIsOffShelvesOrIsVerifyNotPass ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Off shelves takes priority: with storyStatus 3 and verifyStatus 1 the
                // off-shelves drawable is used. With neither condition the result is null, and the
                // view is already invisible.
                mboundView11StateDrawable = profileStoryIsOffShelves ? getDrawableFromResource(mboundView11, R.drawable.image_writing_story_off_shaelves) : mboundView11AndroidDrawableImageStoryWritingVerifyNotPass;
        }
        // 0x8000 is set only when chapterCount is not 0 and storyStatus is not 3, so source is
        // read only when it can still change the outcome.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (profile != null) {
                    profileSource = profile.source;
                }
                profileStoryIsWebSource = (profileSource) == (1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // When the source block was skipped, profileStoryIsWebSource stays false. That
                // cannot change the result, because the left operand is already true in that case.
                profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource = profileChapterCountIsZeroOrStoryIsOffShelves ? true : profileStoryIsWebSource;
                if((dirtyFlags & 0x12L) != 0) {
                    if(profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // 0x200 is set only when none of the three disabling conditions hold, so finished is read
        // only when it picks the drawable.
        if ((dirtyFlags & 0x200L) != 0) {
                if (profile != null) {
                    profileFinished = profile.finished;
                }
                boolean profileFinishedIs1 = (profileFinished) == (1);
                if((dirtyFlags & 0x200L) != 0) {
                    if(profileFinishedIs1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A finished value of 1 selects the finish drawable; any other value, including 0,
                // selects the serial drawable.
                mboundView6AndroidDrawableImageWritingStoryFinishMboundView6AndroidDrawableImageWritingStorySerial = profileFinishedIs1 ? getDrawableFromResource(mboundView6, R.drawable.image_writing_story_finish) : getDrawableFromResource(mboundView6, R.drawable.image_writing_story_serial);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // For example, chapterCount 5, storyStatus 0, source 0 and finished 1 give the
                // finish drawable. chapterCount 0 gives the unable drawable whatever finished
                // holds.
                mboundView6StateDrawable = profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource ? getDrawableFromResource(mboundView6, R.drawable.image_writing_story_serial_unable) : mboundView6AndroidDrawableImageWritingStoryFinishMboundView6AndroidDrawableImageWritingStorySerial;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // All view writes happen together after every value is computed; the cover string is
            // handed to DraweeViewDataBinding.loadImage, and is null when the profile is null.
            DraweeViewDataBinding.loadImage(this.draweeViewCover, profileCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, likeCountString);
            this.mboundView11.setVisibility(mboundView11Visibility);
            ViewDataBinding.setSrcCompat(this.mboundView11, mboundView11StateDrawable);
            ViewDataBinding.setSrcCompat(this.mboundView6, mboundView6StateDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, readCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, clickCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, commentCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, profileSummary);
            // The edit drawable is set as both the end and the right drawable. A null value
            // removes the icon when canmod is 0.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.textViewStoryName, textViewStoryNameEditDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textViewStoryName, textViewStoryNameEditDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewStoryName, profileTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalChapter, totalChapterNum);
        }
        // Listeners are attached only when bit 0x10 is set, that is on the first bind. Later
        // profile changes need no reattachment because each listener reads the profile and handler
        // at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView11.setOnClickListener(mCallback100);
            this.mboundView4.setOnClickListener(mCallback98);
            this.mboundView6.setOnClickListener(mCallback99);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // The source id is the one given to each OnClickListener in the constructor. Each case
        // copies the fields into locals first so that one click sees a single profile and handler,
        // even if a setter runs meanwhile.
        switch(sourceId) {
            // Click on mboundView4. It applies the same canmod test that hides the edit drawable,
            // so the edit handler runs only when canmod is not 0, a profile is set and a handler
            // is set.
            case 1: {
                // localize variables for thread safety
                // editHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 editHandler = mEditHandler;
                // editHandler != null
                boolean editHandlerJavaLangObjectNull = false;
                // profile
                com.jalsania.hushuo.data.entity.StoryWritingProfile profile = mProfile;
                // profile.canmod
                int profileCanmod = 0;
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile.canmod is 0
                boolean profileCanmodIs0 = false;

                profileJavaLangObjectNull = (profile) != (null);
                if(profileJavaLangObjectNull) {

                    profileCanmod = profile.canmod;
                    profileCanmodIs0 = (profileCanmod) == (0);
                    if(!profileCanmodIs0) {

                        editHandlerJavaLangObjectNull = (editHandler) != (null);
                        if(editHandlerJavaLangObjectNull) {


                            editHandler.onClick();
                        }
                    }
                }
                break;
            }
            // Click on mboundView11. The handler runs only when verifyStatus is 1. It receives
            // profile.verifyReason, which can be null.
            case 3: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                com.jalsania.hushuo.data.entity.StoryWritingProfile profile = mProfile;
                // profile.verifyReason
                java.lang.String profileVerifyReason = null;
                // verifyNotPassHandler
                com.jalsania.hushuo.base.handler.ClickHandler1<String> verifyNotPassHandler = mVerifyNotPassHandler;
                // profile.verifyStatus
                int profileVerifyStatus = 0;
                // verifyNotPassHandler != null
                boolean verifyNotPassHandlerJavaLangObjectNull = false;
                // profile.verifyStatus is 1
                boolean profileVerifyStatusIs1 = false;

                profileJavaLangObjectNull = (profile) != (null);
                if(profileJavaLangObjectNull) {

                    profileVerifyStatus = profile.verifyStatus;
                    profileVerifyStatusIs1 = (profileVerifyStatus) == (1);
                    if(profileVerifyStatusIs1) {

                        verifyNotPassHandlerJavaLangObjectNull = (verifyNotPassHandler) != (null);
                        if(verifyNotPassHandlerJavaLangObjectNull) {


                            profileVerifyReason = profile.verifyReason;
                            verifyNotPassHandler.onClick(profileVerifyReason);
                        }
                    }
                }
                break;
            }
            // Click on mboundView6. It applies the same three-way test that selects the unable
            // drawable, so the handler runs only when the icon is not shown as unable. It receives
            // the current finished value, for example 0 or 1.
            case 2: {
                // localize variables for thread safety
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                com.jalsania.hushuo.data.entity.StoryWritingProfile profile = mProfile;
                // stateChangeHandler
                com.jalsania.hushuo.base.handler.ClickHandler1<Integer> stateChangeHandler = mStateChangeHandler;
                // stateChangeHandler != null
                boolean stateChangeHandlerJavaLangObjectNull = false;
                // profile.chapterCount == 0 || profile.storyStatus == 3 || profile.source == 1
                boolean profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource = false;

                profileJavaLangObjectNull = (profile) != (null);
                if(profileJavaLangObjectNull) {

                    profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource = (profile.chapterCount == 0) || (profile.storyStatus == 3) || (profile.source == 1);
                    if(!profileChapterCountIsZeroOrStoryIsOffShelvesOrIsWebSource) {

                        stateChangeHandlerJavaLangObjectNull = (stateChangeHandler) != (null);
                        if(stateChangeHandlerJavaLangObjectNull) {


                            stateChangeHandler.onClick(profile.finished);
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Inflates with the default DataBindingComponent. The layout's root tag has to match the tag
     * checked in bind for inflation to produce this class.
     */
    @NonNull
    public static ItemWritingStoryInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_writing_story_info and builds the binding for the inflated
     * root with the given component.
     */
    @NonNull
    public static ItemWritingStoryInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemWritingStoryInfoBinding>inflate(inflater, R.layout.item_writing_story_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing view that was inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ItemWritingStoryInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is set on the layout's root view. Any other tag, including null, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/item_writing_story_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWritingStoryInfoBinding(bindingComponent, view);
    }
}
