/*
 * Crop screen: it overlays a circular or rectangular mask on a zoomable image view and, on
 * confirm, cuts out the part of the image under the mask. onCreate reads the file path and type
 * extras, adds the matching mask, decodes the bitmap and wraps the image view in a
 * CrossBoundsPhotoViewAttacher. On each layout pass, the mask's rectangle sets the attacher's
 * cross bounds. On confirm, CropUtil maps the mask's rectangle from screen space into bitmap
 * pixels, and the result is written to a cache PNG whose path is returned with RESULT_OK. Back
 * reopens the photo picker with the delegate that matches the mask shape.
 */
package com.jalsania.hushuo.photo.crop;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.databinding.ActivityPhotoCropBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.util.ImageUtil;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.CrossBoundsPhotoViewAttacher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class PhotoCropActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ActivityPhotoCropBinding mBinding;

    private CrossBoundsPhotoViewAttacher mAttacher;
    /**
     * The mask that was added in onCreate; crop() and onGlobalLayout read the crop rectangle from
     * it.
     */
    private ICropRectFView mClipRectFView;

    /**
     * Set only for the rectangle mask; for the circle it keeps the float default 0, and
     * onBackPressed sends it as "0.0".
     */
    private float mRatio;
    private Bitmap mBitmap;

    /**
     * Delegate class name handed back to the picker on back, so a new pick returns to the same
     * mask shape.
     */
    private String mPhotoPickerDelegateClassName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_crop);
        setToolbar(mBinding.toolbar, getString(R.string.title_crop_photo));

        String filePath = ParamFetcher.getAsString(getIntent().getExtras(), "filePath", "");
        if (TextUtils.isEmpty(filePath)) {
            finish();
        }

        // Defaults to "circle"; any other value selects the rectangle mask.
        String type = ParamFetcher.getAsString(getIntent().getExtras(), "type", "circle");
        if ("circle".equalsIgnoreCase(type)) {
            CircleCropMaskView view = new CircleCropMaskView(this);
            // A software layer makes the mask's path clip draw through the software renderer.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mBinding.frameLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mClipRectFView = view;
            mPhotoPickerDelegateClassName = PhotoPickerToCircleCropDelegate.class.getName();
        } else {
            // Width over height of the crop rectangle; the default 1.0 gives a square.
            mRatio = ParamFetcher.getAsFloat(getIntent().getExtras(), "ratio", 1.0f);
            RectCropMaskView view = new RectCropMaskView(this);
            view.setRatio(mRatio);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mBinding.frameLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            mClipRectFView = view;

            mPhotoPickerDelegateClassName = PhotoPickerToRectCropDelegate.class.getName();
        }

        try {
            // crop() measures coordinates against this decoded bitmap's size, not the file's.
            mBitmap = ImageUtil.decodeBitmapFromFileUri(getApplicationContext(), filePath, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight());
            if (mBitmap == null) {
                finish();
            }
            mBinding.imageView.setImageBitmap(mBitmap);

            // The attacher adds zoom and pan to the image view and supplies the display rect that
            // crop() maps from.
            mAttacher = new CrossBoundsPhotoViewAttacher(mBinding.imageView);
            mAttacher.update();
        } catch (IOException e) {
            // Only a missing file shows a message; every IOException is reported and closes the
            // screen.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
            if (e instanceof FileNotFoundException) {
                T.show(this, R.string.crop_file_not_found);
            }
            finish();
        }

        // 监听window布局变化
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.confirm:
                cropAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 裁剪图片并结束页面。
     */
    private void cropAndFinish() {
        // With no bitmap, the screen closes without setting a result.
        if (mBitmap == null) {
            finish();
            return;
        }
        Bitmap bitmap = crop();
        try {
            // If writing fails, the screen stays open and no result is set.
            String path = writeFile(bitmap);
            Intent intent = new Intent();
            intent.putExtra("filePath", path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The activity registered itself as a layout listener in onCreate, so it has to unregister
        // here along with cleaning up the attacher.
        if (mAttacher != null) {
            mAttacher.cleanup();
        }
        mBitmap = null;
        removeOnGlobalLayoutListener();
    }

    /**
     * 获取裁剪图片所需的所有信息，并裁剪图片。
     *
     * @return 裁剪好的图片。
     */
    private Bitmap crop() {
        // The bitmap's full extent at the origin, e.g. (0, 0, 1080, 1440), is the target space for
        // mapping the displayed image.
        RectF bitmapRectF = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF displayRectF = mAttacher.getDisplayRect();  // 获取当前图片显示矩形区域
        // The mask rectangle in screen space; generateCropInfo maps it into bitmap pixels.
        RectF clipRectF = mClipRectFView.calculateClipRectF();

        CropInfo cropInfo = CropUtil.generateCropInfo(displayRectF, bitmapRectF, clipRectF);

        return Bitmap.createBitmap(mBitmap, cropInfo.left, cropInfo.top, cropInfo.width, cropInfo.height);
    }

    /**
     * 将图片数据写到tmp.png文件中并返回文件路径。
     *
     * @param bitmap 需写入的bitmap
     * @return tmp.png文件路径。
     * @throws IOException 文件操作相关异常
     */
    private String writeFile(Bitmap bitmap) throws IOException {
        // Every crop writes to the same cache path, and the stream opens with append false, so
        // each crop replaces the previous file.
        String tempFileName = getCacheDir().getAbsolutePath() + "/tmp.png";
        File file = new File(tempFileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        OutputStream os = new FileOutputStream(file, false);
        try {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            // The stream closes even if compress throws.
            os.close();
        }
        return tempFileName;
    }

    @Override
    public void onBackPressed() {
        HashMap<String, String> param = new HashMap<>();
        param.put("limit", "1");
        param.put("delegate", mPhotoPickerDelegateClassName);
        param.put("ratio", String.valueOf(mRatio));
        // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's result target to the picker, so the
        // original caller still receives the final result; super then closes this screen.
        ActivityRouter.getInstance().startActivity(this, "photoPicker", param, Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        super.onBackPressed();
    }

    // 移除页面布局监听器
    private void removeOnGlobalLayoutListener() {
        ViewTreeObserver viewTreeObserver = mBinding.getRoot().getViewTreeObserver();
        // API 16 renamed the removal method; older versions need the deprecated name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass, so the attacher's bounds follow the mask's rectangle after
        // size changes.
        RectF clipRectF = mClipRectFView.calculateClipRectF();

        CropUtil.setCrossBounds(mBinding.imageView, clipRectF, mAttacher);
    }
}
