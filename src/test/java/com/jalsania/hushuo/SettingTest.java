/*
 * Drives the settings, feedback, about, message, update, push, VIP, payment, web, share,
 * WeChat-callback and debug screens inside the running app. Each test checks what the screens show
 * and which paths the server has recorded in sServer.requests(). Most tests open a screen through
 * route, which waits for the router and then for the started activity. Results of child screens
 * are relayed by hand with receiveResult, and push broadcasts reach manifest receivers through
 * deliver. Waits poll with idleUntil on predicates built by requested, count and dialog.
 */
package com.jalsania.hushuo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.databinding.ActivityAboutBinding;
import com.jalsania.hushuo.databinding.ActivityFeedbackBinding;
import com.jalsania.hushuo.databinding.ActivityPaymentBinding;
import com.jalsania.hushuo.databinding.ActivitySettingBinding;
import com.jalsania.hushuo.databinding.ActivityWebBinding;
import com.jalsania.hushuo.debug.DebugActivity;
import com.jalsania.hushuo.debug.DebugManager;
import com.jalsania.hushuo.message.MessageActivity;
import com.jalsania.hushuo.message.MessageService;
import com.jalsania.hushuo.payment.PaymentActivity;
import com.jalsania.hushuo.push.PushManager;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.search.SearchActivity;
import com.jalsania.hushuo.setting.SettingActivity;
import com.jalsania.hushuo.setting.SettingManager;
import com.jalsania.hushuo.setting.about.AboutActivity;
import com.jalsania.hushuo.setting.feedback.FeedbackActivity;
import com.jalsania.hushuo.update.UpdateService;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.vip.subscription.VipSubscriptionActivity;
import com.jalsania.hushuo.web.WebViewActivity;
import com.jalsania.hushuo.wxapi.WXEntryActivity;
import com.jalsania.hushuo.wxapi.WXPayEntryActivity;
import com.jalsania.socialsdk.share.SocialShareEntryActivity;
import com.jalsania.socialsdk.share.SocialShareUIActivity;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.huawei.hms.support.api.push.PushReceiver;

import org.junit.AfterClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, feedback, about, messages, app update, push, VIP, payment, web, share, WeChat callbacks
 * and the debug screen, each from its router action or real caller against the server stand-in.
 */
public class SettingTest extends AppTestBase {
    // ------------------------------------------------------------------ X1 settings

    @Test
    public void settingsSwitchesPushAndLogoutDropsTheSession() {
        AppDriver.login("13800000004", "123456");
        SettingActivity setting = route("setting", null);
        ActivitySettingBinding b = binding(setting);
        // The switch is read only after the push-query request has been seen and one more short
        // idle has passed, so the answer has reached it.
        AppDriver.idleUntil(requested("/a/msg/push/on/query.json"), 5000);
        AppDriver.idle(100);
        assertTrue(b.pushSwitch.isChecked());

        // Set requests are counted before the click, so the wait needs a new one rather than any
        // earlier one.
        int sets = count("/a/msg/push/on/set.json");
        b.pushSwitch.performClick();
        AppDriver.idleUntil(() -> count("/a/msg/push/on/set.json") > sets, 5000);
        // Push was on before the click, so the new set request must leave the stored flag off.
        assertFalse(new SettingManager(AppDriver.app()).isMessagePushEnable());

        b.animationSwitch.performClick();
        // Both sides are negated, so this asserts that the switch state equals the stored
        // animation flag, whichever state the switch started in.
        assertEquals(!b.animationSwitch.isChecked(), !new SettingManager(AppDriver.app()).isStoryAnimEnable());

        b.layoutClearCache.performClick();
        // Clearing the cache reports only through a toast, so the wait compares the latest toast
        // text with clear_cache_success.
        AppDriver.idleUntil(() -> setting.getString(R.string.clear_cache_success).equals(ShadowToast.getTextOfLatestToast()), 5000);
        b.layoutNewVersionGuide.performClick();
        WebViewActivity guide = AppDriver.awaitNext(3000);
        assertTrue(guide.getIntent().getStringExtra("url").endsWith("/mweb/act/newGuide/17/index.html"));

        b.layoutReadBackground.performClick();
        // The intent is only taken from the queue, so the background screen is never created. Its
        // extra is the string "true", not a boolean.
        Intent background = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("true", background.getStringExtra("shouldFinishWhenCompleted"));

        b.layoutFeedback.performClick();
        assertTrue(AppDriver.awaitNext(3000) instanceof FeedbackActivity);
        b.layoutAboutUs.performClick();
        assertTrue(AppDriver.awaitNext(3000) instanceof AboutActivity);

        // The logout row is reached by reflection. The click must end the session, send the logout
        // request and finish the settings screen.
        privateView(b, "textViewLogout").performClick();
        AppDriver.idleUntil(() -> !UserService.getInstance().isLogin(), 5000);
        assertTrue(sServer.requests().contains("/a/account/logout.json"));
        AppDriver.idleUntil(setting::isFinishing, 3000);
    }

