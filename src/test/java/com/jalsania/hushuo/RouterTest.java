package com.jalsania.hushuo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.jalsania.hushuo.main.block.BlockListActivity;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.user.favor.FavorActivity;
import com.jalsania.hushuo.web.WebViewActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The router: actions from assets/router.json with their declared args, login-gated actions,
 * hushuo:// and http(s) links.
 */
public class RouterTest extends AppTestBase {
    /**
     * The screen awaited after launch. Links open from it, and in the login test its fragment
     * manager holds the login dialog.
     */
    private FragmentActivity mHost;

    /** The guide, reached from the launcher on a first launch, is the screen the links open from. */
    @Before
    public void startApp() {
        AppDriver.launch();
        mHost = AppDriver.awaitNext(3000);
    }

    @Test
    public void hushuoLinkOpensItsScreenWithTheDeclaredArgsOnly() {
        // "other" is not among blockList's declared args, so it must be dropped. The
        // percent-encoded title is decoded from UTF-8 into the Chinese text checked below.
        Router.getInstance().open(mHost, "hushuo://blockList?blockType=2&title=%E7%83%AD%E9%97%A8&other=x", -1);
        // getNextStartedActivity only takes the queued intent, so the block list screen is never
        // created.
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(BlockListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("blockType"));
        assertEquals("热门", intent.getStringExtra("title"));
        assertFalse(intent.hasExtra("other"));
        // a value is decoded once, so an encoded percent sign stays
        Router.getInstance().open(mHost, "hushuo://blockList?blockType=2&title=100%25", -1);
        assertEquals("100%", shadowOf(AppDriver.app()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void missingRequiredArgStartsNothing() {
        // bigPicture is opened with no query at all, so no intent is queued.
        Router.getInstance().open(mHost, "hushuo://bigPicture", -1);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
    }

    @Test
    public void loginRequiredActionShowsTheLoginDialogAndRunsAfterLogin() {
        ActivityRouter.getInstance().startActivity(mHost, "favor");
        // The idle lets the dialog fragment commit before it is looked up by its tag.
        AppDriver.idle(100);
        assertNull(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertNotNull(mHost.getSupportFragmentManager().findFragmentByTag("REQUIRED_LOGIN"));

        // Logging in runs the deferred action, so the next screen created is the favor screen.
        AppDriver.login("13800000001", "123456");
        Activity favor = AppDriver.awaitNext(3000);
        assertTrue(favor instanceof FavorActivity);
    }

    @Test
    public void httpLinkOpensTheWebScreen() {
        Router.getInstance().open(mHost, "https://www.storyapp.example/mweb/help.html", -1);
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The whole link is passed on unchanged as the "url" extra.
        assertEquals("https://www.storyapp.example/mweb/help.html", intent.getStringExtra("url"));
    }
}
