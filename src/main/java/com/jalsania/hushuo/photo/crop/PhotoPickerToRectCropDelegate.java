/*
 * Photo-picker delegate that opens the crop screen in rectangle mode with the first picked image
 * and the requested aspect ratio. It forwards the result so the picker's caller receives the
 * cropped file, and it tells the picker to finish instead of returning its own activity result.
 */
package com.jalsania.hushuo.photo.crop;

import android.content.Intent;
import android.support.annotation.Keep;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.photo.picker.delegate.IPhotoPickerActivityDelegate;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Keep
public class PhotoPickerToRectCropDelegate implements IPhotoPickerActivityDelegate {
    @Override
    public boolean shouldFinishWhenCompleted(BaseActivity activity) {
        return true;
    }

    @Override
    public boolean shouldCallbackByActivityResult(BaseActivity activity) {
        return false;
    }

    @Override
    public void onPhotoPickingCompleted(BaseActivity activity, ArrayList<String> imgPaths, ArrayList<Integer> imgIds, Map<String, String> extraParams, int galleryType, float ratio) {
        // An empty selection does nothing, and only the first path is used.
        if (imgPaths.size() > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("filePath", imgPaths.get(0));
            params.put("type", "rect");
            // Sent as a string; the crop screen reads it back as a float under the same key.
            params.put("ratio", String.valueOf(ratio));
            params.putAll(extraParams);
            ActivityRouter.getInstance().startActivity(activity, "crop", params, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
    }
}
