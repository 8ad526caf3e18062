/*
 * Both methods return Observables created with Observable.create, which do nothing until
 * subscribed. dowloadBitmap streams the url into a file and then decodes it; readBitmapFile
 * decodes a given path. Both use decodeFile's two-pass decode. A decode that yields no bitmap
 * becomes an IOException, so it reaches the subscriber through onError.
 */
package com.jalsania.socialsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads share images as bitmaps no larger than needed for the given size: a local file directly,
 * a url after downloading it to a file in the cache dir. The work runs on the subscribing thread.
 */
public class BitmapDataSource {

    public Observable<Bitmap> dowloadBitmap(@Nullable final File cacheDir, @NonNull final String url,
                                            final int maxWidth, final int maxHeight) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                HttpURLConnection connection = null;
                File file = null;
                try {
                    // Without a cache dir, the JVM's temp dir is used.
                    File dir = cacheDir != null ? cacheDir : new File(System.getProperty("java.io.tmpdir"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file name comes from the url's hash, so fetching the same url again
                    // overwrites the same file, and two urls with equal hashes would share one.
                    file = new File(dir, "share_" + Integer.toHexString(url.hashCode()) + ".img");
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        // Copies in 8 KB chunks until read returns -1; both streams are closed
                        // even when a read or write fails.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    Bitmap bitmap = decodeFile(file.getAbsolutePath(), maxWidth, maxHeight);
                    // A file that is not an image decodes to null; throwing turns that into
                    // onError rather than a null item.
                    if (bitmap == null) {
                        throw new IOException("cannot decode image: " + url);
                    }
                    // Nothing is emitted to a subscriber that has already unsubscribed; errors are
                    // still passed to onError.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(bitmap);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    // The connection is released on success and on failure alike.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    public Observable<Bitmap> readBitmapFile(@NonNull final String path, final int maxWidth, final int maxHeight) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    Bitmap bitmap = decodeFile(path, maxWidth, maxHeight);
                    if (bitmap == null) {
                        throw new IOException("cannot decode image: " + path);
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(bitmap);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the image at least
     * maxWidth x maxHeight (a 4000x3000 image for 1080x1920 is read at 1/2).
     */
    @Nullable
    private static Bitmap decodeFile(@NonNull String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass fills only outWidth and outHeight, without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // A zero or negative bound means no downsampling.
        if (maxWidth > 0 && maxHeight > 0) {
            // The sample size doubles while half the current scaled size still meets both bounds.
            // For example, 4000x3000 for 1000x750 goes from 1 to 2 (2000x1500), then to 4
            // (1000x750), and stops because 500x375 at 8 is too small.
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    && options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes the pixels at that sample size.
        return BitmapFactory.decodeFile(path, options);
    }
}
