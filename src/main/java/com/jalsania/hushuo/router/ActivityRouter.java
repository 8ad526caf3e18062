package com.jalsania.hushuo.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.util.AssetsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ActivityRouter implements IRouter {

    /**
     * Scheme written by toActionString; Router sends URIs with this scheme to this class.
     */
    static final String SCHEMA = "hushuo";

    /**
     * Action name to route entry; volatile because parseConfig assigns it from an IO thread while
     * other threads read it.
     */
    volatile Map<String, ActionInfo> mActionInfoMap;

    /**
     * Encoded action saved while the login dialog is shown; null when nothing is pending.
     */
    private String mPendingAction;
    /**
     * Weak so a pending action does not keep a closed screen alive; if the context has been
     * collected, invokePendingAction drops the action.
     */
    private WeakReference<? extends Context> mPendingActionContextRef;
    /**
     * Values of zero or less mean no flags, since generateIntent only applies positive ones.
     */
    private int mPendingActionFlags;

    private static ActivityRouter sInstance;

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        if (null == sInstance) {
            sInstance = new ActivityRouter();
        }
        return sInstance;
    }

    public void init(@NonNull Context context) {
        parseConfig(context);
    }

    @Override
    public void open(@NonNull Context context, @NonNull String action, int flags) {
        Uri uri = Uri.parse(action);
        Map<String, String> paramMap = parseParams(uri);
        startActivity(context, uri.getHost(), paramMap, flags);
    }


    /**
     * Resolution order: an unknown name does nothing; the entry's own run may handle the route and
     * stop; then the login gate; then an intent is built, and a null intent (class not found or a
     * required argument missing) drops the call without notice.
     */
    public void startActivityForResult(@NonNull BaseActivity context, @NonNull String actionName,
                                       @Nullable Map<String, String> params, int requestCode, int flags) {
        ActionInfo actionInfo = mActionInfoMap.get(actionName);
        if (null == actionInfo) {
            return;
        }

        if (!actionInfo.run(context, params, flags)) {
            if (actionInfo.loginRequired && !UserService.getInstance().isLogin()) {
                mPendingAction = toActionString(actionName, params);
                mPendingActionFlags = flags;
                mPendingActionContextRef = new WeakReference<>(context);
                LoginDialogHelper.showLoginDialog(context);
                return;
            }

            Intent intent = generateIntent(context, actionInfo, flags, params);
            if (null == intent) {
                return;
            }

            context.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResult(@NonNull Fragment context, @NonNull String actionName,
                                       @Nullable Map<String, String> params, int requestCode) {

        // -1 means no intent flags.
        startActivityForResult(context, actionName, params, requestCode, -1);
    }

    /**
     * The login dialog and the pending context use the hosting activity, while the intent is built
     * from the fragment's context and the result comes back to the fragment.
     */
    public void startActivityForResult(@NonNull Fragment  context, @NonNull String actionName,
                                       @Nullable Map<String, String> params, int requestCode, int flags) {
        ActionInfo actionInfo = mActionInfoMap.get(actionName);
        if (null == actionInfo) {
            return;
        }

        if (!actionInfo.run(context.getContext(), params, flags)) {
            if (actionInfo.loginRequired && !UserService.getInstance().isLogin()) {
                mPendingAction = toActionString(actionName, params);
                mPendingActionFlags = flags;
                mPendingActionContextRef = new WeakReference<>(context.getActivity());
                LoginDialogHelper.showLoginDialog(context.getActivity());
                return;
            }

            Intent intent = generateIntent(context.getContext(), actionInfo, flags, params);
            if (null == intent) {
                return;
            }

            context.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResult(@NonNull BaseActivity context, @NonNull String actionName,
                                       @Nullable Map<String, String> params, int requestCode) {
        startActivityForResult(context, actionName, params,requestCode, -1);
    }

    public void startActivity(@NonNull Context context, @NonNull String actionName,
                              @Nullable Map<String, String> params, int flags) {
        ActionInfo actionInfo = mActionInfoMap.get(actionName);
        if (null == actionInfo) {
            return;
        }

        if (!actionInfo.run(context, params, flags)) {
            if (actionInfo.loginRequired && !UserService.getInstance().isLogin()) {
                mPendingAction = toActionString(actionName, params);
                mPendingActionFlags = flags;
                mPendingActionContextRef = new WeakReference<>(context);
                // The action is saved as pending in every case, but the dialog can only be shown
                // when the context is a FragmentActivity.
                if (context instanceof FragmentActivity)
                    LoginDialogHelper.showLoginDialog((FragmentActivity) context);
                return;
            }

            Intent intent = generateIntent(context, actionInfo, flags, params);
            if (null == intent) {
                return;
            }

            context.startActivity(intent);
        }
    }

    public void startActivity(@NonNull Context context, @NonNull String actionName, @Nullable Map<String, String> params) {
        startActivity(context, actionName, params, -1);
    }

    public void startActivity(@NonNull Context context, @NonNull String actionName) {
        startActivity(context, actionName, null, -1);
    }

    /**
     * Only the first value of a repeated key is kept. Values are decoded once, by
     * getQueryParameter.
     */
    @NonNull
    private Map<String, String> parseParams(@NonNull Uri uri) {
        Set<String> paramNameSet = uri.getQueryParameterNames();

        // Example: "?a=1&a=2&b=x%20y" gives {a=1, b=x y}.
        Map<String, String> paramMap = new HashMap<>();
        for (String key : paramNameSet) {
            paramMap.put(key, uri.getQueryParameter(key));
        }
        return paramMap;
    }

    @Nullable
    private Intent generateIntent(@NonNull Context context, @NonNull ActionInfo actionInfo, int flags,
                                  @Nullable Map<String, String> params) {

        Intent intent = new Intent();
        try {
            // Class names in the config may be relative: with package "com.example.app.test" the
            // prefix is "com.example.app", and ".ui.Main" becomes "com.example.app.ui.Main"; names
            // already starting with the prefix are used as they are.
            String prefix = context.getPackageName().replace(".test", "");
            Class<?> clazz = Class.forName(actionInfo.name.startsWith(prefix) ? actionInfo.name : (prefix + actionInfo.name));
            intent.setClass(context, clazz);
        } catch (ClassNotFoundException e) {
            // A missing class is reported and yields null, so the caller starts nothing.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            return null;
        }

        // With null params no extras are added at all, so declared defaults are not applied
        // either.
        if (null != params) {
            Bundle bundle = new Bundle();

            if (null != actionInfo.args && !actionInfo.args.isEmpty()) {
                // Each declared argument becomes a string extra; a missing one takes defaultValue,
                // or aborts the whole intent if it is required.
                for (ArgInfo argInfo : actionInfo.args) {
                    String value = params.get(argInfo.name);
                    if (null == value) {
                        if (argInfo.required) {
                            return null;
                        }
                        value = argInfo.defaultValue;
                    }
                    bundle.putString(argInfo.name, value);
                }
            }

            // backAction and spm are passed through even when the config does not declare them.
            String backAction = params.get("backAction");
            if (!TextUtils.isEmpty(backAction)) {
                bundle.putString("backAction", backAction);
            }

            String spm = params.get("spm");
            if (!TextUtils.isEmpty(spm)) {
                bundle.putString("spm", spm);
            }

            intent.putExtras(bundle);
        }

        // -1 and 0 leave the intent's flags untouched.
        if (flags > 0) {
            intent.setFlags(flags);
        }

        return intent;
    }

    private void parseConfig(@NonNull final Context context) {
        // The asset read and JSON parse run off the caller's thread; until the subscriber assigns
        // the map, mActionInfoMap stays null.
        Observable.just("router.json")
                .observeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return AssetsUtil.readAssetsFileContent(context, s);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        Type type = new TypeToken<Map<String, ActionInfo>>() {
                        }.getType();
                        Map<String, ActionInfo> map = new Gson().fromJson(s, type);
                        // The "debug" entry is dropped, and the built-in update action is put last
                        // so it replaces any "update" entry from the file.
                        map.remove("debug");
                        UpdateAction updateAction = new UpdateAction();
                        map.put(updateAction.name, updateAction);
                        mActionInfoMap = map;
                    }
                });
    }

    private static String toActionString(@NonNull String actionName, @Nullable Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(SCHEMA).append("://").append(actionName);
        if (null != params) {
            sb.append("?");
            boolean first = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!first) {
                    sb.append("&");
                }
                first = false;
                sb.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    /**
     * Called after login: replays the saved action through open only if its context is still
     * alive, and clears the pending state either way so it runs at most once.
     */
    public void invokePendingAction() {
        if (!TextUtils.isEmpty(mPendingAction) && mPendingActionContextRef != null
                && mPendingActionContextRef.get() != null) {
            open(mPendingActionContextRef.get(), mPendingAction, mPendingActionFlags);
        }
        clearPendingAction();
    }

    public void clearPendingAction() {
        mPendingAction = null;
        mPendingActionFlags = -1;
        if (mPendingActionContextRef != null)
            mPendingActionContextRef.clear();
        mPendingActionContextRef = null;
    }

    @Keep
    private class ActionInfo {
        String name;

        boolean loginRequired;
        ArrayList<ArgInfo> args;

        /**
         * Returning true means the entry handled the route itself and the caller builds no intent;
         * this base entry always returns false.
         */
        public boolean run(Context context, Map<String, String> params, int flags) {
            return false;
        }
    }

    @Keep
    private class ArgInfo {
        String name;

        boolean required;

        String defaultValue;
    }

    @Keep
    private class UpdateAction extends ActionInfo {
        public UpdateAction() {
            super();
            name = "update";
        }

        @Override
        public boolean run(Context context, Map<String, String> params, int flags) {
            if (null == params) {
                params = new HashMap<>();
            }
            params.put("checkUpdate", "true");
            ActivityRouter.this.startActivity(context, "setting", params, flags);
            return true;
        }
    }
}
