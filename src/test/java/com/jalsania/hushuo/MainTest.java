/*
 * Drives the main screen and its browsing paths under Robolectric against the stub server. Each
 * test launches the app twice to reach MainActivity, acts on views found by their shown text or
 * through their data-binding objects, then checks the intent or screen that follows and how often
 * the server saw each request path. Counting relies on one shared static offset, sSeen, reset
 * before every test, because the server and its request log last for the whole class. Most screens
 * the app asks for are never started: nextIntent pulls them off Robolectric's queue to inspect
 * their extras. Most waits poll a condition through AppDriver.idleUntil with a timeout, while
 * fixed idle calls let things settle or give time for a request that must not happen.
 */
package com.jalsania.hushuo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsania.hushuo.author.AuthorUserActivity;
import com.jalsania.hushuo.bigpicture.BigPictureActivity;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.databinding.ActivitySearchBinding;
import com.jalsania.hushuo.databinding.DialogSignedBinding;
import com.jalsania.hushuo.databinding.FragmentHomeBinding;
import com.jalsania.hushuo.databinding.ItemCategoryBinding;
import com.jalsania.hushuo.databinding.ItemCategoryDetailBinding;
import com.jalsania.hushuo.databinding.ItemHomeAdsBinding;
import com.jalsania.hushuo.databinding.ItemHomeAuthorBinding;
import com.jalsania.hushuo.databinding.ItemHomeAuthorListBinding;
import com.jalsania.hushuo.databinding.ItemHomeRecommendBinding;
import com.jalsania.hushuo.databinding.ItemSearchAuthorBinding;
import com.jalsania.hushuo.databinding.ItemSearchStoryBinding;
import com.jalsania.hushuo.databinding.ItemTopBannerBinding;
import com.jalsania.hushuo.main.MainActivity;
import com.jalsania.hushuo.main.block.BlockListActivity;
import com.jalsania.hushuo.main.category.CategoryActivity;
import com.jalsania.hushuo.main.category.detail.CategoryDetailActivity;
import com.jalsania.hushuo.main.home.HomeFragment;
import com.jalsania.hushuo.main.home.author.AuthorAdapter;
import com.jalsania.hushuo.main.promotion.PromotionListActivity;
import com.jalsania.hushuo.ranking.RankingPagerActivity;
import com.jalsania.hushuo.relationship.FollowHelper;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.search.SearchActivity;
import com.jalsania.hushuo.sign.SignedDialog;
import com.jalsania.hushuo.story.StoryContentActivity;
import com.jalsania.hushuo.user.UserFragment;
import com.jalsania.hushuo.user.writing.WritingStoryListActivity;
import com.jalsania.hushuo.util.CommonPrefs;
import com.jalsania.hushuo.vip.subscription.VipSubscriptionActivity;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.hushuo.widgets.recyclerView.LoadMoreWrapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and browsing: tabs, the home feed and its blocks, block lists, recommended
 * authors, daily sign-in, categories, promotions, ranking and search.
 */
public class MainTest extends AppTestBase {
    /**
     * Index into sServer.requests() where the current test's requests begin; count ignores every
     * entry before it.
     */
    private static int sSeen;

    @Before
    public void skipEarlierRequests() {
        // Taken before each test, so if earlier tests made 40 requests, count looks only at
        // entries from index 40 onward.
        sSeen = sServer.requests().size();
    }

    /** The README's start on a second launch: splash, then the main screen (the first goes to the guide). */
    private static MainActivity startMain() {
        // The first launch and the screen it reaches are thrown away; only the second launch is
        // expected to land on the main screen.
        AppDriver.launch();
        AppDriver.awaitNext(3000);
        AppDriver.launch();
        MainActivity main = AppDriver.awaitNext(3000);
        // Waits up to 5 s for this tab label to be visible before any test touches the screen.
        AppDriver.idleUntil(shows(main, "分类"), 5000);
        return main;
    }

    @Test
    public void mainShowsHomeAndMyTabsRetapRefreshesWriteOpensMyStories() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = startMain();
        assertTrue(AppDriver.visibleTexts(main).contains(main.getString(R.string.header_recommend)));
        // Kept so the same home fragment instance can be checked as hidden, then visible again,
        // after the tab switches.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");

        tap(main, "我的");
        AppDriver.idle(100);
        Fragment user = main.getSupportFragmentManager().findFragmentByTag("user");
        // Switching tabs hides the home fragment instead of removing it, so both fragments stay
        // attached and found by tag.
        assertTrue(user instanceof UserFragment && user.isVisible());
        assertTrue(home.isHidden());

