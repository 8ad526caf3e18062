/*
 * Configures the image-loading library and offers helpers to trim its memory and to prefetch
 * images sized to a width. init builds an HTTP client that shares the network layer's cookie jar
 * and HTTP cache, plus a capped disk cache and a pipeline config. It must run before any prefetch.
 * The pipeline registers its trimmable caches through a registry that stores them in a static set,
 * which trimMemory later walks to pass on system memory pressure.
 */
package com.jalsania.hushuo.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.cache.CacheService;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.util.ImageUrlParser;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FrescoHelper {

    private static Set<MemoryTrimmable> sMemoryTrimmableSet = new HashSet<>();


    public static void init(Context context) {
        // Write timeout is 60 s and read timeout 15 s; cookies and the HTTP cache come from the
        // app's shared network setup, so image requests carry the same cookies as other requests.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(NetService.getCookieJar())
                .cache(CacheService.getOkHttpCache(context))
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .build();

        // 100 MB disk cache
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(CacheService.getFrescoCacheDir(context))
                .setMaxCacheSize(104857600L)
                .build();

        ImagePipelineConfig.Builder imagePipelineConfigBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient);
        ImagePipelineConfig imagePipelineConfig = imagePipelineConfigBuilder
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setMemoryTrimmableRegistry(new MemoryTrimmableRegistry() {
                    @Override
                    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                        sMemoryTrimmableSet.add(trimmable);
                    }

                    @Override
                    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                        sMemoryTrimmableSet.remove(trimmable);
                    }
                })
                .setDownsampleEnabled(true)
                // Encoded bytes in Java buffers and transcoding in Java: no native library is
                // needed, so images load on hosts without Fresco's .so files too.
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build();
        Fresco.initialize(context, imagePipelineConfig);
    }


    /**
     * Maps an onTrimMemory level to a trim type and applies it to every registered trimmable.
     * Levels not listed, such as TRIM_MEMORY_MODERATE (60) or TRIM_MEMORY_COMPLETE (80), take the
     * default branch.
     */
    public static void trimMemory(int level) {
        MemoryTrimType type;
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                type = MemoryTrimType.OnSystemLowMemoryWhileAppInForeground;
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                type = MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
                break;
            default:
                type = MemoryTrimType.OnCloseToDalvikHeapLimit;
                break;
        }

        // An empty set, as before init or before the pipeline registers anything, makes this loop
        // do nothing.
        for (MemoryTrimmable memoryTrimmable : sMemoryTrimmableSet) {
            memoryTrimmable.trim(type);
        }
    }

    /**
     * Fetches into the disk cache only, not into decoded memory; the request also serves as the
     * caller context.
     */
    public static void prefetchImageToCache(@NonNull ImageRequest request) {
        //noinspection ConstantConditions
        Fresco.getImagePipeline().prefetchToDiskCache(request, request);
    }

    public static ImageRequest generateRequestByWidth(String imageUrl,int width) {
        // imageUrl must not be null. Only http or https URLs get their width parameter rewritten;
        // local or resource URIs pass through unchanged.
        if(imageUrl.startsWith("http")){
            imageUrl = ImageUrlParser.changeUrlWidthParamIfNeeded(imageUrl,width);
        }
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(width, Integer.MAX_VALUE));
        return requestBuilder.build();
    }

}
