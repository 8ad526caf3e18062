/*
 * Runs the first-launch guide: a pager of full-screen images, then a jump to either the main
 * screen or one story. The image set is chosen once, in onCreate, from the first-launch flag. A
 * presenter fetches a story id in the background and hands it back through loadTemptingStory. The
 * skip button on the first page and the enter button on the last page both call enterNextPage,
 * which reads that id. The presenter must be attached before subscribe, and it is unsubscribed in
 * onDestroy.
 */
package com.jalsania.hushuo.welcome.guide;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.databinding.ActivityGuideBinding;
import com.jalsania.hushuo.databinding.ItemGuideBinding;
import com.jalsania.hushuo.main.MainInjection;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.story.StoryContentUtils;
import com.jalsania.hushuo.util.CommonPrefs;

public class GuideActivity extends BaseActivity implements GuideContract.View {

    /**
     * Pages shown when CommonPrefs reports a first launch.
     */
    private static int[] IMAGE_GUIDES = new int[]{
            R.drawable.image_guide_one,
            R.drawable.image_guide_two,
            R.drawable.image_guide_three
    };

    /**
     * Pages shown on any later launch.
     */
    private static int[] IMAGE_NEW_GUIDES = new int[]{
            R.drawable.image_new_guide_one,
            R.drawable.image_new_guide_two
    };

    private GuideContract.Presenter mPresenter;
    private ActivityGuideBinding mBinding;
    private int[] mGuides;
    /**
     * -1 means no story has arrived yet, and enterNextPage then routes to the main screen; a
     * delivered id of -1 is handled the same way.
     */
    private int mTemptingStoryID = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        // setPresenter also gives the presenter this view, which it needs before subscribe (called
        // at the end of onCreate) builds its result handler.
        setPresenter(GuidePresenter.newInstance(GuideInjection.provideGuideRepository(),
                MainInjection.provideScheduler()));
        // Chosen once per activity instance, so getCount stays fixed for the adapter's life.
        mGuides = CommonPrefs.getInstance().isFirstLaunch()
                ? IMAGE_GUIDES : IMAGE_NEW_GUIDES;
        mBinding.viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return mGuides.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, then added to the container by hand below; the
                // returned root is the page key, which isViewFromObject compares by identity.
                ItemGuideBinding binding = ItemGuideBinding.inflate(LayoutInflater.from(GuideActivity.this), container, false);
                binding.setImageRes(mGuides[position]);
                // Skip shows only on page 0 and enter only on the last page; with 3 images that is
                // page 0 and page 2, and with a single image both show on the same page.
                binding.pass.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.go.setVisibility(position != getCount() - 1 ? View.GONE : View.VISIBLE);
                binding.setPassHandler(new ClickHandler0() {

                    @Override
                    public void onClick() {
                        // Only the skip path logs an analytics event before leaving; the enter
                        // button goes straight to enterNextPage.
                        DCAgent.onEvent(getApplicationContext(), "00000001");
                        enterNextPage();
                    }
                });
                binding.setEnterHandler(new ClickHandler0() {

                    @Override
                    public void onClick() {
                        enterNextPage();
                    }
                });
                container.addView(binding.getRoot());
                return binding.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Bound after the adapter is set so the indicator can read the page count.
        mBinding.pageIndicator.setViewPager(mBinding.viewPager);
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void loadTemptingStory(int storyId) {
        // Only stores the id; if it arrives after the user has already left the guide, it has no
        // effect.
        mTemptingStoryID = storyId;
    }

    public void setPresenter(@NonNull GuideContract.Presenter presenter) {
        mPresenter = presenter;
        presenter.setView(this);
    }

    /**
     * The route depends on whether the presenter's fetch finished before the tap; a slow network
     * sends the user to the main screen.
     */
    public void enterNextPage() {
        if (mTemptingStoryID == -1) {
            ActivityRouter.getInstance().startActivity(this, "main");
        } else {
            StoryContentUtils.goStoryContentActivity(this,
                    String.valueOf(mTemptingStoryID),
                    null,
                    null,
                    "hushuo://main");
        }
        // Finishes the guide in both branches, so Back from the next screen does not return here.
        finish();
    }
}
