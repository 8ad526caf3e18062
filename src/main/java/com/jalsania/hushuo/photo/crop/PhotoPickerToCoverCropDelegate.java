/*
 * Ends photo picking by sending the first picked image to the "crop" route as a cover. The picker
 * finishes itself instead of returning an activity result.
 */
package com.jalsania.hushuo.photo.crop;

import android.content.Intent;

import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.photo.picker.delegate.IPhotoPickerActivityDelegate;
import com.jalsania.hushuo.router.ActivityRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotoPickerToCoverCropDelegate implements IPhotoPickerActivityDelegate {

    @Override
    public boolean shouldFinishWhenCompleted(BaseActivity activity) {
        return true;
    }

    @Override
    public boolean shouldCallbackByActivityResult(BaseActivity activity) {
        return false;
    }

    @Override
    public void onPhotoPickingCompleted(BaseActivity activity, ArrayList<String> imgPaths, ArrayList<Integer> imgIds, Map<String,String> extraParams, int type, float ratio) {
        // An empty selection starts nothing.
        if (imgPaths.size() > 0) {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("filePath", imgPaths.get(0));
            extra.put("type", "cover");
            // Entries from extraParams are added last, so they override "filePath" or "type" if
            // they share those keys.
            extra.putAll(extraParams);

            // FORWARD_RESULT hands the crop activity's result to whoever started the picker.
            ActivityRouter.getInstance().startActivity(activity, "crop", extra, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
    }
}
