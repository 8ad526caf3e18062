/*
 * Binds the post-registration layout: an avatar image loaded from a string, an edit text, a next
 * button and a toolbar, plus two click handlers supplied by the screen. Each setter stores its
 * value, sets its dirty bit under the lock, notifies its property id and requests a rebind.
 * executeBindings then copies and clears the bits and updates only the views whose mask matches.
 * Clicks go through two listeners that call back into _internalCallbackOnClick with a source id,
 * which reads the current handler field at that moment. The constructor marks everything dirty, so
 * the first pass loads the avatar and attaches both listeners.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

/**
 * Binds the screen shown right after registration: the avatar (tap to change it), the nickname
 * field and the next button. Dirty bits: 0x1 next handler, 0x2 change-avatar handler, 0x4 avatar,
 * 0x8 full rebind.
 */
public class ActivityChangeUserInfoAfterRegisterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and the edit text are mapped by id, to slots 3 and 4. The avatar, the
        // next button and the root get slots 1, 2 and 0 from their tags in the layout.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.editText, 4);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText editText;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewNext;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private ClickHandler0 mNextHandler;
    @Nullable
    private ClickHandler0 mChangeAvatarHandler;
    @Nullable
    private String mAvatar;
    // OnClickListener
    private final android.view.View.OnClickListener mChangeAvatarClickListener;
    private final android.view.View.OnClickListener mNextClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityChangeUserInfoAfterRegisterBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable objects are registered. The handlers and the avatar are plain
        // fields that change only through the setters.
        super(bindingComponent, root, 0);
        // 5 slots: 0 root, 1 avatar, 2 next button, 3 and 4 found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.draweeViewAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Each tagged view has its binding marker cleared after mapping, so the tag is free for
        // other use.
        this.draweeViewAvatar.setTag(null);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewNext = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.textViewNext.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners: source id 1 is the avatar, 2 the next button.
        mChangeAvatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mNextClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The constructor ends at 0x8, so the first pass both loads the avatar and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 is inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        // variable ids: 137 nextHandler, 27 changeAvatarHandler, 10 avatar
        if (137 == variableId) {
            setNextHandler((ClickHandler0) variable);
        }
        else if (27 == variableId) {
            setChangeAvatarHandler((ClickHandler0) variable);
        }
        else if (10 == variableId) {
            setAvatar((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNextHandler(@Nullable ClickHandler0 NextHandler) {
        // No view reads this field during a binding pass, because the listener fetches it at click
        // time. Bit 0x1 therefore only keeps hasPendingBindings true until the next pass.
        this.mNextHandler = NextHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Nullable
    public ClickHandler0 getNextHandler() {
        return mNextHandler;
    }
    public void setChangeAvatarHandler(@Nullable ClickHandler0 ChangeAvatarHandler) {
        // As with the next handler, bit 0x2 is set here but no branch of executeBindings reacts to
        // it.
        this.mChangeAvatarHandler = ChangeAvatarHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public ClickHandler0 getChangeAvatarHandler() {
        return mChangeAvatarHandler;
    }
    public void setAvatar(@Nullable String Avatar) {
        // There is no equality check, so setting the same string again still sets 0x4 and reloads
        // the image.
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public String getAvatar() {
        return mAvatar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = mAvatar;

        // 0xc is the avatar bit or a full rebind. A null avatar clears the image.
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setAvatar(url) sets 0x4, and 0x4 & 0xc is non-zero, so the image reloads.
            // setNextHandler alone sets 0x1, which misses both masks, so that pass changes no
            // view.
            DraweeViewDataBinding.loadImage(this.draweeViewAvatar, avatar);
        }
        // Listeners read the handler fields at click time, so they are attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.draweeViewAvatar.setOnClickListener(mChangeAvatarClickListener);
            this.textViewNext.setOnClickListener(mNextClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given to the two listeners in the constructor. Any other id
        // falls through with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // changeAvatarHandler
                ClickHandler0 changeAvatarHandler = mChangeAvatarHandler;
                // changeAvatarHandler != null
                boolean changeAvatarHandlerJavaLangObjectNull = false;

                changeAvatarHandlerJavaLangObjectNull = (changeAvatarHandler) != (null);
                if (changeAvatarHandlerJavaLangObjectNull) {
                    // If no handler has been set, a tap on the avatar does nothing.
                    changeAvatarHandler.onClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // nextHandler
                ClickHandler0 nextHandler = mNextHandler;
                // nextHandler != null
                boolean nextHandlerJavaLangObjectNull = false;

                nextHandlerJavaLangObjectNull = (nextHandler) != (null);
                if (nextHandlerJavaLangObjectNull) {
                    // If no handler has been set, a tap on the next button does nothing.
                    nextHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityChangeUserInfoAfterRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeUserInfoAfterRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root. When
        // attachToRoot is false, root only supplies layout params.
        return android.databinding.DataBindingUtil.<ActivityChangeUserInfoAfterRegisterBinding>inflate(inflater, R.layout.activity_change_user_info_after_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeUserInfoAfterRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag throws.
        if (!"layout/activity_change_user_info_after_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which maps the views again and schedules a full rebind.
        return new ActivityChangeUserInfoAfterRegisterBinding(bindingComponent, view);
    }
}
