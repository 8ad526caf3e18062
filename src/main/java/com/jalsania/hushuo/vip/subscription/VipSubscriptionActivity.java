/*
 * Shows the user's VIP status in a list header above the VIP products that can be bought, and
 * drives the purchase through the presenter. onCreate binds the layout, gets a presenter,
 * registers itself as its view, builds the list and pull-to-refresh, then calls subscribe to load
 * products; onDestroy unsubscribes. Tapping a product asks the presenter for an order. A positive
 * order id opens the payment screen for a result, and a successful payment refreshes the user's
 * VIP info, which updates the header and stops the pull-to-refresh spinner.
 */
package com.jalsania.hushuo.vip.subscription;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;
import com.jalsania.hushuo.databinding.ActivityVipSubscriptionBinding;
import com.jalsania.hushuo.databinding.ItemVipSubscriptionHeaderBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.user.UserInfoHelper;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.widgets.recyclerView.HeaderAndFooterWrapper;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.HashMap;
import java.util.List;

public class VipSubscriptionActivity extends BaseActivity implements
        VipSubscriptionContract.IView, PullToRefreshView.OnRefreshListener {

    private ActivityVipSubscriptionBinding mBinding;
    private ItemVipSubscriptionHeaderBinding mHeaderBinding;
    private VipSubscriptionContract.IPresenter mPresenter;
    private VipProductListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip_subscription);
        setToolbar(mBinding.toolbar, getString(R.string.vip_subscription_title));

        mPresenter = VipSubscriptionInjection.provideVipSubscriptionPresenter();
        // The view must be set before subscribe, because loading products calls showLoading on the
        // view right away.
        mPresenter.setView(this);

        // This must run before subscribe, since the product callback uses mAdapter and the refresh
        // callback uses mHeaderBinding, which are both created here.
        initRecyclerView();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        // Clears pending requests so their callbacks stop reaching this activity once it is
        // destroyed.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed to startActivityForResult in onOrderCreated; a
        // missing "result" extra counts as failure.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            boolean isSuccess = data.getBooleanExtra("result", false);
            if (isSuccess) {
                // The header shows loading until onUserVipInfoRefreshed sets it back to false.
                mHeaderBinding.setIsLoading(true);
                mPresenter.refreshUserVipInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        mAdapter = new VipProductListAdapter();
        mAdapter.setItemClickHandler(new ClickHandler1<VipSubscriptionProduct>() {
            @Override
            public void onClick(VipSubscriptionProduct vipSubscriptionProduct) {
                mPresenter.didSelectVipProduct(vipSubscriptionProduct);
            }
        });

        // The wrapper puts the header at position 0, which is why the adapter subtracts one from
        // the position on a tap.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(mAdapter);
        // RecyclerView rejects a stable-ids change once an adapter has observers, so this must
        // come before setAdapter.
        wrapper.setHasStableIds(true);
        wrapper.addHeaderView(getHeaderView());
        mBinding.recyclerView.setAdapter(wrapper);
    }

    private View getHeaderView() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        mHeaderBinding = ItemVipSubscriptionHeaderBinding
                .inflate(inflater, (ViewGroup)mBinding.getRoot(), false);
        final UserInfo userInfo = UserService.getInstance().getUserInfo();
        // hasVip is the inverse of isVipDeadline for the stored deadline, the same rule
        // onUserVipInfoRefreshed applies.
        mHeaderBinding.setHasVip(!UserInfoHelper.isVipDeadline(userInfo.vipDeadline));
        mHeaderBinding.setUserInfo(userInfo);
        mHeaderBinding.setIsLoading(false);
        return mHeaderBinding.getRoot();
    }

    @Override
    public void onVipProductListLoaded(List<VipSubscriptionProduct> productList) {
        if (productList != null) {
            mAdapter.setProductList(productList);
            // Notifies the wrapper rather than mAdapter so the header and the shifted product rows
            // redraw together; a null list keeps the current rows.
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onOrderCreated(long orderId, VipSubscriptionProduct product) {
        // The presenter reports -1 when no order id came back, so that case opens no payment
        // screen.
        if (orderId > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("orderId", String.valueOf(orderId));
            params.put("fee", String.valueOf(product.fee));

            //进入到支付页面
            ActivityRouter.getInstance().startActivityForResult(this, "payment", params, 1);
        }
    }

    /**
     * Called on success, failure and error alike, so the loading flag and the refresh spinner are
     * always reset here.
     */
    @Override
    public void onUserVipInfoRefreshed(UserInfo userInfo) {
        mHeaderBinding.setUserInfo(userInfo);
        mHeaderBinding.setIsLoading(false);
        mHeaderBinding.setHasVip(!UserInfoHelper.isVipDeadline(userInfo.vipDeadline));
        mBinding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the user's VIP info; the product list is not fetched again.
        mPresenter.refreshUserVipInfo();
    }
}
