/*
 * Exercises the account flows and the My tab end to end: login by phone, saved account or social
 * SDK, registration by phone or DuoDuo id, password recovery, the profile editor, favourites,
 * reading history, invites, the message board, and the author and follow lists. Each test reaches
 * its screen through myTab or the router, drives the data-binding views directly, and then waits
 * through AppDriver for sServer to record an expected request path or for the next activity.
 * Private helpers pull bindings, fragments, dialogs and list rows out of the running activities.
 * field reads private members by reflection, including generated binding views and sServer's store
 * of SMS codes and sessions. Started intents are consumed from Robolectric's shadow application
 * queue: next, nextScreen and AppDriver.awaitNext each pop from it, so a test must read intents in
 * the order the app started them.
 */
package com.jalsania.hushuo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.author.AuthorUserActivity;
import com.jalsania.hushuo.databinding.ActivityAuthorLevelDescriptionBinding;
import com.jalsania.hushuo.databinding.ActivityAuthorUserBinding;
import com.jalsania.hushuo.databinding.ActivityChangeUserInfoAfterRegisterBinding;
import com.jalsania.hushuo.databinding.ActivityMainBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterByDuoduoIdBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterByPhoneNumberInputCaptchaBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterByPhoneNumberPasswordBinding;
import com.jalsania.hushuo.databinding.ActivityTextEditorBinding;
import com.jalsania.hushuo.databinding.ActivityUserInfoEditorBinding;
import com.jalsania.hushuo.databinding.DialogMsgBoardBinding;
import com.jalsania.hushuo.databinding.DialogUserInfoEditorBinding;
import com.jalsania.hushuo.databinding.FragmentCommonLoginBinding;
import com.jalsania.hushuo.databinding.FragmentInviteFillingBinding;
import com.jalsania.hushuo.databinding.FragmentInviteFriendsBinding;
import com.jalsania.hushuo.databinding.FragmentLoginDialogBinding;
import com.jalsania.hushuo.databinding.FragmentLoginDialogWithHistoryBinding;
import com.jalsania.hushuo.databinding.FragmentMsgBoardBinding;
import com.jalsania.hushuo.databinding.FragmentRecoverPasswordBinding;
import com.jalsania.hushuo.databinding.FragmentRecoveryPhoneNumBinding;
import com.jalsania.hushuo.databinding.FragmentRecoveryValidationBinding;
import com.jalsania.hushuo.databinding.FragmentRegisterByDuoduoIdEntranceBinding;
import com.jalsania.hushuo.databinding.FragmentRegisterByPhoneNumberEntranceBinding;
import com.jalsania.hushuo.databinding.FragmentUserBinding;
import com.jalsania.hushuo.databinding.ItemFriendListBinding;
import com.jalsania.hushuo.databinding.ItemLoginRecordBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardSettingBinding;
import com.jalsania.hushuo.databinding.ItemVerticalFavorBinding;
import com.jalsania.hushuo.main.MainActivity;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.update.UpdateRecorder;
import com.jalsania.hushuo.user.UserFragment;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.invite.filling.InviteFillingFragment;
import com.jalsania.hushuo.user.invite.friends.InviteFriendsFragment;
import com.jalsania.hushuo.user.login.LoginActivity;
import com.jalsania.hushuo.user.login.LoginDialogHelper;
import com.jalsania.hushuo.user.login.LoginHistoryRecorder;
import com.jalsania.hushuo.user.login.SocialLoginActivity;
import com.jalsania.hushuo.user.login.recovery.RecoverPasswordActivity;
import com.jalsania.hushuo.user.login.recovery.RecoverPasswordFragment;
import com.jalsania.hushuo.user.login.recovery.RecoveryPhoneNumFragment;
import com.jalsania.hushuo.user.login.recovery.RecoveryValidationFragment;
import com.jalsania.hushuo.user.msgboard.MsgBoardFragment;
import com.jalsania.hushuo.user.register.ChangeUserInfoAfterRegisterActivity;
import com.jalsania.hushuo.user.register.RegisterActivity;
import com.jalsania.hushuo.user.register.RegisterByDuoDuoIdEntranceFragment;
import com.jalsania.hushuo.user.register.RegisterByPhoneNumberEntranceFragment;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.socialsdk.qq.view.QQWebAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.jalsania.hushuo.AppDriver.requested;
import static com.jalsania.hushuo.AppDriver.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and the My tab (U1-U17): login, register, recovery, profile, lists, message board, author page.
 */
public class UserTest extends AppTestBase {
    // ---- helpers

