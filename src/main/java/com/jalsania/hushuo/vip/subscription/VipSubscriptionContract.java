/*
 * Pairs the presenter and view interfaces of the VIP subscription screen. The view passes user
 * actions to IPresenter, and the presenter reports loaded products, created orders and refreshed
 * user info back through IView callbacks.
 */
package com.jalsania.hushuo.vip.subscription;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.VipSubscriptionProduct;

import java.util.List;

public class VipSubscriptionContract {

    public interface IPresenter extends BasePresenter {

        /**
         * This must be called before subscribe, because the presenter uses the view as soon as
         * loading starts.
         */
        void setView(IView view);

        /**
         * 用户选择续费或开通VIP
         * @param product 选择的VIP商品
         */
        void didSelectVipProduct(VipSubscriptionProduct product);

        /**
         * 刷新用户Vip信息
         */
        void refreshUserVipInfo();
    }

    public interface IView extends BaseView<IPresenter> {
        /**
         * 加载可订阅VIP产品列表
         */
        void onVipProductListLoaded(List<VipSubscriptionProduct> productList);

        /**
         * 支付订单已生成
         * @param orderId 生成的订单id
         */
        void onOrderCreated(long orderId, VipSubscriptionProduct product);

        /**
         * 刷新用户Vip信息完成
         */
        void onUserVipInfoRefreshed(UserInfo userInfo);
    }
}
