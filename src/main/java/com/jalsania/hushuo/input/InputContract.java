package com.jalsania.hushuo.input;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;

/**
 * 输入框
 */
public class InputContract {

    /**
     * Implemented by InputView; the presenter calls back into it after each click.
     */
    public interface View extends BaseView<Presenter> {

        /**
         * 切换键盘和表情
         *
         */
        void switchInput();

        /**
         * 发送
         *
         * @param content 内容
         */
        void doSend(@NonNull String content);

        /**
         * 输入@
         */
        void openAt();

        void showInputTooLongTip();
    }

    /**
     * Receives clicks from the bound layout; onSendClick checks the length limit before anything
     * is sent.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 切换键盘和表情
         *
         */
        void onSwitchClick();

        /**
         * 发送
         *
         * @param charSequence 内容
         */
        void onSendClick(@NonNull CharSequence charSequence);

        /**
         * 输入@
         */
        void onAtClick();
    }

    /**
     * Implemented by the host page or dialog; InputView forwards non-empty sends and @ requests
     * here.
     */
    public interface InputViewDelegate {

        /**
         * 发送
         *
         * @param content 内容
         */
        void doSend(@NonNull String content);

        /**
         * 输入@
         */
        void openAt();
    }

    /**
     * Implemented by the reading page; DanmakuInputView hands it the danmaku to send, and a tap on
     * the bar (with the input type and current text) so the page can open a full input.
     */
    public interface DanmakuInputDelegate {

        /**
         * 切换到完整输入
         *
         * @param inputType 0：键盘，1：表情
         * @param content   当前内容
         */
        void turnOverInput(int inputType, @NonNull String content);

        /**
         * 发送
         *
         * @param content 内容
         */
        void doSend(@NonNull String content);
    }
}
