/*
 * Binds a HotSearchWord and a SingleClickHandler1 to a single AppCompatTextView that is both the
 * root and the only bound view. The word's name becomes the text, and its type picks the left
 * drawable and left padding: type 1 gets the story icon and story padding, any other type no
 * drawable and word padding. Setters mark dirty bits and request a rebind, and executeBindings
 * applies and clears them. A tap passes the current word to the current handler. Bit 0x1 marks the
 * handler, 0x2 the word and 0x4 a full rebind.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

public class ItemHotSearchStoryBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.AppCompatTextView mboundView0;
    // variables
    private com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.HotSearchWord> mHandler;
    private com.jalsania.hushuo.data.entity.HotSearchWord mWord;
    // listeners
    private final View.OnClickListener mCallback104;

    public ItemHotSearchStoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one view is bound; index 0 is the root text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.AppCompatTextView) bindings[0];
        // The root's tag is cleared after it is taken from the array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 1);
        // Overwrites the all-ones start value with 0x4, which both masks in executeBindings
        // include, so the first pass sets padding, text, drawable and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any other id is rejected with false and nothing changes.
            if (73 == variableId) {
                setHandler((com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.HotSearchWord>) variable);
            }
            else if (227 == variableId) {
                setWord((com.jalsania.hushuo.data.entity.HotSearchWord) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.HotSearchWord> Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is outside masks 0x6 and 0x4, so a new handler redraws nothing; the click
            // callback reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setWord(com.jalsania.hushuo.data.entity.HotSearchWord Word) {
        this.mWord = Word;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so the next pass recomputes text, padding and drawable
            // from the new word.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter racing with this pass sets
            // fresh bits rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int wordType = 0;
        android.graphics.drawable.Drawable wordTypeInt1MboundView0AndroidDrawableCompatGetDrawableMboundView0ContextImageSearchHotWordStoryIconAndroidGraphicsDrawableDrawableNull = null;
        com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.HotSearchWord> handler = mHandler;
        float wordTypeInt1MboundView0MboundView0DimenSearchHotWordPaddingLeftMboundView0DimenSearchHotStoryPaddingLeft = 0f;
        java.lang.String wordName = null;
        com.jalsania.hushuo.data.entity.HotSearchWord word = mWord;
        boolean wordTypeInt1 = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null word leaves type 0 and name null, so it takes the non-story branch: no
                // icon, word padding, empty text.
                if (word != null) {
                    wordType = word.type;
                    wordName = word.name;
                }
            // read wordType == 1
            wordTypeInt1 = (wordType) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(wordTypeInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read wordType == 1 ? @drawable/image_search_hot_word_story_icon : @null
                if (wordTypeInt1) {
                    // Loaded through the view's own context each pass, so the icon follows that
                    // view's resources.
                    wordTypeInt1MboundView0AndroidDrawableCompatGetDrawableMboundView0ContextImageSearchHotWordStoryIconAndroidGraphicsDrawableDrawableNull = getDrawableFromResource(mboundView0, com.jalsania.hushuo.R.drawable.image_search_hot_word_story_icon);
                } else {
                    // Null clears any icon left on a reused view from an earlier type-1 word.
                    wordTypeInt1MboundView0AndroidDrawableCompatGetDrawableMboundView0ContextImageSearchHotWordStoryIconAndroidGraphicsDrawableDrawableNull = null;
                }
                // read wordType == 1 ? @dimen/search_hot_story_padding_left : @dimen/search_hot_word_padding_left
                if (wordTypeInt1) {
                    // getDimension returns the size already converted to pixels as a float, which
                    // setPaddingLeft takes as is.
                    wordTypeInt1MboundView0MboundView0DimenSearchHotWordPaddingLeftMboundView0DimenSearchHotStoryPaddingLeft = mboundView0.getResources().getDimension(com.jalsania.hushuo.R.dimen.search_hot_story_padding_left);
                } else {
                    wordTypeInt1MboundView0MboundView0DimenSearchHotWordPaddingLeftMboundView0DimenSearchHotStoryPaddingLeft = mboundView0.getResources().getDimension(com.jalsania.hushuo.R.dimen.search_hot_word_padding_left);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind attaches the listener; it reads the variables at tap time, so it
            // need not be reattached.
            this.mboundView0.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Padding, text and left drawable are always set together, so a reused view never
            // keeps the style of a word of the other type.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.mboundView0, wordTypeInt1MboundView0MboundView0DimenSearchHotWordPaddingLeftMboundView0DimenSearchHotStoryPaddingLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, wordName);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView0, wordTypeInt1MboundView0AndroidDrawableCompatGetDrawableMboundView0ContextImageSearchHotWordStoryIconAndroidGraphicsDrawableDrawableNull);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.jalsania.hushuo.base.handler.SingleClickHandler1<com.jalsania.hushuo.data.entity.HotSearchWord> handler = mHandler;
        // word
        com.jalsania.hushuo.data.entity.HotSearchWord word = mWord;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler the tap is dropped; the word reaches the handler as it is, even if null.
        if (handlerJavaLangObjectNull) {


            handler.onClick(word);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemHotSearchStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotSearchStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHotSearchStoryBinding)android.databinding.DataBindingUtil.<android.databinding.ViewDataBinding>inflate(inflater, com.jalsania.hushuo.R.layout.item_hot_search_story, root, attachToRoot, bindingComponent);
    }
    public static ItemHotSearchStoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must be tagged for this layout; any other or missing tag throws a
        // RuntimeException.
        if (!"layout/item_hot_search_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotSearchStoryBinding(bindingComponent, view);
    }
}
