/*
 * Drives the app's reading screens end to end under Robolectric: each test opens a screen through
 * the router or a click, feeds it synthetic touches and clicks, lets the main looper run through
 * AppDriver's idle helpers, and asserts on shown texts, view visibility, activity results and
 * counts of server paths. Most waits follow one pattern: read a path's count before an action,
 * then idle until requestedMore sees it rise, so assertions run after the app's request went out.
 * Footer and list checks first lay the RecyclerView out very tall so rows past a normal screen are
 * bound. Stories with ids 1 to 4 come from the test server, and each test logs in the user it
 * needs.
 */
package com.jalsania.hushuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.databinding.ActivityInputBinding;
import com.jalsania.hushuo.databinding.ActivityStoryCommentBinding;
import com.jalsania.hushuo.databinding.ActivityStoryContentBinding;
import com.jalsania.hushuo.databinding.FragmentStoryCatalogBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentBinding;
import com.jalsania.hushuo.databinding.ItemStoryRecommendBinding;
import com.jalsania.hushuo.input.InputActivity;
import com.jalsania.hushuo.input.at.AtUserActivity;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.setting.SettingManager;
import com.jalsania.hushuo.story.StoryContentActivity;
import com.jalsania.hushuo.story.character.CharacterActivity;
import com.jalsania.hushuo.story.comment.StoryCommentActivity;
import com.jalsania.hushuo.widgets.CustomDanmakuView;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.jalsania.hushuo.AppDriver.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reading area: the story screen (lines, auto play, narration, likes, share, danmaku, paid
 * lines, read log, catalog, more menu, effects), the character card, comments and the input page.
 */
public class ReadingTest extends AppTestBase {
    // ---------------------------------------------------------------- helpers

