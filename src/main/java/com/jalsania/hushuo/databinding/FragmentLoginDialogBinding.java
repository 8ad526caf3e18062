/*
 * Binds the login dialog layout: it holds references to its image views and routes clicks on five
 * of them to five separately settable click handlers. Setters store a handler, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits but acts only on
 * the full-refresh bit, when it attaches the five fixed listeners. Each listener carries a source
 * id that _internalCallbackOnClick maps to a handler, read from its field at click time. Handlers
 * can therefore be set or replaced after the first bind without reattaching anything. Instances
 * come from inflate or bind, which checks the root view's tag.
 */
package com.jalsania.hushuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class FragmentLoginDialogBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // imageViewLogo and textViewTerms have ids but no bindings, so they go into slots 6 and 7
        // of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewLogo, 6);
        sViewsWithIds.put(R.id.textViewTerms, 7);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByDuoDuoId;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByPhoneNumber;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByQQ;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView draweeViewLoginByWeChat;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageViewLogo;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Private and held only so that its click listener can be attached. Other code cannot reach
     * this view through the binding.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatImageView closeImage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView textViewTerms;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mLoginByQQHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mLoginByDuoDuoIdHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mLoginByPhoneNumberHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mCloseHandler;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler0 mLoginByWeChatHandler;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x20. The bits are 0x1
     * QQ, 0x2 DuoDuoId, 0x4 phone number, 0x8 close, 0x10 WeChat and 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public FragmentLoginDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots. Slot 0 is the RelativeLayout root, slots 1 to 5 are the clickable images
        // and slots 6 and 7 the unbound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.draweeViewLoginByDuoDuoId = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.draweeViewLoginByDuoDuoId.setTag(null);
        this.draweeViewLoginByPhoneNumber = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.draweeViewLoginByPhoneNumber.setTag(null);
        this.draweeViewLoginByQQ = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.draweeViewLoginByQQ.setTag(null);
        this.draweeViewLoginByWeChat = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.draweeViewLoginByWeChat.setTag(null);
        this.imageViewLogo = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.closeImage.setTag(null);
        this.textViewTerms = (android.support.v7.widget.AppCompatTextView) bindings[7];
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with only 0x20 set. That pass is the only place the listeners
        // get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending handler bits. Nothing depends on them, since
                // executeBindings tests only 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including handler bits that the next pass will clear
            // without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 116, 114, 115, 34 and 117 select the QQ, DuoDuoId, phone number, close and WeChat
        // handlers. Any other id returns false.
        if (116 == variableId) {
            setLoginByQQHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (114 == variableId) {
            setLoginByDuoDuoIdHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (115 == variableId) {
            setLoginByPhoneNumberHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (34 == variableId) {
            setCloseHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else if (117 == variableId) {
            setLoginByWeChatHandler((com.jalsania.hushuo.base.handler.ClickHandler0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginByQQHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 LoginByQQHandler) {
        this.mLoginByQQHandler = LoginByQQHandler;
        synchronized(this) {
            // Because executeBindings ignores 0x1, this only triggers an empty pass. The new
            // handler is used because the callback reads mLoginByQQHandler when the view is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setLoginByDuoDuoIdHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 LoginByDuoDuoIdHandler) {
        this.mLoginByDuoDuoIdHandler = LoginByDuoDuoIdHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setLoginByPhoneNumberHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 LoginByPhoneNumberHandler) {
        this.mLoginByPhoneNumberHandler = LoginByPhoneNumberHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setCloseHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 CloseHandler) {
        this.mCloseHandler = CloseHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged(34) reports the close handler change to any property-change
        // callbacks registered on this binding.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setLoginByWeChatHandler(@Nullable com.jalsania.hushuo.base.handler.ClickHandler0 LoginByWeChatHandler) {
        this.mLoginByWeChatHandler = LoginByWeChatHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched, so nothing outside the setters
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These handler copies are not used in this method; the click path reads the fields
        // itself.
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByQQHandler = mLoginByQQHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByDuoDuoIdHandler = mLoginByDuoDuoIdHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByPhoneNumberHandler = mLoginByPhoneNumberHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 closeHandler = mCloseHandler;
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByWeChatHandler = mLoginByWeChatHandler;

        // 0x20 is set only by invalidateAll, which runs in the constructor. The listeners are
        // fixed objects, so attaching them once covers any later handler changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.draweeViewLoginByDuoDuoId.setOnClickListener(mCallback4);
            // The phone number view gets mCallback1, whose source id is 2, matching case 2 in
            // _internalCallbackOnClick.
            this.draweeViewLoginByPhoneNumber.setOnClickListener(mCallback1);
            this.draweeViewLoginByQQ.setOnClickListener(mCallback2);
            this.draweeViewLoginByWeChat.setOnClickListener(mCallback5);
            this.closeImage.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginByPhoneNumberHandler != null
        boolean loginByPhoneNumberHandlerJavaLangObjectNull = false;
        // loginByPhoneNumberHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByPhoneNumberHandler = mLoginByPhoneNumberHandler;
        // loginByWeChatHandler != null
        boolean loginByWeChatHandlerJavaLangObjectNull = false;
        // closeHandler != null
        boolean closeHandlerJavaLangObjectNull = false;
        // loginByQQHandler != null
        boolean loginByQQHandlerJavaLangObjectNull = false;
        // loginByDuoDuoIdHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByDuoDuoIdHandler = mLoginByDuoDuoIdHandler;
        // loginByWeChatHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByWeChatHandler = mLoginByWeChatHandler;
        // closeHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 closeHandler = mCloseHandler;
        // loginByDuoDuoIdHandler != null
        boolean loginByDuoDuoIdHandlerJavaLangObjectNull = false;
        // loginByQQHandler
        com.jalsania.hushuo.base.handler.ClickHandler0 loginByQQHandler = mLoginByQQHandler;



        // Handlers were copied into locals so that a concurrent setter cannot null one between the
        // null check and onClick. A click whose handler is null does nothing. Ids 1 to 5 map to
        // close, phone number, DuoDuoId, QQ and WeChat.
        switch(sourceId) {
            case 1: {
                // closeHandler != null
                closeHandlerJavaLangObjectNull = (closeHandler) != (null);
                if (closeHandlerJavaLangObjectNull) {




                    closeHandler.onClick();
                }
                break;
            }
            case 2: {
                // loginByPhoneNumberHandler != null
                loginByPhoneNumberHandlerJavaLangObjectNull = (loginByPhoneNumberHandler) != (null);
                if (loginByPhoneNumberHandlerJavaLangObjectNull) {




                    loginByPhoneNumberHandler.onClick();
                }
                break;
            }
            case 3: {
                // loginByDuoDuoIdHandler != null
                loginByDuoDuoIdHandlerJavaLangObjectNull = (loginByDuoDuoIdHandler) != (null);
                if (loginByDuoDuoIdHandlerJavaLangObjectNull) {




                    loginByDuoDuoIdHandler.onClick();
                }
                break;
            }
            case 4: {
                // loginByQQHandler != null
                loginByQQHandlerJavaLangObjectNull = (loginByQQHandler) != (null);
                if (loginByQQHandlerJavaLangObjectNull) {




                    loginByQQHandler.onClick();
                }
                break;
            }
            case 5: {
                // loginByWeChatHandler != null
                loginByWeChatHandlerJavaLangObjectNull = (loginByWeChatHandler) != (null);
                if (loginByWeChatHandlerJavaLangObjectNull) {




                    loginByWeChatHandler.onClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentLoginDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_login_dialog through DataBindingUtil. The cast relies on that layout's
        // binding being this class.
        return (FragmentLoginDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_login_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_login_dialog carries this tag. Any other view throws here
        // rather than failing on the slot casts in the constructor.
        if (!"layout/fragment_login_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loginByQQHandler
        flag 1 (0x2L): loginByDuoDuoIdHandler
        flag 2 (0x4L): loginByPhoneNumberHandler
        flag 3 (0x8L): closeHandler
        flag 4 (0x10L): loginByWeChatHandler
        flag 5 (0x20L): null
    flag mapping end*/
}
