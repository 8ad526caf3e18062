/*
 * Binds the writing input layout to a presenter and a view model, both built here from the same
 * length threshold resource, and passes sending on to the delegate. The presenter is given this
 * object as its view and calls back through the InputContract.View methods, several of which do
 * nothing here. The view model drives the length tip and the send button through data binding.
 * Outside callers use setContent, toggleInputAbility and the soft-input helpers.
 */
package com.jalsania.hushuo.input.writing;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.databinding.ViewWritingInputBinding;
import com.jalsania.hushuo.input.InputContract;
import com.jalsania.hushuo.util.StringUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.text.CharRejectingFilter;

public class WritingInputView implements InputContract.View{
    
    @NonNull
    private ViewWritingInputBinding mBinding;

    @NonNull
    private InputContract.InputViewDelegate mDelegate;

    @NonNull
    private WritingInputViewModel mViewModel;

    @StringRes
    private int mDefaultHint = R.string.input_hint;

    private int mInputType = InputType.TYPE_NULL;

    public WritingInputView(@NonNull ViewWritingInputBinding binding, @NonNull InputContract.InputViewDelegate delegate) {
        Context context = binding.getRoot().getContext();
        mBinding = binding;
        mDelegate = delegate;
        // The presenter and the view model read the same integer resource, so the too-long check
        // and the displayed count use one limit.
        InputContract.Presenter presenter = new WritingInputPresenter(this, binding.getRoot().getContext().getResources()
                .getInteger(R.integer.writing_input_length_threshold));
        mBinding.setPresenter(presenter);
        mViewModel =  new WritingInputViewModel(context, context.getResources().getInteger(R.integer.writing_input_length_threshold));
        mBinding.setViewModel(mViewModel);
        // Blocks '\n', so pressing Enter cannot put line breaks into the content.
        mBinding.editText.setFilters(new InputFilter[]{new CharRejectingFilter(new char[]{'\n'})});
        mBinding.editText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The count tip shows only once the field has grown to the maximum input height;
                // below that it is GONE, so short text shows no count.
                mViewModel.setInputLengthTipVisibility(v.getHeight() >= v.getResources().getDimensionPixelSize(R.dimen.story_writing_editing_input_max_height));
            }
        });
    }

    public void doOpenAt() {
    }

    @Override
    public void handleNetResult(int code, @Nullable Popup popup) {
    }

    public void setContent(@Nullable String content) {
        mBinding.editText.setText(content);
        // Moving the cursor is posted to the current thread's looper so it runs after setText has
        // finished and lands at the end of the new text; null content leaves an empty field with
        // the cursor at 0.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mBinding.editText.setSelection(mBinding.editText.getText().length());
            }
        });
    }

    @Override
    public void switchInput() {
    }

    /**
     * Hides the keyboard for the edit text's window, then makes the field focusable again,
     * including by touch.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mBinding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.editText.getWindowToken(), 0);
        mBinding.editText.setFocusable(true);
        mBinding.editText.setFocusableInTouchMode(true);
    }

    public void clearFocus() {
        mBinding.editText.clearFocus();
    }

    @Override
    public void showInputTooLongTip() {
        T.show(mBinding.getRoot().getContext(), R.string.toast_writing_input_too_long);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void doSend(@NonNull String content) {
        // Whitespace-only content is refused with an alert instead of reaching the delegate;
        // otherwise the untrimmed content is sent.
        if (!TextUtils.isEmpty(StringUtil.trim(content))) {
            mDelegate.doSend(content);
        } else {
            T.show(mBinding.getRoot().getContext(), R.string.alert_empty);
        }
    }

    @Override
    public void openAt() {
        doOpenAt();
    }

    /**
     * Disabling the field also switches off sending in the view model, so send stays blocked while
     * input is disabled even if content exists.
     */
    public void toggleInputAbility(boolean inputEnable) {
        mBinding.editText.setEnabled(inputEnable);
        mViewModel.setSendEnable(inputEnable);
    }

    /**
     * Returns true only when the caller reports the soft input as showing, and only then hides it.
     */
    public boolean closeInputIfNeeded(boolean isShowingSoftInput) {
        boolean isClosed = false;
        if (isShowingSoftInput) {
            hideSoftInput();
            isClosed = true;
        }
        return isClosed;
    }
}