    private static Callable<Boolean> matching(final String regex, final int atLeast) {
        // Builds a poll condition for idleUntil that is true once at least atLeast recorded
        // requests match regex. The count is taken afresh on each poll, so callers pass a baseline
        // plus one to wait for a new request.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.countMatching(regex) >= atLeast;
            }
        };
    }

    /** Opens the main screen through the router and taps the "My" tab. */
    private static MainActivity myTab() {
        // Waits for the config before routing, so the main screen starts with it loaded.
        AppDriver.awaitConfig();
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "main");
        MainActivity main = AppDriver.awaitNext(3000);
        // An activity's layout root is the first child of android.R.id.content;
        // DataBindingUtil.getBinding on it yields the main screen's tab binding.
        ActivityMainBinding tabs = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // Tapping the user tab puts the fragment that userBinding then finds by the tag "user";
        // the idle of 100 lets that fragment transaction run first.
        tabs.textViewUser.performClick();
        AppDriver.idle(100);
        return main;
    }

    private static FragmentUserBinding userBinding(FragmentActivity main) {
        // Looks the fragment up by the tag "user"; the assert fails the test, rather than
        // returning null, when the tab has not put a UserFragment there.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("user");
        assertTrue(fragment instanceof UserFragment);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static <T extends ViewDataBinding> T dialogBinding(FragmentActivity activity, String tag) {
        // A dialog fragment is shown through a transaction, so a short idle comes first; a missing
        // tag fails with a message naming it.
        AppDriver.idle(50);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        return DataBindingUtil.getBinding(dialog.getView());
    }

    /** A view the generated binding keeps private (rows bound only by their click handler). */
    private static Object field(Object owner, String name) {
        try {
            // Reads a field declared on the object's own class, not an inherited one, by
            // reflection. Any reflective failure becomes an AssertionError, so tests fail instead
            // of handling checked exceptions. Used for generated binding views such as mboundView7
            // and for sServer's private store.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code the stand-in "sent" to a phone (what the user reads on the phone). */
    @SuppressWarnings("unchecked")
    private static String sms(String phone) {
        // Reaches through sServer's private store into its smsCodes map, keyed by phone; it
        // returns null for a phone that no code was sent to.
        return ((Map<String, String>) field(field(sServer, "store"), "smsCodes")).get(phone);
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // Same layout-root lookup as myTab, typed to whatever binding the caller assigns it to; a
        // wrong type fails only at the caller's cast.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <T extends ViewDataBinding> T binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given class in the manager's list, so callers name a
        // page by class, not by tag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the next screen the app opens, past the system's permission dialog. */
    private static <T extends Activity> T next() {
        // A one-element array lets the anonymous Callable hand the intent back out.
        final Intent[] next = new Intent[1];
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                // Drains the started-activity queue: intents without a component are dropped and
                // the first one with a component is kept. When the queue empties the poll returns
                // false, so idleUntil idles and tries again.
                while ((intent = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null) {
                        next[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        }, 5000);
        // Robolectric records started intents without launching them, so the captured intent is
        // started here to get the live activity.
        return AppDriver.start(next[0]);
    }

    /**
     * A drawee on a pager page that Robolectric attached before the page showed gets no visibility
     * event, so Fresco never asks for its image: deliver the event the framework sends on screen.
     */
    private static void shown(View drawee) {
        // The idle of 50 gives the image request time to go out before callers poll
        // sServer.lastCaptcha().
        drawee.onVisibilityAggregated(true);
        AppDriver.idle(50);
    }

    /** Hands the result an activity finished with to the activity that started it. */
    private static void deliverResult(Activity from, Activity to) {
        // Passes the original intent of from as the request, together with the code and data from
        // set as its result; call it only once from has set its result.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void waitFinishing(final Activity activity) {
        // Polls isFinishing rather than checking it once, because finishing often waits on a
        // server answer.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        }, 5000);
    }

    /** The first RecyclerView of the screen, once it shows at least the given number of rows. */
    private static RecyclerView list(final Activity activity, final int atLeast) {
        // Polls until the first shown RecyclerView has an adapter with at least atLeast items and
        // a bound holder at position atLeast - 1, so row can read that position; for example,
        // atLeast 2 needs a holder at position 1.
        final RecyclerView[] found = new RecyclerView[1];
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is searched anew on each poll, since it may be created or shown only
                // after its data arrives.
                found[0] = findList(activity.getWindow().getDecorView());
                return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() >= atLeast
                        && found[0].findViewHolderForAdapterPosition(atLeast - 1) != null;
            }
        }, 5000);
        return found[0];
    }

    /**
     * Depth-first search for the first shown RecyclerView in child order; a list inside a hidden
     * parent is not shown either, so it is skipped too, and null means none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no bound holder, for example a row
        // scrolled off screen; callers use list or scroll first.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String nextScreen() {
        // Pops one intent from the started queue and returns its component's short class name,
        // relative to the app package, for example ".setting.SettingActivity". It returns null
        // when nothing was started or the intent has no component, and the activity itself is
        // never started.
        Intent intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** A PNG file as the photo picker (with its crop) answers it. */
    private static Intent pickedPhoto() throws java.io.IOException {
        // Writes a 90x30 PNG to a temp file so the upload has a file to read; the result intent
        // carries its path in the filePath extra.
        java.io.File file = java.io.File.createTempFile("picked", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(90, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra("filePath", file.getAbsolutePath());
    }

    private static void clickDialogButton(FragmentActivity activity, String tag, int index) {
        AppDriver.idle(50);
        // Keeps the last AppDialogFragment in the manager's list whose tag matches, or any tag
        // when tag is null, so the newest of several stacked dialogs wins.
        DialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialogFragment && (tag == null || tag.equals(f.getTag()))) {
                dialog = (DialogFragment) f;
            }
        }
        assertNotNull(dialog);
        List<View> buttons = new java.util.ArrayList<>();
        // Buttons are the shown TextViews with click listeners, in depth-first order; index picks
        // by that order, and the tests here pass 1, the second one found.
        collectClickable(dialog.getView(), buttons);
        // An index past the buttons found throws IndexOutOfBoundsException.
        buttons.get(index).performClick();
        AppDriver.idle(50);
    }

    private static void collectClickable(View view, List<View> out) {
        if (view instanceof android.widget.TextView && view.hasOnClickListeners() && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String toast() {
        // This is the latest toast of the whole test and is not cleared between actions, so an
        // unchanged toast can satisfy an equality check twice; the social login test resets it
        // between passes for this reason.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login screen from the plain login dialog, by phone (0) or DuoDuo id (1). */
    private static LoginActivity loginScreen(FragmentActivity from, boolean phone) {
        // The plain dialog is tagged REQUIRED_LOGIN. The saved-account test shows that once a
        // latest account is recorded the dialog is tagged REQUIRED_LOGIN_WITH_HISTORY instead, so
        // this helper suits a fresh login history.
        com.jalsania.hushuo.user.login.LoginDialogHelper.showLoginDialog(from);
        FragmentLoginDialogBinding dialog = dialogBinding(from, "REQUIRED_LOGIN");
        (phone ? dialog.draweeViewLoginByPhoneNumber : dialog.draweeViewLoginByDuoDuoId).performClick();
        // Returns whatever screen the drawee's click starts; the generic return is unchecked, so
        // another screen fails only at the caller.
        return AppDriver.awaitNext(3000);
    }

    private static FragmentCommonLoginBinding loginForm(LoginActivity login) {
        AppDriver.idle(100);
        // The form is the fragment sitting in R.id.contentFrame after a short idle; both the phone
        // and the id login use the same common form binding.
        Fragment fragment = login.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static void submit(FragmentCommonLoginBinding form, String account, String password) {
        form.editTextAccount.setText(account);
        // Focus leaves the account field before the password is typed, as a user's tap would, so
        // focus-change handling on the account runs before the click.
        form.editTextPassword.requestFocus();
        form.editTextPassword.setText(password);
        form.buttonLogin.performClick();
    }

    // ---- U1 My tab

    @Test
    public void myTabLoggedOutOffersLoginAndTheDialog() {
        MainActivity main = myTab();
        FragmentUserBinding binding = userBinding(main);
        assertTrue(AppDriver.visibleTexts(main).contains(main.getString(R.string.login_or_register)));
        // Logged out, tapping the avatar opens the login dialog tagged REQUIRED_LOGIN, where the
        // profile test's logged-in tap opens the editor.
        binding.viewUserInfo.avatar.performClick();
        FragmentLoginDialogBinding dialog = dialogBinding(main, "REQUIRED_LOGIN");
        // The terms text must contain the bracket 《 for this check to pass.
        assertTrue(dialog.textViewTerms.getText().toString().contains("《"));
    }

    @Test
    public void myTabLoggedInShowsHeaderStripsAndMenuRows() {
        // Logs in before the screen opens, with the account whose name and stories the assertions
        // below expect.
        AppDriver.login("13800000002", "123456");
        UpdateRecorder.setCurrentRedPointHintState(1); // a new version was announced
        MainActivity main = myTab();
        // The writing strip fills from the author's story list, so that request and an idle must
        // pass before its rows are counted.
        AppDriver.idleUntil(requested("/a/author/story/simple/list.json"), 5000);
        AppDriver.idle(300);
        final FragmentUserBinding binding = userBinding(main);
        assertEquals("墨白", binding.viewUserInfo.name.getText().toString());
        assertTrue(binding.recyclerViewMyWriting.getAdapter().getItemCount() > 1);
        binding.recyclerViewMyWriting.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 leads to the author-name screen, the same screen the add menu opens in
        // myStoriesListOpensOneAndAddsOne.
        assertEquals(".writing.name.StoryWritingAuthorNameActivity", nextScreen());
        ((View) field(binding, "mboundView7")).performClick();
        // The view held as mboundView7 is private to the binding, hence field; nextScreen pops the
        // single intent each click queued, so each check must follow its click.
        assertEquals(".user.favor.FavorActivity", nextScreen());
        ((View) field(binding, "mboundView5")).performClick();
        assertEquals(".vip.subscription.VipSubscriptionActivity", nextScreen());
        binding.imageViewSetting.performClick();
        assertEquals(".setting.SettingActivity", nextScreen());
        // The red point shows because the state was set to 1 before the tab opened.
        assertEquals(View.VISIBLE, binding.imageViewUpdateRedPointHint.getVisibility());
        // Restores the red-point state to 0 for the tests that follow.
        UpdateRecorder.setCurrentRedPointHintState(0);
    }

    // ---- U2 login

    @Test
    public void loginByPhoneFromTheDialogClosesTheScreenAndRecordsTheAccount() {
        MainActivity main = myTab();
        LoginActivity login = loginScreen(main, true);
        FragmentCommonLoginBinding form = loginForm(login);
        // the login posts its event at the login's answer and again at the user info's: the
        // screen stays until the second, since leaving drops the user info and the saved account
        final List<Boolean> leftAtEvent = new java.util.ArrayList<>();
        rx.Subscription events = com.jalsania.hushuo.bus.RxBus.getDefault().toObservable(UserService.UserLoginEvent.class)
                .subscribe(event -> leftAtEvent.add(login.isFinishing()));
        // sServer accepts this account and password, and the user's name is checked at the end.
        submit(form, "13800000001", "123456");
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        }, 5000);
        // Unsubscribes before asserting so that later events cannot add entries.
        events.unsubscribe();
        // Exactly two events, both while the screen was still open.
        assertEquals(java.util.Arrays.asList(false, false), leftAtEvent);
        assertTrue(UserService.getInstance().isLogin());
        assertEquals("13800000001", LoginHistoryRecorder.getLatestLoginAccount());
        // Type 0 for a phone login, where the DuoDuo id registration records type 1.
        assertEquals(0, LoginHistoryRecorder.getLatestLoginType());
        assertEquals("小明", UserService.getInstance().getUserInfo().name);
    }

    @Test
    public void loginRulesShortInputWrongPasswordAndCaptcha() {
        MainActivity main = myTab();
        LoginActivity login = loginScreen(main, true);
        FragmentCommonLoginBinding form = loginForm(login);
        // Baseline count of login requests for this phone, used to show that the local checks send
        // nothing.
        int before = count("/a/account/phone/13800000004/login.json");
        // Ten digits: refused as an invalid phone before any request.
        submit(form, "1380000000", "123456");
        assertEquals(login.getString(R.string.login_phone_invalid), toast());
        // Five characters: refused locally as an invalid password.
        submit(form, "13800000004", "12345");
        assertEquals(login.getString(R.string.login_password_invalid), toast());
        // The idle gives any request sent by mistake time to be recorded before the count is
        // compared.
        AppDriver.idle(200);
        assertEquals(before, count("/a/account/phone/13800000004/login.json"));

        // A six-character wrong password passes the local checks and reaches sServer; the refusal
        // shows as the same invalid-password toast.
        submit(form, "13800000004", "wrong1");
        AppDriver.idleUntil(requested("/a/account/phone/13800000004/login.json"), 3000);
        AppDriver.idle(300);
        assertEquals(login.getString(R.string.login_password_invalid), toast());
        // Two more wrong tries make three server refusals; the idle of 400 after each lets its
        // answer arrive so the app counts it.
        for (int i = 0; i < 2; i++) {
            submit(form, "13800000004", "wrong1");
            AppDriver.idle(400);
        }
        // The third failure asks for the image captcha: without it nothing is sent.
        assertEquals(View.VISIBLE, form.draweeViewCaptcha.getVisibility());
        int sent = count("/a/account/phone/13800000004/login.json");
        submit(form, "13800000004", "123456");
        assertEquals(login.getString(R.string.login_capture_invalid), toast());
        assertEquals(sent, count("/a/account/phone/13800000004/login.json"));
        assertFalse(UserService.getInstance().isLogin());

        // The captcha drawee requests its image only after the visibility event, and sServer has a
        // lastCaptcha only once it has served one.
        shown(form.draweeViewCaptcha);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sServer.lastCaptcha() != null;
            }
        }, 5000);
        // The captcha sServer last issued, together with the right password, then logs in.
        form.editTextCaptcha.setText(sServer.lastCaptcha());
        submit(form, "13800000004", "123456");
        waitFinishing(login);
        assertTrue(UserService.getInstance().isLogin());
    }

    @Test
    public void savedAccountFromTheHistoryDialogLogsInWithItsKeyAndIsDeleted() {
        MainActivity main = myTab();
        LoginActivity login = loginScreen(main, true);
        // The successful login records 13800000001 as the latest account; after logout the record
        // remains, so the dialog below is the history variant.
        submit(loginForm(login), "13800000001", "123456");
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13800000001".equals(LoginHistoryRecorder.getLatestLoginAccount());
            }
        }, 5000);
        UserService.getInstance().logout();

        LoginDialogHelper.showLoginDialog(main);
        FragmentLoginDialogWithHistoryBinding history = dialogBinding(main, "REQUIRED_LOGIN_WITH_HISTORY");
        assertTrue(history.textViewLatestLogin.getText().toString().contains("13800000001"));
        history.textViewClickToLogin.performClick();
        LoginActivity again = AppDriver.awaitNext(3000);
        final FragmentCommonLoginBinding form = loginForm(again);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13800000001".equals(form.editTextAccount.getText().toString());
            }
        }, 3000);
        // Choosing saved record 0 through the dropdown's item listener fills the form from the
        // record, so the button logs in without a password being typed.
        form.editTextAccount.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.buttonLogin.performClick();
        waitFinishing(again);
        assertTrue(UserService.getInstance().isLogin());

        // the main screen came back after the login and closed the dialog: it opens anew
        LoginActivity third = loginAsLatest(main);
        final FragmentCommonLoginBinding records = loginForm(third);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records.editTextAccount.getAdapter() != null;
            }
        }, 3000);
        // Row 0 of the dropdown is inflated through the adapter directly, because the dropdown is
        // never opened.
        ItemLoginRecordBinding item = DataBindingUtil.getBinding(
                records.editTextAccount.getAdapter().getView(0, null, (ViewGroup) records.getRoot()));
        item.executePendingBindings(); // as when the dropdown row is drawn
        item.accountClear.performClick();
        // Deleting the record hides the record toggle at once.
        assertEquals(View.INVISIBLE, records.loginRecordToggle.getVisibility());
        AppDriver.idle(300);
        // The login screen is closed and a fresh one is opened, so the check below shows that the
        // deletion was stored and not only shown.
        third.finish();
        AppDriver.idle(100); // the main screen comes back
        LoginActivity fourth = loginAsLatest(main);
        AppDriver.idle(500);
        assertEquals(View.INVISIBLE, loginForm(fourth).loginRecordToggle.getVisibility());
    }

    /** The login screen from the history dialog's "log in as the latest account". */
    private static LoginActivity loginAsLatest(MainActivity main) {
        LoginDialogHelper.showLoginDialog(main);
        FragmentLoginDialogWithHistoryBinding history = dialogBinding(main, "REQUIRED_LOGIN_WITH_HISTORY");
        history.textViewClickToLogin.performClick();
        return AppDriver.awaitNext(3000);
    }

    // ---- U3 WeChat / QQ

    @Test
    public void socialLoginRunsToTheSdkAnswerAndTheDialogShowsIt() {
        MainActivity main = myTab();
        // Runs the flow twice, WeChat and then QQ, on the same main screen; the toast is reset at
        // the end of each pass so the QQ pass's null check is not met by the WeChat toast.
        for (boolean weChat : new boolean[]{true, false}) {
            com.jalsania.hushuo.user.login.LoginDialogHelper.showLoginDialog(main);
            FragmentLoginDialogBinding dialog = dialogBinding(main, "REQUIRED_LOGIN");
            (weChat ? dialog.draweeViewLoginByWeChat : dialog.draweeViewLoginByQQ).performClick();
            // SocialLoginActivity starts an entry activity that answers with a message; both are
            // awaited in turn.
            Activity social = AppDriver.awaitNext(3000);
            assertTrue(social instanceof SocialLoginActivity);
            Activity entry = AppDriver.awaitNext(3000);
            if (!weChat) {
                // QQ is not installed: its web sign-in page opens, and the user leaves it.
                Activity web = AppDriver.awaitNext(3000);
                assertTrue(web instanceof QQWebAuthActivity);
                web.onBackPressed();
            }
            waitFinishing(entry);
            // The entry finishes with a result whose message extra holds the SDK's answer text.
            String message = shadowOf(entry).getResultIntent().getStringExtra("message");
            assertEquals(weChat ? "没有安装微信哦！" : "用户取消授权", message);
            // deliverResult hands each result up the chain, from the entry to SocialLoginActivity
            // and then to main.
            deliverResult(entry, social);
            waitFinishing(social);
            deliverResult(social, main);
            AppDriver.idle(100);
            // SocialLoginActivity passes no message on a cancel (-2): no toast then.
            assertEquals(weChat ? message : null, toast());
            assertFalse(UserService.getInstance().isLogin());
            ShadowToast.reset();
        }
    }

    // ---- U4 register by phone

    @Test
    public void registerByPhoneThenAvatarAndNickname() {
        MainActivity main = myTab();
        LoginActivity login = loginScreen(main, true);
        loginForm(login);
        // Registration is reached through the login screen's menu item, clicked via the shadow.
        shadowOf(login).clickMenuItem(R.id.registry);
        RegisterActivity register = AppDriver.awaitNext(3000);
        AppDriver.idle(300);
        FragmentRegisterByPhoneNumberEntranceBinding entrance = binding(fragment(register, RegisterByPhoneNumberEntranceFragment.class));
        // sms later reads the code sServer stored for this number when the next step asked for
        // one.
        entrance.editTextPhoneNumber.setText("13900000009");
        entrance.textViewNext.performClick();
        Activity input = next();
        ActivityRegisterByPhoneNumberInputCaptchaBinding codeForm = binding(input);
        codeForm.editTextMsgCaptcha.setText(sms("13900000009"));
        codeForm.textViewNext.performClick();
        Activity password = next();
        ActivityRegisterByPhoneNumberPasswordBinding passwordForm = binding(password);
        passwordForm.editTextPassword.setText("secret1");
        passwordForm.textViewNext.performClick();
        Activity change = next();
        assertTrue(change instanceof ChangeUserInfoAfterRegisterActivity);
        // Already logged in once the password is set, before the nickname step.
        assertTrue(UserService.getInstance().isLogin());
        ActivityChangeUserInfoAfterRegisterBinding nameForm = binding(change);
        nameForm.editText.setText("新人");
        nameForm.textViewNext.performClick();
        // Back to the screen that asked for login, above which the register screens are cleared.
        assertTrue(next() instanceof MainActivity);
        assertEquals("新人", UserService.getInstance().getUserInfo().name);
    }

    // ---- U5 register by DuoDuo id

    @Test
    public void registerByDuoDuoIdShowsTheNewId() {
        // The router's "register" route with item set to duoduoId opens the register pager at page
        // 1, as the assert below checks.
        AppDriver.awaitConfig();
        Map<String, String> item = new HashMap<>();
        item.put("item", "duoduoId");
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "register", item);
        RegisterActivity register = AppDriver.awaitNext(3000);
        AppDriver.idle(400);
        assertEquals(1, ((ActivityRegisterBinding) binding(register)).viewPager.getCurrentItem());
        FragmentRegisterByDuoduoIdEntranceBinding entrance = binding(fragment(register, RegisterByDuoDuoIdEntranceFragment.class));
        // Same captcha pattern as the login rules test: visibility event first, then wait for
        // sServer to issue one.
        shown(entrance.draweeViewCaptcha);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sServer.lastCaptcha() != null;
            }
        }, 5000);
        entrance.editTextPassword.setText("secret2");
        entrance.editTextCaptcha.setText(sServer.lastCaptcha());
        entrance.textViewNext.performClick();
        Activity shown = AppDriver.awaitNext(5000);
        ActivityRegisterByDuoduoIdBinding info = binding(shown);
        // The new screen shows the new id and the typed password; the id must equal the account
        // LoginHistoryRecorder stored, with type 1.
        assertEquals(1, LoginHistoryRecorder.getLatestLoginType());
        assertEquals(LoginHistoryRecorder.getLatestLoginAccount(), info.textViewDuoDuoId.getText().toString());
        assertEquals("secret2", info.textViewPassword.getText().toString());
        info.textViewNext.performClick();
        assertTrue(AppDriver.awaitNext(3000) instanceof ChangeUserInfoAfterRegisterActivity);
    }

    // ---- U6 password recovery

    @Test
    public void recoverThePasswordInThreeStepsLogsIn() {
        MainActivity main = myTab();
        LoginActivity login = loginScreen(main, true);
        loginForm(login).forgetButton.performClick();
        RecoverPasswordActivity recover = AppDriver.awaitNext(3000);
        AppDriver.idle(200);
        // Each step is a fragment of the same RecoverPasswordActivity, found by class after the
        // previous step's request and an idle.
        FragmentRecoveryPhoneNumBinding step1 = binding(fragment(recover, RecoveryPhoneNumFragment.class));
        // a short number is refused with a word, and no code is sent
        step1.editTextAccount.setText("1380000");
        step1.buttonMain.performClick();
        assertEquals(recover.getString(R.string.login_phone_invalid), toast());
        // requests() holds the paths seen so far; no captcha.json yet shows the short number sent
        // nothing.
        assertFalse(sServer.requests().contains("/a/sms/captcha.json"));
        step1.editTextAccount.setText("13800000003");
        step1.buttonMain.performClick();
        AppDriver.idleUntil(requested("/a/sms/captcha.json"), 5000);
        AppDriver.idle(300);
        FragmentRecoveryValidationBinding step2 = binding(fragment(recover, RecoveryValidationFragment.class));
        // The code sServer stored for this phone by the step above.
        step2.editTextValidation.setText(sms("13800000003"));
        step2.buttonMain.performClick();
        AppDriver.idleUntil(requested("/a/account/phone/13800000003/captcha/valid.json"), 5000);
        AppDriver.idle(300);
        FragmentRecoverPasswordBinding step3 = binding(fragment(recover, RecoverPasswordFragment.class));
        step3.editTextPassword.setText("abc123");
        step3.buttonMain.performClick();
        waitFinishing(recover);
        assertTrue(UserService.getInstance().isLogin());
    }

    // ---- U7 profile editor

    @Test
    public void profileEditorSavesAvatarNameQqAndMobileAndRefusesABadQq() throws Exception {
        // Logged in, the avatar opens the profile editor instead of the login dialog.
        AppDriver.login("13800000003", "abc123");
        MainActivity main = myTab();
        userBinding(main).viewUserInfo.avatar.performClick();
        Activity editor = AppDriver.awaitNext(3000);
        ActivityUserInfoEditorBinding form = binding(editor);
        AppDriver.idle(200);

        form.layoutEditName.performClick();
        DialogUserInfoEditorBinding name = dialog();
        name.editText.setText("桃桃");
        name.textViewConfirm.performClick();
        AppDriver.idleUntil(requested("/a/user/mod/name.json"), 3000);

        // Baseline for contact.json: QQ and mobile both save through it, so the waits below expect
        // one and then two more requests.
        int contacts = count("/a/user/mod/contact.json");
        form.layoutEditQQ.performClick();
        DialogUserInfoEditorBinding qq = dialog();
        // "01234" is refused with the QQ error toast, and the count check below shows nothing was
        // sent.
        qq.editText.setText("01234");
        qq.textViewConfirm.performClick();
        assertEquals(editor.getString(R.string.user_info_edit_qq_error_hint), toast());
        AppDriver.idle(200);
        assertEquals(contacts, count("/a/user/mod/contact.json"));
        qq.editText.setText("123456");
        qq.textViewConfirm.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/a/user/mod/contact.json") == contacts + 1;
            }
        }, 3000);

        form.layoutEditMobile.performClick();
        DialogUserInfoEditorBinding mobile = dialog();
        mobile.editText.setText("13911112222");
        mobile.textViewConfirm.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/a/user/mod/contact.json") == contacts + 2;
            }
        }, 3000);

        form.layoutEditAvatar.performClick();
        // The avatar tap starts the picker for a result; the test answers it with RESULT_OK and
        // the temp PNG instead of running the picker.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(".photo.picker.PhotoPickerActivity", picker.getComponent().getShortClassName());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, pickedPhoto());
        AppDriver.idleUntil(requested("/a/user/mod/avatar.json"), 5000);
        AppDriver.idle(300);

        // The name save is checked last, once UserService holds the new name.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "桃桃".equals(UserService.getInstance().getUserInfo().name);
            }
        }, 3000);
        assertEquals("桃桃", form.editTextName.getText().toString());
        assertEquals("123456", form.editTextQQ.getText().toString());
    }

    private static DialogUserInfoEditorBinding dialog() {
        AppDriver.idle(50);
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Scans Robolectric's shown dialogs from newest to oldest and returns the first editor
        // binding whose dialog is still showing, so closed dialogs are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) dialogs.get(i).findViewById(android.R.id.content)).getChildAt(0));
            if (dialogs.get(i).isShowing() && binding instanceof DialogUserInfoEditorBinding) {
                return (DialogUserInfoEditorBinding) binding;
            }
        }
        throw new AssertionError("no editor dialog");
    }

    // ---- U8 signature and cover

    @Test
    public void signatureEditorAndCoverUploadFromTheMyTab() throws Exception {
        AppDriver.login("13800000002", "123456");
        MainActivity main = myTab();
        AppDriver.idleUntil(requested("/a/author/story/simple/list.json"), 5000);
        FragmentUserBinding binding = userBinding(main);
        // The signature opens a text editor seeded with the current signature; confirming finishes
        // it at once, and after its result is handed to main, main saves through signature.json.
        binding.viewUserInfo.signature.performClick();
        Activity editor = AppDriver.awaitNext(3000);
        ActivityTextEditorBinding text = binding(editor);
        assertEquals("写悬疑的夜猫子", text.editText.getText().toString());
        text.editText.setText("新的签名");
        text.textViewConfirm.performClick();
        assertTrue(editor.isFinishing());
        deliverResult(editor, main);
        AppDriver.idleUntil(requested("/a/user/mod/signature.json"), 3000);
        AppDriver.idle(300);
        // Checked with startsWith, so extra trailing text still passes.
        assertTrue(binding.viewUserInfo.signature.getText().toString().startsWith("新的签名"));

        binding.viewUserInfo.cover.performClick();
        // The cover tap opens a choice dialog tagged "dialog"; button 1 leads to the photo picker,
        // answered like the avatar's.
        clickDialogButton(main, "dialog", 1);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(".photo.picker.PhotoPickerActivity", picker.getComponent().getShortClassName());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, pickedPhoto());
        AppDriver.idleUntil(requested("/a/user/mod/cover.json"), 5000);
    }

    // ---- U9 favourites

    @Test
    public void favouritesListOpensAStoryAndRemovesThenReAdds() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = myTab();
        ((View) field(userBinding(main), "mboundView7")).performClick();
        // Counted after the click and before the screen is awaited, so the screen's first page
        // request is the +1 asserted below.
        int pages = count("/a/story/favor/list.json");
        FragmentActivity favor = AppDriver.awaitNext(3000);
        RecyclerView list = list(favor, 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle(300);
        assertEquals("a short first page is the last", pages + 1, count("/a/story/favor/list.json"));
        list.scrollToPosition(0);
        AppDriver.idle(100);
        ItemVerticalFavorBinding first = row(list, 0);
        // The baselines count over any story id, since the first row's id is not known here.
        final int cancels = AppDriver.countMatching("/a/story/\\d+/favor/cancel.json");
        final int adds = AppDriver.countMatching("/a/story/\\d+/favor/add.json");
        ((View) field(first, "layoutRoot")).performClick();
        // layoutRoot opens the story; nextScreen pops that intent without starting it, so the
        // favourites list stays in front.
        assertEquals(".story.StoryContentActivity", nextScreen());
        ((View) field(first, "textViewFavorInfo")).performClick();
        // Removing a favourite asks for confirmation first; adding it back below has no dialog.
        clickDialogButton(favor, "dialog", 1);
        AppDriver.idleUntil(matching("/a/story/\\d+/favor/cancel.json", cancels + 1), 3000);
        AppDriver.idle(200);
        ((View) field(first, "textViewFavorInfo")).performClick();
        AppDriver.idleUntil(matching("/a/story/\\d+/favor/add.json", adds + 1), 3000);
    }

    // ---- U10 reading history

    @Test
    public void readingHistoryOpensTheStoryAtItsLine() {
        AppDriver.login("13800000001", "123456");
        new com.jalsania.hushuo.data.source.remote.StoryContentRemoteDataSource().addReadlog(2, 3, 0, 10).toBlocking().first();
        MainActivity main = myTab();
        AppDriver.idleUntil(requested("/a/story/readlog.json"), 5000);
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, userBinding(main).layoutMyReadRecord.getVisibility());
        assertTrue(userBinding(main).recyclerViewReadRecords.getAdapter().getItemCount() >= 1);
        userBinding(main).layoutMyReadRecord.performClick();
        Activity records = AppDriver.awaitNext(3000);
        RecyclerView list = list(records, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent is only read for its extras; the story screen is not started.
        Intent story = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("2", story.getStringExtra("storyId"));
        assertEquals("3", story.getStringExtra("lineNum"));
    }

    // ---- U11 my stories

    @Test
    public void myStoriesListOpensOneAndAddsOne() {
        AppDriver.login("13800000002", "123456");
        MainActivity main = myTab();
        userBinding(main).layoutMyWriting.performClick();
        Activity writings = AppDriver.awaitNext(3000);
        RecyclerView list = list(writings, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(".writing.info.WritingStoryInfoActivity", nextScreen());
        // The add menu item is clicked via the shadow, and nextScreen pops its intent.
        shadowOf(writings).clickMenuItem(R.id.add);
        assertEquals(".writing.name.StoryWritingAuthorNameActivity", nextScreen());
    }

    // ---- U12 invite

    @Test
    public void inviteShowsMyCodeCopiesSharesAndTakesACode() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = myTab();
        ((View) field(userBinding(main), "mboundView12")).performClick();
        FragmentActivity invite = AppDriver.awaitNext(3000);
        AppDriver.idleUntil(requested("/a/user/inviteinfo.json"), 3000);
        AppDriver.idle(300);
        FragmentInviteFriendsBinding friends = binding(fragment(invite, InviteFriendsFragment.class));
        // sServer reports 810001 as this account's invite code, and the expiry text must not be
        // empty.
        assertEquals("810001", friends.code.getText().toString());
        assertFalse(friends.outOfDate.getText().toString().isEmpty());
        friends.copy.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) AppDriver.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy puts text containing the code on the system clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("810001"));
        friends.invite.performClick();
        // Sharing must start some activity; which one is not checked.
        assertNotNull(nextScreen());

        // The filling fragment sits in the same activity as the friends fragment, found by class.
        FragmentInviteFillingBinding filling = binding(fragment(invite, InviteFillingFragment.class));
        filling.code.setText("810002");
        filling.commit.performClick();
        AppDriver.idleUntil(requested("/a/user/mod/invitecode.json"), 3000);
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, filling.layoutSuccess.getVisibility());
    }

    // ---- rule: -7 drops the session

    @Test
    public void sessionRefusedByTheServerDropsItAndAsksToLogIn() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = myTab();
        ((Map<?, ?>) field(field(sServer, "store"), "sessions")).clear();
        ((View) field(userBinding(main), "mboundView7")).performClick();
        // With sServer's sessions cleared, the favourites list request is refused; the app then
        // drops its login and shows the REQUIRED_LOGIN dialog on this screen.
        FragmentActivity favor = AppDriver.awaitNext(3000);
        AppDriver.idleUntil(requested("/a/story/favor/list.json"), 3000);
        AppDriver.idle(300);
        assertFalse(UserService.getInstance().isLogin());
        assertNotNull(favor.getSupportFragmentManager().findFragmentByTag("REQUIRED_LOGIN"));
    }

    // ---- U13 message board

    @Test
    public void messageBoardPostsRepliesLikesDeletesClosesAndJumps() {
        AppDriver.login("13800000003", "abc123");
        MainActivity main = myTab();
        // Waits for user 10003's info to load before using the header.
        AppDriver.idleUntil(requested("/a/user/10003.json"), 5000);
        ((View) field(userBinding(main).viewUserInfo, "mboundView13")).performClick();
        FragmentActivity board = AppDriver.awaitNext(3000);
        // Two rows before posting: row 0 is the settings row with the toggle, and messages follow
        // it.
        RecyclerView list = list(board, 2);
        FragmentMsgBoardBinding page = binding(fragment(board, MsgBoardFragment.class));

        page.inputView.editText.setText("欢迎留言");
        page.inputView.textViewSend.performClick();
        AppDriver.idleUntil(requested("/a/user/10003/msgboard/add.json"), 3000);
        // Three rows once the post is in.
        list = list(board, 3);

        // Row 1 is the newest message below the settings row.
        ItemMsgBoardBinding first = row(list, 1);
        first.like.performClick();
        AppDriver.idleUntil(matching("/a/user/msgboard/\\d+/like/add.json", 1), 3000);

        // Tapping a row opens an action sheet dialog; its reply and delete views are private to
        // the binding, hence field.
        first.getRoot().performClick();
        ((View) field(actionSheet(), "replyView")).performClick();
        // The longer idle lets the reply mode take effect before typing.
        AppDriver.idle(600);
        page.inputView.editText.setText("谢谢");
        page.inputView.textViewSend.performClick();
        // Two add.json requests in total: the reply goes through the same endpoint as the first
        // post.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/a/user/10003/msgboard/add.json") == 2;
            }
        }, 3000);

        // Row 1 is read again, because the list changed since first was bound.
        row(list, 1).getRoot().performClick();
        ((View) field(actionSheet(), "deleteView")).performClick();
        clickDialogButton(board, "dialog", 1);
        AppDriver.idleUntil(matching("/a/user/msgboard/\\d+/del.json", 1), 3000);

        list.scrollToPosition(0);
        AppDriver.idle(100);
        ItemMsgBoardSettingBinding setting = row(list, 0);
        // Each toggle tap flips the board, first to closed and then to open again, each through
        // its own endpoint.
        setting.toggle.performClick();
        AppDriver.idleUntil(requested("/a/user/msgboard/close.json"), 3000);
        setting.toggle.performClick();
        AppDriver.idleUntil(requested("/a/user/msgboard/open.json"), 3000);

        Map<String, String> target = new HashMap<>();
        target.put("userId", "10003");
        target.put("targetId", "603");
        // Routing "msgBoard" with a targetId opens the board at that message, which loads through
        // offset.json for 603.
        ActivityRouter.getInstance().startActivity(board, "msgBoard", target);
        AppDriver.awaitNext(3000);
        AppDriver.idleUntil(requested("/a/user/msgboard/603/offset.json"), 3000);
    }

    private static DialogMsgBoardBinding actionSheet() {
        AppDriver.idle(50);
        // The latest dialog Robolectric saw; it must still be showing before its content binding
        // is returned.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    // ---- U14 author level page

    @Test
    public void authorLevelPageFromTheMyTabLeadsToWriting() {
        AppDriver.login("13800000002", "123456");
        MainActivity main = myTab();
        AppDriver.idleUntil(requested("/a/author/story/simple/list.json"), 5000);
        AppDriver.idle(200);
        ((View) field(userBinding(main).viewUserInfo, "mboundView5")).performClick();
        Activity level = AppDriver.awaitNext(3000);
        ActivityAuthorLevelDescriptionBinding page = binding(level);
        // mboundView1 and mboundView3 must end with the normal and the signed author level
        // strings.
        assertTrue(((android.widget.TextView) field(page, "mboundView1")).getText().toString().endsWith(level.getString(R.string.author_level_normal)));
        assertTrue(((android.widget.TextView) field(page, "mboundView3")).getText().toString().endsWith(level.getString(R.string.author_level_sign)));
        ((View) field(page, "mboundView4")).performClick();
        // mboundView4 leads to the author-name screen that starts writing.
        assertEquals(".writing.name.StoryWritingAuthorNameActivity", nextScreen());
    }

    // ---- U15 followers / following, U16 author page

    @Test
    public void followingListUnfollowsFollowsAndOpensTheAuthorPage() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = myTab();
        AppDriver.idleUntil(requested("/a/user/10001.json"), 5000);
        ((View) field(userBinding(main).viewUserInfo, "mboundView11")).performClick();
        FragmentActivity following = AppDriver.awaitNext(3000);
        // At least two rows, so that row 1 can be read.
        RecyclerView list = list(following, 2);
        ItemFriendListBinding second = row(list, 1);
        second.buttonFollow.performClick();
        // Unfollowing asks for confirmation in an AppDialogFragment; a null tag lets
        // clickDialogButton take it whatever its tag.
        clickDialogButton(following, null, 1);
        AppDriver.idleUntil(requested("/a/user/relation/following/cancel.json"), 3000);
        AppDriver.idle(200);
        // After the cancel the button reads the plain follow label; tapping it again follows
        // without a dialog.
        assertEquals(following.getString(R.string.follow), second.buttonFollow.getText().toString());
        second.buttonFollow.performClick();
        AppDriver.idleUntil(requested("/a/user/relation/following/add.json"), 3000);

        // Clicks every row named 墨白; awaitNext below takes the first activity started.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ItemFriendListBinding item = row(list, i);
            if ("墨白".equals(item.textViewName.getText().toString())) {
                item.getRoot().performClick();
            }
        }
        AuthorUserActivity author = AppDriver.awaitNext(3000);
        // The author page receives the id 10002 in its intent.
        assertEquals("10002", author.getIntent().getStringExtra("id"));
        ActivityAuthorUserBinding page = binding(author);
        AppDriver.idleUntil(requested("/a/user/author/10002.json"), 3000);
        AppDriver.idle(300);
        assertEquals("墨白", page.viewAuthorUserInfo.textViewName.getText().toString());
        AppDriver.idleUntil(requested("/a/user/10002/story/list.json"), 3000);
        AppDriver.idle(200);
        // Under the header on this small screen the grid gets no height: its rows are counted.
        assertTrue(findList(author.getWindow().getDecorView()).getAdapter().getItemCount() > 1);
        // Unfollow and follow again from the author page, measured against baselines because the
        // list already made such requests.
        int follows = count("/a/user/relation/following/cancel.json");
        page.textViewFriendFeed.performClick();
        clickDialogButton(author, "dialog", 1);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/a/user/relation/following/cancel.json") == follows + 1;
            }
        }, 3000);
        int adds = count("/a/user/relation/following/add.json");
        page.textViewFriendFeed.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/a/user/relation/following/add.json") == adds + 1;
            }
        }, 3000);
        // The right tab switches to the author's message board, loaded from list.json and shown as
        // a MsgBoardFragment.
        page.viewTab.textViewRight.performClick();
        AppDriver.idleUntil(requested("/a/user/10002/msgboard/list.json"), 3000);
        fragment(author, MsgBoardFragment.class);
    }

    @Test
    public void followersListOfAnAuthor() {
        AppDriver.login("13800000002", "123456");
        MainActivity main = myTab();
        AppDriver.idleUntil(requested("/a/user/10002.json"), 5000);
        ((View) field(userBinding(main).viewUserInfo, "mboundView8")).performClick();
        FragmentActivity followers = AppDriver.awaitNext(3000);
        // Passes once the followers list shows at least one row.
        list(followers, 1);
    }

    // ---- U17 QQ group

    @Test
    public void joinQqGroupHandsQqItsIntentAndCopesWithoutQq() {
        MainActivity main = myTab();
        // The view held as mboundView10 starts a QQ intent whose data is the SDK scheme and ends
        // with stubQQGroupKey.
        View row = (View) field(userBinding(main), "mboundView10");
        row.performClick();
        Intent qq = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertTrue(qq.getDataString().endsWith("stubQQGroupKey"));
        // With checkActivities(true), Robolectric throws when an intent has no activity to resolve
        // it; the second tap must cope with that.
        shadowOf(AppDriver.app()).checkActivities(true);
        row.performClick();
        Intent started;
        // Any intents still queued are checked: none may use the mqqopensdkapi scheme.
        while ((started = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(started.getDataString()).startsWith("mqqopensdkapi:"));
        }
        // main must still be open, neither finished nor crashed.
        assertFalse(main.isFinishing());
    }
}
