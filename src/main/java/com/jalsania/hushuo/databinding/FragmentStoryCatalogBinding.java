/*
 * Binds a story catalog screen: the Android data binding library calls executeBindings, which
 * copies fields of a StoryCatalog into the title, cover, count, author and voice-label views and
 * sends clicks on five views to ClickHandler0 callbacks. Callers supply the catalog and handlers
 * through the setters or setVariable. Each setter records a bit in mDirtyFlags and requests a
 * rebind, and executeBindings later consumes those bits to choose which views to refresh. The 0x40
 * bit set by invalidateAll marks a full pass that also attaches the click listeners, and clicks
 * then arrive in _internalCallbackOnClick keyed by a source id.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.data.entity.StoryCatalog;

public class FragmentStoryCatalogBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has to resolve tagged views and the four views
     * listed by id below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag take the array slots 16 to 19, after the 16
        // tagged views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 16);
        sViewsWithIds.put(R.id.info_layout, 17);
        sViewsWithIds.put(R.id.avatar, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
    }
    // views
    public final AppCompatTextView author;
    /**
     * Views whose slot is 16 or higher are not bound to any expression and only expose the
     * layout's views to callers.
     */
    public final android.widget.FrameLayout avatar;
    public final com.jalsania.hushuo.widgets.CatalogBackground background;
    public final android.widget.ImageView close;
    public final android.widget.TextView countClick;
    public final android.widget.TextView countComment;
    public final android.widget.TextView countLike;
    public final android.widget.TextView countWord;
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    public final android.widget.FrameLayout infoLayout;
    public final android.widget.TextView introduction;
    /**
     * The root and the views below are private because only the bindings in this class touch them.
     */
    private final android.widget.LinearLayout container;
    private final AppCompatTextView favor;
    private final AppCompatTextView voiceLabel;
    private final AppCompatTextView categoryName;
    private final android.widget.LinearLayout authorContainer;
    private final com.facebook.drawee.view.SimpleDraweeView authorAvatar;
    private final com.facebook.drawee.view.SimpleDraweeView authorLevelLogo;
    public final RecyclerView recyclerView;
    public final android.widget.TextView title;
    // variables
    private ClickHandler0 mAuthorHandler;
    private ClickHandler0 mAuthorLevelHandler;
    private StoryCatalog mCatalog;
    private ClickHandler0 mCloseHandler;
    private ClickHandler0 mDoNothingHandler;
    private ClickHandler0 mFavorHandler;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener carries the source id passed to _internalCallbackOnClick: 4 favor, 2 author, 5
     * close, 3 author level, 1 container.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback0;

    /**
     * Usually reached through inflate or bind rather than directly; the 0 passed to super means no
     * observable fields are tracked.
     */
    public FragmentStoryCatalogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 20 slots indexed by the layout's binding order, so each cast below depends on
        // that order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.author = (AppCompatTextView) bindings[5];
        // Clearing the binding tag frees the view's tag for other uses once its slot has been
        // resolved.
        this.author.setTag(null);
        this.avatar = (android.widget.FrameLayout) bindings[18];
        this.background = (com.jalsania.hushuo.widgets.CatalogBackground) bindings[16];
        this.close = (android.widget.ImageView) bindings[15];
        this.close.setTag(null);
        this.countClick = (android.widget.TextView) bindings[8];
        this.countClick.setTag(null);
        this.countComment = (android.widget.TextView) bindings[9];
        this.countComment.setTag(null);
        this.countLike = (android.widget.TextView) bindings[10];
        this.countLike.setTag(null);
        this.countWord = (android.widget.TextView) bindings[7];
        this.countWord.setTag(null);
        this.cover = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.infoLayout = (android.widget.FrameLayout) bindings[17];
        this.introduction = (android.widget.TextView) bindings[11];
        this.introduction.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.favor = (AppCompatTextView) bindings[12];
        this.favor.setTag(null);
        this.voiceLabel = (AppCompatTextView) bindings[13];
        this.voiceLabel.setTag(null);
        this.categoryName = (AppCompatTextView) bindings[14];
        this.categoryName.setTag(null);
        this.authorContainer = (android.widget.LinearLayout) bindings[3];
        this.authorContainer.setTag(null);
        this.authorAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.authorAvatar.setTag(null);
        this.authorLevelLogo = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.authorLevelLogo.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        // Tags the root with this binding so later lookups from the view return this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 3);
        mCallback0 = new OnClickListener(this, 1);
        // Forces the first pass to bind every catalog view and attach all listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it, and 0x40 is inside both masks checked in
     * executeBindings, so one pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any unconsumed bit, including the -1 initial value, means a pass is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAuthorHandler((ClickHandler0) variable);
        }
        else if (24 == variableId) {
            setCatalog((StoryCatalog) variable);
        }
        else if (58 == variableId) {
            setFavorHandler((ClickHandler0) variable);
        }
        else if (8 == variableId) {
            setAuthorLevelHandler((ClickHandler0) variable);
        }
        else if (34 == variableId) {
            setCloseHandler((ClickHandler0) variable);
        }
        else if (48 == variableId) {
            setDoNothingHandler((ClickHandler0) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before marking its bit under the lock, notifies listeners of
     * the property, then schedules a rebind.
     */
    public void setAuthorHandler(ClickHandler0 AuthorHandler) {
        this.mAuthorHandler = AuthorHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is what makes executeBindings refresh the catalog views; passing null clears them on
     * the next pass.
     */
    public void setCatalog(StoryCatalog Catalog) {
        this.mCatalog = Catalog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Returns the stored catalog, which may not yet be reflected in the views until the pending
     * pass runs.
     */
    public StoryCatalog getCatalog() {
        return mCatalog;
    }
    public void setFavorHandler(ClickHandler0 FavorHandler) {
        this.mFavorHandler = FavorHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setAuthorLevelHandler(ClickHandler0 AuthorLevelHandler) {
        this.mAuthorLevelHandler = AuthorLevelHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setCloseHandler(ClickHandler0 CloseHandler) {
        this.mCloseHandler = CloseHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setDoNothingHandler(ClickHandler0 DoNothingHandler) {
        this.mDoNothingHandler = DoNothingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a change inside the catalog object is not noticed
     * until setCatalog or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind and applies only the work that the snapshot of
     * dirty bits selects.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter called during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler0 authorHandler = mAuthorHandler;
        ClickHandler0 authorLevelHandler = mAuthorLevelHandler;
        java.lang.String catalogAuthorAvatar = null;
        com.jalsania.hushuo.data.entity.StoryCatalog catalog = mCatalog;
        java.lang.String catalogCategoryName = null;
        ClickHandler0 closeHandler = mCloseHandler;
        java.lang.String catalogAuthorLevelLogo = null;
        ClickHandler0 doNothingHandler = mDoNothingHandler;
        boolean catalogHasVoice = false;
        java.lang.String catalogCover = null;
        ClickHandler0 favorHandler = mFavorHandler;

        // visibility of the voice label: VISIBLE when the catalog has voice, otherwise GONE
        int CatalogHasVoiceViewVISIBLEViewGONE = 0;
        // 0x42 covers a catalog change (0x2) or a full rebind (0x40); with a null catalog the
        // locals keep null and false, so the voice label becomes GONE.
        if ((dirtyFlags & 0x42L) != 0) {

                if (catalog != null) {
                    // read catalog.categoryName
                    catalogCategoryName = catalog.categoryName;
                    // read catalog.authorLevelLogo
                    catalogAuthorLevelLogo = catalog.authorLevelLogo;
                    // read catalog.authorAvatar
                    catalogAuthorAvatar = catalog.authorAvatar;
                    // read catalog.hasVoice
                    catalogHasVoice = catalog.hasVoice;
                    // read catalog.cover
                    catalogCover = catalog.cover;
                }

            // These bits only affect the local snapshot and are not read later in this pass.
            if((dirtyFlags & 0x42L) != 0) {
                if(catalogHasVoice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read Catalog.hasVoice ? View.VISIBLE : View.GONE
                CatalogHasVoiceViewVISIBLEViewGONE = catalogHasVoice ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Every adapter here receives the whole catalog, even when it is null, so each adapter
        // must handle a missing catalog itself.
        if ((dirtyFlags & 0x42L) != 0) {

            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.author(this.author, catalog);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.clickCount(this.countClick, catalog);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.commentCount(this.countComment, catalog);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.likeCount(this.countLike, catalog);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.wordCount(this.countWord, catalog);
            // The cover is decoded at a quarter of the screen width; on a 1080 pixel wide screen
            // that is 270.
            DraweeViewDataBinding.loadImage(this.cover, catalogCover, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 4);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.introduction(this.introduction, catalog);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.favor(this.favor, catalog);
            this.voiceLabel.setVisibility(CatalogHasVoiceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.categoryName, catalogCategoryName);
            // Integer division sizes the avatar at a sixteenth of the width, so 1080 gives 67,
            // with the remainder dropped.
            DraweeViewDataBinding.loadImage(this.authorAvatar, catalogAuthorAvatar, com.jalsania.hushuo.util.ScreenUtil.getScreenWidth() / 16);
            // The level logo is loaded without a size argument, unlike the cover and the avatar.
            DraweeViewDataBinding.loadImage(this.authorLevelLogo, catalogAuthorLevelLogo);
            com.jalsania.hushuo.story.catalog.CatalogBindingAdapter.title(this.title, catalog);
        }
        // Listeners are attached only on a full rebind because they never change; each one reads
        // its handler field when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.close.setOnClickListener(mCallback4);
            this.container.setOnClickListener(mCallback0);
            this.favor.setOnClickListener(mCallback3);
            this.authorContainer.setOnClickListener(mCallback1);
            this.authorLevelLogo.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the handler field once and calls onClick only when it is not null, so a
        // click before a handler is set does nothing.
        switch(sourceId) {
            // Source id 4 comes from mCallback3, which is attached to the favor view.
            case 4: {
                // favorHandler
                ClickHandler0 catalogFavorHandler = mFavorHandler;
                // favorHandler != null
                boolean catalogFavorHandlerJavaLangObjectNull = false;



                catalogFavorHandlerJavaLangObjectNull = (catalogFavorHandler) != (null);
                if (catalogFavorHandlerJavaLangObjectNull) {


                    catalogFavorHandler.onClick();
                }
                break;
            }
            // Source id 2 comes from mCallback1 on the author container, so the avatar and name
            // area shares one handler.
            case 2: {
                // authorHandler
                ClickHandler0 catalogAuthorHandler = mAuthorHandler;
                // authorHandler != null
                boolean catalogAuthorHandlerJavaLangObjectNull = false;



                catalogAuthorHandlerJavaLangObjectNull = (catalogAuthorHandler) != (null);
                if (catalogAuthorHandlerJavaLangObjectNull) {


                    catalogAuthorHandler.onClick();
                }
                break;
            }
            // Source id 3 comes from mCallback2 on the author level logo; it has its own handler,
            // separate from the author container.
            case 3: {
                // authorLevelHandler
                ClickHandler0 catalogAuthorLevelHandler = mAuthorLevelHandler;
                // authorLevelHandler != null
                boolean catalogAuthorLevelHandlerJavaLangObjectNull = false;



                catalogAuthorLevelHandlerJavaLangObjectNull = (catalogAuthorLevelHandler) != (null);
                if (catalogAuthorLevelHandlerJavaLangObjectNull) {


                    catalogAuthorLevelHandler.onClick();
                }
                break;
            }
            // Source id 5 comes from mCallback4 on the close image.
            case 5: {
                // closeHandler
                ClickHandler0 catalogCloseHandler = mCloseHandler;
                // closeHandler != null
                boolean catalogCloseHandlerJavaLangObjectNull = false;



                catalogCloseHandlerJavaLangObjectNull = (catalogCloseHandler) != (null);
                if (catalogCloseHandlerJavaLangObjectNull) {


                    catalogCloseHandler.onClick();
                }
                break;
            }
            // Source id 1 comes from mCallback0 on the root container, so a click on the root
            // calls mDoNothingHandler.
            case 1: {
                // doNothingHandler
                ClickHandler0 catalogDoNothingHandler = mDoNothingHandler;
                // doNothingHandler != null
                boolean catalogDoNothingHandlerJavaLangObjectNull = false;



                catalogDoNothingHandlerJavaLangObjectNull = (catalogDoNothingHandler) != (null);
                if (catalogDoNothingHandlerJavaLangObjectNull) {


                    catalogDoNothingHandler.onClick();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component, which is where the static binding adapters called in
     * executeBindings are looked up.
     */
    public static FragmentStoryCatalogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when R.layout.fragment_story_catalog maps to this binding class.
     */
    public static FragmentStoryCatalogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentStoryCatalogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_story_catalog, root, attachToRoot, bindingComponent);
    }
    /**
     * The root's tag must equal the layout's binding tag; any other view, including one with no
     * tag, throws RuntimeException showing the tag it found.
     */
    public static FragmentStoryCatalogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_story_catalog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStoryCatalogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): authorHandler
        flag 1 (0x2L): catalog
        flag 2 (0x4L): favorHandler
        flag 3 (0x8L): authorLevelHandler
        flag 4 (0x10L): closeHandler
        flag 5 (0x20L): doNothingHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): Catalog.hasVoice ? View.VISIBLE : View.GONE
        flag 8 (0x100L): Catalog.hasVoice ? View.VISIBLE : View.GONE
    flag mapping end*/
}
