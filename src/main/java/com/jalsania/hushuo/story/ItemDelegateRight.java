/*
 * Renders dialogue items (type 0) whose role has mainRole 1 in the right-side layout, using the
 * role map it shares with ItemDelegateLeft. Unlike the left delegate, it rejects items whose role
 * is missing, so those fall to the left layout. convert binds the same avatar, name, text,
 * debounced character-page click and sound-reading state as the left delegate.
 */
package com.jalsania.hushuo.story;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryRole;
import com.jalsania.hushuo.logger.ErrorReporter;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.story.character.CharacterUtils;
import com.jalsania.hushuo.story.soundreading.SoundReadingEvent;
import com.jalsania.hushuo.widgets.recyclerView.ItemViewDelegate;
import com.jalsania.hushuo.widgets.recyclerView.ViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ItemDelegateRight implements ItemViewDelegate<StoryContent> {

    private Context mContext;

    private Map<String, StoryRole> mRoleMap;

    public ItemDelegateRight(Context context, Map<String, StoryRole> roleMap) {
        this.mContext = context;
        this.mRoleMap = roleMap;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_right;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {
        StoryRole storyRole = mRoleMap.get(item.roleId);
        if (item.type == 0 && storyRole == null) {
            ErrorReporter.reportError("[ERROR ROLE ID] role id = '" + item.roleId + "' " +
                    "story id = '" + item.storyId+ "' story title = '" + item.title + "'");
            // Returning false leaves unknown-role items to ItemDelegateLeft, which accepts them.
            return false;
        } else {
            // A mainRole other than 0 or 1 fails both this check and the left delegate's, so such
            // a type 0 item matches neither dialogue delegate.
            return item.type == 0 && 1 == storyRole.mainRole;
        }
    }

    @Override
    public void convert(final ViewHolder holder, final StoryContent storyContent, int position) {
        final StoryRole storyRole = mRoleMap.get(storyContent.roleId);
        // Nothing is bound when the role is absent; isForViewType already declines such items for
        // this delegate.
        if (storyRole == null) {
            return;
        }
        holder.getViewDataBinding().setVariable(10, storyRole.avatar);
        holder.setText(R.id.content, storyContent.content);
        holder.setText(R.id.name, storyRole.name);
        holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {

            // Each listener keeps its own debounce time, reset on every convert. Each tap
            // refreshes the time, so a tap within 800 ms of the previous one is dropped.
            private long preClickTime = 0;

            @Override
            public void onClick(View view) {
                if ((System.currentTimeMillis() - preClickTime) < 800) {
                    preClickTime = System.currentTimeMillis();
                } else {
                    preClickTime = System.currentTimeMillis();
                    DCAgent.onEvent(holder.itemView.getContext().getApplicationContext(), "05000009");
                    // Opens the character page unless birthday, gender and blood type are all
                    // empty. The event is logged for every tap that passes the debounce.
                    if (!(CharacterUtils.birthdayEmpty(storyRole) && CharacterUtils.genderEmpty(storyRole) && CharacterUtils.bloodEmpty(storyRole))) {
                        Map<String, String> bundle = new HashMap<String, String>();
                        bundle.put("storyRole", new Gson().toJson(storyRole));
                        ActivityRouter.getInstance().startActivity(holder.itemView.getContext(), "character", bundle);
                    }
                }
            }

        });
        if (storyContent.isSoundReadingPlaying && !storyContent.isSoundReadingFocus) {
            holder.setAlpha(R.id.avatar, 0.3f);
            holder.setAlpha(R.id.name, 0.3f);
            holder.setAlpha(R.id.content, 0.3f);
        } else {
            holder.setAlpha(R.id.avatar, 1f);
            holder.setAlpha(R.id.name, 1f);
            holder.setAlpha(R.id.content, 1f);
        }
        // Placed after the dimming so that a located item always shows at full alpha with its play
        // button visible.
        if (storyContent.isSoundReadingLocated) {
            holder.setVisible(R.id.play, true);
            holder.setAlpha(R.id.avatar, 1f);
            holder.setAlpha(R.id.name, 1f);
            holder.setAlpha(R.id.content, 1f);
        } else {
            holder.setVisible(R.id.play, false);
        }
        // The play button posts event code 3 with this item in a Bundle under "StoryContent".
        holder.setOnClickListener(R.id.play, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundReadingEvent event = new SoundReadingEvent();
                event.event = 3;
                Bundle bundle = new Bundle();
                bundle.putParcelable(StoryContent.class.getSimpleName(), storyContent);
                event.data = bundle;
                RxBus.getDefault().post(event);
            }
        });
    }
}
