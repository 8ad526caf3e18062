/*
 * Drives one input bar made of an EditText, a switch icon, an emoji panel and send controls, and
 * is used by both InputActivity and InputDialog. It creates the InputPresenter and InputViewModel,
 * binds both into the layout, and attaches a MultiMediaTextWatcher that reports edits and @
 * triggers. The presenter routes button taps back here, and this class forwards sends and @
 * requests to the host's InputViewDelegate. mInputType records whether the keyboard (0) or the
 * emoji panel (1) is active, and hosts read it to decide whether to show or hide the keyboard.
 * Every text change made in code stops the watcher, writes the model's media text into the
 * EditText, then restarts the watcher.
 */
package com.jalsania.hushuo.input;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.databinding.ViewInputBinding;
import com.jalsania.hushuo.smilies.SmiliesInputView;
import com.jalsania.hushuo.text.At;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.text.MultiMediaTextWatcher;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.util.StringUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.SimpleAnimatorListener;
import com.jalsania.hushuo.widgets.ViewPropertyWrapper;

public class InputView implements InputContract.View {

    @NonNull
    private ViewInputBinding mBinding;
    @NonNull
    private InputContract.InputViewDelegate mDelegate;
    @NonNull
    private InputViewModel mViewModel;
    /**
     * Paused around each setText from the model, so writing the model's own text does not pass
     * back through the watcher as a user edit.
     */
    private final MultiMediaTextWatcher mMultiMediaTextWatcher;

    @StringRes
    private int mDefaultHint = R.string.input_hint;

    // 0：键盘，1：表情
    private int mInputType = 0;

    /**
     * inputThreshold goes to both the presenter, which blocks over-long sends, and the view model,
     * which shows the length tip.
     */
    public InputView(@NonNull ViewInputBinding binding, @NonNull InputContract.InputViewDelegate inputViewDelegate, int inputThreshold) {
        mBinding = binding;
        mDelegate = inputViewDelegate;

        InputContract.Presenter presenter = new InputPresenter(this, inputThreshold);
        mBinding.setPresenter(presenter);

        mViewModel = new InputViewModel(binding.getRoot().getContext(), inputThreshold);
        mBinding.setViewModel(mViewModel);

        mMultiMediaTextWatcher = MultiMediaTextWatcher.attach(mBinding.editText, new MultiMediaTextWatcher.MultiMediaTextProvider() {
            @Override
            public MultiMediaText provideMultiMediaText() {
                return mViewModel.getMultiMediaText();
            }
        }, new MultiMediaTextWatcher.MultiMediaTextWatcherListener() {
            @Override
            public void openAt() {
                doOpenAt();
            }

            @Override
            public void onTextChanged() {
                mViewModel.onTextChanged();
            }
        });

        //表情输入监听
        mBinding.smiliesInputView.setOnSmiliesInputListener(new SmiliesInputView.OnSmiliesInputListener() {
            @Override
            public void onSmiliesSelected(String smiliesKey) {
                // The cursor is read before the model changes, and the new cursor is start plus
                // the key length: a 6-char key inserted at 4 leaves the cursor at 10.
                int start = mBinding.editText.getSelectionStart();
                mViewModel.appendContent(mBinding.editText, smiliesKey);
                mMultiMediaTextWatcher.stopWatch();
                mBinding.editText.setText(mViewModel.getMultiMediaText().getMediaText());
                mMultiMediaTextWatcher.startWatch();
                mBinding.editText.setSelection(start + smiliesKey.length());
            }

            @Override
            public void onDelete() {
                // Sends a delete key press, so the EditText removes text before the cursor as a
                // backspace would.
                mBinding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        //默认开启@插入
        setEnableAt(true);

        mBinding.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the text returns to keyboard mode and closes the panel, which opens
                // the keyboard. Returning false lets the EditText still handle the touch for focus
                // and cursor placement.
                mInputType = 0;
                closeEmoji(true, true);
                return false;
            }
        });
    }

    public InputView(@NonNull ViewInputBinding binding, @NonNull InputContract.InputViewDelegate inputViewDelegate) {
        this(binding, inputViewDelegate, binding.getRoot().getResources().getInteger(R.integer.input_length_threshold));
    }

    public void doOpenAt() {
        // Without a login, a login dialog appears only when the bar lives in a FragmentActivity;
        // otherwise the tap does nothing.
        if (!UserService.getInstance().isLogin()) {
            Context context = mBinding.getRoot().getContext();
            if (context instanceof FragmentActivity) {
                LoginDialogHelper.showLoginDialog((FragmentActivity) context);
            }
        } else {
            mDelegate.openAt();
        }
    }

    @Override
    public void handleNetResult(int code, @Nullable Popup popup) {

    }

    /**
     * 设置回复的人
     */
    public void setReplyUserName(@Nullable String userName) {
        // An empty name restores the last hint given to setDefaultHint.
        if (StringUtil.isEmpty(userName)) {
            mBinding.editText.setHint(mDefaultHint);
        } else {
            String hint = mBinding.getRoot().getResources().getString(R.string.input_reply_hint, userName);
            mBinding.editText.setHint(hint);
        }
    }

