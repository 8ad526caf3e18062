/*
 * Keeps the process-wide record of the signed-in user: a lazily created singleton holding one
 * mutable UserInfo that starts as a clone of the empty user, is restored from private
 * SharedPreferences in init and is saved again by recordUserInfo. Login state is not stored here;
 * it is read from the cookie jar on each call. didLogin and clear set or remove the user id in
 * CrashReport and DCAgent, and post a login or logout event on RxBus. init must run before
 * recordUserInfo or clear, since both use the preferences that init opens.
 */
package com.jalsania.hushuo.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.network.NetService;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.time.TimeCenter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class UserService {
    @SuppressLint("StaticFieldLeak")
    private static UserService sInstance;

    /**
     * Never null, because the constructor and clear both install a fresh clone of EMPTY_USER_INFO;
     * clear replaces the object, so references taken earlier keep the old data.
     */
    @NonNull
    private UserInfo mUserInfo;
    private SharedPreferences mSharedPreferences;

    private UserService() {
        mUserInfo = UserInfo.EMPTY_USER_INFO.cloneInstance();
    }

    public static UserService getInstance() {
        if (sInstance == null) {
            sInstance = new UserService();
        }

        return sInstance;
    }

    public void init(@NonNull Context context) {
        mSharedPreferences = context.getSharedPreferences("userService", Context.MODE_PRIVATE);

        String userInfoJson = mSharedPreferences.getString("userInfo", null);
        if (userInfoJson != null) {
            UserInfo userInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
            if (userInfo != null) {
                // The restored data is merged into the existing instance through update rather
                // than replacing it.
                mUserInfo.update(userInfo);
                DCAgent.setUserId(String.valueOf(mUserInfo.userId), null);
            }
        }
    }

    public boolean isLogin() {
        CookieJar cookieJar = NetService.getCookieJar();
        // Logged in means a cookie named w3tk for the www domain whose expiry is still later than
        // the server time from TimeCenter, not the device clock.
        List<Cookie> cookies = cookieJar.loadForRequest(HttpUrl.parse(Domain.getInstance().getWWWDomain()));
        boolean isLogin = false;

        for (Cookie cookie : cookies) {
            if ("w3tk".equals(cookie.name()) && TimeCenter.getInstance().getServerTime() < cookie.expiresAt()) {
                isLogin = true;
                break;
            }
        }

        return isLogin;
    }

    public void didLogin(long userId, boolean invokePendingActionForLogin) {
        // Only the id is set here; the rest of the profile stays as it was until recordUserInfo
        // merges new data.
        mUserInfo.userId = userId;
        CrashReport.setUserId(String.valueOf(mUserInfo.userId));
        DCAgent.setUserId(String.valueOf(mUserInfo.userId), null);
        RxBus.getDefault().post(new UserLoginEvent(userId));

        // When true, the router runs the action it was holding until login.
        if (invokePendingActionForLogin) {
            ActivityRouter.getInstance().invokePendingAction();
        }
    }

    public void logout() {
        clear();
    }

    public void clear() {
        // A fresh empty clone replaces the profile, and the stored JSON is wiped, so the next init
        // finds nothing to restore.
        mUserInfo = UserInfo.EMPTY_USER_INFO.cloneInstance();
        mSharedPreferences.edit().clear().apply();
        CrashReport.setUserId(null);
        DCAgent.removeUserId(null);
        RxBus.getDefault().post(new UserLogoutEvent());
    }

    public long getUserId() {
        return mUserInfo.userId;
    }

    @NonNull
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void recordUserInfo(@NonNull UserInfo userInfo) {
        // Writes only when update reports a change, and saves the JSON of the argument.
        if (mUserInfo.update(userInfo)) {
            String userInfoJson = new Gson().toJson(userInfo);
            mSharedPreferences.edit().putString("userInfo", userInfoJson).apply();
        }
    }

    public boolean isMe(long userId) {
        return userId == getUserId();
    }

    public boolean isMe(UserInfo userInfo) {
        return isMe(userInfo.userId);
    }

    public static class UserLoginEvent {
        public long userId;

        public UserLoginEvent(long userId) {
            this.userId = userId;
        }
    }

    public static class UserLogoutEvent {

    }
}
