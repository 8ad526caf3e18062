/*
 * Base for feed blocks whose payload is a single JSON object. It parses the object into the
 * subclass's data class and calls onBindData only when the result differs, by T's equals, from the
 * last bound value.
 */
package com.jalsania.hushuo.main.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.jalsania.hushuo.data.entity.MultiItemWrapper;

/**
 * @description: 复合数据结构的ViewHolder
 *
 */
public abstract class MultiItemViewHolder<T> extends AbstractMultiItemViewHolder<T> {

    private T mData;

    public MultiItemViewHolder(@NonNull View itemView, @NonNull Class<T> dataClass) {
        super(itemView, dataClass);
    }

    /**
     * 判断datas是JsonObject并从中取出data, 否则不处理
     */
    @Override
    public void bindData(@NonNull MultiItemWrapper multiItemWrapper) {
        // 数据更新
        if (multiItemWrapper.datas != null && multiItemWrapper.datas.isJsonObject()) {
            T data = getDataObject(multiItemWrapper);
            // 与原有数据对比, 数据未变时不重复绑定
            if (mData == null || !mData.equals(data)) {
                mData = data;
                onBindData(data);
            }
        }
    }

    /**
     * Json转化对象
     */
    private T getDataObject(@NonNull MultiItemWrapper multiItemWrapper) {
        // Only JSON objects reach this point. bindData filters out any other payload and leaves
        // the previous data in place.
        return  sGson.fromJson(multiItemWrapper.datas, getDataClass());
    }

    abstract void onBindData(@NonNull T data);
}
