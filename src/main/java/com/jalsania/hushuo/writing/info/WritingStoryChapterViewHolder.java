/*
 * Binds one chapter row of a story's detail list and turns its clicks into presenter calls or
 * screen routes. The constructor wires every binding handler once, and each handler reads the
 * chapter and profile from the binding at click time. So after bindData swaps them in a recycled
 * holder, the same handlers act on the new row. Submit, share and delete go through the
 * WritingStoryInfoContact.Presenter, while edit and preview open screens via ActivityRouter. The
 * options icon opens a popup menu whose share and delete items feed back into the same paths.
 */
package com.jalsania.hushuo.writing.info;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryWritingChapter;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.databinding.ItemWritingStoryChapterInfoBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.dialog.AppDialogFragment;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.Map;

public class WritingStoryChapterViewHolder extends RecyclerView.ViewHolder {
    @NonNull private ItemWritingStoryChapterInfoBinding mBinding;
    @NonNull private WritingStoryInfoContact.Presenter mPresenter;

    public WritingStoryChapterViewHolder(@NonNull ItemWritingStoryChapterInfoBinding binding, @NonNull WritingStoryInfoContact.Presenter presenter) {
        super(binding.getRoot());
        mBinding = binding;
        mPresenter = presenter;
        // One popup per holder, reused on every options click; its share and delete items each
        // record a DCAgent event before acting.
        WritingStoryInfoOptionsMenuPopupWindow menuPopupWindow = new WritingStoryInfoOptionsMenuPopupWindow(binding.getRoot().getContext()
                , new WritingStoryInfoOptionsMenuPopupWindow.MoreListener() {
            @Override
            public void onShare() {
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "09000018");
                share();
            }

            @Override
            public void onDelete() {
                DCAgent.onEvent(itemView.getContext().getApplicationContext(), "09000019");
                delete();
            }
        });
        mBinding.setEditHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                edit();
            }
        });
        mBinding.setFailTipHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                showFailTip();
            }
        });
        // The Boolean comes from the layout binding and decides whether the delete item is offered
        // before the menu opens.
        mBinding.setOptionHandler(new ClickHandler1<Boolean>() {
            @Override
            public void onClick(Boolean param) {
                menuPopupWindow.setCanDelete(param);
                showMoreMenu(menuPopupWindow);
            }
        });
        mBinding.setSubmitHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                submitChapter();
            }
        });
        mBinding.setHandler(new ClickHandler1<StoryWritingChapter>() {
            @Override
            public void onClick(StoryWritingChapter param) {
                preview(param);
            }
        });
    }

    /**
     * Word-count limits come from integer resources and go to the presenter with the chapter
     * number; the activity reads the same resources when it shows the too-short or too-long tip.
     */
    private void submitChapter() {
        Resources resources = mBinding.getRoot().getContext().getResources();
        int max = resources.getInteger(R.integer.writing_story_chapter_submit_max_word_count);
        int min = resources.getInteger(R.integer.writing_story_chapter_submit_min_word_count);
        mPresenter.submitChapter(mBinding.getChapter().chapterNum,min,max);
    }

    /**
     * Takes the chapter number from the chapter passed by the click binding, but the story id from
     * the bound profile; the route keys are storyId and chapterNum.
     */
    private void preview(StoryWritingChapter chapter) {
        DCAgent.onEvent(itemView.getContext().getApplicationContext(), "09000020");
        HashMap<String, String> param = new HashMap<>();
        param.put("storyId", String.valueOf(mBinding.getProfile().id));
        param.put("chapterNum", String.valueOf(chapter.chapterNum));
        ActivityRouter.getInstance().startActivity(mBinding.getRoot().getContext(), "storyPreview",param);
    }

    /**
     * Must run before any click handler fires, since they all dereference the bound chapter or
     * profile.
     */
    public void bindData(@NonNull StoryWritingChapter chapter, @NonNull StoryWritingProfile profile) {
        mBinding.setProfile(profile);
        mBinding.setChapter(chapter);
    }

    private void showMoreMenu(WritingStoryInfoOptionsMenuPopupWindow menuPopupWindow) {
        AppCompatImageView imageViewOptions = mBinding.imageViewOptions;
        int[] location = new int[2];
        imageViewOptions.getLocationOnScreen(location);
        // The popup is anchored by TOP|END, so x is the icon's distance from the screen's right
        // edge and y is its bottom. On a 1080-px screen, an icon at left 980 and 100 wide gives x
        // = 0.
        int x = ScreenUtil.getScreenWidth() - location[0] - imageViewOptions.getWidth();
        int y = location[1] + imageViewOptions.getHeight();
        menuPopupWindow.showAtLocation(imageViewOptions, Gravity.TOP | Gravity.END,x,y);
    }

    private void share() {
        mPresenter.prepareChapterShareData(mBinding.getChapter().chapterNum);
    }

    private void delete() {
        // Only a FragmentActivity host can show the dialog; with any other context this does
        // nothing.
        if(mBinding.getRoot().getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mBinding.getRoot().getContext();
            // An earlier dialog under the tag "dialog" is dismissed first, allowing state loss, so
            // the new one does not stack on it.
            DialogFragment oldFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            if (oldFragment != null) {
                oldFragment.dismissAllowingStateLoss();
            }
            final AppDialogFragment fragment = AppDialogFragment.getInstance(activity.getSupportFragmentManager(), activity.getString(R.string.writing_story_delete_chapter_confirm), activity.getResources().getStringArray(R.array.dialog_buttons2));
            // Button index 1 of the two-button array confirms; the chapter number is read at click
            // time, after the dialog is dismissed.
            fragment.addListener(1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.dismiss();
                    mPresenter.deleteChapter(mBinding.getChapter().chapterNum);
                }
            });
            fragment.show(activity.getSupportFragmentManager());
        }
    }

    private void showFailTip() {
        if(mBinding.getRoot().getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mBinding.getRoot().getContext();
            DialogFragment oldFragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            if (oldFragment != null) {
                oldFragment.dismissAllowingStateLoss();
            }
            // Shows the chapter's verifyReason text with a single confirm button and no listener.
            final AppDialogFragment fragment = AppDialogFragment.getInstance(activity.getSupportFragmentManager(), mBinding.getChapter().verifyReason, Lists.newArrayList(activity.getString(R.string.confirm)));
            fragment.show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Opens the editor for this chapter with the keys id and chapter, unlike preview's storyId and
     * chapterNum.
     */
    private void edit() {
        DCAgent.onEvent(itemView.getContext().getApplicationContext(), "09000015");
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(mBinding.getProfile().id));
        param.put("chapter", String.valueOf(mBinding.getChapter().chapterNum));
        ActivityRouter.getInstance().startActivity(mBinding.getRoot().getContext(), "storyWriting", param);
    }
}
