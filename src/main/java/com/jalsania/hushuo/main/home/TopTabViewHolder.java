/*
 * Fills the home entry row from a list of TopTab entries: entries 0 to 4 go, in order, to five
 * fixed slots in the binding, each with its own click handler. A click logs the same event with
 * the slot's 1-based index and the tab name, then opens the tab's url through Router.
 */
package com.jalsania.hushuo.main.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.TopTab;
import com.jalsania.hushuo.databinding.ItemTopTabBinding;
import com.jalsania.hushuo.router.Router;

import java.util.HashMap;
import java.util.List;

public class TopTabViewHolder extends MultiItemListViewHolder<TopTab> {
    private Context mContext;
    private ItemTopTabBinding mBinding;

    public TopTabViewHolder(@NonNull Context context, @NonNull ItemTopTabBinding binding, @NonNull Class<TopTab> dataClass) {
        super(binding.getRoot(), dataClass);
        mContext = context;
        mBinding = binding;
    }

    @Override
    public void onBindData(@NonNull final List<TopTab> data) {
        // A shorter list fills only the first slots and leaves the others as they were bound
        // before, and entries past the fifth are ignored; with 3 tabs the first three blocks run
        // and the fourth and fifth slots are not touched.
        int size = data.size();
        if (0 < size) {
            // The tab is captured final inside each block, so each handler logs and opens the tab
            // it was made for.
            final TopTab tab = data.get(0);
            mBinding.setTabNew(tab);
            mBinding.setHandlerNew(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    HashMap<String, String> params = new HashMap<>();
                    // The index is fixed per slot, 1 to 5, rather than taken from the list.
                    params.put("index", "1");
                    params.put("name", tab.name);
                    // 主页-头图入口-新书(主页)
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000016", params);
                    Router.getInstance().open(mContext, tab.url, -1);
                }
            });
        }
        if (1 < size) {
            // Runs only when there are at least two tabs; the second entry always goes to the
            // category slot.
            final TopTab tab = data.get(1);
            mBinding.setTabCategory(tab);
            mBinding.setHandlerCategory(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("index", "2");
                    params.put("name", tab.name);
                    // 主页-头图入口-分类-(主页)
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000016", params);
                    Router.getInstance().open(mContext, tab.url, -1);
                }
            });
        }
        if (2 < size) {
            // Same pattern as the blocks above; only the slot setters and the logged index differ.
            final TopTab tab = data.get(2);
            mBinding.setTabRanking(tab);
            mBinding.setHandlerRanking(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("index", "3");
                    params.put("name", tab.name);
                    // 主页-头图入口-排行榜（主页）
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000016", params);
                    Router.getInstance().open(mContext, tab.url, -1);
                }
            });
        }
        if (3 < size) {
            // Needs at least four tabs; the fourth entry goes to the activity slot with index 4.
            final TopTab tab = data.get(3);
            mBinding.setTabActivity(tab);
            mBinding.setHandlerActivity(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("index", "4");
                    params.put("name", tab.name);
                    // 主页-头图入口-活动(主页)
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000016", params);
                    Router.getInstance().open(mContext, tab.url, -1);
                }
            });
        }
        if (4 < size) {
            // The fifth entry is the last one read; any further entries are never shown.
            final TopTab tab = data.get(4);
            mBinding.setTabSign(tab);
            mBinding.setHandlerSign(new SingleClickHandler0() {
                @Override
                public void onSingleClick() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("index", "5");
                    params.put("name", tab.name);
                    // 主页-头图入口-签到(主页)
                    DCAgent.onEvent(itemView.getContext().getApplicationContext(), "01000016", params);
                    Router.getInstance().open(mContext, tab.url, -1);
                }
            });
        }
    }
}
