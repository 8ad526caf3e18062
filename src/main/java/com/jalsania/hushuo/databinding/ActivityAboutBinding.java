/*
 * Binds the about screen's views to five settable values: two click handlers that take no
 * argument, one handler that takes a string, and two group-number strings. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and writes only the views whose bits are set. Bit 0x20
 * is the full refresh that invalidateAll sets from the constructor; it attaches the three row
 * listeners and fills the domain, year and version texts. Row clicks come back through
 * _internalCallbackOnClick, which reads the current handler at the moment of the click.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsania.hushuo.R;

public class ActivityAboutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 to 14 of the bindings array. These views are only cast in the
        // constructor and keep their tags, while slots 0 to 8 hold the views with bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.hint_address, 12);
        sViewsWithIds.put(R.id.hint_qq, 13);
        sViewsWithIds.put(R.id.hint_user, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView hintAddress;
    @NonNull
    public final android.widget.TextView hintQq;
    @NonNull
    public final android.widget.TextView hintUser;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutAddress;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutQq;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutUser;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Shows the corporation line, formatted with the current year during the full-refresh pass.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView valueAddress;
    @NonNull
    public final android.widget.TextView valueQq;
    @NonNull
    public final android.widget.TextView valueUser;
    @NonNull
    public final android.widget.TextView version;
    // variables
    @Nullable
    private com.jalsania.hushuo.base.handler.CallHandler0 mHandlerQQAuthor;
    @Nullable
    private java.lang.String mQqGroupUser;
    @Nullable
    private com.jalsania.hushuo.base.handler.CallHandler0 mHandlerQQUser;
    @Nullable
    private com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> mHandlerAddress;
    @Nullable
    private java.lang.String mQqGroupAuthor;
    /**
     * One bit per input: 0x1 author handler, 0x2 user group, 0x4 user handler, 0x8 address
     * handler, 0x10 author group, 0x20 full refresh. Starting at -1 sets every bit, so
     * hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public ActivityAboutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 15 slots: bound views by their tag index, the others
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.hintAddress = (android.widget.TextView) bindings[12];
        this.hintQq = (android.widget.TextView) bindings[13];
        this.hintUser = (android.widget.TextView) bindings[14];
        this.icon = (android.widget.ImageView) bindings[10];
        this.layoutAddress = (android.support.constraint.ConstraintLayout) bindings[2];
        // Once the view has been found, its lookup tag is cleared so the tag is free again.
        this.layoutAddress.setTag(null);
        this.layoutQq = (android.support.constraint.ConstraintLayout) bindings[4];
        this.layoutQq.setTag(null);
        this.layoutUser = (android.support.constraint.ConstraintLayout) bindings[6];
        this.layoutUser.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.name = (android.widget.TextView) bindings[11];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
        this.valueAddress = (android.widget.TextView) bindings[3];
        this.valueAddress.setTag(null);
        this.valueQq = (android.widget.TextView) bindings[5];
        this.valueQq.setTag(null);
        this.valueUser = (android.widget.TextView) bindings[7];
        this.valueUser.setTag(null);
        this.version = (android.widget.TextView) bindings[1];
        this.version.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits. Every mask tested in executeBindings (0x20,
                // 0x30, 0x22) contains 0x20, so all bound views are rewritten in the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change not yet written. The check runs under the same lock
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves every field untouched. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 78 :
                setHandlerQQAuthor((com.jalsania.hushuo.base.handler.CallHandler0) variable);
                break;
            case 79 :
                setHandlerQQUser((com.jalsania.hushuo.base.handler.CallHandler0) variable);
                break;
            case 166 :
                setQqGroupUser((java.lang.String) variable);
                break;
            case 75 :
                setHandlerAddress((com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String>) variable);
                break;
            case 165 :
                setQqGroupAuthor((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Setters follow one order: store the field, mark the bit under the lock, notify the property
     * id, then request a rebind. Bit 0x1 is never tested in executeBindings, because clicks read
     * the handler field directly.
     */
    public void setHandlerQQAuthor(@Nullable com.jalsania.hushuo.base.handler.CallHandler0 HandlerQQAuthor) {
        this.mHandlerQQAuthor = HandlerQQAuthor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Example: setQqGroupUser("123") sets bit 0x2. The next pass finds 0x2 & 0x22 != 0 and writes
     * "123" into valueUser.
     */
    public void setQqGroupUser(@Nullable java.lang.String QqGroupUser) {
        this.mQqGroupUser = QqGroupUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setHandlerQQUser(@Nullable com.jalsania.hushuo.base.handler.CallHandler0 HandlerQQUser) {
        this.mHandlerQQUser = HandlerQQUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * @param HandlerAddress 点击回调
     */
    public void setHandlerAddress(@Nullable com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> HandlerAddress) {
        this.mHandlerAddress = HandlerAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * @param QqGroupAuthor 作者群
     */
    public void setQqGroupAuthor(@Nullable java.lang.String QqGroupAuthor) {
        this.mQqGroupAuthor = QqGroupAuthor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsania.hushuo.base.handler.CallHandler0 handlerQQAuthor = mHandlerQQAuthor;
        java.lang.String qqGroupUser = mQqGroupUser;
        com.jalsania.hushuo.base.handler.CallHandler0 handlerQQUser = mHandlerQQUser;
        com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> handlerAddress = mHandlerAddress;
        // 作者群
        java.lang.String qqGroupAuthor = mQqGroupAuthor;
        // Stays null unless the full-refresh bit is set or when Domain.getInstance() returns null.
        // In the second case valueAddress is given null text.
        java.lang.String handlerAddressValueLayoutDomainWWWDomain = null;

        if ((dirtyFlags & 0x20L) != 0) {

                com.jalsania.hushuo.domain.Domain domainInstance = com.jalsania.hushuo.domain.Domain.getInstance();
                if (domainInstance != null) {
                    handlerAddressValueLayoutDomainWWWDomain = domainInstance.getWWWDomain();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutAddress.setOnClickListener(mCallback44);
            this.layoutQq.setOnClickListener(mCallback45);
            this.layoutUser.setOnClickListener(mCallback46);
            // The year is read when the pass runs. It changes only when invalidateAll triggers
            // another full refresh.
            TextViewBindingAdapter.setText(this.mboundView8, getRoot().getContext().getResources().getString(R.string.corporation, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)));
            TextViewBindingAdapter.setText(this.valueAddress, handlerAddressValueLayoutDomainWWWDomain);
            // The version text is formatted with the fixed string "1.3.0".
            TextViewBindingAdapter.setText(this.version, getRoot().getContext().getResources().getString(R.string.version, "1.3.0"));
        }
        // Mask 0x30 covers an author-group change or a full refresh. Example: with only
        // setQqGroupAuthor called, dirtyFlags is 0x10, so valueQq updates and 0x10 & 0x22 == 0
        // leaves valueUser unchanged.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.valueQq, qqGroupAuthor);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.valueUser, qqGroupUser);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.ClickHandler1<java.lang.String> handlerAddress = mHandlerAddress;
                // handlerAddress != null
                boolean handlerAddressJavaLangObjectNull = false;

                // If no handler is set, the click is ignored.
                handlerAddressJavaLangObjectNull = (handlerAddress) != (null);
                if (handlerAddressJavaLangObjectNull) {
                    // The address handed to the handler is read from Domain at click time, so it
                    // may differ from the text written during the last full refresh.
                    com.jalsania.hushuo.domain.Domain domainInstance = com.jalsania.hushuo.domain.Domain.getInstance();
                    if (domainInstance != null) {
                        handlerAddress.onClick(domainInstance.getWWWDomain());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.CallHandler0 handlerQQAuthor = mHandlerQQAuthor;
                // handlerQQAuthor != null
                boolean handlerQQAuthorJavaLangObjectNull = false;

                handlerQQAuthorJavaLangObjectNull = (handlerQQAuthor) != (null);
                if (handlerQQAuthorJavaLangObjectNull) {




                    // A click on the QQ row calls the author-group handler, which takes no
                    // argument.
                    handlerQQAuthor.call();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalsania.hushuo.base.handler.CallHandler0 handlerQQUser = mHandlerQQUser;
                // handlerQQUser != null
                boolean handlerQQUserJavaLangObjectNull = false;

                handlerQQUserJavaLangObjectNull = (handlerQQUser) != (null);
                if (handlerQQUserJavaLangObjectNull) {




                    // A click on the user row calls the user-group handler.
                    handlerQQUser.call();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_about_0" is accepted. Any other tag,
        // including null, throws RuntimeException.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
