/*
 * Drives the app's start from the outside and checks what it does. It covers the config and domain
 * that arrive from sServer, the splash screen's choice between the guide and the main screen, the
 * guide's skip button, and the requests sent at foreground start and for prefetching. Each test
 * waits through AppDriver's idle polls for a value, an activity or a request path recorded by
 * sServer, rather than sleeping for a fixed time. findText is the one shared helper: it locates a
 * visible label in a view tree so a test can click it.
 */
package com.jalsania.hushuo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.domain.Domain;
import com.jalsania.hushuo.main.MainActivity;
import com.jalsania.hushuo.permission.StoragePermissionHelper;
import com.jalsania.hushuo.story.StoryContentActivity;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.welcome.WelcomeActivity;
import com.jalsania.hushuo.welcome.guide.GuideActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static com.jalsania.hushuo.AppDriver.requested;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
/**
 * The start: App.onCreate, the splash, the guide, config, server time, launch report, prefetch.
 */
public class StartTest extends AppTestBase {
    @Test
    public void configFromServerReplacesAssetAndMovesTheDomain() {
        // Polls until the config's paramSignKey reads the value sServer serves, which is how the
        // test sees that the server config has arrived; this wait gets the longest limit here,
        // 15000.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "stub-sign-key".equals(ConfigManager.getInstance().getConfig("paramSignKey", String.class, ""));
            }
        }, 15000);
        // Ordered after the config wait: the WWW domain is expected to move to sServer's base URL
        // once that config is in.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sServer.baseUrl().equals(Domain.getInstance().getWWWDomain());
            }
        }, 5000);
        // A key absent from the config yields the caller's default, here "fallback".
        assertEquals("fallback", ConfigManager.getInstance().getConfig("noSuchKey", String.class, "fallback"));
    }

    @Test
    public void splashOpensGuideOnFirstLaunchThenMainAndIgnoresBack() {
        Activity welcome = AppDriver.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // Storage permission must already be granted before the splash's routing is checked.
        assertTrue(StoragePermissionHelper.checkPermission(welcome));
        // Back on the splash is swallowed: the activity must not start finishing.
        welcome.onBackPressed();
        assertFalse(welcome.isFinishing());
        // The splash moves on by itself; on a first launch its next screen is the guide, and the
        // splash is finishing by then.
        Activity next = AppDriver.awaitNext(3000);
        assertTrue(next instanceof GuideActivity);
        assertTrue(welcome.isFinishing());
        // After the guide opens, CommonPrefs holds guide version 3, and the second launch below
        // goes straight to MainActivity.
        assertEquals(3, CommonPrefs.getInstance().getGuideVersion());

        AppDriver.launch();
        assertTrue(AppDriver.awaitNext(3000) instanceof MainActivity);
    }

    @Test
    public void guideSkipOpensTheStoryFromTheServer() {
        GuideActivity guide = AppDriver.start(new Intent(AppDriver.app(), GuideActivity.class));
        // The guide requests first.json; waiting for that request and then idling 300 lets the
        // answer reach the guide before skip is tapped.
        AppDriver.idleUntil(requested("/a/index/first.json"), 5000);
        AppDriver.idle(300);
        // The skip button is found by its visible label text, not by id, through findText over the
        // whole decor view.
        findText(guide.getWindow().getDecorView(), AppDriver.app().getString(R.string.guide_skip)).performClick();
        Activity next = AppDriver.awaitNext(3000);
        assertTrue(next instanceof StoryContentActivity);
        // The opened story carries storyId "1" as an intent extra.
        assertEquals("1", next.getIntent().getStringExtra("storyId"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void foregroundSyncsServerTimeAndReportsTheLaunch() {
        AppDriver.launch();
        // Launching brings the app to the foreground, which must request the server time and then
        // the launch record; each wait checks only that the path was requested.
        AppDriver.idleUntil(requested("/a/time.json"), 5000);
        AppDriver.idleUntil(requested("/a/index/im/record.json"), 5000);
    }

    @Test
    public void startPrefetchesTheListedImages() {
        // No launch in this test: the start alone requests cache/list.json, and then images under
        // /img/.
        AppDriver.idleUntil(requested("/a/index/cache/list.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scans every recorded request path, because the image names are not known to the
                // test; any path starting with /img/ is enough.
                for (String path : sServer.requests()) {
                    if (path.startsWith("/img/")) {
                        return true;
                    }
                }
                return false;
            }
        }, 5000);
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; it returns the first
     * match in child order, or null when none matches, and hidden matches are passed over.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
