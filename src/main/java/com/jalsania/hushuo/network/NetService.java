/*
 * Builds and holds the app-wide OkHttp client, cookie jar and Retrofit instance from which service
 * interfaces are created. init must run first, because it sets the static fields that create,
 * getCookieJar, removeToken and refreshDomain read; before it runs they are null. An interceptor
 * on the shared client appends the device and app values from getPublicParameters to every request
 * as query parameters. refreshDomain replaces only the Retrofit base URL and keeps the same client
 * and cookie jar, while generateParamsSign builds an MD5 signature from a configured key followed
 * by the given strings.
 */
package com.jalsania.hushuo.network;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.cache.CacheService;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.util.AppChannel;
import com.jalsania.hushuo.util.MD5Util;
import com.jalsania.hushuo.util.PhoneInfoUtil;
import com.jalsania.hushuo.uuid.BTDeviceIDService;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * 网络请求服务管理器
 */
public class NetService {

    /**
     * okHttp客户端
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * retrofit
     */
    private static Retrofit sRetrofit;

    /**
     * cookie管理
     */
    private static FixTimePersistentCookieJar sCookieJar;

    /**
     * Must run before any other method here. Calling it again replaces the cookie jar, client and
     * Retrofit, and service proxies created earlier stay bound to the old Retrofit and its client.
     */
    public static void init(final Context context) {
        // Cookies sit in an in-memory cache backed by SharedPreferences, so they are reloaded
        // after the app restarts.
        sCookieJar = new FixTimePersistentCookieJar(
                new SetCookieCache(),
                new SharedPrefsCookiePersistor(context)
        );

        // Writes may take up to 60 s and reads up to 15 s; the connect timeout is not set here, so
        // OkHttp's default applies.
        sOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(sCookieJar)
                .cache(CacheService.getOkHttpCache(context))
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        // The public parameters are rebuilt for each request, so values such as
                        // the device IDs are read fresh every time. addQueryParameter appends, so
                        // a key already present in the URL would be sent twice.
                        HttpUrl url = addPublicQueryParameters(context, request.url());
                        request = request.newBuilder()
                                .url(url)
                                .build();
                        return chain.proceed(request);
                    }
                }).build();

        // The base URL is read from Domain only now, so a later domain change takes effect only
        // after refreshDomain. The call adapter subscribes calls on the io scheduler.
        sRetrofit = new Retrofit.Builder()
                .callFactory(sOkHttpClient)
                .baseUrl(HttpUrl.parse(Domain.getInstance().getWWWDomain()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @NonNull
    public static <T> T create(Class<T> service) {
        return sRetrofit.create(service);
    }

    /**
     * Gives connect, read and write one shared timeout, e.g. create(Api.class, 30, SECONDS) allows
     * 30 s for each. newBuilder keeps the interceptor, cookie jar and cache of the shared client,
     * and a new Retrofit is built on every call rather than cached.
     */
    @NonNull
    public static <T> T create(Class<T> service, int timeout, TimeUnit timeUnit) {

        OkHttpClient client = sOkHttpClient.newBuilder()
                .writeTimeout(timeout, timeUnit)
                .readTimeout(timeout, timeUnit)
                .connectTimeout(timeout, timeUnit)
                .build();

        Retrofit tempRetrofit = new Retrofit.Builder()
                .callFactory(client)
                .baseUrl(HttpUrl.parse(Domain.getInstance().getWWWDomain()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

        return tempRetrofit.create(service);
    }

    @NonNull
    public static FixTimePersistentCookieJar getCookieJar() {
        return sCookieJar;
    }

    @NonNull
    private static HttpUrl addPublicQueryParameters(Context context, HttpUrl httpUrl) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        Map<String, String> parameters = getPublicParameters(context);
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build();
    }

    /**
     * 请求public参数供没用到sOkHttpClient的地方使用
     */
    public static Map<String, String> getPublicParameters(@NonNull Context context) {
        Map<String, String> params = new HashMap<>();
        // Version code and version name are fixed literals here and are not read from the
        // installed package.
        params.put("verCode", String.valueOf(17));
        params.put("verName", "1.3.0");
        params.put("plat", "android");
        params.put("os", Build.BRAND);
        params.put("osVer", Build.VERSION.RELEASE);
        params.put("channel", AppChannel.getChannel());
        String deviceId = PhoneInfoUtil.getDeviceID(context);
        if (deviceId == null) deviceId = "";
        params.put("deviceId", deviceId); //取得不到为空字符串
        params.put("brand", Build.MANUFACTURER);
        params.put("pMod", Build.MODEL);
        params.put("appId", PhoneInfoUtil.getAppId());
        params.put("osVerCode", String.valueOf(Build.VERSION.SDK_INT));

        // As with deviceId, a missing ID is sent as an empty value rather than dropped, so the
        // btdid key is present in every request.
        String btdid = BTDeviceIDService.getInstance().getDeviceId();
        if (btdid == null) btdid = "";
        params.put("btdid", btdid);
        return params;
    }

    /**
     * 删除名为 w3tk 的 token cookie，保留其余 cookie
     */
    public static void removeToken() {
        // Copies every cookie whose name is not w3tk, empties the whole jar, then stores the
        // copies back. All other cookies therefore survive while the token is gone.
        List<Cookie> cookies = NetService.getCookieJar().getAllCookies();
        List<Cookie> saveCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (!"w3tk".equals(cookie.name())) {
                saveCookies.add(cookie);
            }
        }

        NetService.getCookieJar().clear();
        // The kept cookies are saved back in one call under the current www domain URL.
        NetService.getCookieJar().saveFromResponse(
                HttpUrl.parse(Domain.getInstance().getWWWDomain()),
                saveCookies
        );
    }

    /**
     * 按当前域名重建retrofit，刷新请求域名
     */
    public static void refreshDomain() {
        // Reuses sOkHttpClient, so cookies, cache and the parameter interceptor stay unchanged.
        // Services already created from the previous Retrofit still target the old base URL.
        sRetrofit = new Retrofit.Builder()
                .callFactory(sOkHttpClient)
                .baseUrl(HttpUrl.parse(Domain.getInstance().getWWWDomain()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Joins the configured paramSignKey (empty when not configured) with the params in the given
     * order, without separators, then hashes the result. For example, key "k" with params "a","bc"
     * hashes "kabc", which is the same input as params "ab","c".
     */
    public static String generateParamsSign(String... params) {
        String paramSignKey = ConfigManager.getInstance().getConfig("paramSignKey", String.class, "");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(paramSignKey);
        for (String param : params) {
            stringBuilder.append(param);
        }
        return MD5Util.encode(stringBuilder.toString());
    }
}