        tap(main, "首页");
        AppDriver.idle(1100);
        assertTrue(home.isVisible() && user.isHidden());
        // Copied into a final local so the lambda can use it; tapping the already selected home
        // tab must reload the feed, which shows up as one more block list request than before.
        final int loads = count("/a/index/block/list.json");
        tap(main, "首页");
        AppDriver.idleUntil(() -> count("/a/index/block/list.json") > loads, 3000);

        tap(main, "创作");
        Intent write = nextIntent();
        assertEquals(WritingStoryListActivity.class.getName(), write.getComponent().getClassName());
        // The extra is the string "true", not a boolean.
        assertEquals("true", write.getStringExtra("goToWritingIfEmpty"));
    }

    @Test
    public void homeFeedRendersEveryBlockLoadsMoreUntilShortPageRefreshesAndRetries() {
        MainActivity main = startMain();
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first block page is asked for exactly once by the time the main screen is up.
        assertEquals(1, count("/a/index/block/list.json"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row triggers load-more; the wait ends when the second page request
        // has gone out and eight block rows are present.
        AppDriver.idleUntil(() -> count("/a/index/block/list.json") == 2 && blockTypes(list).size() == 8, 5000);
        for (int type = 0; type <= 7; type++) {
            // indexOf gives -1 for a missing block type, which holderAt rejects with the row in
            // its message.
            RecyclerView.ViewHolder holder = holderAt(list, blockTypes(list).indexOf(type));
            assertTrue("block " + type + " not shown", holder.itemView.getHeight() > 0);
        }
        // The second page came back short: no third page is asked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A request that must not happen cannot be polled for, so a fixed pause gives it time
        // first.
        AppDriver.idle(500);
        assertEquals(2, count("/a/index/block/list.json"));

        // Pull to refresh: the first page again.
        list.scrollToPosition(0);
        AppDriver.idle(100);
        pull(main.findViewById(R.id.swipeRefreshLayout));
        // Three requests in all: the first page, the load-more page and the refresh.
        AppDriver.idleUntil(() -> count("/a/index/block/list.json") == 3, 3000);

        // A failed load leaves the empty view; tapping it loads again.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        AppDriver.idle(300);
        // Called directly to put the fragment in its error state without a failing request; the
        // list must be hidden afterwards.
        home.showNetError();
        assertFalse(list.isShown());
        FragmentHomeBinding binding = DataBindingUtil.getBinding(home.getView());
        binding.viewStubEmpty.getRoot().performClick();
        // The click on the empty view's root must send a fourth block list request and show the
        // list again.
        AppDriver.idleUntil(() -> count("/a/index/block/list.json") == 4 && list.isShown(), 3000);
    }

    @Test
    public void blockOpensStoryAndViewAllListsTheBlockGroupedByHeader() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Block type 3 is the recommend block; its inner grid is a RecyclerView of its own, whose
        // first row opens story "1".
        ItemHomeRecommendBinding recommend = DataBindingUtil.getBinding(holderAt(list, blockTypes(list).indexOf(3)).itemView);
        RecyclerView grid = recommend.recyclerView;
        holderAt(grid, 0).itemView.performClick();
        Intent story = nextIntent();
        assertEquals(StoryContentActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("1", story.getStringExtra("storyId"));

        recommend.header.option.performClick();
        Intent all = nextIntent();
        // Both extras are strings, and the block type equals the view type of the block whose
        // header was tapped.
        assertEquals("3", all.getStringExtra("blockType"));
        assertEquals("11", all.getStringExtra("spmPrefix"));
        // Unlike most screens here, this intent is actually started so the block list can be
        // inspected.
        BlockListActivity block = AppDriver.start(all);
        AppDriver.idleUntil(shows(block, "编辑推荐"), 3000);
        RecyclerView rows = block.findViewById(R.id.recyclerView);
        // Headers group the stories: the picks under the first header, the rest under the second.
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        assertEquals(1, rows.getAdapter().getItemViewType(4));
        // Fixed pause so a second page request, if any, would have been sent before counting.
        AppDriver.idle(300);
        // One short page: no second page is asked for.
        assertEquals(1, count("/a/index/block/3/story/list.json"));
        // Row 1 is the first story under the first header row at position 0.
        holderAt(rows, 1).itemView.performClick();
        assertEquals("1", nextIntent().getStringExtra("storyId"));
    }

    @Test
    public void bannerEntryTabAndAdOpenTheirLinks() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = startMain();
        tap(main, "分类");
        // Tapping the category entry only queues an intent for CategoryActivity; the main screen
        // stays current.
        assertEquals(CategoryActivity.class.getName(), nextIntent().getComponent().getClassName());

        RecyclerView list = main.findViewById(R.id.recyclerView);
        ItemTopBannerBinding banner = DataBindingUtil.getBinding(holderAt(list, blockTypes(list).indexOf(0)).itemView);
        AppDriver.idle(1100);
        ((ViewGroup) banner.topBanner.getChildAt(0)).getChildAt(0).performClick();
        Intent story = nextIntent();
        assertEquals(StoryContentActivity.class.getName(), story.getComponent().getClassName());

        // Block type 1 is the ad row; its image opens the VIP subscription screen.
        ItemHomeAdsBinding ad = DataBindingUtil.getBinding(holderAt(list, blockTypes(list).indexOf(1)).itemView);
        ad.draweeView.performClick();
        Intent vip = nextIntent();
        assertEquals(VipSubscriptionActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void recommendedAuthorsOpenFollowUnfollowAfterConfirmAndNewBatch() {
        AppDriver.login("13800000001", "123456");
        MainActivity main = startMain();
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The author block (type 7) may only arrive with the second page, hence the scroll to the
        // end first.
        AppDriver.idleUntil(() -> blockTypes(list).contains(7), 3000);
        ItemHomeAuthorBinding authors = DataBindingUtil.getBinding(holderAt(list, blockTypes(list).indexOf(7)).itemView);
        // The adapter's own list: identity checks on its first element below see a new batch as
        // soon as the adapter swaps data.
        final List<UserInfo> shown = ((AuthorAdapter) authors.recyclerView.getAdapter()).getData();
        assertTrue(shown.size() >= 3);
        int index = 0;
        // Finds the first author not yet followed; if every author shown is followed, the loop
        // runs past the end and get throws IndexOutOfBoundsException.
        while (FollowHelper.isFollowing(shown.get(index).followStatus)) {
            index++;
        }
        final UserInfo info = shown.get(index);
        ItemHomeAuthorListBinding first = DataBindingUtil.getBinding(holderAt(authors.recyclerView, index).itemView);

        first.draweeViewCover.performClick();
        Intent author = nextIntent();
        assertEquals(AuthorUserActivity.class.getName(), author.getComponent().getClassName());
        // The author id travels as a string extra named "id".
        assertEquals(String.valueOf(info.userId), author.getStringExtra("id"));

        first.buttonFollow.performClick();
        // Waits on the same UserInfo object, so the follow must update its followStatus in place
        // for the wait to end.
        AppDriver.idleUntil(() -> FollowHelper.isFollowing(info.followStatus), 3000);
        assertEquals(1, count("/a/user/relation/following/add.json"));

        AppDriver.idle(1100);
        first.buttonFollow.performClick();
        AppDriver.idle(300);
        // Unfollow asks first: nothing is sent until the confirm button.
        assertEquals(0, count("/a/user/relation/following/cancel.json"));
        // The confirm dialog is an AppDialogFragment added under the tag "dialog".
        AppDialogFragment dialog = (AppDialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // Button text index 1 of R.array.dialog_buttons is taken as the confirming button.
        tapInDialog(dialog, main.getResources().getStringArray(R.array.dialog_buttons)[1]);
        AppDriver.idleUntil(() -> !FollowHelper.isFollowing(info.followStatus), 3000);
        assertEquals(1, count("/a/user/relation/following/cancel.json"));

        // A new batch replaces the authors shown.
        final UserInfo before = shown.get(0);
        authors.header.option.performClick();
        // Ends when the refresh request went out once and the first author is a different object
        // (identity, not equals).
        AppDriver.idleUntil(() -> count("/a/index/block/7/refresh.json") == 1 && shown.get(0) != before, 3000);
    }

    @Test
    public void dailySignInAtALaterStartShowsRewardDialogAndOpensItsImageLink() {
        AppDriver.login("13800000001", "123456");
        CommonPrefs.getInstance().init(AppDriver.app()); // a later launch: the first launch never signs
        MainActivity main = startMain();
        // The sign request must be sent once during this start.
        AppDriver.idleUntil(() -> count("/a/sign.json") == 1, 3000);
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SignedDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000);
        SignedDialog dialog = (SignedDialog) ShadowDialog.getLatestDialog();
        // The dialog's content view holds the layout whose binding is read; its first child is the
        // bound root.
        DialogSignedBinding binding = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(binding.reward.getText().toString().contains("已连续签到1天"));
        binding.image.performClick();
        Intent link = nextIntent();
        // The image link is built on the server's base URL, and the click also dismisses the
        // dialog.
        assertEquals(sServer.baseUrl() + "/mweb/act/newGuide/17/index.html", link.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void categoriesOpenDetailWithNewestAndHottestThenStory() {
        MainActivity main = startMain();
        // Opens the category screen through the router by its action string; unlike nextIntent,
        // awaitNext returns the started activity.
        Router.getInstance().open(main, "hushuo://category", -1);
        CategoryActivity categories = AppDriver.awaitNext(3000);
        final RecyclerView grid = categories.findViewById(R.id.recyclerView);
        // The grid's adapter may be set only after the data arrives, so both the null check and a
        // non-empty count are needed.
        AppDriver.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 3000);
        ItemCategoryBinding first = DataBindingUtil.getBinding(holderAt(grid, 0).itemView);
        first.image.performClick();
        CategoryDetailActivity detail = AppDriver.awaitNext(3000);
        assertEquals("1", detail.getIntent().getStringExtra("categoryId"));
        // Both tabs load their first (short) page, and no more.
        AppDriver.idleUntil(() -> count("/a/index/story/list/v2.json") == 2, 3000);
        tap(detail, detail.getString(R.string.hottest));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Tapping a tab label switches the pager synchronously, so the current item can be checked
        // without idling.
        assertEquals(1, pager.getCurrentItem());
        tap(detail, detail.getString(R.string.newest));
        assertEquals(0, pager.getCurrentItem());
        // instantiateItem hands back the fragment already at position 0, whose view holds the
        // newest list.
        RecyclerView newest = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerView);
        ItemCategoryDetailBinding story = DataBindingUtil.getBinding(holderAt(newest, 0).itemView);
        story.draweeView.performClick();
        assertEquals("2", nextIntent().getStringExtra("storyId"));
        AppDriver.idle(300);
        // After the story click and a pause, still only the two first-page requests: neither tab
        // asked for more.
        assertEquals(2, count("/a/index/story/list/v2.json"));
    }

    @Test
    public void promotionListOpensAPromotion() {
        MainActivity main = startMain();
        Router.getInstance().open(main, "hushuo://promotionList", -1);
        Activity promotions = AppDriver.awaitNext(3000);
        assertTrue(promotions instanceof PromotionListActivity);
        AppDriver.idleUntil(shows(promotions, "夏日写作大赛"), 3000);
        AppDriver.idle(300);
        assertEquals(1, count("/a/activity/list.json"));
        tap(promotions, "夏日写作大赛");
        // Checked by class name suffix only; the full class name of the web view screen is not
        // fixed here.
        assertTrue(nextIntent().getComponent().getClassName().endsWith("WebViewActivity"));
    }

    @Test
    public void rankingOpensWithThreeTabs() {
        MainActivity main = startMain();
        Router.getInstance().open(main, "hushuo://ranking", -1);
        Activity ranking = AppDriver.awaitNext(3000);
        assertTrue(ranking instanceof RankingPagerActivity);
        AppDriver.idle(300);
        // All three ranking tab labels must be visible at once.
        assertTrue(AppDriver.visibleTexts(ranking).containsAll(java.util.Arrays.asList(ranking.getString(R.string.ranking_new),
                ranking.getString(R.string.ranking_hot), ranking.getString(R.string.ranking_red))));
    }

    @Test
    public void searchHotWordsAutocompleteResultsAndOpens() {
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        FragmentHomeBinding homeBinding = DataBindingUtil.getBinding(home.getView());
        homeBinding.textViewSearch.performClick();
        SearchActivity search = AppDriver.awaitNext(3000);
        // A hot word appearing shows the search screen has loaded its hot words.
        AppDriver.idleUntil(shows(search, "雨夜来电"), 3000);
        ActivitySearchBinding binding = DataBindingUtil.getBinding(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));

        // An empty keyword does not search.
        tap(search, search.getString(R.string.search));
        AppDriver.idle(300);
        // Tapping search with an empty keyword must send no search request.
        assertEquals(0, count("/a/index/story/search/list/v2.json"));

        // Typing a keyword triggers autocomplete; the author suggestion shown for it opens author
        // 10002.
        binding.editText.setText("墨");
        AppDriver.idleUntil(shows(search, "墨白"), 3000);
        tap(search, "墨白");
        Intent author = nextIntent();
        assertEquals(AuthorUserActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("10002", author.getStringExtra("id"));

        binding.editText.setText("墨白");
        // Each setText sends one autocomplete request, so the second keyword makes two.
        AppDriver.idleUntil(() -> count("/a/index/story/search/autocomplete/v2.json") == 2, 3000);
        AppDriver.idle(300);
        tap(search, search.getString(R.string.search));
        AppDriver.idleUntil(() -> count("/a/index/story/search/list/v2.json") == 1, 3000);
        final RecyclerView results = binding.recyclerView;
        // Results arrive wrapped in a LoadMoreWrapper; at least four rows are needed for the
        // author row at 1 and the story row at 3.
        AppDriver.idleUntil(() -> results.getAdapter() instanceof LoadMoreWrapper && results.getAdapter().getItemCount() >= 4, 3000);
        ItemSearchAuthorBinding authorRow = DataBindingUtil.getBinding(holderAt(results, 1).itemView);
        authorRow.getRoot().performClick();
        assertEquals("10002", nextIntent().getStringExtra("id"));
        ItemSearchStoryBinding storyRow = DataBindingUtil.getBinding(holderAt(results, 3).itemView);
        storyRow.getRoot().performClick();
        Intent story = nextIntent();
        assertEquals(StoryContentActivity.class.getName(), story.getComponent().getClassName());
        // The cover alone opens the big picture screen, with the image given in the urlOrPath
        // extra.
        storyRow.draweeViewCover.performClick();
        Intent cover = nextIntent();
        assertEquals(BigPictureActivity.class.getName(), cover.getComponent().getClassName());
        assertNotNull(cover.getStringExtra("urlOrPath"));
        // One short page of results: no second page is asked for.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        AppDriver.idle(500);
        assertEquals(1, count("/a/index/story/search/list/v2.json"));
    }

    // ---- helpers

    /** How often this test asked the stand-in for the path (the stand-in serves the whole class). */
    private static int count(String path) {
        // Exact string match over this test's slice; with requests [a, b, a] and sSeen 1, count(a)
        // is 1.
        int n = 0;
        List<String> requests = sServer.requests();
        for (String p : requests.subList(sSeen, requests.size())) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** The next activity the app asked for, not started. */
    private static Intent nextIntent() {
        // One-element array because the lambda cannot assign a local variable.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent from the queue, so intents without a
        // component are dropped and every call consumes one intent.
        AppDriver.idleUntil(() -> (next[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 3000); // the system's permission dialog is passed over
        return next[0];
    }

    /**
     * Block view types in adapter order; callers use indexOf on this list as an adapter position,
     * which holds only while every skipped row comes after the blocks.
     */
    private static List<Integer> blockTypes(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int type = list.getAdapter().getItemViewType(i);
            if (type < 100) { // not the load-more footer
                types.add(type);
            }
        }
        return types;
    }

    /** Scrolls the list to the row and answers its holder. */
    private static RecyclerView.ViewHolder holderAt(final RecyclerView list, final int position) {
        // Catches indexOf's -1 for a missing block before any scrolling.
        assertTrue("no row " + position, position >= 0);
        // A row off screen has no holder, so the list is scrolled to it and the check repeats for
        // up to 2 s until a holder is bound.
        AppDriver.idleUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                return false;
            }
            return true;
        }, 2000);
        // Queried again because the polled value is not kept.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A pull-down gesture on the pull-to-refresh view. */
    private static void pull(View view) {
        // A down at y 10, moves every 30 px from 40 to height minus 5, and an up 500 ms later; for
        // an 800 px view the moves run 40, 70 and so on up to 790.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= view.getHeight() - 5; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, view.getHeight() - 5, 0));
    }

    private static void tapInDialog(android.support.v4.app.DialogFragment dialog, String text) {
        // Searches the dialog's own window, since it is not part of the activity's view tree.
        View view = find(dialog.getDialog().getWindow().getDecorView(), text);
        assertNotNull("not in dialog: " + text, view);
        // Climbs from the text to its nearest clickable ancestor; if none is found it stops at the
        // root and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Polled by AppDriver.idleUntil; true as soon as the text is shown anywhere in the activity's
     * window.
     */
    private static Callable<Boolean> shows(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        };
    }

    /** The shown TextView with the given text. */
    private static View find(View view, String text) {
        // A hidden view cuts off its whole subtree, so text inside hidden tabs or pages is never
        // found.
        if (!view.isShown()) {
            return null;
        }
        // Match on the trimmed text, equal in full; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or its nearest clickable ancestor. */
    private static void tap(Activity activity, String text) {
        // Looks only in the activity's window, so text inside a dialog needs tapInDialog instead.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        // Same climb as in tapInDialog: labels inside tabs or rows are often not clickable
        // themselves.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
