/*
 * Contract the photo picker screen consults when picking finishes. Two yes/no queries decide
 * whether the picker closes and whether it returns an activity result. A callback receives the
 * chosen paths, ids, extra parameters, gallery type and ratio, and each method gets the picker
 * activity so an implementation can act on it.
 */
package com.jalsania.hushuo.photo.picker.delegate;

import android.support.annotation.Keep;

import com.jalsania.hushuo.base.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

@Keep
public interface IPhotoPickerActivityDelegate {
    /**
     * 完成时，是否需要关闭Picker页面
     * */
    boolean shouldFinishWhenCompleted(BaseActivity activity);

    /**
     * 完成选取后，是否需要返回Activity Result
     * */
    boolean shouldCallbackByActivityResult(BaseActivity activity);

    /**
     * 选取完成时的回调
     * @param galleryType 图库类型
     * @param ratio   图片比例
     * */
    void onPhotoPickingCompleted(BaseActivity activity,
                                 ArrayList<String> imgPaths, ArrayList<Integer> imgIds,
                                 Map<String, String> extraParams,
                                 int galleryType,
                                 float ratio);
}
