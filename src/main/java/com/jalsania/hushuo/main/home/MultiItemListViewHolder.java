/*
 * Base for feed blocks whose payload is a JSON array. It parses each element into the subclass's
 * data class with the shared Gson instance and calls onBindData only when the parsed list differs
 * from the one last bound.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 复合数据结构列表的ViewHolder
 *
 */
public abstract class MultiItemListViewHolder<T> extends AbstractMultiItemViewHolder<T> {

    private List<T> mDataList;

    public MultiItemListViewHolder(@NonNull View itemView, @NonNull Class<T> dataClass) {
        super(itemView, dataClass);
    }

    /**
     * datas是JsonArray时转换为列表并绑定
     */
    @Override
    public void bindData(@NonNull MultiItemWrapper multiItemWrapper) {
        // 数据更新
        if (multiItemWrapper.datas != null && multiItemWrapper.datas.isJsonArray()) {
            // Payloads that are null or not an array skip this branch, so the holder keeps its
            // previous list.
            List<T> dataList = getDataListObject(multiItemWrapper);
            // 与原有数据对比, 数据未变时不重复绑定
            if (mDataList == null || !mDataList.equals(dataList)) {
                mDataList = dataList;
                onBindData(dataList);
            }
        }
    }

    /**
     * Json List typing
     */
    private List<T> getDataListObject(@NonNull MultiItemWrapper multiItemWrapper) {
        List<T> list = new ArrayList<>();
        // The cast relies on bindData having checked isJsonArray first.
        JsonArray jsonArray = (JsonArray) multiItemWrapper.datas;

        for (JsonElement element : jsonArray) {
            list.add(sGson.fromJson(element, getDataClass()));
        }

        return list;
    }

    public abstract void onBindData(@NonNull List<T> data);
}
