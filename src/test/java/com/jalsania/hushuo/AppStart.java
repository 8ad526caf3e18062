package com.jalsania.hushuo;

import android.app.Activity;

import com.jalsania.hushuo.router.ActivityRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): the Application and the launcher activity from the manifest, against the
 * server stand-in; prints the texts of the screen reached and draws it to target/start.png.
 * Optional: -Daction=hushuo://<action>?k=v opens that action after the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launch();
        Activity next;
        while ((next = AppDriver.awaitNextOrNull(3000)) != null) {
            screen = next;
        }
        String action = System.getProperty("action", "");
        if (!action.isEmpty()) {
            ActivityRouter.getInstance().open(screen, action, -1);
            next = AppDriver.awaitNextOrNull(3000);
            if (next != null) {
                screen = next;
            }
        }
        AppDriver.idle(2000);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        File png = AppDriver.screenshot(screen, new File(System.getProperty("buildDir", "target"), "start.png"));
        System.out.println("Picture: " + png.getPath());
    }
}