    private static Callable<Boolean> requestedMore(final String path, final int before) {
        // Builds the condition handed to AppDriver.idleUntil. It turns true once count(path) is
        // above before, the baseline read just ahead of the action. Requests made earlier
        // therefore never satisfy it: with before at 2, only a third request, bringing the count
        // to 3, ends the wait.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(path) > before;
            }
        };
    }

    /** Opens a story through its router action, as the lists do, and waits for its first page. */
    private static StoryContentActivity openStory(String storyId) {
        // The baseline is read before the screen starts, so the wait below ends on this opening's
        // detail request and not on one from an earlier step.
        int details = count("/a/story/" + storyId + "/detail.json");
        Map<String, String> params = new HashMap<>();
        params.put("storyId", storyId);
        // Uses the router's "storyContent" action with the storyId parameter, the same entry the
        // story lists go through.
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "storyContent", params);
        StoryContentActivity activity = AppDriver.awaitNext(3000);
        // The first page is only ready once the detail request has gone out, so the wait is on
        // that path and not on the activity start.
        AppDriver.idleUntil(requestedMore("/a/story/" + storyId + "/detail.json", details), 5000);
        // Gives the detail response time to reach the adapter before callers count rows.
        AppDriver.idle(500);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** The lines shown: the list's rows without its header and footer. */
    private static int shown(Activity activity) {
        // The adapter always holds a header and a footer row around the lines, so three items mean
        // one line shown.
        return list(activity).getAdapter().getItemCount() - 2;
    }

    private static void tap(Activity activity) {
        View view = list(activity);
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart make a tap. The long-press test holds the same point for 800 ms
        // instead, which auto play reads as a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
        // Lets the tap handler post and bind the next row before the caller counts rows.
        AppDriver.idle(150);
    }

    private static void taps(Activity activity, int n) {
        for (int i = 0; i < n; i++) {
            tap(activity);
        }
    }

    private static ActivityStoryContentBinding binding(Activity activity) {
        // The bound layout is the content view's first child, so its binding gives the test the
        // screen's toggles, toolbar and observable flags.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static View findText(View view, String text) {
        // Delegates to StartTest's text search so both test classes find views the same way.
        return StartTest.findText(view, text);
    }

    /** A view of the list's footer, with the list laid out tall enough to hold every row. */
    private static View footer(Activity activity, int id) {
        // Footer views exist only once the RecyclerView binds the footer row, so the list is laid
        // out tall before the lookup.
        layoutTall(list(activity));
        return activity.findViewById(id);
    }

    private static void layoutTall(View view) {
        // An exact 1000 by 30000 size leaves room for every row, so the layout manager binds all
        // of them and none is recycled off screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 30000);
        AppDriver.idle(100); // the new rows' bindings run on the next frame
        // The second measure and layout place the rows bound during the idle above, so their sizes
        // and texts are final.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 30000);
    }

    private static boolean shows(Activity activity, String text) {
        // contains matches whole entries, so the text must equal a shown text exactly, not just a
        // part of it.
        return AppDriver.visibleTexts(activity).contains(text);
    }

    /** Follows the share page the app opens and answers it as shared. */
    private static void shareSucceeds(Activity activity) {
        // Polls for the share activity every 50 ms for up to five seconds of wall time, because
        // the share page starts only after the app's own work on the main looper.
        Intent share = null;
        long end = System.currentTimeMillis() + 5000;
        while (share == null && System.currentTimeMillis() < end) {
            AppDriver.idle(50);
            share = shadowOf(AppDriver.app()).getNextStartedActivity();
        }
        assertNotNull(share);
        // Answers the share page as Activity.RESULT_OK with a true "result" extra through the
        // activity's result callback, which the screen takes as a share that went through.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("result", true));
        AppDriver.idle(300);
    }

    // ---------------------------------------------------------------- R1

    @Test
    public void storyShowsALinePerTapThenChapterEndAndNextChapter() {
        StoryContentActivity story = openStory("1");
        // Opening a story also requests its info path, besides the detail one openStory waits for.
        assertTrue(sServer.requests().contains("/a/story/1/info.json"));
        // the first line shows on opening
        assertEquals(1, shown(story));
        // The first line is shown on opening, so three taps bring the count to four.
        taps(story, 3);
        assertEquals(4, shown(story));
        assertTrue(shows(story, "雨夜来电"));
        // lines 1-8 and the chapter end
        taps(story, 5);
        // One line on opening plus three taps plus five taps is nine steps: eight lines and then
        // the chapter end, whose footer now shows the finish block and the next-chapter button.
        assertEquals(View.VISIBLE, footer(story, R.id.reading_finish).getVisibility());
        assertEquals(View.VISIBLE, footer(story, R.id.reading_next).getVisibility());
        assertEquals("全文完，感谢阅读", ((android.widget.TextView) footer(story, R.id.end_hint)).getText().toString());
        tap(story); // no more lines until "next chapter"
        // The tap at the chapter end adds nothing, so the count stays at eight.
        assertEquals(8, shown(story));
        // The next-chapter button adds the new chapter's first line, taking the count from eight
        // to nine.
        footer(story, R.id.reading_next).performClick();
        AppDriver.idle(300);
        assertEquals(9, shown(story));
        assertTrue(shows(story, "第2章"));
    }

    @Test
    public void effectLinePlaysItsEffectAndDanmakuLineIsSkipped() {
        // Story 4 holds an effect line and a line passed over between plain lines.
        StoryContentActivity story = openStory("4");
        tap(story);
        assertEquals(2, shown(story));
        android.view.ViewGroup animLayout = (android.view.ViewGroup) story.findViewById(R.id.anim_layout);
        final List<View> effects = new java.util.ArrayList<>();
        // Every view added to the effect layer is recorded, so the test sees an effect even after
        // it has removed itself.
        animLayout.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                effects.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        tap(story); // line 3: the love effect (type 4)
        assertEquals(1, effects.size());
        assertTrue(effects.get(0) instanceof com.jalsania.hushuo.story.anim.AnimLove);
        // The effect line plays in the effect layer and adds no row, so the count stays at two.
        assertEquals(2, shown(story));
        tap(story); // line 4 (type 5) is passed over to line 5
        assertEquals(3, shown(story));
        assertTrue(shows(story, "……猫在说话？"));
    }

    @Test
    public void missingStoryClosesTheScreen() {
        // Id 999 gets no story, and the screen is expected to close itself.
        Map<String, String> params = new HashMap<>();
        params.put("storyId", "999");
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "storyContent", params);
        final Activity story = AppDriver.awaitNext(3000);
        // The test's one check is this wait on isFinishing.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return story.isFinishing();
            }
        }, 5000);
    }

    // ---------------------------------------------------------------- R2

    @Test
    public void longPressAutoPlaysAtTheSetSpeedAndTapStops() {
        // The speed is saved before the screen opens, so auto play starts with it.
        new SettingManager(AppDriver.app()).setAutoPlaySpeed(3);
        StoryContentActivity story = openStory("2");
        View view = list(story);
        long t = SystemClock.uptimeMillis();
        // Holding the finger down for 800 ms, longer than a tap's 50 ms, makes a long press that
        // starts auto play.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        AppDriver.idle(800);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 300, 0));
        assertEquals(View.VISIBLE, story.findViewById(R.id.layout_auto_play).getVisibility());
        // After 2.5 seconds at the set speed at least one line beyond the first must have been
        // added.
        AppDriver.idle(2500);
        int played = shown(story);
        assertTrue("auto play shows lines: " + played, played >= 2);
        // A plain tap stops auto play and hides its panel.
        tap(story);
        assertEquals(View.GONE, story.findViewById(R.id.layout_auto_play).getVisibility());
        // Two more seconds with no new rows show that auto play has stopped and not just paused.
        AppDriver.idle(2000);
        assertEquals(played, shown(story));
    }

    // ---------------------------------------------------------------- R3

    @Test
    public void narrationDownloadsVoiceAndLrcThenReadsLineByLineUntilStopped() {
        StoryContentActivity story = narrating();
        // narrating leaves narration on, so this second click on the same toggle turns it off.
        binding(story).soundReadingToggle.performClick();
        AppDriver.idle(300);
        assertFalse(binding(story).getSoundReadingOn());
        int read = shown(story);
        // With narration off, three seconds pass without a new row.
        AppDriver.idle(3000);
        assertEquals(read, shown(story));
    }

    @Test
    public void draggingWhileNarratingLocatesALineAndItsPlayNarratesFromThere() {
        StoryContentActivity story = narrating();
        ActivityStoryContentBinding b = binding(story);
        View list = list(story);
        long t = SystemClock.uptimeMillis();
        float y = 300;
        // A 60-pixel upward drag while narrating shows the locate line instead of scrolling on.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y - 60, 0));
        AppDriver.idle(100);
        assertEquals(View.VISIBLE, b.soundReadingLocateLine.getVisibility());
        // the line under the locate line shows its play icon
        View play = null;
        // Keeps the last bound row whose play icon is visible. Other rows hide their icon, so one
        // match is expected.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i).findViewById(R.id.play);
            play = row != null && row.getVisibility() == View.VISIBLE ? row : play;
        }
        assertNotNull(play);
        // Lifting the finger ends the drag. The located item is then read from the activity's
        // private list by reflection, the last one flagged as located.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y - 60, 0));
        StoryContent located = null;
        for (StoryContent item : ReflectionHelpers.<List<StoryContent>>getField(story, "mStoryContentList")) {
            located = item.isSoundReadingLocated ? item : located;
        }
        // The play icon starts narration from the located line, which then carries the focus flag.
        play.performClick();
        AppDriver.idle(300);
        // narration goes on from that line, and the locate line goes
        assertTrue(b.getSoundReadingOn());
        assertTrue(located.isSoundReadingFocus);
        assertEquals(View.GONE, b.soundReadingLocateLine.getVisibility());
    }

    /** Starts narration of story 3 on mobile data, and waits until it has read three lines. */
    private static StoryContentActivity narrating() {
        // the phone is on mobile data (Robolectric's default network has no type name)
        android.net.NetworkInfo mobile = ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED);
        // Sets the type name through reflection to match the comment above, so the app sees mobile
        // data and asks before downloading.
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        // The shadowed ConnectivityManager now reports this mobile network as active for the whole
        // test.
        shadowOf((ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        final StoryContentActivity story = openStory("3");
        // Waits until the story's info path has been requested at least once, so the narration
        // toggle has the story data.
        AppDriver.idleUntil(requestedMore("/a/story/3/info.json", 0), 3000);
        AppDriver.idle(300);
        binding(story).soundReadingToggle.performClick();
        AppDriver.idle(300);
        // no wifi here: the download asks first
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) story.getSupportFragmentManager().findFragmentByTag("dialog");
        // Confirms the download in the dialog fragment tagged "dialog". Without this, neither the
        // voice nor the lrc file is requested.
        findText(dialog.getDialog().getWindow().getDecorView(), AppDriver.app().getString(R.string.confirm)).performClick();
        // The voice file and then its lrc file must be fetched before narration can read lines.
        AppDriver.idleUntil(requestedMore("/a/story/3/voice/1.mp3", 0), 3000);
        AppDriver.idleUntil(requestedMore("/a/story/3/voice/1.lrc", 0), 3000);
        // Narration adds rows on its own. Up to 15 seconds are allowed for it to reach three rows.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(story) >= 3;
            }
        }, 15000);
        assertTrue(binding(story).getSoundReadingOn());
        return story;
    }

    // ---------------------------------------------------------------- R4

    @Test
    public void lastChapterEndLikesSharesAndRecommendsAnotherStory() {
        AppDriver.login("13800000003", "abc123");
        StoryContentActivity story = openStory("4");
        // Story 4 ends in its last chapter, so the end footer shows a like button and no
        // next-chapter button.
        taps(story, 5);
        View like = footer(story, R.id.end_like);
        assertEquals(View.GONE, footer(story, R.id.reading_next).getVisibility());
        int likes = count("/a/story/4/like.json");
        // The first click posts like.json and activates the button, and the second posts
        // likedel.json and clears it. Each wait is on its own path, so the two requests are told
        // apart.
        like.performClick();
        AppDriver.idleUntil(requestedMore("/a/story/4/like.json", likes), 3000);
        AppDriver.idle(200);
        assertTrue(like.isActivated());
        like.performClick();
        AppDriver.idleUntil(requestedMore("/a/story/4/likedel.json", 0), 3000);
        AppDriver.idle(200);
        assertFalse(like.isActivated());

        // The share count is per chapter, and the request is expected only after the share page
        // answers as shared.
        int shares = count("/a/story/4/chapter/1/share.json");
        footer(story, R.id.end_share).performClick();
        shareSucceeds(story);
        AppDriver.idleUntil(requestedMore("/a/story/4/chapter/1/share.json", shares), 3000);

        // The last chapter's end asks for recommendations. The wait plus idle lets them bind into
        // the recommend list.
        AppDriver.idleUntil(requestedMore("/a/story/4/final/recommend.json", 0), 3000);
        AppDriver.idle(500);
        RecyclerView recommend = (RecyclerView) story.findViewById(R.id.recycler_view_recommend);
        assertTrue(recommend.getAdapter().getItemCount() > 0);
        // The recommend list is laid out tall so its first row exists, and the cover of that row
        // opens another story.
        layoutTall(recommend);
        ((ItemStoryRecommendBinding) DataBindingUtil.getBinding(recommend.getChildAt(0))).cover.performClick();
        Activity next = AppDriver.awaitNext(3000);
        assertTrue(next instanceof StoryContentActivity);
        // The recommended story must differ from the one being read.
        assertFalse("4".equals(next.getIntent().getStringExtra("storyId")));
    }

    // ---------------------------------------------------------------- R5, R12

    @Test
    public void danmakuWrittenOnTheInputPageIsSentPlayedLikedAndLeadsToTheAuthor() {
        AppDriver.login("13800000002", "123456"); // 墨白 wrote story 2
        StoryContentActivity story = openStory("2");
        // One tap shows a line before danmaku is turned on. The toggle then loads the danmaku
        // list.
        taps(story, 1);
        binding(story).danmakuToggle.performClick();
        AppDriver.idleUntil(requestedMore("/a/story/danmaku/list.json", 0), 3000);
        // the danmaku bar opens the input page
        EditText bar = (EditText) binding(story).readingDanmaku.findViewById(R.id.editText);
        // A tap on the danmaku bar starts the input page for a result. Robolectric only records
        // the intent, so AppDriver.start launches it from that intent.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent request = shadowOf(AppDriver.app()).getNextStartedActivity();
        InputActivity input = AppDriver.start(request);
        ActivityInputBinding binding = DataBindingUtil.getBinding(((android.view.ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0));
        // a word replaced in the middle keeps the text after it
        binding.inputView.editText.setText("好看吗");
        binding.inputView.editText.getText().replace(1, 2, "棒");
        assertEquals("好棒吗", binding.inputView.editText.getText().toString());
        // deleting from inside an @ item to the end takes the text after the item too
        binding.inputView.editText.setText("好@{\"name\":\"墨白\",\"id\":2} 看");
        // Deleting from index 2 to the end starts inside the @ item, so everything after the first
        // character goes, leaving one character.
        binding.inputView.editText.getText().delete(2, binding.inputView.editText.length());
        assertEquals("好", binding.inputView.editText.getText().toString());
        binding.inputView.editText.setText("好看！");
        // Sending finishes the input page with Activity.RESULT_OK, and its result intent holds the
        // text.
        binding.inputView.textViewSend.performClick();
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        int adds = count("/a/story/danmaku/add.json");
        // The input page's result is handed back against the same request intent, which makes the
        // story post the danmaku to add.json.
        shadowOf(story).receiveResult(request, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        AppDriver.idleUntil(requestedMore("/a/story/danmaku/add.json", adds), 3000);
        final CustomDanmakuView danmakuView = (CustomDanmakuView) story.findViewById(R.id.danmakuView);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !danmakuView.getCurrentVisibleDanmakus().isEmpty();
            }
        }, 3000);
        // The first visible danmaku carries its DanmakuComment in tag, and that id is part of the
        // like path awaited at the end.
        BaseDanmaku danmaku = danmakuView.getCurrentVisibleDanmakus().getCollection().iterator().next();
        long id = ((DanmakuComment) danmaku.tag).id;
        // The danmaku must be wholly on screen before its ends are touched, or the left touch
        // point could fall outside the view.
        AppDriver.idleUntil(() -> danmaku.getRight() < danmakuView.getWidth(), 5000); // fully in sight
        // the author's avatar square at the left end opens the author page
        touch(danmakuView, danmaku.getLeft() + danmaku.padding + 2, (danmaku.getTop() + danmaku.getBottom()) / 2);
        Activity author = AppDriver.awaitNext(3000);
        assertEquals("com.jalsania.hushuo.author.AuthorUserActivity", author.getClass().getName());
        author.finish(); // back to the story
        AppDriver.idle(100);
        // a tap on its text likes it
        touch(danmakuView, danmaku.getRight() - danmaku.padding - 2, (danmaku.getTop() + danmaku.getBottom()) / 2);
        AppDriver.idleUntil(requestedMore("/a/story/danmaku/" + id + "/like/add.json", 0), 3000);
    }

    /** A tap at a point of the view, given to its window as a finger's. */
    private static void touch(View view, float x, float y) {
        // Events go to the root view, which works in window coordinates, so the view's window
        // offset is added. A view at (0, 200) touched at (10, 20) gets the event at (10, 220).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
    }

    @Test
    public void inputPageSendsOnlyTextAndPicksAUserToAt() {
        AppDriver.login("13800000001", "123456");
        Map<String, String> params = new HashMap<>();
        // enableAt turns on the @ button. The threshold parameter is passed as "100".
        params.put("enableAt", "true");
        params.put("threshold", "100");
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "input", params);
        InputActivity input = AppDriver.awaitNext(3000);
        ActivityInputBinding binding = DataBindingUtil.getBinding(((android.view.ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0));
        // With empty text the send button starts disabled.
        assertFalse(binding.inputView.textViewSend.isEnabled());
        // The @ button starts the user picker for a result, launched here from its recorded
        // intent.
        binding.inputView.imageViewAt.performClick();
        Intent atRequest = shadowOf(AppDriver.app()).getNextStartedActivity();
        AtUserActivity at = AppDriver.start(atRequest);
        // Gives the picker time to load its user list before its rows are read.
        AppDriver.idle(1500);
        RecyclerView users = (RecyclerView) at.findViewById(R.id.recyclerView);
        assertTrue(users.getAdapter().getItemCount() > 0);
        // Choosing a row finishes the picker with Activity.RESULT_OK and the chosen SimpleUserInfo
        // under "userInfo".
        users.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(at).getResultCode());
        SimpleUserInfo user = shadowOf(at).getResultIntent().getParcelableExtra("userInfo");
        // Feeding that result to the input page inserts an @ mention with the user's name, which
        // also enables sending.
        shadowOf(input).receiveResult(atRequest, Activity.RESULT_OK, shadowOf(at).getResultIntent());
        AppDriver.idle(200);
        assertTrue(binding.inputView.editText.getText().toString().contains("@" + user.name));
        assertTrue(binding.inputView.textViewSend.isEnabled());
    }

    // ---------------------------------------------------------------- R6

    @Test
    public void paidLineStaysLockedAfterVipOrderAndOpensBySharing() {
        AppDriver.login("13800000004", "123456");
        StoryContentActivity story = openStory("1");
        // Nine taps reach the end of chapter 1, and the next-chapter button opens chapter 2.
        taps(story, 9);
        footer(story, R.id.reading_next).performClick();
        AppDriver.idle(300);
        taps(story, 4); // lines 10-12, then the pay line 13
        // At the pay line the screen asks the lock query path, then shows the pay footer.
        AppDriver.idleUntil(requestedMore("/a/story/1/lock/query.json", 0), 3000);
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, footer(story, R.id.reading_pay).getVisibility());
        // While locked, a tap adds no row.
        int shown = shown(story);
        tap(story);
        assertEquals(shown, shown(story));

        android.view.ViewGroup buttons = (android.view.ViewGroup) story.findViewById(R.id.buttons);
        assertTrue(buttons.getChildCount() > 0);
        // The first pay button makes an order. The pay footer stays, as the order alone does not
        // unlock the line.
        buttons.getChildAt(0).performClick();
        AppDriver.idleUntil(requestedMore("/a/pay/order/make.json", 0), 3000);
        AppDriver.idle(500);
        assertEquals(View.VISIBLE, footer(story, R.id.reading_pay).getVisibility());

        // Sharing from the pay footer unlocks it. After unlock.json the footer hides and the next
        // tap shows the paid line.
        footer(story, R.id.share).performClick();
        shareSucceeds(story);
        AppDriver.idleUntil(requestedMore("/a/story/1/unlock.json", 0), 3000);
        AppDriver.idle(500);
        assertEquals(View.GONE, footer(story, R.id.reading_pay).getVisibility());
        tap(story);
        assertTrue(shows(story, "你终于来了。"));
    }

    // ---------------------------------------------------------------- R7

    @Test
    public void leavingByBackSavesProgressAndTheStoryResumesThere() {
        AppDriver.login("13800000002", "123456");
        final StoryContentActivity story = openStory("3");
        // These taps end chapter 1. The next-chapter button and one more tap then reach the line
        // whose position is saved.
        taps(story, 6); // chapter 1 (4 lines) and its end
        footer(story, R.id.reading_next).performClick();
        AppDriver.idle(300);
        tap(story); // line 6
        // Baseline for the read log, so the wait sees the save that leaving sends.
        int logs = count("/a/story/readlog/add.json");
        story.onBackPressed();
        story.onBackPressed(); // a quick second Back waits for the save
        AppDriver.idleUntil(requestedMore("/a/story/readlog/add.json", logs), 3000);
        // A method reference stands in for the Callable the wait takes.
        AppDriver.idleUntil(story::isFinishing, 3000);
        // the story shows in the reading history, whose row opens it at the saved line
        ActivityRouter.getInstance().startActivity(AppDriver.app(), "readRecord");
        Activity history = AppDriver.awaitNext(3000);
        AppDriver.idleUntil(requestedMore("/a/story/readlog.json", 0), 3000);
        AppDriver.idle(500);
        assertTrue(shows(history, "月光便利店"));
        int details = count("/a/story/3/detail.json");
        ((RecyclerView) history.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        StoryContentActivity atLine = AppDriver.awaitNext(3000);
        AppDriver.idleUntil(requestedMore("/a/story/3/detail.json", details), 3000);
        AppDriver.idle(300);
        tap(atLine);
        assertTrue(shows(atLine, "欢迎光临！"));
        assertFalse(shows(atLine, "第一位客人推门进来。"));

        // Opening the story again through the router resumes at the saved line too, but this time
        // with the chapter's earlier lines placed above it.
        StoryContentActivity again = openStory("3");
        // resumes at line 6 with the earlier lines of its chapter put above it
        layoutTall(list(again));
        assertTrue(shows(again, "欢迎光临！"));
        assertTrue(shows(again, "第一位客人推门进来。"));
        // This text must stay absent: resuming adds earlier lines of the saved line's chapter
        // only.
        assertFalse(shows(again, "回忆。"));
    }

    // ---------------------------------------------------------------- R8

    @Test
    public void catalogOpensUnlockedChaptersTogglesFavouriteAndOpensTheAuthor() {
        AppDriver.login("13800000001", "123456");
        StoryContentActivity story = openStory("1");
        ((View) story.findViewById(R.id.title).getParent()).performClick();
        AppDriver.idleUntil(requestedMore("/a/story/1/catalog.json", 0), 3000);
        AppDriver.idle(500);
        Fragment catalog = story.getSupportFragmentManager().findFragmentById(R.id.frame_layout_catalog);
        FragmentStoryCatalogBinding binding = DataBindingUtil.getBinding(catalog.getView());
        RecyclerView chapters = binding.recyclerView;
        // 小明 keeps this story: cancelling asks first
        int cancels = count("/a/story/1/favor/cancel.json");
        // The user keeps the story, so the label reads as kept. A click on it opens a confirm
        // dialog first and sends nothing, as the unchanged count shows.
        findText(binding.getRoot(), AppDriver.app().getString(R.string.catalog_favor_ing)).performClick();
        AppDriver.idle(300);
        assertEquals(cancels, count("/a/story/1/favor/cancel.json"));
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) story.getSupportFragmentManager().findFragmentByTag("dialog");
        // Entry 1 of the cancel dialog's button array is the one that confirms, and it sends
        // favor/cancel.json.
        String confirm = AppDriver.app().getResources().getStringArray(R.array.favor_dialog_cancel_buttons)[1];
        findText(dialog.getDialog().getWindow().getDecorView(), confirm).performClick();
        AppDriver.idleUntil(requestedMore("/a/story/1/favor/cancel.json", cancels), 3000);
        AppDriver.idle(300);
        int adds = count("/a/story/1/favor/add.json");
        // The label now reads as not kept. A click on it adds the favourite back at once, with no
        // dialog, and the label returns.
        findText(binding.getRoot(), AppDriver.app().getString(R.string.catalog_favor)).performClick();
        AppDriver.idleUntil(requestedMore("/a/story/1/favor/add.json", adds), 3000);
        AppDriver.idle(300);
        assertNotNull(findText(binding.getRoot(), AppDriver.app().getString(R.string.catalog_favor_ing)));

        ((View) binding.author.getParent()).performClick();
        Activity author = AppDriver.awaitNext(3000);
        assertEquals("com.jalsania.hushuo.author.AuthorUserActivity", author.getClass().getName());
        author.finish(); // back to the story
        AppDriver.idle(100);

        int details = count("/a/story/1/detail.json");
        // chapter 3 lies past the paid line: only a toast
        layoutTall(chapters);
        chapters.getChildAt(chapters.getChildCount() - 1).performClick();
        AppDriver.idle(300);
        assertEquals(AppDriver.app().getString(R.string.catalog_hint_locked), ShadowToast.getTextOfLatestToast());
        assertEquals(details, count("/a/story/1/detail.json"));
        // chapter 1 opens
        layoutTall(chapters);
        // Child 1 opens chapter 1. Its detail request is awaited, after which the catalog no
        // longer shows.
        chapters.getChildAt(1).performClick();
        AppDriver.idleUntil(requestedMore("/a/story/1/detail.json", details), 3000);
        AppDriver.idle(500);
        assertFalse(catalog.isVisible());
    }

    // ---------------------------------------------------------------- R9

    @Test
    public void moreMenuSwitchesNightAndSoundAndSharesAndEffectsPlay() {
        StoryContentActivity story = openStory("2");
        SettingManager settings = new SettingManager(AppDriver.app());
        // Both settings are read first, so each check works from whichever state the stored
        // settings hold.
        boolean night = settings.isNightMode();
        boolean sound = settings.isStorySoundEnable();
        // The toolbar's first menu item opens the more menu, a PopupWindow read back from the
        // shadow app.
        MenuItem more = binding(story).toolbar.getMenu().getItem(0);
        story.onOptionsItemSelected(more);
        AppDriver.idle(200);
        PopupWindow popup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View page = story.findViewById(R.id.backgroundView);
        int pageColor = ((android.graphics.drawable.ColorDrawable) page.getBackground()).getColor();
        ((View) findText(popup.getContentView(), AppDriver.app().getString(night ? R.string.story_header_day : R.string.story_header_night)).getParent()).performClick();
        AppDriver.idle(300);
        assertEquals(!night, settings.isNightMode());
        assertFalse(popup.isShowing());
        // the page takes the other mode's colour at once
        assertNotEquals(pageColor, ((android.graphics.drawable.ColorDrawable) page.getBackground()).getColor());

        story.onOptionsItemSelected(more);
        AppDriver.idle(200);
        ((View) findText(popup.getContentView(), AppDriver.app().getString(sound ? R.string.story_header_bgm_off : R.string.story_header_bgm_on)).getParent()).performClick();
        assertEquals(!sound, settings.isStorySoundEnable());

        story.onOptionsItemSelected(more);
        AppDriver.idle(200);
        ((View) findText(popup.getContentView(), AppDriver.app().getString(R.string.story_header_share)).getParent()).performClick();
        // Lines are tapped while the share flow starts, then the share page is answered as shared.
        taps(story, 2);
        shareSucceeds(story);

        final android.view.ViewGroup animLayout = (android.view.ViewGroup) story.findViewById(R.id.anim_layout);
        // Effects 1 to 3 each add one view to the effect layer and remove it when done. Waiting
        // for zero before the next keeps the count at one per effect.
        for (int effect = 1; effect <= 3; effect++) {
            story.onReadingAnimator(effect);
            assertEquals(1, animLayout.getChildCount());
            AppDriver.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return animLayout.getChildCount() == 0;
                }
            }, 8000);
        }
    }

    // ---------------------------------------------------------------- R10

    @Test
    public void roleAvatarOpensTheCharacterCard() {
        StoryContentActivity story = openStory("1");
        taps(story, 3); // line 3: 林夏
        RecyclerView rows = list(story);
        layoutTall(rows);
        // The header sits ahead of the lines, so adapter position 3 holds the third line, whose
        // avatar opens that role's character card.
        View row = rows.getLayoutManager().findViewByPosition(3);
        row.findViewById(R.id.avatar).performClick();
        Activity card = AppDriver.awaitNext(3000);
        assertTrue(card instanceof CharacterActivity);
        AppDriver.idle(300);
        // The card shows the role's name and its description.
        assertTrue(shows(card, "林夏"));
        assertTrue(shows(card, "夜班记者"));
    }

    // ---------------------------------------------------------------- R11

    @Test
    public void commentsListPostLikeReplyAndOpenTheAuthor() {
        AppDriver.login("13800000002", "123456");
        StoryContentActivity story = openStory("1");
        binding(story).comment.performClick();
        StoryCommentActivity comments = AppDriver.awaitNext(3000);
        AppDriver.idleUntil(requestedMore("/a/story/1/comment/newlist.json", 0), 3000);
        AppDriver.idle(500);
        RecyclerView rows = (RecyclerView) comments.findViewById(R.id.recyclerView);
        // The row count before posting shows that the new comment was added to the list.
        int before = rows.getAdapter().getItemCount();
        ActivityStoryCommentBinding binding = DataBindingUtil.getBinding(((android.view.ViewGroup) comments.findViewById(android.R.id.content)).getChildAt(0));
        binding.inputView.editText.setText("写得真好");
        int adds = count("/a/story/1/comment/add.json");
        binding.inputView.textViewSend.performClick();
        AppDriver.idleUntil(requestedMore("/a/story/1/comment/add.json", adds), 3000);
        AppDriver.idle(500);
        assertTrue(rows.getAdapter().getItemCount() > before);
        layoutTall(rows);
        assertTrue(shows(comments, "写得真好"));

        // 墨白 wrote the story: a tap on a comment starts a reply to it
        View row = findText(rows, "写得真好");
        // Climbs from the matched text view to the list's direct child, the row whose binding is
        // ItemStoryCommentBinding.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        ItemStoryCommentBinding item = DataBindingUtil.getBinding(row);
        // A new comment's id is not known here, so likes are counted by a pattern over any comment
        // id.
        final int likes = AppDriver.countMatching("/a/story/1/comment/\\d+/like\\.json");
        item.like.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.countMatching("/a/story/1/comment/\\d+/like\\.json") > likes;
            }
        }, 3000);
        // the avatar of an author opens the author page
        item.imageViewAvatar.performClick();
        Activity author = AppDriver.awaitNext(3000);
        assertEquals("com.jalsania.hushuo.author.AuthorUserActivity", author.getClass().getName());
        author.finish(); // back to the story
        AppDriver.idle(100);
        // The story's author taps the row to reply. The wait is for more than adds + 1 because the
        // first post already raised the count: with adds at 5, the post makes 6 and the reply 7.
        row.performClick();
        AppDriver.idle(200);
        binding.inputView.editText.setText("谢谢");
        binding.inputView.textViewSend.performClick();
        AppDriver.idleUntil(requestedMore("/a/story/1/comment/add.json", adds + 1), 3000);
        AppDriver.idle(500);
        layoutTall(rows);
        // A reply shows with the replier's name in front of its text.
        assertTrue(shows(comments, "墨白: 谢谢"));
    }
}