    // ------------------------------------------------------------------ X2 feedback

    @Test
    public void feedbackUploadsPickedImagesThenSendsTheText() throws IOException {
        FeedbackActivity feedback = route("feedback", null);
        ActivityFeedbackBinding b = binding(feedback);

        // Submitting with no text only raises the feedback_empty toast.
        b.buttonSubmit.performClick();
        AppDriver.idle(200);
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        // the add tile opens the picker for up to three images
        RecyclerView list = b.recyclerView;
        // RecyclerView builds its child views during layout, so the list is laid out by hand
        // before the add tile, its only item, is read.
        layout(list);
        AppDriver.idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicks the first shown view with a click listener inside the tile, which starts the
        // picker with a limit of "3".
        clickFirstClickable(list.getChildAt(0));
        Intent pick = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("3", pick.getStringExtra("limit"));
        Intent picked = new Intent().putStringArrayListExtra("photoPaths", new ArrayList<>(Collections.singletonList(png("fb.png"))));
        // receiveResult delivers the picker's answer to the feedback screen as onActivityResult
        // would: one file URI under "photoPaths".
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, picked);
        // The adapter changed, so the list is laid out again. One picked image raises the count
        // from 1 to 2.
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());

        b.editText.setText("阅读页偶尔卡顿");
        b.buttonSubmit.performClick();
        // The wait needs the add request and then the screen finishing. Only after that is the
        // upload request checked for.
        AppDriver.idleUntil(requested("/a/feedback/add.json"), 5000);
        AppDriver.idleUntil(feedback::isFinishing, 3000);
        assertTrue(sServer.requests().contains("/a/feedback/img/upload.json"));
    }

    // ------------------------------------------------------------------ X3 about

    @Test
    public void aboutShowsVersionAndOpensTheSite() {
        AboutActivity about = route("about", null);
        ActivityAboutBinding b = binding(about);
        // The version string formatted with "1.3.0" must be among the texts shown on screen.
        assertTrue(AppDriver.visibleTexts(about).contains(about.getString(R.string.version, "1.3.0")));
        b.layoutAddress.performClick();
        WebViewActivity web = AppDriver.awaitNext(3000);
        assertTrue(web.getIntent().getStringExtra("url").startsWith("http"));
    }

    // ------------------------------------------------------------------ M11 messages

    @Test
    public void messagesShowUnreadBadgesListAndOpenLinks() {
        AppDriver.login("13800000002", "123456");
        // A one-element array lets the lambda write the count. -1 marks that no count has arrived
        // yet.
        final int[] homeBadge = {-1};
        com.jalsania.hushuo.message.MessageCallback home = (type, count) -> homeBadge[0] = count; // as HomeFragment
        MessageService.getInstance().registerMessageCountCallback(home, 3);
        // The fetched count reaches the registered callback, and the wait needs exactly 2.
        MessageService.getInstance().queryMessageCount();
        AppDriver.idleUntil(() -> homeBadge[0] == 2, 5000);

        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("targetId", "703");
        // The params become the message screen's extras. targetId 703 reappears in the offset
        // request path.
        MessageActivity activity = route("message", params);
        AppDriver.idleUntil(requested("/a/msg/703/offset.json"), 5000);
        AppDriver.idleUntil(requested("/a/msg/notice/list.json"), 5000);
        // Opening the list must bring the registered callback's count down to 0.
        AppDriver.idleUntil(() -> homeBadge[0] == 0, 5000);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(activity).contains("新的关注"), 5000);

        View row = StartTest.findText(activity.getWindow().getDecorView(), "新的关注");
        // findText returns the view that shows the text. The nearest ancestor with a click
        // listener is the row that opens the link.
        clickableAncestor(row).performClick();
        Activity author = AppDriver.awaitNext(3000);
        assertEquals("10001", author.getIntent().getStringExtra("id"));
        // MessageService is shared through getInstance, so the callback is removed to keep it out
        // of later tests.
        MessageService.getInstance().unRegisterMessageCallback(home);
    }

    // ------------------------------------------------------------------ S7 update

    @Test
    public void updateFromSettingsDownloadsInRangesChecksMd5AndInstalls() {
        sServer.registerUpdate(18, "1.4.0", apkBytes(6));
        // Returns the install intent, or null when none was started within the polling window.
        Intent install = runUpdateFromSettings();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Counts exact hits of the apk path. Each ranged fetch of the same file adds one more
        // entry.
        int parts = 0;
        for (String path : sServer.requests()) {
            if (path.equals("/apk/hushuo-18.apk")) {
                parts++;
            }
        }
        assertTrue("size request + 5 ranged parts: " + parts, parts >= 6);
    }

    @Test
    public void updateWithWrongMd5IsNotInstalled() {
        // Version 19 is registered with an explicit md5 and a false flag. The download must then
        // fail its md5 check, so no install intent is started.
        sServer.registerUpdate(19, "1.5.0", apkBytes(7), "0123456789abcdef0123456789abcdef", false);
        assertNull(runUpdateFromSettings());
        assertEquals(AppDriver.app().getString(R.string.update_md5_check_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainStartChecksForAnUpdate() {
        sServer.registerUpdate(20, "2.0.0", apkBytes(7));
        com.jalsania.hushuo.main.MainActivity main = route("main", null);
        // Only starting the main screen must bring up the update dialog.
        AppDriver.idleUntil(() -> dialog(main, "updateDialog") != null, 5000);
    }

    /** Leaves the stand-in with no newer version for the test classes that follow. */
    @AfterClass
    public static void noNewerVersion() {
        sServer.registerUpdate(17, "1.3.0", new byte[0]);
    }

    /** Settings opened by the "update" link, the dialog confirmed (mobile network: confirm again). */
    private Intent runUpdateFromSettings() {
        // An empty map: the update action is opened without args.
        Map<String, String> params = new HashMap<>();
        // a connected mobile network (not WiFi): the download asks once more
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) AppDriver.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A connected mobile network is made the active one, so the app sees a network that is not
        // WiFi.
        android.net.NetworkInfo mobile = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED);
        // The type name field is set as well, so the network info also reports "MOBILE" by name.
        org.robolectric.util.ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(cm).setActiveNetworkInfo(mobile);
        // Both storage permissions are granted before the settings screen opens.
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity setting = route("update", params);
        // dialog returns non-null only once the dialog itself exists, so this waits for a shown
        // dialog, not merely an added fragment.
        AppDriver.idleUntil(() -> dialog(setting, "updateDialog") != null, 5000);
        Dialog updateDialog = dialog(setting, "updateDialog").getDialog();
        updateDialog.findViewById(R.id.textViewConfirm).performClick();
        AppDriver.idle(100);
        boolean asked = false;
        // Any AppDialogFragment left after confirming is treated as the extra question. Its button
        // is found by the text at index 1 of dialog_buttons and clicked.
        for (Fragment f : setting.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalsania.hushuo.widgets.dialog.AppDialogFragment) {
                String go = setting.getResources().getStringArray(R.array.dialog_buttons)[1];
                StartTest.findText(((DialogFragment) f).getDialog().getWindow().getDecorView(), go).performClick();
                asked = true;
            }
        }
        assertTrue("not on WiFi: asked before downloading", asked);
        // The confirmed download must have started UpdateService. Robolectric only records started
        // services, so the service is built from that intent and onStartCommand is run with flags
        // 0 and start id 1.
        Intent service = shadowOf(AppDriver.app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        final Intent[] install = new Intent[1];
        // Polls in 50 ms steps for up to 8 s of wall-clock time. It stops early once the
        // md5-failure toast appears, and in that case returns null.
        long end = System.currentTimeMillis() + 8000;
        while (install[0] == null && System.currentTimeMillis() < end
                && !AppDriver.app().getString(R.string.update_md5_check_fail).equals(ShadowToast.getTextOfLatestToast())) {
            AppDriver.idle(50);
            // getNextStartedActivity removes the intent it returns, so the first activity started
            // after the download is the one kept.
            install[0] = shadowOf(AppDriver.app()).getNextStartedActivity();
        }
        return install[0];
    }

    // ------------------------------------------------------------------ S8 push

    @Test
    public void pushRegistersTokenRefreshesUnreadAndOpensTheClickedLink() {
        AppDriver.login("13800000001", "123456");
        PushManager.getInstance().initMiPush(AppDriver.app());
        AppDriver.idle(100);
        // After initMiPush alone no token has been sent; call0 reads the predicate once.
        assertFalse(requested("/a/msg/push/token/init.json").call0());

        // A command result for "register" carries the id "mi-reg-1" and a result code of 0 as a
        // long. This is what must lead to the token-init request.
        Intent registered = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(AppDriver.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_COMMAND_RESULT)
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, "register")
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_COMMAND_ARGUMENTS, new ArrayList<>(Collections.singletonList("mi-reg-1")))
                .putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L);
        // deliver runs every manifest receiver for the intent synchronously, on this thread.
        deliver(registered);
        AppDriver.idleUntil(requested("/a/msg/push/token/init.json"), 5000);

        // Unread-count requests are counted before the pass-through message, so the wait needs a
        // new one.
        int counts = count("/a/msg/notice/unread/count.json");
        deliver(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(AppDriver.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_PASS_THROUGH)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE_ID, "m1"));
        AppDriver.idleUntil(() -> count("/a/msg/notice/unread/count.json") > counts, 5000);

        // A clicked notification with a link and type "1" opens the link's screen. It also reports
        // the click under a path holding its message id, m2.
        deliver(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(AppDriver.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_NOTIFICATION_CLICKED)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE_ID, "m2")
                .putExtra("link", "hushuo://search").putExtra("type", "1"));
        assertTrue(AppDriver.awaitNext(3000) instanceof SearchActivity);
        AppDriver.idleUntil(requested("/a/msg/xiaomi/push/m2/click.json"), 5000);
        // a click without a type is still reported
        deliver(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(AppDriver.app().getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, PushMessageReceiver.KIND_NOTIFICATION_CLICKED)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE_ID, "m4").putExtra("link", "hushuo://search"));
        assertTrue(AppDriver.awaitNext(3000) instanceof SearchActivity);
        AppDriver.idleUntil(requested("/a/msg/xiaomi/push/m4/click.json"), 5000);

        int counts2 = count("/a/msg/notice/unread/count.json");
        // A push message whose data is the empty JSON object must also refresh the unread count.
        deliver(new Intent(PushReceiver.ACTION_PUSH_MESSAGE).setPackage(AppDriver.app().getPackageName())
                .putExtra(PushReceiver.EXTRA_MESSAGE_DATA, "{}"));
        AppDriver.idleUntil(() -> count("/a/msg/notice/unread/count.json") > counts2, 5000);

        // pushMsg is a JSON array of one-key objects with a URL-encoded link. The messageId h3
        // must appear in the click-report path.
        deliver(new Intent(PushReceiver.ACTION_EVENT).setPackage(AppDriver.app().getPackageName())
                .putExtra("pushMsg", "[{\"link\":\"hushuo%3A%2F%2Fsearch\"},{\"type\":\"2\"},{\"messageId\":\"h3\"}]"));
        assertTrue(AppDriver.awaitNext(3000) instanceof SearchActivity);
        AppDriver.idleUntil(requested("/a/msg/huawei/push/h3/click.json"), 5000);
    }

    // ------------------------------------------------------------------ X4 VIP, X5 payment

    @Test
    public void vipBuyMakesAnOrderAndOpensPayment() {
        AppDriver.login("13800000001", "123456");
        VipSubscriptionActivity vip = route("vipSubscription", null);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(vip).contains("月度VIP"), 5000);
        clickableAncestor(StartTest.findText(vip.getWindow().getDecorView(), "月度VIP")).performClick();
        AppDriver.idleUntil(requested("/a/pay/order/make.json"), 5000);
        PaymentActivity payment = AppDriver.awaitNext(3000);
        // Clicking the product must make an order, and the payment screen gets the order id as a
        // string of digits only.
        assertTrue(payment.getIntent().getStringExtra("orderId").matches("\\d+"));
    }

    @Test
    public void paymentStaysUnpaidAndBackCancelsTheOrder() {
        AppDriver.login("13800000001", "123456");
        VipSubscriptionActivity vip = route("vipSubscription", null);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(vip).contains("月度VIP"), 5000);

        PaymentActivity first = buy(vip);
        // Cancel requests are counted before back is pressed, so the wait needs a new one.
        int cancels = count("/a/pay/order/cancel.json");
        first.onBackPressed();
        AppDriver.idleUntil(() -> count("/a/pay/order/cancel.json") > cancels, 5000);
        AppDriver.idleUntil(first::isFinishing, 3000);
        // Back finishes the payment screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).getResultCode());

        // WeChat (not installed here) and the QQ wallet stand-in both leave the order unpaid
        for (String way : new String[]{"微信支付", "QQ钱包"}) {
            // Each way is tried on a fresh order and a fresh payment screen from buy.
            PaymentActivity payment = buy(vip);
            clickableAncestor(StartTest.findText(payment.getWindow().getDecorView(), way)).performClick();
            ActivityPaymentBinding b = binding(payment);
            b.buttonConfirm.performClick();
            Activity entry = AppDriver.awaitNext(5000);
            AppDriver.idleUntil(entry::isFinishing, 5000);
            // Once the entry screen finishes, its result code and intent are handed back to the
            // payment screen, as the platform would on return.
            shadowOf(payment).receiveResult(entry.getIntent(), shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
            AppDriver.idleUntil(payment::isFinishing, 3000);
            // The payment screen finishes with RESULT_OK but a false "result". The default given
            // is true, so a missing extra would also fail.
            assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
            assertFalse(shadowOf(payment).getResultIntent().getBooleanExtra("result", true));
        }
        // No order-query request may have been made for either way.
        assertFalse(requested("/a/pay/order/query.json").call0());
    }

    /** Taps the first VIP product; the payment sheet opens and lists its ways. */
    private static PaymentActivity buy(VipSubscriptionActivity vip) {
        AppDriver.idle(1000); // the row takes one tap a second
        clickableAncestor(StartTest.findText(vip.getWindow().getDecorView(), "月度VIP")).performClick();
        PaymentActivity payment = AppDriver.awaitNext(5000);
        // Waits until the ways are listed before handing the screen back.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(payment).contains("QQ钱包"), 5000);
        return payment;
    }

    // ------------------------------------------------------------------ X6 web, X7 share

    @Test
    public void webPageLoadsAndItsJsBridgeCommandsRun() {
        Map<String, String> params = new HashMap<>();
        params.put("url", sServer.baseUrl() + "/mweb/page.html");
        AppDriver.awaitRouter();
        // The intent is taken from the queue, and the screen is built by hand with only create.
        // The URL loaded so far can then be checked before the rest of the lifecycle runs.
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "web", params);
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<WebViewActivity> controller =
                Robolectric.buildActivity(WebViewActivity.class, intent).create();
        WebViewActivity web = controller.get();
        ActivityWebBinding b = binding(web);
        ShadowWebView shadow = shadowOf(b.webView);
        assertEquals(sServer.baseUrl() + "/mweb/page.html", shadow.getLastLoadedUrl());
        // Runs the rest of the lifecycle up to a visible screen before the bridge commands are
        // sent.
        controller.start().postCreate(null).resume().visible();

        // hsweb URLs reach the WebViewClient as a navigation would. The title command's content
        // must then be shown on screen.
        WebViewClientCall.call(b.webView, "hsweb://post/title?content=Hello");
        AppDriver.idle(100);
        assertTrue(AppDriver.visibleTexts(web).contains("Hello"));

        // The target link is encoded, so its own scheme and slashes stay inside a single query
        // value.
        WebViewClientCall.call(b.webView, "hsweb://call/openLink?url=" + android.net.Uri.encode("hushuo://search"));
        assertTrue(AppDriver.awaitNext(3000) instanceof SearchActivity);

        // With the shadow reporting back history, back must keep the screen open.
        shadow.setCanGoBack(true);
        web.onBackPressed();
        assertFalse(web.isFinishing());
    }

    @Test
    public void shareFromTheWebPagePicksATargetAndReportsTheAnswer() {
        Map<String, String> params = new HashMap<>();
        params.put("url", sServer.baseUrl() + "/mweb/share.html");
        WebViewActivity web = route("web", params);
        ActivityWebBinding b = binding(web);
        String thumb = sServer.baseUrl() + "/img/seed/share-thumb.png";
        // postInfo carries the page URL and thumbnail image encoded. enable=true must make the
        // share button visible.
        WebViewClientCall.call(b.webView, "hsweb://share/postInfo?title=T&content=C&enable=true&url="
                + android.net.Uri.encode(sServer.baseUrl() + "/mweb/share.html") + "&image=" + android.net.Uri.encode(thumb));
        AppDriver.idle(100);
        assertEquals(View.VISIBLE, b.buttonShare.getVisibility());

        // QQ: the stand-in reports that QQ is not installed; the picker relays the answer
        b.buttonShare.performClick();
        SocialShareUIActivity picker = AppDriver.awaitNext(3000);
        AppDriver.idle(100);
        // The picker's rows are private fields of the binding. mboundView2 leads to target 203.
        privateView(binding(picker), "mboundView2").performClick();
        Intent toEntry = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(203, toEntry.getIntExtra("target", 0));
        // AppDriver.start creates the entry screen from the queued intent.
        SocialShareEntryActivity entry = AppDriver.start(toEntry);
        AppDriver.idleUntil(entry::isFinishing, 5000);
        // The default given is true, so the assertion fails if "result" is missing.
        assertFalse(shadowOf(entry).getResultIntent().getBooleanExtra("result", true));
        // The entry's result is relayed to the picker, which must finish passing on the same
        // target and result.
        shadowOf(picker).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        AppDriver.idleUntil(picker::isFinishing, 3000);
        assertEquals(203, shadowOf(picker).getResultIntent().getIntExtra("target", 0));
        assertFalse(shadowOf(picker).getResultIntent().getBooleanExtra("result", true));

        // WeChat (a package here, the served SDK): the thumbnail is fetched and the request sent;
        // back in the app with no answer, the share ends after its time-out
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3})};
        // Installs a package under that name with a single signature before the second share.
        shadowOf(AppDriver.app().getPackageManager()).installPackage(wechat);
        AppDriver.idle(1000); // the share button takes one tap a second
        b.buttonShare.performClick();
        SocialShareUIActivity picker2 = AppDriver.awaitNext(3000);
        AppDriver.idle(100);
        // mboundView4 leads to target 201.
        privateView(binding(picker2), "mboundView4").performClick();
        Intent toWechat = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(201, toWechat.getIntExtra("target", 0));
        org.robolectric.android.controller.ActivityController<SocialShareEntryActivity> controller =
                Robolectric.buildActivity(SocialShareEntryActivity.class, toWechat).setup();
        // The thumbnail must be fetched from the server before the screen is left.
        AppDriver.idleUntil(requested("/img/seed/share-thumb.png"), 5000);
        AppDriver.idle(200);
        // The lifecycle round trip stands for leaving the app and coming back without an answer.
        // The 3 s wait bounds the time-out, and the result then carries code 2333.
        controller.pause().stop().restart().start().resume();
        AppDriver.idleUntil(controller.get()::isFinishing, 3000);
        assertEquals(2333, shadowOf(controller.get()).getResultIntent().getIntExtra("code", 0));
    }

    // ------------------------------------------------------------------ X8 WeChat, X9 debug

    @Test
    public void wechatCallbacksHandTheIntentToTheSdkAndClose() {
        // Both callback screens are started with bare intents and must finish within a 100 ms
        // idle.
        Activity entry = AppDriver.start(new Intent(AppDriver.app(), WXEntryActivity.class));
        AppDriver.idle(100);
        assertTrue(entry.isFinishing());
        Activity pay = AppDriver.start(new Intent(AppDriver.app(), WXPayEntryActivity.class));
        AppDriver.idle(100);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void debugScreenOpensATypedUrl() {
        DebugActivity debug = AppDriver.start(new Intent(AppDriver.app(), DebugActivity.class));
        com.jalsania.hushuo.databinding.ActivityDebugBinding b = binding(debug);
        // Before any switch, the button offers the online environment. The environment must still
        // be "test" after a link is opened.
        assertEquals("切换到 线上环境", b.buttonSwitchNetwork.getText().toString());
        b.editTextWebUrl.setText("hushuo://search");
        // A typed hushuo link goes through the router like any other link.
        b.buttonOpenUrl.performClick();
        assertTrue(AppDriver.awaitNext(3000) instanceof SearchActivity);
        assertEquals("test", DebugManager.getInstance().getNetworkEnvironment());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens a router action from the app, once router.json is loaded, and starts the screen. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T route(final String action, Map<String, String> params) {
        AppDriver.awaitRouter();
        ActivityRouter.getInstance().startActivity(AppDriver.app(), action, params);
        // The cast is unchecked, so a screen of another type fails with a ClassCastException where
        // the caller assigns it.
        return (T) AppDriver.awaitNext(3000);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The content view's first child is the layout root. getBinding returns the binding
        // attached to it, or null when that layout was not inflated through data binding.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Delivers a broadcast to the receivers the manifest declares for it, as Android does (this
     * Robolectric set-up registers no manifest receivers itself).
     */
    private static void deliver(Intent intent) {
        // The receivers are matched against the manifest's intent filters. An empty match fails
        // the test with the intent in the message.
        List<android.content.pm.ResolveInfo> receivers = AppDriver.app().getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse("no receiver in the manifest for " + intent, receivers.isEmpty());
        // Each receiver is a new instance made through its no-arg constructor, so nothing it keeps
        // in fields survives to the next delivery.
        for (android.content.pm.ResolveInfo info : receivers) {
            try {
                ((android.content.BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(AppDriver.app(), intent);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A bound view that the generated binding keeps private (it has no id). */
    private static View privateView(ViewDataBinding binding, String name) {
        try {
            // getDeclaredField sees only fields declared on the binding's own generated class.
            Field f = binding.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (View) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static DialogFragment dialog(AppCompatActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null both when no fragment has the tag and when its dialog has not been created
        // yet.
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    private static Req requested(final String path) {
        // The list is read at each call, so every check sees the requests made up to that moment.
        // contains needs an exact path.
        return () -> sServer.requests().contains(path);
    }

    /**
     * Matches by prefix, so every recorded path that begins with the given one is counted, not
     * only exact hits.
     */
    private static int count(String prefix) {
        int n = 0;
        for (String p : sServer.requests()) {
            if (p.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Lets a request predicate serve as a Callable for the waits. call0 reads it once inside an
     * assertion and turns any checked exception into an AssertionError.
     */
    interface Req extends Callable<Boolean> {
        default boolean call0() {
            try {
                return call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View clickableAncestor(View view) {
        View v = view;
        // Climbs from the view itself to the first view with a click listener. It ends at null
        // when a parent is not a View, which fails the assertion below.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no clickable view around " + view, v);
        return v;
    }

    private static void clickFirstClickable(View view) {
        if (!clickFirst(view)) {
            throw new AssertionError("nothing clickable in " + view);
        }
    }

    /**
     * Searches depth first in child order. The first shown view with a listener is clicked, and
     * its children are never visited.
     */
    private static boolean clickFirst(View view) {
        if (view.hasOnClickListeners() && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layout(View view) {
        // Measures exactly 1080 wide and at most 1920 high, then lays out at the measured height
        // so the list creates its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String png(String name) throws IOException {
        // Writes twelve bytes to a file of the given name in the app's cache directory.
        File file = new File(AppDriver.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 0});
        }
        // as the photo picker answers it
        return android.net.Uri.fromFile(file).toString();
    }

    /**
     * About 400 KB of bytes, so that every one of the five parts reports progress. Salt 6 gives an
     * md5 with a leading zero (04f8f50c...).
     */
    private static byte[] apkBytes(int salt) {
        // 400 * 1024 = 409,600 bytes. Each byte is i * 31 + salt cut to 8 bits: with salt 6, i = 9
        // gives 285, stored as 29.
        byte[] apk = new byte[400 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + salt);
        }
        return apk;
    }

    /** Hands a URL to the page's WebViewClient, as the WebView does when the page navigates. */
    static final class WebViewClientCall {
        static void call(android.webkit.WebView view, String url) {
            // Calls the client set on the WebView directly, so no page is loaded. The boolean it
            // returns is ignored.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        }
    }
}
