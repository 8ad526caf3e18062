/*
 * Shows one written story's detail page: a header with the profile, a list of chapters, and a
 * footer that either offers to add a chapter or notes a web-sourced story. onCreate builds the
 * presenter from the intent's id and fromEditing flag; the presenter is subscribed in onResume,
 * unsubscribed in onPause, and answers through the View callbacks here. The first
 * onGetWritingStoryInfo builds the adapter, HeaderAndFooterWrapper and header binding, and later
 * calls refresh them in place. mItemWritingStoryInfoBinding holds the current profile that the
 * menu, share, edit and onDestroy read.
 */
package com.jalsania.hushuo.writing.info;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.config.ConfigManager;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.data.repository.StoryWritingRepository;
import com.jalsania.hushuo.data.source.remote.StoryWritingRemoteDataSource;
import com.jalsania.hushuo.databinding.ActivityWritingStoryInfoBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryAddChapterBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryInfoBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryWebSourceTipBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.router.ParamFetcher;
import com.jalsania.hushuo.user.writing.AddOrEditStoryWritingEvent;
import com.jalsania.hushuo.user.writing.DeleteStoryWritingEvent;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.util.T;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.jalsania.hushuo.widgets.recyclerView.HeaderAndFooterWrapper;
import com.jalsania.socialsdk.entity.ShareMessage;
import com.jalsania.socialsdk.entity.SocialShareImage;
import com.jalsania.socialsdk.entity.UrlShareMessage;
import com.jalsania.socialsdk.share.SocialShareSDK;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WritingStoryInfoActivity extends BaseActivity implements WritingStoryInfoContact.View {

    private WritingStoryInfoContact.Presenter mPresenter;
    private ActivityWritingStoryInfoBinding mBinding;
    private HeaderAndFooterWrapper mWrapper;
    private WritingStoryInfoAdapter mAdapter;
    private ItemWritingStoryInfoBinding mItemWritingStoryInfoBinding;
    /**
     * Tracks whether the add-chapter footer is in the wrapper; it is saved across recreation and
     * consulted by makeSureAddChapterFooterView so the footer is not added twice.
     */
    private boolean mAddChapterFooter = false;
    private boolean mAddWebSourceTipFooter = false;
    /**
     * Footer bindings are inflated once and reused whenever a footer is re-added.
     */
    private ItemWritingStoryAddChapterBinding mItemWritingStoryAddChapterBinding;
    private ItemWritingStoryWebSourceTipBinding mItemWritingStoryWebSourceTipBinding;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_writing_story_info);

        setToolbar(mBinding.toolbar, "");

        // Missing extras default to story id 0 and fromEditing false.
        long id = ParamFetcher.getAsLong(getIntent().getExtras(), "id", 0L);
        boolean fromEditing = ParamFetcher.getAsBoolean(getIntent().getExtras(),"fromEditing",false);

        WritingStoryInfoContact.Presenter presenter = new WritingStoryInfoPresenter(this, StoryWritingRepository.newInstance(StoryWritingRemoteDataSource.newInstance()), id,fromEditing);
        setPresenter(presenter);

        // Story-level menu; its share and delete items record their own DCAgent events, separate
        // from the chapter row's menu.
        WritingStoryInfoOptionsMenuPopupWindow menuPopupWindow = new WritingStoryInfoOptionsMenuPopupWindow(WritingStoryInfoActivity.this
                , new WritingStoryInfoOptionsMenuPopupWindow.MoreListener() {
            @Override
            public void onShare() {
                DCAgent.onEvent(getApplicationContext(), "09000016");
                share();
            }

            @Override
            public void onDelete() {
                DCAgent.onEvent(getApplicationContext(), "09000017");
                delete();
            }
        });

        mBinding.setMoreHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                // Delete is enabled when candel == 1; before the profile loads, the menu keeps
                // whatever delete state it already had.
                if(mItemWritingStoryInfoBinding != null) {
                    menuPopupWindow.setCanDelete(mItemWritingStoryInfoBinding.getProfile().candel == 1);
                }
                showMoreMenu(menuPopupWindow);
            }
        });

        dismissLoading();

        // Restores the footer flags, though the first onGetWritingStoryInfo resets both to false
        // when it builds the list.
        if(savedInstanceState != null) {
            mAddChapterFooter = savedInstanceState.getBoolean("addChapterFooter");
            mAddWebSourceTipFooter = savedInstanceState.getBoolean("addWebSourceTipFooter");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause; each return to the foreground subscribes again.
        mPresenter.subscribe();
    }

    public void setPresenter(@NonNull WritingStoryInfoContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped after onDeleteStory, which clears the binding, and when no profile ever loaded.
        if(mItemWritingStoryInfoBinding != null) {
            notifyProfileChanged();
        }
    }

    private void notifyProfileChanged() {
        StoryWritingProfile profile = mItemWritingStoryInfoBinding.getProfile();
        // Copies only summary fields into a StoryWriting, with profile.chapterCount mapped to
        // totalChapterCount.
        StoryWriting storyWriting = new StoryWriting();
        storyWriting.wordCount = profile.wordCount;
        storyWriting.cover = profile.cover;
        storyWriting.title = profile.title;
        storyWriting.finished = profile.finished;
        storyWriting.id = profile.id;
        storyWriting.totalChapterCount = profile.chapterCount;
        RxBus.getDefault().post(new AddOrEditStoryWritingEvent(storyWriting));
    }

    @Override
    public void onGetWritingStoryInfo(@Nullable StoryWritingProfile profile) {
        // A null profile hides the list while keeping its layout space.
        if(profile != null) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            if(mAdapter == null) {
                LayoutInflater from = LayoutInflater.from(getApplicationContext());
                mAdapter = new WritingStoryInfoAdapter(mPresenter);
                mAdapter.setProfile(profile);
                mAdapter.setDataList(profile.chapters);

                mWrapper = new HeaderAndFooterWrapper(mAdapter);
                mWrapper.setHasStableIds(true);

                mItemWritingStoryInfoBinding = ItemWritingStoryInfoBinding.inflate(from,mBinding.recyclerView,false);
                mItemWritingStoryInfoBinding.setProfile(profile);
                mItemWritingStoryInfoBinding.setEditHandler(new ClickHandler0() {
                    @Override
                    public void onClick() {
                        editStoryProfile();
                    }
                });
                mItemWritingStoryInfoBinding.setVerifyNotPassHandler(new ClickHandler1<String>() {
                    @Override
                    public void onClick(String param) {
                        showStoryInfoVerifyNotPassReason(param);
                    }
                });
                mItemWritingStoryInfoBinding.setStateChangeHandler(new ClickHandler1<Integer>() {
                    @Override
                    public void onClick(Integer isFinish) {
                        finishStory(isFinish);
                    }
                });
                mWrapper.addHeaderView(mItemWritingStoryInfoBinding.getRoot());
                mAddChapterFooter = false;
                mAddWebSourceTipFooter = false;

                // Web-sourced stories get only the tip footer; app stories get the add-chapter
                // footer unless finished == 1 or the story is off shelves.
                if(profile.source == StoryWritingProfile.SOURCE_WEB) {
                    addWebSourceTipFooterView();
                }else {
                    if(profile.finished != 1 && profile.storyStatus != StoryWritingProfile.STORY_STATUS_OFF_SHELVES) {
                        addAddChapterFooterView();
                    }
                }
                mBinding.recyclerView.setAdapter(mWrapper);
            }else {
                // Refresh path: rebinds the header and chapters, then reconciles the add-chapter
                // footer with the new state; the web tip footer is left as it is.
                mItemWritingStoryInfoBinding.setProfile(profile);
                mAdapter.setDataList(profile.chapters);
                makeSureAddChapterFooterView(profile);
                mBinding.recyclerView.setAdapter(mWrapper);
            }
        }else {
            mBinding.recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds the add-chapter footer when the story is an app story with finished == 0, not off
     * shelves and not already added. It removes footer 0 only when the story no longer qualifies
     * and the footer is in place. For example, onFinishStory(1) with the footer shown fails the
     * outer test and removes it, while onFinishStory(0) with none shown adds it.
     */
    private void makeSureAddChapterFooterView(StoryWritingProfile profile) {
        if((profile.finished != 1 && profile.storyStatus != StoryWritingProfile.STORY_STATUS_OFF_SHELVES && profile.source == StoryWritingProfile.SOURCE_APP) || !mAddChapterFooter) {
            if(profile.finished == 0 && profile.storyStatus != StoryWritingProfile.STORY_STATUS_OFF_SHELVES && !mAddChapterFooter && profile.source == StoryWritingProfile.SOURCE_APP) {
                addAddChapterFooterView();
                mAddChapterFooter = true;
            }
        }else {
            mWrapper.removeFooterView(0);
            mAddChapterFooter = false;
        }
    }

    private void addAddChapterFooterView() {
        // The flag is set here before the footer goes in, so callers need not set it again.
        mAddChapterFooter = true;
        //add footer， add chapter
        if(mItemWritingStoryAddChapterBinding == null) {
            LayoutInflater from = LayoutInflater.from(getApplicationContext());
            mItemWritingStoryAddChapterBinding = ItemWritingStoryAddChapterBinding.inflate(from, mBinding.recyclerView, false);
            mItemWritingStoryAddChapterBinding.setHandler(new ClickHandler0() {
                @Override
                public void onClick() {
                    addChapter();
                }
            });
        }
        // Each call appends a footer; the flag is what keeps callers from adding the same view
        // twice.
        mWrapper.addFooterView(mItemWritingStoryAddChapterBinding.getRoot());
    }

    private void addWebSourceTipFooterView() {
        mAddWebSourceTipFooter = true;
        if(mItemWritingStoryWebSourceTipBinding == null) {
            LayoutInflater from = LayoutInflater.from(getApplicationContext());
            mItemWritingStoryWebSourceTipBinding = ItemWritingStoryWebSourceTipBinding.inflate(from, mBinding.recyclerView, false);
        }
        mWrapper.addFooterView(mItemWritingStoryWebSourceTipBinding.getRoot());
    }

    @Override
    public void onFinishStory(int isFinish) {
        // Ignored until the header exists; finished is patched locally and the header rebound
        // without reloading.
        if(mItemWritingStoryInfoBinding != null) {
            StoryWritingProfile profile = mItemWritingStoryInfoBinding.getProfile();
            profile.finished = isFinish;
            mItemWritingStoryInfoBinding.setProfile(profile);
            makeSureAddChapterFooterView(profile);
        }
    }

    @Override
    public void onDeleteChapter(int chapterIndex) {
        // chapterIndex is 1-based, so chapter 3 is adapter item 2.
        mAdapter.deleteChapter(chapterIndex - 1);
        StoryWritingProfile profile = mItemWritingStoryInfoBinding.getProfile();
        // Setting the same profile object again rebinds the header with its current values.
        mItemWritingStoryInfoBinding.setProfile(profile);
        // Notifies at wrapper level so header and footer positions refresh together with the rows.
        mWrapper.notifyDataSetChanged();
    }

    @Override public void onDeleteStory() {
        // The deletion is posted before finish(). onDestroy posts no profile for the deleted story.
        RxBus.getDefault().post(new DeleteStoryWritingEvent(mItemWritingStoryInfoBinding.getProfile().id));
        mItemWritingStoryInfoBinding = null;
        finish();
    }

    @Override public void onSubmitChapter(int chapterIndex) {
        T.show(getApplicationContext(),getString(R.string.writing_story_submit_chapter_success), Toast.LENGTH_LONG);
        // Adapter position is headers + 1-based chapter − 1; with one header, chapter 3 is
        // position 3.
        mWrapper.notifyItemChanged(mWrapper.getHeadersCount() + chapterIndex - 1);
    }

    @Override public void showSubmitChapterTooShortTip() {
        // Uses the same resource that submitChapter sends to the presenter, so the tip matches the
        // limit applied.
        int min = getResources().getInteger(R.integer.writing_story_chapter_submit_min_word_count);
        T.show(getApplicationContext(),getString(R.string.writing_story_chapter_too_shot, min), Toast.LENGTH_LONG);
    }

    @Override public void showSubmitChapterTooLongTip() {
        int max = getResources().getInteger(R.integer.writing_story_chapter_submit_max_word_count);
        T.show(getApplicationContext(),getString(R.string.writing_story_chapter_too_long, max), Toast.LENGTH_LONG);
    }

    @Override public void onShareDataReady(@NonNull final String title, @NonNull final String shareUrl) {
        // The message is built per share target, and every target gets the same URL message with
        // the configured share image.
        SocialShareSDK.shareByActivityResult(this, new SocialShareSDK.SocialShareInfoProvider() {
            @Override
            public ShareMessage provideShareMessage(int shareTarget) {
                UrlShareMessage message = new UrlShareMessage();
                message.title = getString(R.string.story_share_title);
                message.content = title;
                message.url = shareUrl;
                // The image URL is read from the config key shareImage at share time.
                String shareImageUrl = ConfigManager.getInstance().getConfig("shareImage", String.class, "");
                message.thumbImage = new SocialShareImage(getApplicationContext(), shareImageUrl);
                return message;
            }
        });
    }

    private void showMoreMenu(WritingStoryInfoOptionsMenuPopupWindow menuPopupWindow) {
        View imageViewOptions = mBinding.imageViewOptions;
        int[] location = new int[2];
        imageViewOptions.getLocationOnScreen(location);
        int x = ScreenUtil.getScreenWidth() - location[0] - imageViewOptions.getWidth();
        int y = location[1] + imageViewOptions.getHeight();
        menuPopupWindow.showAtLocation(imageViewOptions, Gravity.TOP | Gravity.END,x,y);
    }

    private void editStoryProfile() {
        DCAgent.onEvent(getApplicationContext(), "09000014");
        Map<String, String> param = new HashMap<>();
        StoryWritingProfile profile = this.mItemWritingStoryInfoBinding.getProfile();
        param.put( "id",String.valueOf(profile.id));
        // The full profile is passed as JSON, along with id and wordCount as separate strings.
        param.put("profile",new Gson().toJson(profile));
        param.put("wordCount",String.valueOf(mItemWritingStoryInfoBinding.getProfile().wordCount));
        ActivityRouter.getInstance().startActivity(this, "writingStoryInfoEditing", param);
    }

    private void finishStory(int isFinish) {
        mPresenter.modifyWritingStoryFinishState(isFinish);
    }

    private void addChapter() {
        DCAgent.onEvent(getApplicationContext(), "09000021");
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(mItemWritingStoryInfoBinding.getProfile().id));
        // The next chapter number is chapterCount + 1, so a story with 5 chapters opens chapter 6.
        param.put("newChapter",String.valueOf(mItemWritingStoryInfoBinding.getProfile().chapterCount + 1));
        ActivityRouter.getInstance().startActivity(this, "storyWriting", param);
    }

    private void share() {
        // Nothing is shared until the header is built and the story has at least one chapter.
        if(mItemWritingStoryInfoBinding != null) {
            StoryWritingProfile storyWritingProfile = mItemWritingStoryInfoBinding.getProfile();
            if(storyWritingProfile.chapters == null || storyWritingProfile.chapters.isEmpty()) {
                return;
            }
            mPresenter.prepareStoryShareData();
        }
    }

    private void delete() {
        // Any dialog under the tag "dialog" is dismissed first so the confirmation does not stack
        // on it.
        DialogFragment oldFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        if(oldFragment != null) {
            oldFragment.dismissAllowingStateLoss();
        }
        final AppDialogFragment fragment = AppDialogFragment.getInstance(getSupportFragmentManager(), getString(R.string.writing_story_delete_confirm), getResources().getStringArray(R.array.dialog_buttons2));
        // Only button index 1, the second entry of dialog_buttons2, triggers deletion.
        fragment.addListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.dismiss();
                mPresenter.deleteWritingStory();
            }
        });
        fragment.show(getSupportFragmentManager());
    }

    private void showStoryInfoVerifyNotPassReason(String reason) {
        DialogFragment oldFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        if(oldFragment != null) {
            oldFragment.dismissAllowingStateLoss();
        }
        // Shows the rejection reason passed from the header with a single confirm button.
        final AppDialogFragment fragment = AppDialogFragment.getInstance(getSupportFragmentManager(), reason, Lists.newArrayList(getString(R.string.confirm)));
        fragment.show(getSupportFragmentManager());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The footer flags survive recreation under these keys and are read back in onCreate.
        outState.putBoolean("addChapterFooter",mAddChapterFooter);
        outState.putBoolean("addWebSourceTipFooter",mAddWebSourceTipFooter);
    }
}
