/*
 * Binds the "more" panel of the story content header. In it, four LinearLayout rows, each holding
 * an icon and a label, forward clicks to four independent nullable ClickHandler0 values. Each
 * setter stores its handler, sets its own dirty bit from 0x1 to 0x8 and requests a rebind.
 * executeBindings attaches the four shared listeners only when the full-invalidate bit 0x10 is
 * set. Clicks arrive in _internalCallbackOnClick keyed by source id, which picks the matching
 * handler and reads it at click time. Inflation goes straight through LayoutInflater with no
 * parent and then through bind's tag check.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class LayoutStoryContentHeaderMoreBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slots 1 to 4 are missing from this table because the four row layouts fill them; the
        // id-mapped icons and labels start at slot 5.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.icon_day_and_night, 5);
        viewsWithIds.put(R.id.day_and_night, 6);
        viewsWithIds.put(R.id.icon_share, 7);
        viewsWithIds.put(R.id.share, 8);
        viewsWithIds.put(R.id.icon_sound, 9);
        viewsWithIds.put(R.id.sound, 10);
        viewsWithIds.put(R.id.icon_background, 11);
        viewsWithIds.put(R.id.text_view_background, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout background;
    @NonNull
    public final android.widget.TextView dayAndNight;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView iconBackground;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView iconDayAndNight;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView iconShare;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView iconSound;
    /**
     * The four row layouts stay private, and their only behaviour is the click forwarding set up
     * in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout dayAndNightLayout;
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    @NonNull
    private final android.widget.LinearLayout soundLayout;
    @NonNull
    private final android.widget.LinearLayout backgroundLayout;
    @NonNull
    public final android.widget.TextView share;
    @NonNull
    public final android.widget.TextView sound;
    @NonNull
    public final android.widget.TextView textViewBackground;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mDayAndNightHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mSoundHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mShareHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mBackgroundHandler;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, so the binding is pending until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutStoryContentHeaderMoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0, the four rows at 1 to 4 and the table entries at 5 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.background = (android.widget.FrameLayout) bindings[0];
        // Clearing the layout tags on the root and the four rows comes before setRootTag links
        // this binding to the root.
        this.background.setTag(null);
        this.dayAndNight = (android.widget.TextView) bindings[6];
        this.iconBackground = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.iconDayAndNight = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.iconShare = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.iconSound = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.dayAndNightLayout = (android.widget.LinearLayout) bindings[1];
        this.dayAndNightLayout.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[2];
        this.shareLayout.setTag(null);
        this.soundLayout = (android.widget.LinearLayout) bindings[3];
        this.soundLayout.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[4];
        this.backgroundLayout.setTag(null);
        this.share = (android.widget.TextView) bindings[8];
        this.sound = (android.widget.TextView) bindings[10];
        this.textViewBackground = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the only bit that attaches listeners, and the
                // handler bits 0x1 to 0x8 play no part in it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single handler bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each of the four ids maps to one setter, and the same id is passed to
        // notifyPropertyChanged. Unknown ids return false, and a value that is not a ClickHandler0
        // fails the cast with ClassCastException.
        switch (variableId) {
            case 15 :
                setBackgroundHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            case 44 :
                setDayAndNightHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            case 185 :
                setShareHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            case 190 :
                setSoundHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDayAndNightHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 DayAndNightHandler) {
        // The field is written first because clicks read it directly; the new handler works on the
        // next click even before any rebind.
        this.mDayAndNightHandler = DayAndNightHandler;
        synchronized(this) {
            // This bit only marks the binding pending; executeBindings does not reattach listeners
            // for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setSoundHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 SoundHandler) {
        this.mSoundHandler = SoundHandler;
        synchronized(this) {
            // Bit 0x2 works the same way, for the sound handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    public void setShareHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 ShareHandler) {
        this.mShareHandler = ShareHandler;
        synchronized(this) {
            // Bit 0x4 belongs to the share handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setBackgroundHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 BackgroundHandler) {
        this.mBackgroundHandler = BackgroundHandler;
        synchronized(this) {
            // Bit 0x8 belongs to the background handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a concurrent setter either lands in this
        // pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.ClickHandler0 dayAndNightHandler = mDayAndNightHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 soundHandler = mSoundHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 handler = mShareHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 backgroundHandler = mBackgroundHandler;
        // Example: right after construction the flags are 0x10, so all four listeners are set.
        // After only setSoundHandler they are 0x2, 0x2 & 0x10 is 0, and nothing is attached, yet
        // the new handler still runs because clicks read mSoundHandler.
        if ((dirtyFlags & 0x10L) != 0) {
            this.dayAndNightLayout.setOnClickListener(mCallback5);
            // The share row gets source id 2 and the sound row id 3, which match cases 2 and 3 of
            // the dispatch below.
            this.shareLayout.setOnClickListener(mCallback7);
            this.soundLayout.setOnClickListener(mCallback6);
            this.backgroundLayout.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; an id outside 1
        // to 4 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dayAndNightHandler != null
                boolean dayAndNightHandlerJavaLangObjectNull = false;
                // dayAndNightHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 dayAndNightHandler = mDayAndNightHandler;


                // A null day-and-night handler leaves the click without effect.
                dayAndNightHandlerJavaLangObjectNull = (dayAndNightHandler) != (null);
                if (dayAndNightHandlerJavaLangObjectNull) {


                    dayAndNightHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // shareHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 shareHandler = mShareHandler;
                // shareHandler != null
                boolean shareHandlerJavaLangObjectNull = false;


                // Same null guard for the share row, source id 2.
                shareHandlerJavaLangObjectNull = (shareHandler) != (null);
                if (shareHandlerJavaLangObjectNull) {


                    shareHandler.onClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // soundHandler != null
                boolean soundHandlerJavaLangObjectNull = false;
                // soundHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 soundHandler = mSoundHandler;


                // Same null guard for the sound row, source id 3.
                soundHandlerJavaLangObjectNull = (soundHandler) != (null);
                if (soundHandlerJavaLangObjectNull) {


                    soundHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // backgroundHandler != null
                boolean backgroundHandlerJavaLangObjectNull = false;
                // backgroundHandler
                com.jalsania.hushuo.base.handler.ClickHandler0 backgroundHandler = mBackgroundHandler;


                // Same null guard for the background row, source id 4.
                backgroundHandlerJavaLangObjectNull = (backgroundHandler) != (null);
                if (backgroundHandlerJavaLangObjectNull) {


                    backgroundHandler.onClick();
                }
                break;
            }
        }
    }
    /**
     * Delegates with the library's default binding component.
     */
    @NonNull
    public static LayoutStoryContentHeaderMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStoryContentHeaderMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so the root's XML layout
        // parameters are not applied; bind then checks its tag.
        return bind(inflater.inflate(R.layout.layout_story_content_header_more, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutStoryContentHeaderMoreBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/layout_story_content_header_more_0, null included, makes
        // bind throw a RuntimeException that shows the tag it found.
        if (!"layout/layout_story_content_header_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutStoryContentHeaderMoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dayAndNightHandler
        flag 1 (0x2L): soundHandler
        flag 2 (0x4L): shareHandler
        flag 3 (0x8L): backgroundHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
