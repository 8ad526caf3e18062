/*
 * Wires a data-bound text input row to a presenter, a view model and a multimedia text watcher,
 * and passes the text on to a delegate. The presenter and the view model both get the same length
 * threshold from resources. The watcher reads the current MultiMediaText from the view model and
 * reports each edit back to it. The field cannot take focus: a single tap hands the input type and
 * the current text to the delegate. setContent replaces the view model's text and rewrites the
 * field while the watcher is stopped.
 */
package com.jalsania.hushuo.input;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.databinding.ViewInputBinding;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.text.MultiMediaTextWatcher;
import com.jalsania.hushuo.util.T;

public class DanmakuInputView implements InputContract.View {

    @NonNull
    private InputViewModel mViewModel;

    @NonNull
    private ViewInputBinding mBinding;

    @NonNull
    private InputContract.DanmakuInputDelegate mDelegate;

    private final MultiMediaTextWatcher mMultiMediaTextWatcher;

    @StringRes
    private int mDefaultHint = R.string.input_hint;

    /**
     * Passed to the delegate on a single tap; switchInput passes 1 instead of this value.
     */
    private int mInputType = 0;

    public DanmakuInputView(@NonNull ViewInputBinding binding, @NonNull InputContract.DanmakuInputDelegate delegate) {
        mBinding = binding;
        mDelegate = delegate;

        // The presenter receives this view and the length threshold read from resources; the view
        // model below reads the same resource.
        InputContract.Presenter presenterOfInput = new InputPresenter(this, mBinding.getRoot().getResources().getInteger(R.integer.danmaku_input_length_threshold));
        mBinding.setPresenter(presenterOfInput);

        mViewModel = new InputViewModel(binding.getRoot().getContext(), mBinding.getRoot().getResources().getInteger(R.integer.danmaku_input_length_threshold));
        mBinding.setViewModel(mViewModel);

        // Returning true consumes every touch, so the edit text never handles touches itself and
        // only the gesture detector reacts.
        mBinding.editText.setOnTouchListener(new View.OnTouchListener() {
            GestureDetector mGestureDetector;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Built on the first touch, because it needs a context taken from the touched
                // view.
                if(mGestureDetector == null){
                    mGestureDetector = new GestureDetector(v.getContext(), new GestureDetector.OnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public void onShowPress(MotionEvent e) {

                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            // TextUtils.isEmpty is true for null as well as empty content, so the
                            // delegate always gets a non-null string.
                            mDelegate.turnOverInput(getInputType(), TextUtils.isEmpty(mViewModel.getInputContent()) ? "" : mViewModel.getInputContent().toString());
                            return true;
                        }

                        @Override
                        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                            return false;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {

                        }

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            return false;
                        }
                    });
                }
                mGestureDetector.onTouchEvent(event);
                return true;

            }
        });

        // The provider reads the view model on each call, so the watcher sees whatever
        // MultiMediaText setContent last stored.
        mMultiMediaTextWatcher =  MultiMediaTextWatcher.attach(
                mBinding.editText,
                new MultiMediaTextWatcher.MultiMediaTextProvider() {
                    @Override
                    public MultiMediaText provideMultiMediaText() {
                        return mViewModel.getMultiMediaText();
                    }
                },
                new MultiMediaTextWatcher.MultiMediaTextWatcherListener() {

                    @Override
                    public void openAt() {
                        doOpenAt();
                    }

                    @Override
                    public void onTextChanged() {
                        mViewModel.onTextChanged();
                    }
                }
        );
        // The field cannot take focus, so the keyboard does not open here; taps reach the delegate
        // only through the touch listener above.
        mBinding.editText.setFocusable(false);
        // The binding and the watcher both start with @ turned off.
        setEnableAt(false);

    }

    public void doOpenAt() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void handleNetResult(int code, @Nullable Popup popup) {

    }

    /**
     * doSend calls this with null to clear the field after a send.
     */
    public void setContent(@Nullable String content) {
        mViewModel.setMultiMediaText(MultiMediaText.parse(mBinding.editText, content));
        // The watcher is stopped while the text is replaced and started again afterwards, so the
        // replacement is not reported as typing.
        mMultiMediaTextWatcher.stopWatch();
        mBinding.editText.setText(mViewModel.getMultiMediaText().getMediaText());
        mMultiMediaTextWatcher.startWatch();

        // Moves the cursor to the end on a later pass of the current thread's looper, after
        // setText has run; for a 5-character text the selection becomes 5. The Handler needs a
        // thread that has a looper.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mBinding.editText.setSelection(mBinding.editText.getText().length());
            }
        });
    }

    @Override
    public void switchInput() {
        // Always passes input type 1, whatever mInputType holds.
        mDelegate.turnOverInput(1, TextUtils.isEmpty(mViewModel.getInputContent()) ? "" : mViewModel.getInputContent().toString());
    }

    @Override
    public void showNetError() {

    }

    public int getInputType() {
        return mInputType;
    }

    @Override
    public void showInputTooLongTip() {
        T.show(mBinding.getRoot().getContext(), R.string.input_too_long);
    }

    @Override
    public void doSend(@NonNull String inputContent) {
        // Null or empty content is ignored. The string is already held in inputContent, so
        // clearing the field first does not change what the delegate receives.
        if (!TextUtils.isEmpty(inputContent)) {
            setContent(null);
            mDelegate.doSend(inputContent);
        }
    }

    @Override
    public void openAt() {
        doOpenAt();
    }

    /**
     * Keeps the binding and the watcher in agreement about whether @ is enabled.
     */
    public void setEnableAt(boolean enableAt) {
        mBinding.setEnableAt(enableAt);
        mMultiMediaTextWatcher.setEnableAt(enableAt);
    }



}
