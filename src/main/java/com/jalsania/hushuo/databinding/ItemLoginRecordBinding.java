/*
 * Holds the views of one login-record row and keeps them in step with an ItemLoginDropdown view
 * model. The account TextView shows and edits loginRecord.account in both directions, its left
 * padding follows getPaddingLeft(), and a tap on the clear icon passes the view model to a
 * ClickHandler1. Setters and observed property changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed. Bit 0x8, set by invalidateAll, is the only path that installs the text watcher
 * and the click listener.
 */
package com.jalsania.hushuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.ItemLoginDropdown;
import com.jalsania.hushuo.data.entity.LoginRecord;

public class ItemLoginRecordBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    public final TextView account;
    public final AppCompatImageView accountClear;
    /**
     * Both variables start null. Every reader below copies them into locals and checks for null,
     * so binding before they are set leaves the text empty and sets the left padding to 0.
     */
    private ItemLoginDropdown mViewModel;
    private ClickHandler1 mAccountClearHandler;
    private final android.view.View.OnClickListener accountClearCallback;
    /**
     * Runs when the user edits the account text and copies the current text back into
     * viewModel.loginRecord.account. If either the view model or its login record is null, the
     * edit is dropped. It writes the field directly and sets no dirty bit, so the edit itself
     * causes no rebind.
     */
    private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginRecord.account
            String accountandroidTextAttrChanged = TextViewBindingAdapter.getTextString(account);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalsania.hushuo.data.entity.ItemLoginDropdown viewModel = mViewModel;
            // viewModel.loginRecord
            com.jalsania.hushuo.data.entity.LoginRecord viewModelLoginRecord = null;
            // viewModel.loginRecord != null
            boolean viewModelLoginRecordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLoginRecord = viewModel.getLoginRecord();

                viewModelLoginRecordJavaLangObjectNull = (viewModelLoginRecord) != (null);
                if (viewModelLoginRecordJavaLangObjectNull) {

                    viewModelLoginRecord.account = ((String) (accountandroidTextAttrChanged));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 means the view model was replaced or reported wholly changed, 0x2 the handler
     * was replaced, 0x4 property id 145 changed on the view model, and 0x8 a full rebind. The
     * initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ItemLoginRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot. setViewModel registers the view model in slot 0,
        // which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1);
        // Looks up the layout's three views: index 0 is the root, 1 the account text and 2 the
        // clear icon, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.account = ((TextView) (bindings[1]));
        this.account.setTag(null);
        this.accountClear = ((AppCompatImageView) (bindings[2]));
        this.accountClear.setTag(null);
        this.rootLayout = ((ConstraintLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        accountClearCallback = new OnClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings applies text, padding, text watcher and click
        // listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable.
        if (2 == variableId) {
            setAccountClearHandler((ClickHandler1) variable);
        } else if (223 == variableId) {
            setViewModel((ItemLoginDropdown) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAccountClearHandler(ClickHandler1 AccountClearHandler) {
        this.mAccountClearHandler = AccountClearHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The handler needs no view update. The click callback reads mAccountClearHandler at click
        // time, and no mask tested in executeBindings includes bit 0x2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(ItemLoginDropdown ViewModel) {
        // Moves the slot-0 observation from the previous view model to the new one, so property
        // changes on the old model stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ItemLoginDropdown) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemLoginDropdown ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, which refreshes both text and padding. Id 145
        // sets 0x4, which only the padding mask 0xd tests, so it re-applies padding without
        // resetting the text. Any other id returns false and marks nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 145: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter or property change that arrives
            // while the views are being updated then sets fresh bits and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // accountClearHandler
        com.jalsania.hushuo.base.handler.ClickHandler1 accountClearHandler = mAccountClearHandler;
        // viewModel.loginRecord.account
        java.lang.String viewModelLoginRecordAccount = null;
        // viewModel.loginRecord
        com.jalsania.hushuo.data.entity.LoginRecord viewModelLoginRecord = null;
        // viewModel.paddingLeft
        int viewModelPaddingLeft = 0;
        // viewModel
        com.jalsania.hushuo.data.entity.ItemLoginDropdown viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1. Both 0x1 & 0xd and 0x1 & 0x9 are
        // non-zero, so the account text and the padding are both read. After only a 0x4 change,
        // 0x4 & 0x9 is zero, so the login record is skipped and only the padding is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginRecord
                    viewModelLoginRecord = viewModel.getLoginRecord();
                }

                // read viewModel.loginRecord != null
                boolean viewModelLoginRecordJavaLangObjectNull = (viewModelLoginRecord) != (null);
                if (viewModelLoginRecordJavaLangObjectNull) {

                    // read viewModel.loginRecord.account
                    viewModelLoginRecordAccount = viewModelLoginRecord.account;
                }
            }

            if (viewModel != null) {
                // read viewModel.paddingLeft
                viewModelPaddingLeft = viewModel.getPaddingLeft();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewDataBinding.setPaddingLeft(this.account, viewModelPaddingLeft);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.account, viewModelLoginRecordAccount);
        }
        // Runs only on a full rebind. The watcher and the click listener read the current fields
        // when they fire, so later variable changes need not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.account, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, accountandroidTextAttrChanged);
            this.accountClear.setOnClickListener(this.accountClearCallback);
        }
    }

    /**
     * sourceId is not checked because the clear icon is the only view wired to this callback, with
     * id 1. The view model is passed as it is at click time and may be null. With no handler the
     * tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalsania.hushuo.data.entity.ItemLoginDropdown viewModel = mViewModel;
        // accountClearHandler
        com.jalsania.hushuo.base.handler.ClickHandler1 accountClearHandler = mAccountClearHandler;
        // accountClearHandler != null
        boolean accountClearHandlerJavaLangObjectNull = false;

        accountClearHandlerJavaLangObjectNull = (accountClearHandler) != (null);
        if (accountClearHandlerJavaLangObjectNull) {

            accountClearHandler.onClick(viewModel);
        }
    }

    public static ItemLoginRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLoginRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // a container adds it.
        return bind(inflater.inflate(R.layout.item_login_record, null, false), bindingComponent);
    }

    public static ItemLoginRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker. A view from another layout then
        // fails with a RuntimeException instead of a bad cast in the constructor.
        if (!"layout/item_login_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoginRecordBinding(bindingComponent, view);
    }

}
