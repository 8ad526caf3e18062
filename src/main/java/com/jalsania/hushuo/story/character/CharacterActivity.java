/*
 * Shows a story role as swipeable pages. onCreate reads the role's JSON from the intent extras and
 * parses it with Gson, and closes the screen when no role results. Otherwise a private
 * PagerAdapter builds pages on demand: the info card at position 0 and the character image at
 * position 1. Each page's click handler moves the activity's shared view pager to the other page.
 */
package com.jalsania.hushuo.story.character;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.BaseActivity;
import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.StoryRole;
import com.jalsania.hushuo.databinding.ActivityCharacterImageBinding;
import com.jalsania.hushuo.databinding.ViewCharacterImageBinding;
import com.jalsania.hushuo.databinding.ViewCharacterInfoBinding;
import com.jalsania.hushuo.router.ParamFetcher;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 角色卡片. Router action "character" (storyRole: the role as Gson JSON). The first page is the
 * role's info card; when the role has a character image, tapping the avatar turns to a second page
 * showing it, and tapping the image turns back.
 */
public class CharacterActivity extends BaseActivity {

    private ActivityCharacterImageBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_character_image);

        StoryRole storyRole = null;
        String json = ParamFetcher.getAsString(getIntent().getExtras(), "storyRole", "");
        // Blank JSON skips parsing and leaves storyRole null.
        if (!TextUtils.isEmpty(json)) {
            try {
                storyRole = new Gson().fromJson(json, StoryRole.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Fromjson can also yield null. Finishing here keeps a null role out of the adapter, whose
        // field is marked non-null.
        if (storyRole == null) {
            finish();
            return;
        }
        mBinding.viewPager.setAdapter(new CharacterPagerAdapter(storyRole));
    }

    private class CharacterPagerAdapter extends PagerAdapter {
        @NonNull
        private final StoryRole mStoryRole;

        CharacterPagerAdapter(@NonNull StoryRole storyRole) {
            mStoryRole = storyRole;
        }

        @Override
        public int getCount() {
            // The page count depends only on characterImg. An empty or null image gives 1, the
            // info card alone. Any other value gives 2, adding the image page.
            return TextUtils.isEmpty(mStoryRole.characterImg) ? 1 : 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so a plain identity
            // check matches a view to its page.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view;
            if (position == 0) {
                ViewCharacterInfoBinding infoBinding = ViewCharacterInfoBinding.inflate(inflater, container, false);
                infoBinding.setStoryRole(mStoryRole);
                // The handler ignores its image argument and animates the pager to the image page
                // at index 1.
                infoBinding.setImageHandler(new ClickHandler1<String>() {
                    @Override
                    public void onClick(String image) {
                        mBinding.viewPager.setCurrentItem(1, true);
                    }
                });
                // Pending bindings are applied before the view is attached, so the page is filled
                // when it first shows.
                infoBinding.executePendingBindings();
                view = infoBinding.getRoot();
            } else {
                ViewCharacterImageBinding imageBinding = ViewCharacterImageBinding.inflate(inflater, container, false);
                imageBinding.setImage(mStoryRole.characterImg);
                // The whole image page is clickable and animates back to the info card at index 0.
                imageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(0, true);
                    }
                });
                imageBinding.executePendingBindings();
                view = imageBinding.getRoot();
            }
            // The adapter itself attaches each page to the container, because the pager only keeps
            // the returned object. destroyItem removes that same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
