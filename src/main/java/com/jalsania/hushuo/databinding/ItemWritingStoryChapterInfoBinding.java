/*
 * Binds one chapter row of a writing list. A StoryWritingChapter and a StoryWritingProfile drive
 * the chapter-number text, four formatted counts, an edit icon, and the visibility of a submit
 * button and two review labels, while five click listeners pass taps on to optional handlers. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Handler setters need no view update, because each listener reads the current handler field at
 * click time. The constructor calls invalidateAll, so the first pass binds every view and attaches
 * the listeners.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryWritingChapter;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;

public class ItemWritingStoryChapterInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no bound expressions, mapped to their fixed slots in the bindings
     * array built in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 13 follow the ten bound views in slots 0 to 9, so the array built in the
        // constructor needs 14 entries in all.
        sViewsWithIds.put(R.id.textViewWordsNum, 10);
        sViewsWithIds.put(R.id.textViewClickNum, 11);
        sViewsWithIds.put(R.id.textViewCommentNum, 12);
        sViewsWithIds.put(R.id.textViewLikeNum, 13);
    }

    /**
     * Pending-change bits: 0x1 fail-tip handler, 0x2 chapter, 0x4 option handler, 0x8 submit
     * handler, 0x10 row handler, 0x20 profile, 0x40 edit handler, 0x80 full rebind. Higher bits
     * are set only on the local copy in executeBindings, to record which branch each condition
     * took. The initial -1 makes hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView imageViewOptions;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final AppCompatTextView submitView;

    @NonNull
    private final AppCompatTextView verifyPassView;

    @NonNull
    private final AppCompatTextView wordCountView;

    @NonNull
    private final AppCompatTextView clickCountView;

    @NonNull
    private final AppCompatTextView commentCountView;

    @NonNull
    private final AppCompatTextView likeCountView;

    @NonNull
    public final AppCompatTextView textViewChapterNum;

    @NonNull
    public final AppCompatTextView textViewClickNum;

    @NonNull
    public final AppCompatTextView textViewCommentNum;

    @NonNull
    public final AppCompatTextView textViewLikeNum;

    @NonNull
    public final AppCompatTextView textViewVerifyFail;

    @NonNull
    public final AppCompatTextView textViewWordsNum;

    @Nullable
    private ClickHandler0 mFailTipHandler;

    @Nullable
    private StoryWritingChapter mChapter;

    @Nullable
    private ClickHandler1<Boolean> mOptionHandler;

    @Nullable
    private ClickHandler0 mSubmitHandler;

    @Nullable
    private ClickHandler1<StoryWritingChapter> mHandler;

    @Nullable
    private StoryWritingProfile mProfile;

    @Nullable
    private ClickHandler0 mEditHandler;

    @NonNull
    private final android.view.View.OnClickListener mEditClickListener;

    @NonNull
    private final android.view.View.OnClickListener mOptionClickListener;

    @NonNull
    private final android.view.View.OnClickListener mSubmitClickListener;

    @NonNull
    private final android.view.View.OnClickListener mChapterClickListener;

    @NonNull
    private final android.view.View.OnClickListener mFailTipClickListener;

    public ItemWritingStoryChapterInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the views found under root, indexed as described above; 14 is the total slot
        // count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageViewOptions = (AppCompatImageView) bindings[2];
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.imageViewOptions.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView = (AppCompatTextView) bindings[3];
        this.submitView.setTag(null);
        this.verifyPassView = (AppCompatTextView) bindings[5];
        this.verifyPassView.setTag(null);
        this.wordCountView = (AppCompatTextView) bindings[6];
        this.wordCountView.setTag(null);
        this.clickCountView = (AppCompatTextView) bindings[7];
        this.clickCountView.setTag(null);
        this.commentCountView = (AppCompatTextView) bindings[8];
        this.commentCountView.setTag(null);
        this.likeCountView = (AppCompatTextView) bindings[9];
        this.likeCountView.setTag(null);
        this.textViewChapterNum = (AppCompatTextView) bindings[1];
        this.textViewChapterNum.setTag(null);
        // The four id-only views keep their tags, since no expression is bound to them.
        this.textViewClickNum = (AppCompatTextView) bindings[11];
        this.textViewCommentNum = (AppCompatTextView) bindings[12];
        this.textViewLikeNum = (AppCompatTextView) bindings[13];
        this.textViewVerifyFail = (AppCompatTextView) bindings[4];
        this.textViewVerifyFail.setTag(null);
        this.textViewWordsNum = (AppCompatTextView) bindings[10];
        setRootTag(root);
        // listeners
        mEditClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mOptionClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mSubmitClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mChapterClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mFailTipClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 appears in every mask that executeBindings
                // tests, so this one bit runs every branch, including the listener attachment,
                // which needs 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still waiting for executeBindings, including the initial
            // -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each case id belongs to one setter. Ids this layout does not declare return false, so
        // the caller knows the variable was not taken. The casts are unchecked, so a value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case 56 :
                setFailTipHandler((ClickHandler0) variable);
                break;
            case 28 :
                setChapter((StoryWritingChapter) variable);
                break;
            case 143 :
                setOptionHandler((ClickHandler1<Boolean>) variable);
                break;
            case 202 :
                setSubmitHandler((ClickHandler0) variable);
                break;
            case 73 :
                setHandler((ClickHandler1<StoryWritingChapter>) variable);
                break;
            case 161 :
                setProfile((StoryWritingProfile) variable);
                break;
            case 50 :
                setEditHandler((ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFailTipHandler(@Nullable ClickHandler0 FailTipHandler) {
        this.mFailTipHandler = FailTipHandler;
        synchronized(this) {
            // None of the handler bits (0x1, 0x4, 0x8, 0x10, 0x40) is in any mask that
            // executeBindings tests. Setting a handler changes no view; the listener picks up the
            // new field on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setChapter(@Nullable StoryWritingChapter Chapter) {
        this.mChapter = Chapter;
        synchronized(this) {
            // 0x2 is in both masks 0x82 and 0xa2, so a new chapter refreshes the texts, the icon,
            // the review labels and the submit visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public StoryWritingChapter getChapter() {
        return mChapter;
    }
    public void setOptionHandler(@Nullable ClickHandler1<Boolean> OptionHandler) {
        this.mOptionHandler = OptionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setSubmitHandler(@Nullable ClickHandler0 SubmitHandler) {
        this.mSubmitHandler = SubmitHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setHandler(@Nullable ClickHandler1<StoryWritingChapter> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setProfile(@Nullable StoryWritingProfile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // 0x20 is only in mask 0xa2, so a new profile re-evaluates just the submit button's
            // visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Nullable
    public StoryWritingProfile getProfile() {
        return mProfile;
    }
    public void setEditHandler(@Nullable ClickHandler0 EditHandler) {
        this.mEditHandler = EditHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a chapter or profile object
        // are never seen. After mutating one, call setChapter or setProfile again to refresh the
        // row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable chapterNumEditIcon = null;
        int chapterCanMod = 0;
        boolean reviewFail = false;
        com.jalsania.hushuo.base.handler.ClickHandler0 failTipHandler = this.mFailTipHandler;
        boolean reviewPass = false;
        com.jalsania.hushuo.data.entity.StoryWritingChapter chapter = mChapter;
        int reviewPassGoneBinding = 0;
        boolean booleanSubmitted = false;
        boolean booleanSubmittedOrStop = false;
        boolean hideSubmitView = false;
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Boolean> optionHandler = this.mOptionHandler;
        int chapterNum = 0;
        int storyStatus = 0;
        java.lang.String likeCountBinding = null;
        java.lang.String clickCountBinding = null;
        int chapterClickCount = 0;
        java.lang.String commentCountBinding = null;
        com.jalsania.hushuo.base.handler.ClickHandler0 submitHandler = this.mSubmitHandler;
        int chapterLikeCount = 0;
        com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWritingChapter> handler = this.mHandler;
        int reviewFailGoneBinding = 0;
        int storySource = 0;
        int chapterCommentCount = 0;
        boolean booleanEdit = false;
        boolean booleanStop = false;
        boolean booleanWeb = false;
        java.lang.String wordCountBinding = null;
        com.jalsania.hushuo.data.entity.StoryWritingProfile profile = mProfile;
        int goneSubmitViewBinding = 0;
        com.jalsania.hushuo.base.handler.ClickHandler0 editHandler = this.mEditHandler;
        java.lang.String textViewChapterNumAndroidStringChapterNumChapterNum = null;
        int chapterReviewStatus = 0;
        int chapterWordCount = 0;

        // Mask 0xa2 covers a profile change, a chapter change or a full rebind; mask 0x82 covers
        // only a chapter change or a full rebind.
        if ((dirtyFlags & 0xa2L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                // A null chapter leaves every count and canmod at 0, so the row shows zero counts,
                // chapter 0 and no edit icon.
                if (chapter != null) {
                    chapterCanMod = chapter.canmod;
                    chapterClickCount = chapter.clickCount;
                    chapterNum = chapter.chapterNum;
                    chapterLikeCount = chapter.likeCount;
                    chapterCommentCount = chapter.commentCount;
                    chapterWordCount = chapter.wordCount;
                }


                // The edit icon appears only when canmod is nonzero. For example, canmod 1 makes
                // booleanEdit false, so the image_chapter_edit drawable is loaded below.
                booleanEdit = (chapterCanMod) == (0);
                likeCountBinding = com.jalsania.hushuo.writing.info.CountUtil.countString(getRoot().getContext(), chapterLikeCount);
                clickCountBinding = com.jalsania.hushuo.writing.info.CountUtil.countString(getRoot().getContext(), chapterClickCount);
                // Formats the chapter_num string resource with the chapter number as its argument.
                textViewChapterNumAndroidStringChapterNumChapterNum = textViewChapterNum.getResources().getString(R.string.chapter_num, chapterNum);
                commentCountBinding = com.jalsania.hushuo.writing.info.CountUtil.countString(getRoot().getContext(), chapterCommentCount);
                wordCountBinding = com.jalsania.hushuo.writing.info.CountUtil.countString(getRoot().getContext(), chapterWordCount);
                if((dirtyFlags & 0x82L) != 0) {
                    if(booleanEdit) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read booleanEdit ? null : @drawable/image_chapter_edit
                chapterNumEditIcon = booleanEdit ? null : getDrawableFromResource(textViewChapterNum, R.drawable.image_chapter_edit);
            }
            // The status is read outside the 0x82 block because a profile-only change still needs
            // it to decide the submit button's visibility.
            if (chapter != null) {
                chapterReviewStatus = chapter.verifyStatus;
            }


            // Despite the names, the fail-tip label is VISIBLE only when verifyStatus is exactly
            // 1, and the pass label only when it is exactly 2. A null chapter gives status 0,
            // which hides both.
            reviewFail = (chapterReviewStatus) != (0x1);
            reviewPass = (chapterReviewStatus) != (0x2);
            if((dirtyFlags & 0x82L) != 0) {
                if(reviewFail) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(reviewPass) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // read reviewFail ? GONE : VISIBLE
            reviewFailGoneBinding = reviewFail ? View.GONE : View.VISIBLE;
            // read reviewPass ? GONE : VISIBLE
            reviewPassGoneBinding = reviewPass ? View.GONE : View.VISIBLE;
            // Any status other than -1 counts as submitted, including the 0 from a null chapter,
            // so the submit button is hidden in that case.
            booleanSubmitted = (chapterReviewStatus) != (-0x1);
            if((dirtyFlags & 0xa2L) != 0) {
                if(booleanSubmitted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // the story status is only needed while the chapter is unsubmitted
        if ((dirtyFlags & 0x100L) != 0) {
            if (profile != null) {
                storyStatus = profile.storyStatus;
            }
            // A storyStatus of 3 hides the submit button. A null profile leaves 0 here, which does
            // not hide it.
            booleanStop = (storyStatus) == (0x3);
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            // read booleanSubmitted || booleanStop
            booleanSubmittedOrStop = booleanSubmitted || booleanStop;
            if(booleanSubmittedOrStop) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }

        // the story source is only needed while neither of the above applies
        if ((dirtyFlags & 0x4000L) != 0) {
            if (profile != null) {
                storySource = profile.source;
            }
            // A source of 1 is the last condition that can hide the submit button. A null profile
            // leaves 0.
            booleanWeb = (storySource) == (0x1);
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            // booleanSubmitted || booleanStop || booleanWeb
            hideSubmitView = booleanSubmittedOrStop || booleanWeb;
            if(hideSubmitView) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }

            // read hideSubmitView ? GONE : VISIBLE
            goneSubmitViewBinding = hideSubmitView ? View.GONE : View.VISIBLE;
        }

        // Listeners are attached only on a full rebind; no setter sets 0x80, so they are attached
        // once and then read the handler fields on each tap.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageViewOptions.setOnClickListener(mOptionClickListener);
            this.rootLayout.setOnClickListener(mChapterClickListener);
            this.submitView.setOnClickListener(mSubmitClickListener);
            this.textViewChapterNum.setOnClickListener(mEditClickListener);
            this.textViewVerifyFail.setOnClickListener(mFailTipClickListener);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The submit visibility depends on both chapter and profile, so it is the only view
            // updated under the wider mask.
            this.submitView.setVisibility(goneSubmitViewBinding);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.verifyPassView.setVisibility(reviewPassGoneBinding);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wordCountView, wordCountBinding);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clickCountView, clickCountBinding);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, commentCountBinding);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, likeCountBinding);
            // A null drawable clears the icon when canmod is 0, on both the end side and the right
            // side.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.textViewChapterNum, chapterNumEditIcon);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textViewChapterNum, chapterNumEditIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewChapterNum, textViewChapterNumAndroidStringChapterNumChapterNum);
            this.textViewVerifyFail.setVisibility(reviewFailGoneBinding);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler1<com.jalsania.hushuo.data.entity.StoryWritingChapter> handler = mHandler;
                // chapter
                com.jalsania.hushuo.data.entity.StoryWritingChapter chapter = mChapter;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // The row handler runs even when the chapter is null, and receives that null.
                    handler.onClick(chapter);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // chapter != null
                boolean chapterJavaLangObjectNull = false;
                // chapter.canmod
                int chapterCanmod = 0;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler0 handler = mEditHandler;
                // chapter
                com.jalsania.hushuo.data.entity.StoryWritingChapter chapter = mChapter;
                // chapter.canmod == 0
                boolean chapterCanmod0 = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                chapterJavaLangObjectNull = (chapter) != (null);
                if (chapterJavaLangObjectNull) {
                    chapterCanmod = chapter.canmod;
                    chapterCanmod0 = (chapterCanmod) == (0);
                    // This mirrors the icon rule. Tapping the chapter number calls the edit
                    // handler only when the chapter is non-null and canmod is nonzero.
                    if (!chapterCanmod0) {
                        handlerJavaLangObjectNull = (handler) != (null);
                        if (handlerJavaLangObjectNull) {
                            handler.onClick();
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // chapter
                com.jalsania.hushuo.data.entity.StoryWritingChapter chapter = mChapter;
                // chapter != null
                boolean chapterJavaLangObjectNull = false;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.Boolean> handler = mOptionHandler;
                // chapter.candel == 1
                boolean chapterCandelEq1 = false;
                // chapter.candel
                int chapterCandel = 0;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // The option handler gets true only when candel equals 1. Nothing is called
                    // when either the handler or the chapter is null.
                    chapterJavaLangObjectNull = (chapter) != (null);
                    if (chapterJavaLangObjectNull) {
                        chapterCandel = chapter.candel;
                        chapterCandelEq1 = (chapterCandel) == (0x1);
                        handler.onClick(chapterCandelEq1);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler0 handler = mSubmitHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                com.jalsania.hushuo.base.handler.ClickHandler0 handler = mFailTipHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemWritingStoryChapterInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWritingStoryChapterInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_writing_story_chapter_info; DataBindingUtil builds this binding through
        // the constructor.
        return (ItemWritingStoryChapterInfoBinding)DataBindingUtil.<ItemWritingStoryChapterInfoBinding>inflate(inflater, R.layout.item_writing_story_chapter_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWritingStoryChapterInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views whose root tag does not name this layout, and reports the tag it found in
        // the RuntimeException.
        if (!"layout/item_writing_story_chapter_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWritingStoryChapterInfoBinding(bindingComponent, view);
    }
}
