/*
 * Binds the settings screen's layout to its view hierarchy and wires its click targets. The
 * constructor resolves 45 view slots once, keeps most of them as fields, and builds nine click
 * listeners that all route back into _internalCallbackOnClick by a numeric source id. Two booleans
 * (login state and night mode) and nine click handlers come in through typed setters or through
 * setVariable. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. Handlers are never copied into views; each click reads the current handler field.
 */
package com.jalsania.hushuo.databinding;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 14 through 44 of the bindings array;
     * slots 0 through 13 are the views whose tags the constructor clears, because executeBindings
     * writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.layoutAutoPlaySpeed, 15);
        sViewsWithIds.put(R.id.imageViewAutoPlay, 16);
        sViewsWithIds.put(R.id.textViewAutoPlaySpeed, 17);
        sViewsWithIds.put(R.id.textViewSlow, 18);
        sViewsWithIds.put(R.id.textViewFast, 19);
        sViewsWithIds.put(R.id.seekBar, 20);
        sViewsWithIds.put(R.id.imageViewReadMode, 21);
        sViewsWithIds.put(R.id.imageViewReadModeArrow, 22);
        sViewsWithIds.put(R.id.imageViewReadBackground, 23);
        sViewsWithIds.put(R.id.layoutReadAnimation, 24);
        sViewsWithIds.put(R.id.animationSwitch, 25);
        sViewsWithIds.put(R.id.imageViewReadAnimation, 26);
        sViewsWithIds.put(R.id.layoutReadSound, 27);
        sViewsWithIds.put(R.id.soundSwitch, 28);
        sViewsWithIds.put(R.id.imageViewReadSound, 29);
        sViewsWithIds.put(R.id.layoutPushSwitch, 30);
        sViewsWithIds.put(R.id.pushSwitch, 31);
        sViewsWithIds.put(R.id.imageViewPushSwitch, 32);
        sViewsWithIds.put(R.id.imageViewReadClearCache, 33);
        sViewsWithIds.put(R.id.textViewCache, 34);
        sViewsWithIds.put(R.id.imageViewClearCacheArrow, 35);
        sViewsWithIds.put(R.id.imageViewReadFeedback, 36);
        sViewsWithIds.put(R.id.imageViewNewVersionGuide, 37);
        sViewsWithIds.put(R.id.textViewNewVersionGuide, 38);
        sViewsWithIds.put(R.id.imageViewNewVersionGuideRedPointHint, 39);
        sViewsWithIds.put(R.id.imageViewUpdate, 40);
        sViewsWithIds.put(R.id.textViewCheckUpdate, 41);
        sViewsWithIds.put(R.id.imageViewUpdateRedPointHint, 42);
        sViewsWithIds.put(R.id.imageViewAboutUs, 43);
        sViewsWithIds.put(R.id.imageViewDebug, 44);
    }
    public final android.support.v7.widget.SwitchCompat animationSwitch;
    public final android.support.v7.widget.AppCompatImageView imageViewAboutUs;
    public final android.support.v7.widget.AppCompatImageView imageViewAutoPlay;
    public final android.support.v7.widget.AppCompatImageView imageViewClearCacheArrow;
    public final android.support.v7.widget.AppCompatImageView imageViewDebug;
    public final android.support.v7.widget.AppCompatImageView imageViewNewVersionGuide;
    public final android.support.v7.widget.AppCompatImageView imageViewNewVersionGuideRedPointHint;
    public final android.support.v7.widget.AppCompatImageView imageViewPushSwitch;
    public final android.support.v7.widget.AppCompatImageView imageViewReadAnimation;
    public final android.support.v7.widget.AppCompatImageView imageViewReadBackground;
    public final android.support.v7.widget.AppCompatImageView imageViewReadClearCache;
    public final android.support.v7.widget.AppCompatImageView imageViewReadFeedback;
    public final android.support.v7.widget.AppCompatImageView imageViewReadMode;
    public final android.support.v7.widget.AppCompatImageView imageViewReadModeArrow;
    public final android.support.v7.widget.AppCompatImageView imageViewReadSound;
    public final android.support.v7.widget.AppCompatImageView imageViewSeekBarBackground;
    public final android.support.v7.widget.AppCompatImageView imageViewUpdate;
    public final android.support.v7.widget.AppCompatImageView imageViewUpdateRedPointHint;
    public final android.support.constraint.ConstraintLayout layoutAboutUs;
    public final android.support.constraint.ConstraintLayout layoutAutoPlaySpeed;
    public final android.support.constraint.ConstraintLayout layoutClearCache;
    public final android.support.constraint.ConstraintLayout layoutDebug;
    public final android.support.constraint.ConstraintLayout layoutFeedback;
    public final android.widget.FrameLayout layoutLogout;
    public final android.support.constraint.ConstraintLayout layoutNewVersionGuide;
    public final android.support.constraint.ConstraintLayout layoutPushSwitch;
    public final android.support.constraint.ConstraintLayout layoutReadAnimation;
    public final android.support.constraint.ConstraintLayout layoutReadBackground;
    public final android.support.constraint.ConstraintLayout layoutReadMode;
    public final android.support.constraint.ConstraintLayout layoutReadSound;
    public final android.support.constraint.ConstraintLayout layoutUpdate;
    private final android.widget.ScrollView rootScrollView;
    private final android.support.v7.widget.AppCompatTextView textViewLogout;
    public final android.support.v7.widget.SwitchCompat pushSwitch;
    public final android.widget.SeekBar seekBar;
    public final android.support.v7.widget.SwitchCompat soundSwitch;
    public final android.support.v7.widget.AppCompatTextView textViewAutoPlaySpeed;
    public final android.support.v7.widget.AppCompatTextView textViewCache;
    public final android.support.v7.widget.AppCompatTextView textViewCheckUpdate;
    public final android.support.v7.widget.AppCompatTextView textViewFast;
    public final android.support.v7.widget.AppCompatTextView textViewNewVersionGuide;
    public final android.support.v7.widget.AppCompatTextView textViewReadMode;
    public final android.support.v7.widget.AppCompatTextView textViewSlow;
    public final android.support.v7.widget.AppCompatTextView textViewVersion;
    public final android.support.v7.widget.Toolbar toolbar;
    // listeners
    private final android.view.View.OnClickListener mCallback158;
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback159;
    private final android.view.View.OnClickListener mCallback163;
    private final android.view.View.OnClickListener mCallback156;
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback161;
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Handler fields may stay null; a click on the matching row then does nothing, because each
     * callback case checks for null first.
     */
    private ClickHandler0 mNewVersionGuideHandler;
    private ClickHandler0 mDebugHandler;
    /**
     * Controls only whether layoutLogout is VISIBLE or GONE; dirty bit 0x4.
     */
    private boolean mLogin;
    private ClickHandler0 mAboutHandler;
    private ClickHandler0 mClearCacheHandler;
    private ClickHandler0 mLogoutHandler;
    private ClickHandler0 mFeedbackHandler;
    private ClickHandler0 mReadModeHandler;
    /**
     * Passed to ReadModeHelper.readModeString to build the read-mode label; dirty bit 0x100.
     */
    private boolean mIsNightMode;
    private ClickHandler0 mCheckUpdateHandler;
    private ClickHandler0 mBackgroundHandler;
    /**
     * One bit per variable, from 0x1 to 0x400 in setter order, plus 0x800 for a full rebind.
     * Starting at -1 marks everything pending until invalidateAll narrows it to 0x800 at the end
     * of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * Must receive the root whose tag bind has already checked; the 0 passed to super means there
     * are no observable fields to track.
     */
    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Walks the root hierarchy once and returns a 45-slot array; the casts below depend on
        // each slot holding the view type declared for it, and a mismatch fails with
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.animationSwitch = (android.support.v7.widget.SwitchCompat) bindings[25];
        this.imageViewAboutUs = (android.support.v7.widget.AppCompatImageView) bindings[43];
        this.imageViewAutoPlay = (android.support.v7.widget.AppCompatImageView) bindings[16];
        this.imageViewClearCacheArrow = (android.support.v7.widget.AppCompatImageView) bindings[35];
        this.imageViewDebug = (android.support.v7.widget.AppCompatImageView) bindings[44];
        this.imageViewNewVersionGuide = (android.support.v7.widget.AppCompatImageView) bindings[37];
        this.imageViewNewVersionGuideRedPointHint = (android.support.v7.widget.AppCompatImageView) bindings[39];
        this.imageViewPushSwitch = (android.support.v7.widget.AppCompatImageView) bindings[32];
        this.imageViewReadAnimation = (android.support.v7.widget.AppCompatImageView) bindings[26];
        this.imageViewReadBackground = (android.support.v7.widget.AppCompatImageView) bindings[23];
        this.imageViewReadClearCache = (android.support.v7.widget.AppCompatImageView) bindings[33];
        this.imageViewReadFeedback = (android.support.v7.widget.AppCompatImageView) bindings[36];
        this.imageViewReadMode = (android.support.v7.widget.AppCompatImageView) bindings[21];
        this.imageViewReadModeArrow = (android.support.v7.widget.AppCompatImageView) bindings[22];
        this.imageViewReadSound = (android.support.v7.widget.AppCompatImageView) bindings[29];
        this.imageViewSeekBarBackground = (android.support.v7.widget.AppCompatImageView) bindings[1];
        // Clears the binding tag once the view has been located, so the tag does not stay on views
        // that executeBindings updates.
        this.imageViewSeekBarBackground.setTag(null);
        this.imageViewUpdate = (android.support.v7.widget.AppCompatImageView) bindings[40];
        this.imageViewUpdateRedPointHint = (android.support.v7.widget.AppCompatImageView) bindings[42];
        this.layoutAboutUs = (android.support.constraint.ConstraintLayout) bindings[10];
        this.layoutAboutUs.setTag(null);
        this.layoutAutoPlaySpeed = (android.support.constraint.ConstraintLayout) bindings[15];
        this.layoutClearCache = (android.support.constraint.ConstraintLayout) bindings[5];
        this.layoutClearCache.setTag(null);
        this.layoutDebug = (android.support.constraint.ConstraintLayout) bindings[11];
        this.layoutDebug.setTag(null);
        this.layoutFeedback = (android.support.constraint.ConstraintLayout) bindings[6];
        this.layoutFeedback.setTag(null);
        this.layoutLogout = (android.widget.FrameLayout) bindings[12];
        this.layoutLogout.setTag(null);
        this.layoutNewVersionGuide = (android.support.constraint.ConstraintLayout) bindings[7];
        this.layoutNewVersionGuide.setTag(null);
        this.layoutPushSwitch = (android.support.constraint.ConstraintLayout) bindings[30];
        this.layoutReadAnimation = (android.support.constraint.ConstraintLayout) bindings[24];
        this.layoutReadBackground = (android.support.constraint.ConstraintLayout) bindings[4];
        this.layoutReadBackground.setTag(null);
        this.layoutReadMode = (android.support.constraint.ConstraintLayout) bindings[2];
        this.layoutReadMode.setTag(null);
        this.layoutReadSound = (android.support.constraint.ConstraintLayout) bindings[27];
        this.layoutUpdate = (android.support.constraint.ConstraintLayout) bindings[8];
        this.layoutUpdate.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.textViewLogout = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.textViewLogout.setTag(null);
        this.pushSwitch = (android.support.v7.widget.SwitchCompat) bindings[31];
        this.seekBar = (android.widget.SeekBar) bindings[20];
        this.soundSwitch = (android.support.v7.widget.SwitchCompat) bindings[28];
        this.textViewAutoPlaySpeed = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.textViewCache = (android.support.v7.widget.AppCompatTextView) bindings[34];
        this.textViewCheckUpdate = (android.support.v7.widget.AppCompatTextView) bindings[41];
        this.textViewFast = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.textViewNewVersionGuide = (android.support.v7.widget.AppCompatTextView) bindings[38];
        this.textViewReadMode = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewReadMode.setTag(null);
        this.textViewSlow = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.textViewVersion = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.textViewVersion.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[14];
        // Tags the root with this binding so the library can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback158 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback162 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback159 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback163 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback156 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback160 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback157 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback161 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback155 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with the full-rebind bit, which attaches every
        // listener and sets the initial texts and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending variable bits are replaced, which loses nothing,
                // because every section of executeBindings also tests 0x800. Example:
                // setLogin(true) then invalidateAll leaves 0x800, and the 0x804 mask still applies
                // the login visibility.
                mDirtyFlags = 0x800L;
        }
        // Only schedules; the views change on the next executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit, means at least one view update is
            // still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches an integer variable id to its typed setter and returns false for an id this
        // layout does not declare, leaving every field unchanged.
        boolean variableSet = true;
            if (135 == variableId) {
                // A value of the wrong type throws ClassCastException here rather than being
                // ignored.
                setNewVersionGuideHandler((ClickHandler0) variable);
            }
            else if (45 == variableId) {
                setDebugHandler((ClickHandler0) variable);
            }
            else if (112 == variableId) {
                // The Boolean is unboxed for setLogin, so passing null throws
                // NullPointerException; the same holds for the night-mode id below.
                setLogin((Boolean) variable);
            }
            else if (1 == variableId) {
                setAboutHandler((ClickHandler0) variable);
            }
            else if (30 == variableId) {
                setClearCacheHandler((ClickHandler0) variable);
            }
            else if (119 == variableId) {
                setLogoutHandler((ClickHandler0) variable);
            }
            else if (60 == variableId) {
                setFeedbackHandler((ClickHandler0) variable);
            }
            else if (167 == variableId) {
                setReadModeHandler((ClickHandler0) variable);
            }
            else if (105 == variableId) {
                setIsNightMode((Boolean) variable);
            }
            else if (29 == variableId) {
                setCheckUpdateHandler((ClickHandler0) variable);
            }
            else if (15 == variableId) {
                setBackgroundHandler((ClickHandler0) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter below follows one sequence: store the field, OR its own bit into mDirtyFlags
     * under the lock, notify listeners with the same id that setVariable uses, then request a
     * rebind.
     */
    public void setNewVersionGuideHandler(ClickHandler0 NewVersionGuideHandler) {
        this.mNewVersionGuideHandler = NewVersionGuideHandler;
        synchronized(this) {
            // The lock matches executeBindings, which reads and clears these bits under the same
            // monitor, so a bit set during a running pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable dispatches on, so property-change
        // observers and setVariable callers see one numbering.
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    /**
     * Handler setters change no view directly: the debug listener already reads mDebugHandler at
     * click time, so this bit only triggers a pass that touches no handler-dependent view.
     */
    public void setDebugHandler(ClickHandler0 DebugHandler) {
        this.mDebugHandler = DebugHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0x804, so after this call the next pass recomputes layoutLogout
     * visibility and nothing else.
     */
    public void setLogin(boolean Login) {
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public void setAboutHandler(ClickHandler0 AboutHandler) {
        this.mAboutHandler = AboutHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClearCacheHandler(ClickHandler0 ClearCacheHandler) {
        this.mClearCacheHandler = ClearCacheHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setLogoutHandler(ClickHandler0 LogoutHandler) {
        this.mLogoutHandler = LogoutHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setFeedbackHandler(ClickHandler0 FeedbackHandler) {
        this.mFeedbackHandler = FeedbackHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setReadModeHandler(ClickHandler0 ReadModeHandler) {
        this.mReadModeHandler = ReadModeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    /**
     * Bit 0x100 falls inside mask 0x900. Example: setIsNightMode(true) leaves flags at 0x100; the
     * pass skips the logout section (0x100 & 0x804 is 0) and only rebuilds textViewReadMode.
     */
    public void setIsNightMode(boolean IsNightMode) {
        this.mIsNightMode = IsNightMode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setCheckUpdateHandler(ClickHandler0 CheckUpdateHandler) {
        this.mCheckUpdateHandler = CheckUpdateHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setBackgroundHandler(ClickHandler0 BackgroundHandler) {
        this.mBackgroundHandler = BackgroundHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable objects, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags atomically makes each pass own the bits it saw; setters
        // that run afterwards start a fresh set for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give one consistent snapshot for the whole pass even if a setter runs on
        // another thread meanwhile.
        com.jalsania.hushuo.base.handler.ClickHandler0 newVersionGuideHandler = mNewVersionGuideHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 debugHandler = mDebugHandler;
        boolean login = mLogin;
        com.jalsania.hushuo.base.handler.ClickHandler0 aboutHandler = mAboutHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 clearCacheHandler = mClearCacheHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 logoutHandler = mLogoutHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 feedbackHandler = mFeedbackHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 readModeHandler = mReadModeHandler;
        boolean isNightMode = mIsNightMode;
        com.jalsania.hushuo.base.handler.ClickHandler0 checkUpdateHandler = mCheckUpdateHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 backgroundHandler = mBackgroundHandler;
        java.lang.String readModeStringAndroidContentContextIsNightMode = null;
        // Defaults to 0 (View.VISIBLE), but it is only written to the view inside the same 0x804
        // check that computes it.
        int loginViewVisibleViewGone = 0;

        // 0x804 means the login bit or a full rebind.
        if ((dirtyFlags & 0x804L) != 0) {

                if (login) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            // read login ? View.VISIBLE : View.GONE
            loginViewVisibleViewGone = ((login) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= 0x4000L;
        }
        // 0x900 means the night-mode bit or a full rebind; the label is resolved against the root
        // view's context so it follows the current resources.
        if ((dirtyFlags & 0x900L) != 0) {

                // read ReadModeHelper.readModeString(getRoot().getContext(),isNightMode)
                readModeStringAndroidContentContextIsNightMode = com.jalsania.hushuo.setting.ReadModeHelper.readModeString(getRoot().getContext(),isNightMode);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // Applied after all values are computed, so views are only written once per pass.
            this.layoutLogout.setVisibility(loginViewVisibleViewGone);
        }
        // Static parts of the screen: the tint, listeners and version text do not depend on any
        // variable and are applied only on a full rebind, meaning the first pass and any later
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            // Tints the seek-bar background from the color_dark resource, resolved through the
            // image view's own context.
            ViewDataBinding.setImageColor(this.imageViewSeekBarBackground, getColorFromResource(this.imageViewSeekBarBackground, R.color.color_dark));
            this.layoutAboutUs.setOnClickListener(mCallback161);
            this.layoutClearCache.setOnClickListener(mCallback157);
            this.layoutDebug.setOnClickListener(mCallback162);
            // The debug row is hidden on every full rebind even though its listener is attached,
            // so its handler only runs if other code makes the row visible.
            this.layoutDebug.setVisibility(android.view.View.GONE);
            this.layoutFeedback.setOnClickListener(mCallback158);
            this.layoutNewVersionGuide.setOnClickListener(mCallback159);
            this.layoutReadBackground.setOnClickListener(mCallback156);
            this.layoutReadMode.setOnClickListener(mCallback155);
            this.layoutUpdate.setOnClickListener(mCallback160);
            // Logout listens on the text view, not on layoutLogout, so the clickable area is the
            // text inside the row whose visibility login controls.
            this.textViewLogout.setOnClickListener(mCallback163);
            // Formats the current_version string resource with a fixed version string as its
            // argument.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewVersion, this.textViewVersion.getResources().getString(R.string.current_version, "1.3.0"));
        }
        if ((dirtyFlags & 0x900L) != 0) {

            // The label is written only when night mode changes or on a full rebind; setLogin
            // alone leaves it as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewReadMode, readModeStringAndroidContentContextIsNightMode);
        }
    }

    /**
     * Receives every click from the nine listeners; sourceId is the id each listener was built
     * with (1 read mode, 2 background, 3 clear cache, 4 feedback, 5 new-version guide, 6 update
     * check, 7 about, 8 debug, 9 logout). An unknown id matches no case and does nothing. The
     * clicked view argument is not passed on to the handler.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 readModeHandler = mReadModeHandler;
                boolean readModeHandlerJavaLangObjectNull = (readModeHandler) != (null);
                // A null handler makes the click a no-op rather than a NullPointerException; the
                // same guard repeats in every case below.
                if (readModeHandlerJavaLangObjectNull) {

                    readModeHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 backgroundHandler = mBackgroundHandler;
                boolean backgroundHandlerJavaLangObjectNull = (backgroundHandler) != (null);
                if (backgroundHandlerJavaLangObjectNull) {

                    backgroundHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 clearCacheHandler = mClearCacheHandler;
                boolean clearCacheHandlerJavaLangObjectNull = (clearCacheHandler) != (null);
                if (clearCacheHandlerJavaLangObjectNull) {

                    clearCacheHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 feedbackHandler = mFeedbackHandler;
                boolean feedbackHandlerJavaLangObjectNull = (feedbackHandler) != (null);
                if (feedbackHandlerJavaLangObjectNull) {

                    feedbackHandler.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 newVersionGuideHandler = mNewVersionGuideHandler;
                boolean newVersionGuideHandlerJavaLangObjectNull = (newVersionGuideHandler) != (null);
                if (newVersionGuideHandlerJavaLangObjectNull) {

                    newVersionGuideHandler.onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 checkUpdateHandler = mCheckUpdateHandler;
                boolean checkUpdateHandlerJavaLangObjectNull = (checkUpdateHandler) != (null);
                if (checkUpdateHandlerJavaLangObjectNull) {

                    checkUpdateHandler.onClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 aboutHandler = mAboutHandler;
                boolean aboutHandlerJavaLangObjectNull = (aboutHandler) != (null);
                if (aboutHandlerJavaLangObjectNull) {

                    aboutHandler.onClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 debugHandler = mDebugHandler;
                boolean debugHandlerJavaLangObjectNull = (debugHandler) != (null);
                if (debugHandlerJavaLangObjectNull) {

                    debugHandler.onClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler0 logoutHandler = mLogoutHandler;
                boolean logoutHandlerJavaLangObjectNull = (logoutHandler) != (null);
                if (logoutHandlerJavaLangObjectNull) {

                    logoutHandler.onClick();
                }
                break;
            }
        }
    }
    /**
     * Creates a binding for an already inflated root; the root must carry this layout's tag or
     * nothing is bound.
     */
    public static ActivitySettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the constant side means a root with no tag (null) fails the check instead
        // of throwing NullPointerException, and still reaches the RuntimeException with the tag
        // printed as null.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The new binding schedules its own first full rebind from its constructor, so the caller
        // does not need to call invalidateAll.
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
