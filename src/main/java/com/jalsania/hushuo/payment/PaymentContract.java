/*
 * Pairs the payment screen's view with its presenter. The presenter calls the IView callbacks as
 * list loading, prepay and status checks complete. It also uses showLoading, dismissLoading and
 * showNetError, which come from BaseView since IView does not declare them.
 */
package com.jalsania.hushuo.payment;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.PaymentType;

import java.util.List;
import java.util.Map;

public class PaymentContract {

    interface IView extends BaseView<IPresenter> {

        /**
         * 列表加载完成
         *
         * @param paymentTypeList 支付方式列表
         */
        void onPaymentTypeListLoaded(List<PaymentType> paymentTypeList);

        /**
         * 预支付完成
         *
         * @param paymentParams 支付参数
         */
        void onPrepayedCompleted(PaymentType selectedPaymentType, Map<String, String> paymentParams);

        /**
         * 支付成功
         */
        void onPaymentSuccess();

        /**
         * 支付失败
         *
         * @param code    错误码
         * @param message 错误信息
         */
        void onPaymentFailure(int code, String message);

        /**
         * Reports that status checks kept erroring at the network level; the activity returns a
         * failed result and cancels the order.
         */
        void showPaymentNetError();
    }

    interface IPresenter extends BasePresenter {

        /**
         * Must be called before subscribe or any other request.
         */
        void setView(IView view);

        /**
         * 选择支付方式
         *
         * @param paymentType 支付方式
         */
        void onSelectedPaymentType(PaymentType paymentType);

        /**
         * 请求查询支付结果，会被延迟调用
         */
        void queryPaymentResult();

        /**
         * 取消订单
         *
         * @param orderId 订单ID
         */
        void cancelOrder(long orderId);
    }
}