    /**
     * 设置当前的正文内容
     */
    public void setContent(@Nullable String content) {
        // The parsed text replaces the model's text, then goes into the EditText while the watcher
        // is paused.
        MultiMediaText multiMediaText = MultiMediaText.parse(mBinding.editText, content);

        mViewModel.setMultiMediaText(multiMediaText);
        mMultiMediaTextWatcher.stopWatch();
        mBinding.editText.setText(mViewModel.getMultiMediaText().getMediaText());
        mMultiMediaTextWatcher.startWatch();

        //让文字内容之后显示
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mBinding.editText.setSelection(mBinding.editText.getText().length());
            }
        });
    }

    @Override
    public void switchInput() {
        if (mInputType == 0) {
            mInputType = 1;
            mBinding.imageViewSwitch.setImageResource(R.drawable.image_input_keyboard);
            // The keyboard is hidden first, and the panel opens 200 ms later.
            hideSoftInput();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.layoutEmoji.setVisibility(View.VISIBLE);
                    ViewPropertyWrapper wrapper = new ViewPropertyWrapper(mBinding.layoutEmoji);
                    final int height = mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.dimen_emoji_input_height);
                    // The panel height grows from 0 to the emoji panel dimension through the
                    // wrapper's height property.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofInt(wrapper, "height", 0, height);
                    objectAnimator.addListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Pins the final height in the layout params, so the panel keeps it
                            // after the animation ends.
                            ViewGroup.LayoutParams layoutParams = mBinding.layoutEmoji.getLayoutParams();
                            layoutParams.height = height;
                            mBinding.layoutEmoji.requestLayout();
                        }
                    });
                    objectAnimator.start();
                }
            }, 200);
        } else {
            mInputType = 0;
            closeEmoji(true, true);
        }
    }

    /**
     * 关闭表情面板
     */
    private void closeEmoji(final boolean isOpenKeyboard, boolean animate) {
        mBinding.imageViewSwitch.setImageResource(R.drawable.image_input_emoji);
        // Without animation the animator runs from 0 to 0, so the end listener still fires and
        // hides the panel.
        int startHeight = animate ? mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.dimen_emoji_input_height) : 0;
        ViewPropertyWrapper wrapper = new ViewPropertyWrapper(mBinding.layoutEmoji);
        ObjectAnimator animator = ObjectAnimator.ofInt(wrapper, "height", startHeight, 0);
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutEmoji.setVisibility(View.GONE);
                if (isOpenKeyboard) {
                    // The keyboard opens only after the panel is gone.
                    showSoftInput();
                }

                mBinding.editText.requestFocus();
            }
        });
        animator.start();
    }

    /**
     * 显示键盘
     */
    public void showSoftInput() {
        // The EditText is made focusable and focused before the input method is asked to show for
        // it.
        mBinding.editText.setFocusable(true);
        mBinding.editText.setFocusableInTouchMode(true);
        mBinding.editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) mBinding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.editText, 0);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mBinding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard by the EditText's window token; the text stays focusable so it can
        // take the keyboard again.
        imm.hideSoftInputFromWindow(mBinding.editText.getWindowToken(), 0);
        mBinding.editText.setFocusable(true);
        mBinding.editText.setFocusableInTouchMode(true);
    }

    /**
     * 获得输入的类型
     */
    public int getInputType() {
        return mInputType;
    }

    /**
     * 获得输入框的内容
     */
    public String getInputContent() {
        // Null or empty model text becomes "", so callers never get null.
        return TextUtils.isEmpty(mViewModel.getInputContent()) ? "" : mViewModel.getInputContent().toString();
    }

    /**
     * 清楚editText的焦点
     */
    public void clearFocus() {
        mBinding.editText.clearFocus();
    }

    @Override
    public void showInputTooLongTip() {
        T.show(mBinding.getRoot().getContext(), R.string.input_too_long);
    }

    @Override
    public void doSend(@NonNull String content) {
        if (!TextUtils.isEmpty(content)) {
            mDelegate.doSend(content);
        }
    }

    @Override
    public void openAt() {
        doOpenAt();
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

    /**
     * 回调@信息
     */
    public void receiveAt(@NonNull SimpleUserInfo simpleUserInfo) {
        int start = mBinding.editText.getSelectionStart();

        // Builds the @ markup for the user and inserts it at the cursor through the model.
        String atJson = At.newAtJson(simpleUserInfo);
        mViewModel.appendContent(mBinding.editText, atJson);
        mMultiMediaTextWatcher.stopWatch();
        mBinding.editText.setText(mViewModel.getMultiMediaText().getMediaText());
        mMultiMediaTextWatcher.startWatch();
        // The cursor lands after "@", the name and a space: for a 4-char name inserted at 3, it
        // moves to 3 + 4 + 2 = 9.
        mBinding.editText.setSelection(start + simpleUserInfo.name.length() + "@ ".length());
    }

    /**
     * 触发键盘输入法
     */
    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) mBinding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than shows, so it hides the keyboard if the keyboard is already up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 如果需要关闭输入法或者表情
     * @return 是否导致了输入法的关闭
     */
    public boolean closeInputIfNeeded(boolean isSoftInputMethodShowed) {
        // Emoji mode is closed first, without opening the keyboard, and counts as handled;
        // otherwise only a showing keyboard is hidden. The method returns false when nothing was
        // open, for example in keyboard mode with the keyboard hidden.
        boolean result = false;
        if (mInputType == 1) {
            mInputType = 0;
            closeEmoji(false, true);
            result = true;
        } else if (isSoftInputMethodShowed){
            hideSoftInput();
            result = true;
        }

        return result;
    }

    public void setEnableAt(boolean enableAt) {
        // Updates both the bound flag and the watcher, so @ detection follows the same setting.
        mBinding.setEnableAt(enableAt);
        mMultiMediaTextWatcher.setEnableAt(enableAt);
    }

    public void setDefaultHint(@StringRes int defaultHint) {
        // Stored so setReplyUserName can restore it when the name is empty.
        mDefaultHint = defaultHint;
        mBinding.editText.setHint(defaultHint);
    }
}
