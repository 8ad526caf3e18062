/*
 * Binds the login dialog with history to seven nullable click handlers and an avatar URL string.
 * Each setter stores its value, ORs a bit into mDirtyFlags, notifies the property change and
 * requests a rebind. executeBindings later reads and clears those bits. On a full pass it attaches
 * the seven final click listeners, and on a full pass or an avatar change it reloads the avatar
 * image. Each listener carries a source id that _internalCallbackOnClick maps to whatever handler
 * is stored at click time. Instances come from inflate or bind, and bind refuses a view whose tag
 * is not this layout's tag.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;

public class FragmentLoginDialogWithHistoryBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps three layout ids to slots 8, 9 and 10 of the array that mapBindings fills, so the
        // constructor can pick those views out of it by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewLatestLogin, 8);
        sViewsWithIds.put(R.id.textViewOtherLoginWay, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
    }

    @NonNull
    public final android.support.v7.widget.AppCompatImageView appCompatImageView;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewLatestLoginAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByDuoDuoId;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByPhoneNumber;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByQQ;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByWeChat;
    @Nullable
    private ClickHandler0 mHistoryHandler;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private ClickHandler0 mCloseHandler;
    @Nullable
    private ClickHandler0 mLoginByQQHandler;
    @Nullable
    private java.lang.String mAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewClickToLogin;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewLatestLogin;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewOtherLoginWay;
    @Nullable
    private ClickHandler0 mLoginByDuoDuoIdHandler;
    @Nullable
    private ClickHandler0 mLoginByPhoneNumberHandler;
    @Nullable
    private ClickHandler0 mLoginByWeChatHandler;
    /**
     * Bit layout: 0x1 QQ, 0x2 DuoDuoId, 0x4 history, 0x8 phone number, 0x10 close, 0x20 avatar,
     * 0x40 WeChat, 0x80 full pass. The constructor's invalidateAll replaces this all-ones start
     * value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginDialogWithHistoryBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 11 views indexed 0 to 10, and the casts below depend on that index order; slots
        // 8 to 10 are the ones named in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appCompatImageView = (android.support.v7.widget.AppCompatImageView) bindings[1];
        // Views captured from slots 0 to 7 have their tag cleared; the views in slots 8 to 10 and
        // the constraint layout keep theirs.
        this.appCompatImageView.setTag(null);
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[10];
        this.draweeViewLatestLoginAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.draweeViewLatestLoginAvatar.setTag(null);
        this.draweeViewLoginByDuoDuoId = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.draweeViewLoginByDuoDuoId.setTag(null);
        this.draweeViewLoginByPhoneNumber = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.draweeViewLoginByPhoneNumber.setTag(null);
        this.draweeViewLoginByQQ = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.draweeViewLoginByQQ.setTag(null);
        this.draweeViewLoginByWeChat = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.draweeViewLoginByWeChat.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewClickToLogin = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.textViewClickToLogin.setTag(null);
        this.textViewLatestLogin = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewOtherLoginWay = (android.support.v7.widget.AppCompatTextView) bindings[9];
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback148 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Together with the listener above, each wraps this binding with a distinct source id from
        // 1 to 7, and a click hands that id back to _internalCallbackOnClick.
        mCallback152 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback149 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback146 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback150 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback147 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback151 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Sets only the 0x80 bit, so the first executeBindings attaches every listener and also
        // loads the avatar, because the 0xa0 test includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any per-variable bits; nothing is lost
                // because a full pass covers every test in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a handler bit that executeBindings never reads, counts as
            // a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for an unknown id; a value of
        // the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 34 :
                setCloseHandler((ClickHandler0) variable);
                break;
            case 115 :
                setLoginByPhoneNumberHandler((ClickHandler0) variable);
                break;
            case 89 :
                setHistoryHandler((ClickHandler0) variable);
                break;
            case 114 :
                setLoginByDuoDuoIdHandler((ClickHandler0) variable);
                break;
            case 116 :
                setLoginByQQHandler((ClickHandler0) variable);
                break;
            case 117 :
                setLoginByWeChatHandler((ClickHandler0) variable);
                break;
            case 10 :
                setAvatar((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * executeBindings tests none of the handler bits (0x1, 0x2, 0x4, 0x8, 0x10, 0x40). A new
     * handler takes effect because the click callback reads the field when the click happens; the
     * rebind requested here only clears the bit.
     */
    public void setLoginByQQHandler(@Nullable ClickHandler0 LoginByQQHandler) {
        this.mLoginByQQHandler = LoginByQQHandler;
        synchronized(this) {
            // Only the flag update is guarded by the lock; the field itself is written before the
            // lock is taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setLoginByDuoDuoIdHandler(@Nullable ClickHandler0 LoginByDuoDuoIdHandler) {
        this.mLoginByDuoDuoIdHandler = LoginByDuoDuoIdHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setHistoryHandler(@Nullable ClickHandler0 HistoryHandler) {
        this.mHistoryHandler = HistoryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setLoginByPhoneNumberHandler(@Nullable ClickHandler0 LoginByPhoneNumberHandler) {
        this.mLoginByPhoneNumberHandler = LoginByPhoneNumberHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public void setCloseHandler(@Nullable ClickHandler0 CloseHandler) {
        this.mCloseHandler = CloseHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is the one that executeBindings tests through its 0xa0 mask, so a new avatar
     * triggers loadImage on the next pass.
     */
    public void setAvatar(@Nullable java.lang.String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setLoginByWeChatHandler(@Nullable ClickHandler0 LoginByWeChatHandler) {
        this.mLoginByWeChatHandler = LoginByWeChatHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed to super is 0), so no
     * field change ever marks a bit here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs during this pass
        // sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClickHandler0 loginByQQHandler = mLoginByQQHandler;
        ClickHandler0 loginByDuoDuoIdHandler = mLoginByDuoDuoIdHandler;
        ClickHandler0 historyHandler = mHistoryHandler;
        ClickHandler0 loginByPhoneNumberHandler = mLoginByPhoneNumberHandler;
        ClickHandler0 closeHandler = mCloseHandler;
        java.lang.String avatar = mAvatar;
        ClickHandler0 loginByWeChatHandler = mLoginByWeChatHandler;

        // Only a full pass attaches the listeners. They are final and dispatch by source id, so
        // attaching them again when a handler changes is not needed.
        if ((dirtyFlags & 0x80L) != 0) {
            this.appCompatImageView.setOnClickListener(mCallback146);
            this.draweeViewLatestLoginAvatar.setOnClickListener(mCallback147);
            this.draweeViewLoginByDuoDuoId.setOnClickListener(mCallback150);
            this.draweeViewLoginByPhoneNumber.setOnClickListener(mCallback149);
            this.draweeViewLoginByQQ.setOnClickListener(mCallback151);
            this.draweeViewLoginByWeChat.setOnClickListener(mCallback152);
            this.textViewClickToLogin.setOnClickListener(mCallback148);
        }
        // 0xa0 is 0x80 | 0x20. After setAvatar alone, 0x20 & 0xa0 is 0x20, so the image loads.
        // After setCloseHandler alone, 0x10 & 0xa0 is 0, so the image is skipped.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.jalsania.hushuo.databinding.DraweeViewDataBinding.loadImage(this.draweeViewLatestLoginAvatar, avatar);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback148;
    private final android.view.View.OnClickListener mCallback152;
    private final android.view.View.OnClickListener mCallback149;
    private final android.view.View.OnClickListener mCallback146;
    private final android.view.View.OnClickListener mCallback150;
    private final android.view.View.OnClickListener mCallback147;
    private final android.view.View.OnClickListener mCallback151;
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Source ids map to handlers as follows: 1 close (appCompatImageView), 2 history
        // (latest-login avatar), 3 history (click-to-login text), 4 phone number, 5 DuoDuoId, 6 QQ
        // and 7 WeChat. A click whose handler is null does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                ClickHandler0 historyHandler = mHistoryHandler;
                // historyHandler != null
                boolean historyHandlerJavaLangObjectNull = false;
                historyHandlerJavaLangObjectNull = (historyHandler) != (null);



                // Testing the local copy, not the field, means a handler cleared on another thread
                // between the check and the call cannot cause a NullPointerException.
                if (historyHandlerJavaLangObjectNull) {
                    historyHandler.onClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ClickHandler0 loginByWeChatHandler = mLoginByWeChatHandler;
                // loginByWeChatHandler != null
                boolean loginByWeChatHandlerJavaLangObjectNull = false;
                loginByWeChatHandlerJavaLangObjectNull = (loginByWeChatHandler) != (null);



                if (loginByWeChatHandlerJavaLangObjectNull) {
                    loginByWeChatHandler.onClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ClickHandler0 loginByPhoneNumberHandler = mLoginByPhoneNumberHandler;
                // loginByPhoneNumberHandler != null
                boolean loginByPhoneNumberHandlerJavaLangObjectNull = false;
                loginByPhoneNumberHandlerJavaLangObjectNull = (loginByPhoneNumberHandler) != (null);



                if (loginByPhoneNumberHandlerJavaLangObjectNull) {
                    loginByPhoneNumberHandler.onClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ClickHandler0 closeHandler = mCloseHandler;
                // closeHandler != null
                boolean closeHandlerJavaLangObjectNull = false;
                closeHandlerJavaLangObjectNull = (closeHandler) != (null);



                if (closeHandlerJavaLangObjectNull) {
                    closeHandler.onClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ClickHandler0 loginByDuoDuoIdHandler = mLoginByDuoDuoIdHandler;
                // loginByDuoDuoIdHandler != null
                boolean loginByDuoDuoIdHandlerJavaLangObjectNull = false;
                loginByDuoDuoIdHandlerJavaLangObjectNull = (loginByDuoDuoIdHandler) != (null);



                if (loginByDuoDuoIdHandlerJavaLangObjectNull) {
                    loginByDuoDuoIdHandler.onClick();
                }
                break;
            }
            // Tapping the latest-login avatar reaches the same history handler as case 3, so both
            // views trigger the same action.
            case 2: {
                // localize variables for thread safety
                ClickHandler0 historyHandler = mHistoryHandler;
                // historyHandler != null
                boolean historyHandlerJavaLangObjectNull = false;
                historyHandlerJavaLangObjectNull = (historyHandler) != (null);



                if (historyHandlerJavaLangObjectNull) {
                    historyHandler.onClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ClickHandler0 loginByQQHandler = mLoginByQQHandler;
                // loginByQQHandler != null
                boolean loginByQQHandlerJavaLangObjectNull = false;
                loginByQQHandlerJavaLangObjectNull = (loginByQQHandler) != (null);



                if (loginByQQHandlerJavaLangObjectNull) {
                    loginByQQHandler.onClick();
                }
                break;
            }
        }
    }
    /**
     * Delegates using the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static FragmentLoginDialogWithHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginDialogWithHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLoginDialogWithHistoryBinding>inflate(inflater, com.jalsania.hushuo.R.layout.fragment_login_dialog_with_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginDialogWithHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is on the left side of equals, so a view with a null tag reaches the
        // RuntimeException instead of a NullPointerException.
        if (!"layout/fragment_login_dialog_with_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginDialogWithHistoryBinding(bindingComponent, view);
    }
}
