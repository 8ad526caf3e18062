package com.jalsania.hushuo;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.repository.LoginRepository;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.story.soundreading.SoundReadingService;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.login.LoginInjection;
import com.jalsania.hushuo.util.MD5Util;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way Android would: one server stand-in for the JVM, reached
 * through the proxy settings; activities started from the intents the app itself sends.
 */
public final class AppDriver {
    private static StubServer sServer;
    private static Application sBoundApp;
    /** The screens started here, bottom first: as on Android, only the top one is resumed. */
    private static final List<ActivityController<? extends Activity>> sScreens = new ArrayList<>();

    private AppDriver() {
    }

    /**
     * Starts the server stand-in once and points the JVM's HTTP and HTTPS proxies at it, so that
     * the app's fixed config URL reaches it too and no call leaves this machine. Puts SoLoader in
     * its test mode, since this JVM has no Android native libraries for Fresco. Call before the
     * Application starts (@BeforeClass).
     */
    public static synchronized StubServer server() {
        SoLoader.setInTestMode();
        if (sServer == null) {
            sServer = StubServer.start();
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(sServer.port()));
            }
        }
        return sServer;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in by phone number through the app's own repository and UserService, as the login
     * screen does (its own test goes through the screen), once the app has moved to the
     * stand-in's domain; a parked router action then runs. Answers the user id.
     */
    public static long login(String phone, String password) {
        awaitConfig();
        LoginRepository repository = LoginInjection.provideLoginRepository();
        NetResult<Long> result = repository.login(true, phone, MD5Util.encode(password), "").toBlocking().first();
        if (result.data == null) {
            throw new AssertionError("login refused: " + result.code);
        }
        UserService.getInstance().didLogin(result.data, true);
        UserService.getInstance().recordUserInfo(repository.queryUserInfo(result.data).toBlocking().first().data);
        idle(50);
        return result.data;
    }

    /** Waits until the app has moved to the stand-in's domain, from the config of its cold start. */
    public static void awaitConfig() {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server().baseUrl().equals(Domain.getInstance().getWWWDomain());
            }
        }, 15000);
    }

    /** Waits until the router has read assets/router.json, which it does in the background. */
    public static void awaitRouter() {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Field map = ActivityRouter.class.getDeclaredField("mActionInfoMap");
                map.setAccessible(true);
                return map.get(ActivityRouter.getInstance()) != null;
            }
        }, 5000);
    }

    /** Whether the app has called this path of the server stand-in. */
    public static Callable<Boolean> requested(final String path) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server().requests().contains(path);
            }
        };
    }

    /** How often the app has called this path of the server stand-in. */
    public static int count(String path) {
        return countMatching(java.util.regex.Pattern.quote(path));
    }

    /** How often the app has called a path of the server stand-in that matches the pattern. */
    public static int countMatching(String regex) {
        int n = 0;
        for (String p : server().requests()) {
            if (p.matches(regex)) {
                n++;
            }
        }
        return n;
    }

    /** Runs the main looper for the given time, while background threads (network) go on. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
            leaveFinished();
        } while (System.currentTimeMillis() < end);
    }

    /** A screen that has finished goes, and the one below it comes back, as after Back. */
    private static void leaveFinished() {
        while (sBoundApp == app() && !sScreens.isEmpty() && sScreens.get(sScreens.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> finished = sScreens.remove(sScreens.size() - 1).pause().windowFocusChanged(false);
            if (!sScreens.isEmpty() && !sScreens.get(sScreens.size() - 1).get().isFinishing()) {
                sScreens.get(sScreens.size() - 1).restart().resume().windowFocusChanged(true);
            }
            finished.stop().destroy();
        }
    }

    /**
     * After a test, every screen it left goes, windows included, as the system would: their
     * presenters stop listening on the process-wide bus, and late answers reach no window of the
     * next test.
     */
    public static void closeScreens() {
        for (int i = sScreens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = sScreens.get(i);
            if (i == sScreens.size() - 1) {
                screen.pause().stop();
            }
            screen.destroy();
        }
        sScreens.clear();
    }

    /**
     * Shows a new screen: the one below pauses before it starts, hands the window focus to it and
     * stops once it is covered.
     */
    private static <T extends Activity> T show(ActivityController<T> controller) {
        leaveFinished();
        ActivityController<? extends Activity> below = sScreens.isEmpty() ? null : sScreens.get(sScreens.size() - 1);
        if (below != null) {
            below.pause();
        }
        controller.setup();
        if (below != null) {
            below.windowFocusChanged(false);
        }
        controller.windowFocusChanged(true);
        if (below != null) {
            below.stop();
        }
        sScreens.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the condition holds; fails after the time-out. */
    public static void idleUntil(Callable<Boolean> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within " + timeoutMillis + " ms");
                }
                idle(20);
            }
            leaveFinished();
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Intent intent) {
        bindServices();
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = (ActivityController<T>) Robolectric.buildActivity(activityClass(intent), intent);
        return show(controller);
    }

    /**
     * Binds the app's own service the way Android does: Robolectric hands a bound connection no
     * binder of its own, so the real SoundReadingService is created and its binder registered.
     * A new app (each test has one) starts with no screens, and Robolectric's MediaPlayer plays
     * any file it is given (music, narration) as one minute of sound.
     */
    private static void bindServices() {
        if (sBoundApp == app()) {
            return;
        }
        sBoundApp = app();
        sScreens.clear();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        Intent intent = new Intent(SoundReadingService.class.getName()).setPackage(app().getPackageName());
        SoundReadingService service = Robolectric.buildService(SoundReadingService.class, intent).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app(), SoundReadingService.class), service.onBind(intent));
    }

    /**
     * Starts the launcher activity from the manifest; when it asks for a permission, the user
     * grants it and the activity resumes, as after the system dialog.
     */
    public static Activity launch() {
        bindServices();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(launcher), launcher);
        Activity activity = show(controller);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            shadowOf(app()).grantPermissions(request.requestedPermissions);
            shadowOf(app()).getNextStartedActivity(); // the system's permission dialog
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            controller.pause().resume();
        }
        return activity;
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    public static <T extends Activity> T followNext() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : AppDriver.<T>start(next);
    }

    /** Waits until the app asks for an activity, then starts it. */
    public static <T extends Activity> T awaitNext(long timeoutMillis) {
        final Intent[] next = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(app()).getNextStartedActivity();
                return next[0] != null;
            }
        }, timeoutMillis);
        return start(next[0]);
    }

    /** Like awaitNext, but returns null when the app asks for no activity in that time. */
    public static <T extends Activity> T awaitNextOrNull(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle(20);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return start(next);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the TextViews that are shown, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = drawn(root);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Draws a laid out view into a bitmap. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
