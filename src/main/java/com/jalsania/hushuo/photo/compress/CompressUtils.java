package com.jalsania.hushuo.photo.compress;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picked image before upload. Runs on the calling thread.
 */
public class CompressUtils {

    private static final int JPEG_QUALITY = 90;

    /**
     * Scales the image at path down to fit in maxWidth x maxHeight, keeping its ratio (an image
     * already smaller keeps its size), and writes it as a JPEG into the disk cache dir.
     *
     * @return the path of the compressed file, or the original path when it can't be decoded or
     * written
     */
    @NonNull
    public static String compress(@NonNull Activity activity, @NonNull String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return path;
        }

        // Power-of-2 sampling first, keeping at least the target size; the exact scale follows.
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= maxWidth
                && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        float scale = Math.min(maxWidth * 1f / bitmap.getWidth(),
                maxHeight * 1f / bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        File out = new File(StorageUtil.getDiskCacheDir(activity), "compress_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                return path;
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            return path;
        } finally {
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
