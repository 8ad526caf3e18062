/*
 * Turns presenter callbacks into a growing list of story lines. onCreate builds the presenter from
 * the intent extras and sets up the list, and each tap on the list asks the presenter for the next
 * item. The presenter answers through the View methods below: a line, the pay or finish panel, an
 * effect, or progress. Lines go into mStoryContentList and roles into mStoryRoleMap, which the
 * adapter and its delegates draw from, so each change to them is followed by a notify on the
 * wrapper. On recreation, the presenter's remaining queue and this screen's lines, roles, texts
 * and panel visibility travel through the saved Bundle.
 */
package com.jalsania.hushuo.writing.preview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.databinding.ActivityStoryPreviewBinding;
import com.jalsania.hushuo.databinding.LayoutStoryPreviewFooterStubBinding;
import com.jalsania.hushuo.databinding.LayoutStoryPreviewHeaderStubBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.story.ItemDelegateMonolog;
import com.jalsania.hushuo.story.ItemDelegateNarrator;
import com.jalsania.hushuo.story.anim.AnimEvent;
import com.jalsania.hushuo.story.anim.AnimHelper;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;
import com.jalsania.hushuo.widgets.SimpleAnimatorListener;
import com.jalsania.hushuo.writing.StoryWritingInjection;
import com.jalsania.hushuo.widgets.recyclerView.ClickableRecyclerView;
import com.jalsania.hushuo.widgets.recyclerView.HeaderAndFooterWrapper;
import com.jalsania.hushuo.widgets.recyclerView.MultiItemTypeAdapter;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.SocialShareImage;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.share.SocialShareSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays back one chapter of the author's own story the way a reader sees it: each tap shows the
 * next line. "storyId" and "chapterNum" come from the router. At the chapter end a tap on the end
 * panel shares the preview.
 */
public class StoryPreviewActivity extends BaseActivity implements StoryPreviewContract.View {

    private ActivityStoryPreviewBinding mBinding;
    /**
     * Both bindings are inflated in initList and kept so the header's spacer and the footer's pay
     * and finish panels can be reached later.
     */
    private LayoutStoryPreviewHeaderStubBinding mHeaderBinding;
    private LayoutStoryPreviewFooterStubBinding mFooterBinding;

    /**
     * Created in onCreate; setPresenter can replace it.
     */
    private StoryPreviewContract.Presenter mPresenter;
    private HeaderAndFooterWrapper mWrapper;

