/*
 * Shows a bottom-sheet screen for paying one order and reports the outcome to its caller. onCreate
 * reads orderId and fee, wires clicks and has the presenter load payment types. Confirming sends
 * the selected type to the presenter, whose prepay callback either treats a mock type as paid or
 * launches the payment SDK; the SDK's activity result triggers a status query. Every exit returns
 * orderId: success and failure use RESULT_OK with a result flag, while back, close or outside taps
 * slide the sheet away, cancel the order and return RESULT_CANCELED.
 */
package com.jalsania.hushuo.payment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.PaymentType;
import com.jalsania.hushuo.databinding.ActivityPaymentBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.DisplayUtils;
import com.jalsania.hushuo.util.T;
import com.jalsania.socialsdk.payment.SocialPaymentSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends BaseActivity implements PaymentContract.IView {

    private ActivityPaymentBinding mBinding;
    private PaymentTypeListAdapter mAdapter;
    private long mOrderId;
    private PaymentContract.IPresenter mPresenter;
    /**
     * Set once the exit slide starts; blocks further confirm clicks and repeat exit animations.
     */
    private boolean mIsWaitingFinish = false;
    /**
     * Currently highlighted payment type; null until a non-empty list loads, and confirm does
     * nothing while it is null.
     */
    private PaymentTypeViewModel mSelectedPaymentTypeModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 不显示默认的动画
        this.overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // 数据绑定
        mBinding = DataBindingUtil.setContentView(PaymentActivity.this, R.layout.activity_payment);
        // 获取参数
        mOrderId = ParamFetcher.getAsLong(getIntent().getExtras(), "orderId", -1L);
        long fee = ParamFetcher.getAsLong(getIntent().getExtras(), "fee", -1L);

        // A negative order id finishes at once, before the presenter and listeners are created.
        if (mOrderId < 0) {
            // 参数不合法
            finish();
        } else {
            // 设置已支付价格
            if (fee < 0) {
                mBinding.textViewFee.setVisibility(View.GONE);
            } else {
                // The fee is bound divided by 100, e.g. 1999 becomes 19.99.
                mBinding.setFee(fee / 100.0);
            }

            // 处理点击事件
            mPresenter = PaymentInjection.providePaymentPresenter(mOrderId);
            // setView must come before subscribe, because each request's NetSubscriber is built
            // with the view the presenter holds at that moment.
            mPresenter.setView(this);
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击透明区域，则返回
                    onBackPressed();
                }
            });
            mBinding.setCloseClickHandler(new ClickHandler0() {
                @Override
                public void onClick() {
                    // 点击左上角关闭按钮，则返回
                    onBackPressed();
                }
            });
            mBinding.setConfirmClickHandler(new ClickHandler0() {
                @Override
                public void onClick() {
                    // 点击立即支付按钮
                    if (null != mSelectedPaymentTypeModel && !mIsWaitingFinish) {
                        // Loading is shown before prepaying; it is dismissed by the presenter on
                        // prepay failure, by showNetError, or after a mock payment.
                        showLoading();
                        mPresenter.onSelectedPaymentType(mSelectedPaymentTypeModel.paymentType);
                    }
                }
            });
            // An empty listener consumes taps on the sheet so they do not reach the root's
            // listener and close the screen.
            mBinding.sheetFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击Sheet上的空白区域，不返回
                }
            });

            // 初始化支付方式列表
            initRecyclerView();
            // 从网络获取支付方式列表
            mPresenter.subscribe();
        }
    }

    @Override
    protected void onPause() {
        // 不显示默认的动画
        this.overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate rejected the order id; otherwise unsubscribing drops pending requests
        // and queued status retries.
        if (null != mPresenter) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 在资源加载完成后再做动画
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        playEnterAnimation();
    }

    @Override
    public void finish() {
        // The transition override is applied after super.finish so the closing activity gets no
        // default exit animation.
        super.finish();

        // 不显示默认的动画
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finishByAnimation();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PaymentActivity.this, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new PaymentTypeListAdapter();
        // Item clicks move the selection: the previous model is unselected and notified, then the
        // clicked model is selected and notified, each by property id 180.
        mAdapter.setOnItemClickHandler(new ClickHandler1<PaymentTypeViewModel>() {
            @Override
            public void onClick(PaymentTypeViewModel viewModel) {
                // 点击某一项支付方式
                mSelectedPaymentTypeModel.setSelected(false);
                mSelectedPaymentTypeModel.notifyPropertyChanged(180);

                mSelectedPaymentTypeModel = viewModel;
                mSelectedPaymentTypeModel.setSelected(true);
                mSelectedPaymentTypeModel.notifyPropertyChanged(180);
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void playEnterAnimation() {
        // Slides the sheet from 250 dp below its resting place up to 0 over 400 ms while the
        // background fades in from transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.sheetFrame, "translationY",
                DisplayUtils.dp2px(250), 0);
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Sheet出现完毕后，数据加载好，再刷新Adapter，避免动画卡顿
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();

        mBinding.viewBackground.setAlpha(0);
        mBinding.viewBackground.animate().alpha(1).setDuration(400).start();
    }

    private void finishByAnimation() {
        // Only the first call proceeds: it requests order cancellation, then slides the sheet 250
        // dp down over 400 ms while the background fades out; later back presses or taps are
        // ignored.
        if (!mIsWaitingFinish) {
            // 取消订单
            mPresenter.cancelOrder(mOrderId);

            mIsWaitingFinish = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.sheetFrame, "translationY",
                    0, DisplayUtils.dp2px(250));
            animator.setDuration(400);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", mOrderId);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();

            mBinding.viewBackground.animate().alpha(0).setDuration(400).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 30001 is handled here; all others go to the base class. Results other
        // than RESULT_OK are ignored, leaving the sheet open.
        if (requestCode == 30001) {
            if (resultCode == RESULT_OK) {
                // A true result starts the presenter's status query rather than reporting success
                // at once; success is reported only after the queried status confirms it.
                boolean result = data.getExtras().getBoolean("result");
                if (result) {
                    // 支付成功，查询支付结果
                    mPresenter.queryPaymentResult();
                } else {
                    // Codes -2 and -4 close the sheet through the same animated, order-cancelling
                    // exit as back; any other code is reported with the returned resultMsg via
                    // onPaymentFailure.
                    int internalCode = data.getExtras().getInt("resultCode");
                    // 用户主动取消支付时直接退出，不显示任何错误信息
                    if (internalCode == -2
                            || internalCode == -4) {
                        finishByAnimation();
                    } else {
                        String message = data.getExtras().getString("resultMsg");
                        // 支付失败，显示失败信息
                        onPaymentFailure(internalCode, message);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPaymentTypeListLoaded(List<PaymentType> paymentTypeList) {
        // 显示支付方式列表
        mBinding.progressWheel.stopSpinning();
        mBinding.progressWheel.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.buttonConfirm.setVisibility(View.VISIBLE);

        if (null != paymentTypeList) {
            List<PaymentTypeViewModel> viewModelList = convertToViewModels(paymentTypeList);
            // An empty list leaves mSelectedPaymentTypeModel null, so confirm stays inert.
            if (!viewModelList.isEmpty()) {
                // The first type is preselected by setting its field directly; this happens before
                // the adapter gets the list and is refreshed, so the rebind shows it.
                mSelectedPaymentTypeModel = viewModelList.get(0);
                mSelectedPaymentTypeModel.isSelected = true;
            }
            mAdapter.setPaymentTypes(viewModelList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    private List<PaymentTypeViewModel> convertToViewModels(List<PaymentType> paymentTypeList) {
        // One view model per payment type, in the same order; an empty input yields an empty list.
        List<PaymentTypeViewModel> models = new ArrayList<PaymentTypeViewModel>();
        for (PaymentType paymentType : paymentTypeList) {
            PaymentTypeViewModel viewModel = new PaymentTypeViewModel();
            viewModel.paymentType = paymentType;
            models.add(viewModel);
        }
        return models;
    }

    @Override
    public void onPrepayedCompleted(PaymentType paymentType, Map<String, String> paymentParams) {
        // 模拟支付时直接视为支付成功
        if (paymentType.mock && paymentType.id == 3) {
            // Only a type flagged mock whose id is 3 skips the SDK; any other type, mock or not,
            // goes to the SDK below.
            onPaymentSuccess();
            dismissLoading();
        } else {
            // 调用支付SDK
            Bundle bundle = new Bundle();
            // Each prepay parameter is copied into the Bundle as a string under its own key.
            for (Map.Entry<String, String> entry : paymentParams.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            SocialPaymentSDK.payByActivityResult(this, paymentType.id, bundle);
        }
    }

    @Override
    public void onPaymentSuccess() {
        // Success shows a toast, returns RESULT_OK with result true and the order id, and finishes
        // without the slide-out; the order is not cancelled.
        T.show(PaymentActivity.this, getString(R.string.payment_success));

        Intent intent = new Intent();
        intent.putExtra("result", true);
        intent.putExtra("orderId", mOrderId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPaymentFailure(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            T.show(PaymentActivity.this, getString(R.string.payment_failure));
        } else {
            T.show(PaymentActivity.this, message);
        }

        // The caller still gets RESULT_OK, distinguished by result false plus the code and
        // message; the order is cancelled and the activity finishes without the slide-out.
        Intent intent = new Intent();
        intent.putExtra("result", false);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        setResult(RESULT_OK, intent);
        mPresenter.cancelOrder(mOrderId);
        finish();
    }

    @Override
    public void showPaymentNetError() {
        T.show(PaymentActivity.this, getString(R.string.payment_net_error));

        Intent intent = new Intent();
        intent.putExtra("result", false);
        intent.putExtra("orderId", mOrderId);
        setResult(RESULT_OK, intent);
        mPresenter.cancelOrder(mOrderId);
        finish();
    }

    @Override
    public void showNetError() {
        // Loading is dismissed first because the confirm click showed it before prepaying; the
        // base class then does its usual error handling.
        dismissLoading();
        super.showNetError();
    }
}
