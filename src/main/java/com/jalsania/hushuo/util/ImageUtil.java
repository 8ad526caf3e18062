/*
 * Decodes bitmaps from assets or file URIs, scaled down toward a requested size, and corrects
 * photo orientation from EXIF data. Each decode reads the source twice. A bounds-only pass fills
 * outWidth and outHeight, calculateInSampleSize picks a power-of-two factor from them, and a
 * second pass decodes a mutable bitmap at that factor. ensurePhotoRotation gets the angle from
 * readPhotoRotation and rotates the bitmap to match.
 */
package com.jalsania.hushuo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片操作
 */
public class ImageUtil {

    /**
     * 从本地Asset文件中读取图片
     */
    @Nullable
    public static Bitmap decodeBitmapFromAsset(@NonNull Context context, @NonNull String fileName, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getAssets().open(fileName);
        try {
            // With inJustDecodeBounds set, only the dimensions are read and no pixel memory is
            // allocated.
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }

        // The first stream has been consumed and closed, so the pixel pass opens the asset again.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        in = context.getAssets().open(fileName);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * 从本地 File Uri 解析图片
     */
    @Nullable
    public static Bitmap decodeBitmapFromFileUri(@NonNull Context context, @NonNull String fileUri, int reqWidth, int reqHeight) throws IOException {
        // The string is turned into a URI by UriUtil.parserFileUri before the content resolver
        // opens it, and the same URI is opened again for the pixel pass.
        InputStream in = context.getContentResolver().openInputStream(UriUtil.parserFileUri(fileUri));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        if (in != null) {
            in.close();
        }

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        in = context.getContentResolver().openInputStream(UriUtil.parserFileUri(fileUri));
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        if (in != null) {
            in.close();
        }

        return bitmap;
    }

    /**
     * Compares the longer side with the longer requested side and the shorter with the shorter, so
     * orientation does not matter. Example: a 4000x3000 image for a 1000x800 request gives halves
     * of 2000 and 1500. Factor 1 passes both checks and doubles to 2. Then 1000 and 750 fail
     * because 750 < 800, so the result is 2 and the decoded bitmap is 2000x1500.
     */
    private static int calculateInSampleSize(
        @NonNull BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        final int curMaxSize = Math.max(height, width);
        final int curMinSize = Math.min(height, width);

        final int reqMaxSize = Math.max(reqWidth, reqHeight);
        final int reqMinSize = Math.min(reqWidth, reqHeight);
        int inSampleSize = 1;

        // An image no larger than the request on both axes keeps a factor of 1.
        if (curMaxSize > reqMaxSize || curMinSize > reqMinSize) {

            final int halfMaxSize = curMaxSize / 2;
            final int halfMinSize = curMinSize / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfMaxSize / inSampleSize) >= reqMaxSize
                && (halfMinSize / inSampleSize) >= reqMinSize) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 保证拍照完成图片旋转正确
     */
    @NonNull
    public static Bitmap ensurePhotoRotation(@NonNull Context context, @NonNull Uri uri, @NonNull Bitmap bitmap)
        throws IOException {
        int rotation = ImageUtil.readPhotoRotation(context.getContentResolver(), UriUtil.parserFileUri(uri));
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            // createBitmap returns a new rotated bitmap; for 90 or 270 degrees, width and height
            // swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * 读取图片旋转角度
     */
    public static int readPhotoRotation(@NonNull ContentResolver contentResolver, @NonNull Uri uri) throws IOException {
        ExifInterface exifInterface;
        // Any exception while opening the stream or reading the EXIF data is reported and treated
        // as no rotation. A null stream also gives 0.
        try {
            InputStream is = contentResolver.openInputStream(uri);
            if (is != null) {
                try {
                    exifInterface = new ExifInterface(is);
                    return readPhotoRotation(exifInterface);
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
        }
        return 0;
    }

    public static int readPhotoRotation(@NonNull ExifInterface exifInterface) {
        int orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int rotation = 0;

        // Only the three pure rotations are mapped. Normal, mirrored, transposed and undefined
        // orientations all give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
        }

        return rotation;
    }
}