    /**
     * Lines shown so far.
     */
    private final List<StoryContent> mStoryContentList = new ArrayList<>();
    /**
     * Shared with the item delegates, so it is filled in place.
     */
    private final Map<String, WritingStoryRole> mStoryRoleMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_story_preview);
        setToolbar(mBinding.toolbar, "");

        long storyId = ParamFetcher.getAsLong(getIntent().getExtras(), "storyId", 0L);
        int chapterNum = ParamFetcher.getAsInt(getIntent().getExtras(), "chapterNum", 1);
        mPresenter = new StoryPreviewPresenter(this, SchedulerProvider.getInstance(),
                StoryWritingInjection.provideStoryWritingRepository(), storyId, chapterNum);

        // Must run before restoreState, which writes to mWrapper and mFooterBinding; both stay
        // null until initList creates them.
        initList();

        // Only a fresh start calls subscribe; a recreated screen rebuilds from the Bundle written
        // in onSaveInstanceState.
        if (savedInstanceState == null) {
            mPresenter.subscribe();
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void initList() {
        // The adapter is built over mStoryContentList, so a new line appears by adding it to that
        // list and then notifying mWrapper.
        MultiItemTypeAdapter<StoryContent> adapter = new MultiItemTypeAdapter<>(this, mStoryContentList);
        // The two dialogue delegates take the role map to look up the role each line names.
        adapter.addItemViewDelegate(new ItemDelegateLeft(mStoryRoleMap));
        adapter.addItemViewDelegate(new ItemDelegateRight(mStoryRoleMap));
        adapter.addItemViewDelegate(new ItemDelegateNarrator());
        adapter.addItemViewDelegate(new ItemDelegateMonolog());
        // The wrapper shifts adapter positions by its header count, so every notify below goes to
        // it and not to the inner adapter.
        mWrapper = new HeaderAndFooterWrapper(adapter);
        // Set first: the header and footer are inflated with the list as parent, which needs it.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mHeaderBinding = LayoutStoryPreviewHeaderStubBinding.inflate(LayoutInflater.from(this), mBinding.recyclerView, false);
        // The blank header keeps the first line clear of the toolbar.
        mBinding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mHeaderBinding.stub.getLayoutParams();
                layoutParams.height = mBinding.toolbar.getHeight();
                mHeaderBinding.stub.setLayoutParams(layoutParams);
            }
        });
        mWrapper.addHeaderView(mHeaderBinding.getRoot());

        mFooterBinding = LayoutStoryPreviewFooterStubBinding.inflate(LayoutInflater.from(this), mBinding.recyclerView, false);
        // Tapping the end panel asks the presenter for share data, which comes back through
        // onShareDataReady.
        mFooterBinding.readingFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.prepareShareData();
            }
        });
        mWrapper.addFooterView(mFooterBinding.getRoot());

        mBinding.recyclerView.setAdapter(mWrapper);
        // A tap anywhere on the list hides the hint for good and asks for the next item; long
        // presses do nothing.
        mBinding.recyclerView.setOnClickListener(new ClickableRecyclerView.OnClickListener() {
            @Override
            public void onClick() {
                mBinding.hintClick.setVisibility(View.GONE);
                mPresenter.goNextItem();
            }

            @Override
            public void onLongClick() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    // ---------------------- state ----------------------

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter saves only its own part, the queue still to come and the progress maximum.
        // Everything already on screen is read back from the views and the two collections.
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putInt("progressMax", mPresenter.saveProgressMax());
        outState.putString("contentJson", mPresenter.saveContentJson());
        // Progress is taken from the bar itself, not from the presenter.
        outState.putInt("progress", mBinding.readingProgressBar.getProgress());
        outState.putString("shownContentJson", gson.toJson(mStoryContentList));
        outState.putString("roleMapJson", gson.toJson(mStoryRoleMap));
        outState.putCharSequence("title", mBinding.title.getText());
        outState.putCharSequence("chapter", mBinding.chapter.getText());
        // Visibilities are stored as their raw View constants (VISIBLE, GONE) and set back
        // unchanged on restore.
        outState.putInt("readingPay", mFooterBinding.readingPay.getVisibility());
        outState.putInt("readingFinish", mFooterBinding.readingFinish.getVisibility());
        outState.putInt("hintClick", mBinding.hintClick.getVisibility());
    }

    /**
     * The presenter keeps only the lines still to come; what was shown, the roles and the texts
     * are put back here, so nothing is loaded again.
     */
    private void restoreState(@NonNull Bundle savedInstanceState) {
        Gson gson = new Gson();
        // The saved maximum goes to both the presenter and the progress bar.
        mPresenter.restoreProgressMax(savedInstanceState.getInt("progressMax"));
        String contentJson = savedInstanceState.getString("contentJson");
        // contentJson is absent when the presenter saved null; the presenter then keeps the queue
        // it was built with.
        if (contentJson != null) {
            mPresenter.restoreContentJson(contentJson);
        }
        setReadingMax(savedInstanceState.getInt("progressMax"));
        // The maximum must be set before the progress, because ProgressBar clamps progress to its
        // current max. With the default max of 100, a saved progress of 150 set first would come
        // back as 100.
        setReadingProgress(savedInstanceState.getInt("progress"));

        // Gson returns null for a missing string, hence the null checks before the collections are
        // filled.
        Map<String, WritingStoryRole> roleMap = gson.fromJson(savedInstanceState.getString("roleMapJson"),
                new TypeToken<Map<String, WritingStoryRole>>() {}.getType());
        if (roleMap != null) {
            mStoryRoleMap.putAll(roleMap);
        }
        List<StoryContent> shown = gson.fromJson(savedInstanceState.getString("shownContentJson"),
                new TypeToken<List<StoryContent>>() {}.getType());
        if (shown != null) {
            mStoryContentList.addAll(shown);
        }
        mBinding.title.setText(savedInstanceState.getCharSequence("title"));
        mBinding.chapter.setText(savedInstanceState.getCharSequence("chapter"));
        //noinspection WrongConstant
        mFooterBinding.readingPay.setVisibility(savedInstanceState.getInt("readingPay", View.GONE));
        //noinspection WrongConstant
        mFooterBinding.readingFinish.setVisibility(savedInstanceState.getInt("readingFinish", View.GONE));
        //noinspection WrongConstant
        mBinding.hintClick.setVisibility(savedInstanceState.getInt("hintClick", View.VISIBLE));
        // One full refresh, because the list and the role map were filled in bulk without per-item
        // notifies.
        mWrapper.notifyDataSetChanged();
    }

    // ---------------------- View ----------------------

    @Override
    public void onReadingNext(StoryContent item) {
        mStoryContentList.add(item);
        // The inserted position skips the header. With one header and five lines now, the new line
        // sits at 1 + 5 - 1 = 5.
        mWrapper.notifyItemInserted(mWrapper.getHeadersCount() + mStoryContentList.size() - 1);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Posted so the scroll runs after the pending insert or visibility change, and targets the
        // last position the wrapper reports. The count check keeps it from scrolling to -1.
        mBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter adapter = mBinding.recyclerView.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    mBinding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    @Override
    public void setReadingProgress(int progress) {
        mBinding.readingProgressBar.setProgress(progress);
    }

    @Override
    public void setReadingMax(int max) {
        mBinding.readingProgressBar.setMax(max);
    }

    @Override
    public void onReadingPay() {
        // Shows the pay panel in the footer and scrolls it into view.
        mFooterBinding.readingPay.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    /**
     * Plays a story effect over the page: 1 break, 2 love, 3 blood.
     */
    @Override
    public void onReadingAnimator(int typeId) {
        // A null helper means no effect is played for this typeId.
        final AnimHelper anim = AnimHelper.create(this, typeId);
        if (anim == null) {
            return;
        }
        final ViewGroup root = (ViewGroup) mBinding.getRoot();
        // The effect view covers the whole page while it plays.
        root.addView(anim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        anim.start(new AnimHelper.StartListener() {
            @Override
            public void onStart() {
                // Event 1 is posted on the process-wide bus when the effect starts, and event 2
                // after it ends.
                AnimEvent event = new AnimEvent();
                event.event = 1;
                RxBus.getDefault().post(event);
            }
        }, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Each effect view is removed and released when its animation ends, so repeated
                // effects do not pile up on the root.
                root.removeView(anim);
                anim.release();
                AnimEvent event = new AnimEvent();
                event.event = 2;
                RxBus.getDefault().post(event);
            }
        });
    }

    /**
     * A preview has no danmaku; the tool item is passed over.
     */
    @Override
    public void onReadingDanmaku() {
        mPresenter.goNextItem();
    }

    @Override
    public void onReadingFinish() {
        mFooterBinding.readingFinish.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    @Override
    public void showText(String title, int chapterNum, int chapterCount) {
        mBinding.title.setText(title);
        // Only the chapter number is shown, formatted through the chapter_num string resource.
        mBinding.chapter.setText(getString(R.string.chapter_num, String.valueOf(chapterNum)));
    }

    @Override
    public void fillStoryRoleMap(@NonNull Map<String, WritingStoryRole> roleMap) {
        // Clearing first drops roles from an earlier fill; the notify then redraws lines already
        // shown with the new roles.
        mStoryRoleMap.clear();
        mStoryRoleMap.putAll(roleMap);
        mWrapper.notifyDataSetChanged();
    }

    @Override
    public void onShareDataReady(final String content, final String shareUrl) {
        // The provider builds the same link message whatever shareTarget is; its thumbnail comes
        // from the "shareImage" config value.
        SocialShareSDK.shareByActivityResult(this, new SocialShareSDK.SocialShareInfoProvider() {
            @Override
            public ShareMessage provideShareMessage(int shareTarget) {
                UrlShareMessage message = new UrlShareMessage();
                message.title = getString(R.string.story_share_title);
                message.content = content;
                message.url = shareUrl;
                String shareImageUrl = ConfigManager.getInstance().getConfig("shareImage", String.class, "");
                message.thumbImage = new SocialShareImage(getApplicationContext(), shareImageUrl);
                return message;
            }
        });
    }

    @Override
    public StoryPreviewActivity getStoryPreviewActivity() {
        return this;
    }

    @Override
    public void setPresenter(StoryPreviewContract.Presenter presenter) {
        // Replaces the presenter built in onCreate, so later taps and saves go to the new one.
        mPresenter = presenter;
    }
}
