/*
 * Binds one online background choice to a three-view item: a clickable frame, an image that shows
 * the background's picture and selected state, and a check mark shown only when the background is
 * chosen. Callers set a Background and a SingleClickHandler0, either directly or through
 * setVariable. Each setter marks a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. Clicks on the frame go
 * through one shared listener into _internalCallbackOnClick, which calls whatever handler is set
 * at that moment.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.background.SelectableImageView;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Background;
import com.jalsania.hushuo.util.ScreenUtil;

public class ItemBackgroundSelectorOnlineImageBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout background;
    @NonNull
    private final SelectableImageView imageView;
    @NonNull
    private final AppCompatImageView checkView;
    @NonNull
    public final PercentFrameLayout root;
    @NonNull
    private final View.OnClickListener mClickCallback;
    private Background mBackground;
    private SingleClickHandler0 mHandler;
    /**
     * Pending-update bits: 1 for the handler, 2 for the background, 4 for a full rebind; the
     * initial -1 is replaced with 4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemBackgroundSelectorOnlineImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 4 tagged views of the inflated tree; index 0 is the root and
        // indexes 1 to 3 are the frame, image and check mark assigned below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.background = (FrameLayout) bindings[1];
        this.background.setTag(null);
        this.imageView = (SelectableImageView) bindings[2];
        this.imageView.setTag(null);
        this.checkView = (AppCompatImageView) bindings[3];
        this.checkView.setTag(null);
        this.root = (PercentFrameLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        // Source id 1 routes frame clicks to _internalCallbackOnClick; it is the only callback, so
        // the id is never checked there.
        this.mClickCallback = new OnClickListener(this, 1);
        // Runs last so that every view field is assigned before the first full rebind is
        // requested.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone passes both masks in executeBindings,
            // so any earlier partial bits add nothing.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 73: {
                this.setHandler((SingleClickHandler0) variable);
                break;
            }
            case 14: {
                this.setBackground((Background) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setHandler(@Nullable final SingleClickHandler0 Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 1 is outside both masks tested in executeBindings, so a new handler redraws
            // nothing; the click callback reads mHandler only when the click happens.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setBackground(@Nullable final Background Background) {
        this.mBackground = Background;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called while this method
            // runs marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.jalsania.hushuo.base.handler.SingleClickHandler0 handler = this.mHandler;
        final com.jalsania.hushuo.data.entity.Background background = this.mBackground;
        boolean tmp_background_chosen = false;
        int tmp_background_chosen_viewGONE_viewVISIBLE = 0;
        String tmp_background_url = null;
        // bit 1: background changed, bit 2: full rebind
        if ((dirtyFlags & 6) != 0) {
            // With a null background, chosen stays false and the url stays null, so the image
            // shows unselected and the check mark is hidden.
            if (background != null) {
                tmp_background_chosen = background.chosen;
                tmp_background_url = background.url;
            }
            if ((dirtyFlags & 6) != 0) {
                if (tmp_background_chosen) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            if (tmp_background_chosen) {
                tmp_background_chosen_viewGONE_viewVISIBLE = View.VISIBLE;
            } else {
                tmp_background_chosen_viewGONE_viewVISIBLE = View.GONE;
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.background.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            this.imageView.setImageSelected(tmp_background_chosen);
            // Loads at a third of the screen width, so a 1080-pixel screen requests 360.
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.imageView, tmp_background_url, ScreenUtil.getScreenWidth() / 3);
            this.checkView.setVisibility(tmp_background_chosen_viewGONE_viewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final com.jalsania.hushuo.base.handler.SingleClickHandler0 handler = this.mHandler;
        // compare handler != null
        final boolean handlerJavaLangObjectNull = handler != null;
        // With no handler set, the click is ignored.
        if (handlerJavaLangObjectNull) {
            handler.onClick();
        }
    }

    @NonNull
    public static ItemBackgroundSelectorOnlineImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ItemBackgroundSelectorOnlineImageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBackgroundSelectorOnlineImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemBackgroundSelectorOnlineImageBinding) DataBindingUtil.<ItemBackgroundSelectorOnlineImageBinding>inflate(inflater, R.layout.item_background_selector_online_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBackgroundSelectorOnlineImageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so a binding is never built over
        // the wrong view tree.
        if (!"layout/item_background_selector_online_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBackgroundSelectorOnlineImageBinding(bindingComponent, view);
    }
}
