/*
 * Login screen for phone-number or id-based password login, wired to a presenter through the
 * LoginContract.View callbacks. onCreate fixes the login type and builds the presenter,
 * onCreateView binds the view model and presenter to the layout, and onActivityCreated subscribes
 * the presenter and installs every listener. A dropdown of saved login records on the account
 * field lets the user pick an account whose stored key is sent instead of a typed password. The
 * view model's password mask visibility is the shared flag that tells the main button which login
 * call to make. Deleting a record from the dropdown calls back into onClick(ItemLoginDropdown).
 */
package com.jalsania.hushuo.user.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseFragment;
import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.ItemLoginDropdown;
import com.jalsania.hushuo.data.entity.LoginRecord;
import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.databinding.FragmentCommonLoginBinding;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.LoginAutoCompleteTextView;
import com.jalsania.hushuo.widgets.LoginConstraintLayout;
import com.jalsania.hushuo.widgets.text.PrefixTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommonLoginFragment extends BaseFragment
        implements ClickHandler1<ItemLoginDropdown>, LoginContract.View {

    private FragmentCommonLoginBinding mBinding;
    private LoginViewModel mViewModel;

    private LoginRecordsAdapter mAdapter;

    private LoginContract.Presenter mPresenter;
    /**
     * 0 selects phone-number behaviour and 1 the id behaviour in the checks below; -1 only marks
     * "not yet restored" while onCreate runs.
     */
    private int mLoginType = -1;
    /**
     * Set by the layout's touch-down hook when that touch closed an open record list, so the
     * toggle's click handler that follows in the same touch does not reopen it.
     */
    private boolean mPopShowing;

    /**
     * Captured in onCreateOptionsMenu; prepareForLogin and restoreAfterLogin read it to switch the
     * registry item off and on.
     */
    private Menu mMenu;

    public CommonLoginFragment() {
    }

    public static CommonLoginFragment newInstance() {
        return new CommonLoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state wins over the arguments, so a recreated fragment keeps its type; with no
        // bundle and no arguments the type falls back to 0.
        if (savedInstanceState != null) {
            mLoginType = savedInstanceState.getInt("keyLoginType", -1);
        }
        if(mLoginType == -1)
            mLoginType = getArguments() != null ?
                    ParamFetcher.getAsInt(getArguments(), "keyLoginType", 0) : 0;
        LoginRepository loginRepository = LoginInjection.provideLoginRepository(getContext(), SchedulerProvider.getInstance());
        // The presenter is built here, before onCreateView, because the view model and binding
        // created there take mPresenter.
        LoginPresenter loginPresenter = new LoginPresenter(this, mLoginType, loginRepository, BaseInjection.provideScheduler());
        setPresenter(loginPresenter);
        // Needed for onCreateOptionsMenu to run, which is what fills mMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = new LoginViewModel(getActivity(), mPresenter);
        mBinding = FragmentCommonLoginBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        mBinding.setPresenter(mPresenter);
        getBaseActivity().setToolbar(mBinding.toolBar, getString(R.string.login_title_phone));
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subscribed only once mBinding and mViewModel exist, since the View callbacks dereference
        // both.
        mPresenter.subscribe();
        mBinding.passwordMask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing the input type can move the caret, so its position is saved first and
                // restored after switching between visible and hidden password.
                int selectionStart = mBinding.editTextPassword.getSelectionStart();
                mBinding.editTextPassword.setInputType(isChecked ?
                        LoginViewModel.FLAG_VISIBLE_PASSWORD : LoginViewModel.FLAG_INVISIBLE_PASSWORD);
                mBinding.editTextPassword.setSelection(selectionStart);
            }
        });

        mBinding.setLoginRecordHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                if(mPopShowing || mBinding.loginRecordToggle.isChecked()){
                    // Dropdown is open or was just closed by this touch: only collapse the toggle
                    mBinding.loginRecordToggle.setChecked(false);
                    return;
                }

                // Show local login records
                mBinding.editTextAccount.clearFocus();
                mBinding.editTextAccount.showDropDown();
                mBinding.loginRecordToggle.setChecked(true);
            }
        });
        mBinding.editTextAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a record closes the toggle, fills the password field with fixed text
                // and hides the mask toggle; the hidden mask is what later marks the password as a
                // stored key.
                mBinding.loginRecordToggle.toggle();
                mBinding.editTextPassword.clearFocus();
                mBinding.editTextPassword.setText("1234567890");
                mBinding.passwordMask.setChecked(false);
                mViewModel.setPasswordMaskVisibility(View.INVISIBLE);
                // The view model's password becomes the record's encryptKey, which the main button
                // passes to loginWithEncryptedKey.
                mViewModel.setPassword(mAdapter.getItem(position).getLoginRecord().encryptKey);
            }
        });
        mBinding.editTextAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the account after a record was chosen leaves stored-key mode: the
                // mask returns and the password is emptied, so the next login uses typed input.
                if(mViewModel.getPasswordMaskVisibility() != View.VISIBLE){
                    mViewModel.setPasswordMaskVisibility(View.VISIBLE);
                    mBinding.editTextPassword.setText("");
                }
            }
        });
        mBinding.editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the password field likewise leaves stored-key mode, so the user types a
                // fresh password.
                if(hasFocus && mViewModel.getPasswordMaskVisibility() != View.VISIBLE){
                    mViewModel.setPasswordMaskVisibility(View.VISIBLE);
                    mBinding.editTextPassword.setText("");
                }
            }
        });
        mBinding.editTextAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // If the field gains focus while the toggle still shows open but the popup is
                // gone, the toggle is brought back in line.
                if(hasFocus && !mBinding.editTextAccount.isPopupShowing()
                        && mBinding.loginRecordToggle.isChecked()){
                    mBinding.loginRecordToggle.toggle();
                }
            }
        });
        mBinding.editTextAccount.setOnWindowFocusChangeListener(new LoginAutoCompleteTextView.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                // When window focus changes and the popup has closed, the toggle is unchecked so
                // it matches the popup.
                if(!mBinding.editTextAccount.isPopupShowing()){
                    mBinding.loginRecordToggle.setChecked(false);
                }
            }
        });
        // Runs on touch-down, before the touched child's click. An open toggle is unchecked here
        // and mPopShowing records that, so a tap on the record toggle with the list open ends with
        // the list closed rather than reopened.
        mBinding.loginConstraintLayout.setOnDispatchTouchListener(new LoginConstraintLayout.OnDispatchTouchListener() {
            @Override
            public void onTouchDown() {
                if(mBinding.loginRecordToggle.isChecked()){
                    mBinding.loginRecordToggle.setChecked(false);
                    mPopShowing = true;
                }
                else{
                    mPopShowing = false;
                }
            }
        });

        mBinding.setMainButtonHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // A hidden mask means the password came from a saved record, so it goes to
                // loginWithEncryptedKey; otherwise the typed password goes to login.
                if(mViewModel.getPasswordMaskVisibility() != View.VISIBLE){
                    mPresenter.loginWithEncryptedKey(mViewModel.getAccount(), mViewModel.getPassword(), mViewModel.getCaptcha());
                    return;
                }

                mPresenter.login(mViewModel.getAccount(), mViewModel.getPassword(), mViewModel.getCaptcha());
            }
        });
        mBinding.setForgetPasswordHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                ActivityRouter.getInstance().startActivity(getContext(), "recoverPassword");
            }
        });
        mBinding.setRefreshCaptchaHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                loadCaptcha();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so the type survives recreation.
        outState.putInt("keyLoginType", mLoginType);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with subscribe in onActivityCreated.
        mPresenter.unsubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_common_login, menu);
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();
        switch (id) {
            // The registry item opens registration; every other item is left to the superclass.
            case R.id.registry:
                register();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void register(){
        // Type 1 opens registration in the id form and every other type in the phone-number form,
        // passed as the "item" route parameter.
        String item = mLoginType == 1 ? "duoduoId" : "phoneNumber";
        Map<String, String> map = new HashMap<>();
        map.put("item", item);
        ActivityRouter.getInstance().startActivity(getContext(), "register", map);
    }


    public void setPresenter(@NonNull LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void notifyInvalidAccount() {
        // The message resource depends on the login type: 0 gets the phone message, any other type
        // the id message.
        T.show(getContext(), mLoginType == 0 ? R.string.login_phone_invalid : R.string.login_duoduo_invalid);
    }

    @Override
    public void notifyAccountNotRegister() {
        T.show(getContext(), R.string.login_account_not_register);
    }

    @Override
    public void notifyInvalidPassword() {
        T.show(getContext(), R.string.login_password_invalid);
    }

    @Override
    public void notifyInvalidCaptcha() {
        // If the captcha field is already shown, the captcha was wrong; if not, the message says a
        // captcha is needed.
        T.show(getContext(), mViewModel.getCaptchaViewVisibility() == View.VISIBLE ?
                R.string.login_capture_invalid : R.string.login_need_captcha);
    }

    @Override
    public void prepareForLogin() {
        // Disables the login button and registry item while a request runs, and restoreAfterLogin
        // undoes exactly these steps. Both read mMenu, which is set only in onCreateOptionsMenu.
        getBaseActivity().showLoading();
        mBinding.buttonLogin.setEnabled(false);
        mMenu.findItem(R.id.registry).setEnabled(false);
    }

    @Override
    public void restoreAfterLogin() {
        getBaseActivity().dismissLoading();
        mBinding.buttonLogin.setEnabled(true);
        mMenu.findItem(R.id.registry).setEnabled(true);
    }

    @Override
    public void updateByLoginType(int loginType) {
        // Type 0 configures phone login: phone title, visible forget-password link, phone hint, a
        // "1" prefix watcher and the phone length limit. Any other type gets the id title, hint
        // and length, and hides the link.
        getBaseActivity().setTitle(loginType == 0 ? R.string.login_title_phone : R.string.login_title_dd);
        mViewModel.setForgetViewVisibility(loginType == 0 ? View.VISIBLE : View.GONE);
        mBinding.editTextAccount.setHint(loginType == 0 ? R.string.login_hint_account_phone : R.string.login_hint_account_dd);

        if (loginType == 0) {
            mBinding.editTextAccount.addTextChangedListener(new PrefixTextWatcher("1", mBinding.editTextAccount));
        }

        mBinding.editTextAccount.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(loginType == 0 ? LoginViewModel.LENGTH_MAX_ACCOUNT_PHONE : LoginViewModel.LENGTH_MAX_ACCOUNT_DUODUO)
        });
        // Password input is capped at LENGTH_MAX_PASSWORD and limited to the characters Android's
        // PasswordFilterGMail accepts.
        mBinding.editTextPassword.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(LoginViewModel.LENGTH_MAX_PASSWORD),
                new LoginFilter.PasswordFilterGMail()
        });
    }

    @Override
    public void updateForCaptcha() {
        // The captcha view is shown before its image is loaded.
        mViewModel.setCaptchaViewVisibility(View.VISIBLE);
        loadCaptcha();
    }

    @Override
    public void loadLocalRecords(final List<LoginRecord> loginRecords) {
        // Null or empty records hide the toggle and leave the adapter unset.
        if (loginRecords == null || loginRecords.size() <= 0) {
            mBinding.loginRecordToggle.setVisibility(View.INVISIBLE);
            return;
        }

        // Posted so it runs after layout, when getLeft returns measured positions.
        mBinding.editTextAccount.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<ItemLoginDropdown> items = new ArrayList<>();
                // Left offset of the account field from the dropdown anchor, applied to each item
                // so its text lines up with the field; for example, a field at 120 px and an
                // anchor at 40 px give 80.
                int paddingLeft = mBinding.editTextAccount.getLeft() - mBinding.accountDropdownAnchor.getLeft();
                for (LoginRecord record : loginRecords) {
                    ItemLoginDropdown item = new ItemLoginDropdown(record);
                    item.setPaddingLeft(paddingLeft);
                    items.add(item);
                }
                mAdapter = new LoginRecordsAdapter(getContext(), items);
                // Each item's clear action is handled by this fragment's
                // onClick(ItemLoginDropdown).
                mAdapter.setAccountClearHandler(CommonLoginFragment.this);
                mBinding.editTextAccount.setAdapter(mAdapter);
                // The first record's account is prefilled; the list cannot be empty here because
                // of the early return.
                mBinding.editTextAccount.setText(items.get(0).getLoginRecord().account);
            }
        });
    }

    private void loadCaptcha() {
        // The current time in milliseconds is appended as parameter t, so each refresh requests a
        // different URL.
        mViewModel.setCaptchaUrl(Domain.getInstance().getWWWDomain() + "/a/captcha.json?"
                + "t=" + System.currentTimeMillis());
    }

    @Override
    public void onClick(ItemLoginDropdown itemLoginDropdown) {
        // Removes every item whose record id matches the clicked one and asks the presenter to
        // delete each removed record. The removal goes through the iterator, so removing during
        // the loop is allowed.
        boolean isDataChanged = false;
        List<ItemLoginDropdown> items = mAdapter.getData();
        for (Iterator<ItemLoginDropdown> iter = items.listIterator(); iter.hasNext(); ) {
            ItemLoginDropdown item = iter.next();
            if (item.getLoginRecord().id == itemLoginDropdown.getLoginRecord().id) {
                iter.remove();
                isDataChanged = true;
                mPresenter.deleteLoginRecord(item.getLoginRecord().account, item.getLoginRecord().encryptKey);
            }
        }
        // The adapter is refreshed only when something was removed; once the list is empty the
        // toggle is hidden, as in loadLocalRecords.
        if (isDataChanged) {
            mAdapter.notifyDataSetChanged();
            if (items.size() <= 0) {
                mBinding.loginRecordToggle.setVisibility(View.INVISIBLE);
            }
        }
    }
}
