/*
 * Renders dialogue items (type 0) in the left-side layout: those whose role has mainRole 0, plus
 * any type 0 item whose roleId is missing from the role map. StoryContentAdapter hands
 * ItemDelegateRight the same map instance, and the two isForViewType checks split type 0 items
 * between the two delegates. convert binds the avatar, name and text, a debounced avatar click
 * that opens the character page, and the sound-reading dimming and play button.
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

public class ItemDelegateLeft implements ItemViewDelegate<StoryContent> {

    private Context mContext;

    private Map<String, StoryRole> mRoleMap;

    public ItemDelegateLeft(Context context, Map<String, StoryRole> roleMap) {
        this.mContext = context;
        this.mRoleMap = roleMap;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_left;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {
        // A type 0 item with an unknown role is reported and claimed here, while ItemDelegateRight
        // rejects the same case, so such items still render in this layout. For other types the &&
        // short-circuits before storyRole is read, so a null role does not throw.
        StoryRole storyRole = mRoleMap.get(item.roleId);
        if (item.type == 0 && storyRole == null) {
            ErrorReporter.reportError("[ERROR ROLE ID] role id = '" + item.roleId + "' story id = '" + item.storyId+ "' story title = '" + item.title + "'");
            return true;
        } else {
            return item.type == 0 && storyRole.mainRole == 0;
        }
    }

    @Override
    public void convert(final ViewHolder holder, final StoryContent storyContent, final int position) {
        final StoryRole storyRole = mRoleMap.get(storyContent.roleId);
        // With no role found only the content is shown; avatar, name and listeners are cleared and
        // alpha and play visibility are reset.
        if (storyRole != null) {
            holder.getViewDataBinding().setVariable(10, storyRole.avatar);
            holder.setText(R.id.content, storyContent.content);
            holder.setText(R.id.name, storyRole.name);
            holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {

                // Each listener keeps its own debounce state, and convert builds a new listener
                // every time, so rebinding resets it. Every tap refreshes the time, so taps 500 ms
                // apart fire only the first, because each later tap comes less than 800 ms after
                // the one before.
                private long preClickTime = 0;

                @Override
                public void onClick(View view) {
                    if ((System.currentTimeMillis() - preClickTime) < 800) {
                        preClickTime = System.currentTimeMillis();
                    } else {
                        preClickTime = System.currentTimeMillis();
                        DCAgent.onEvent(holder.itemView.getContext().getApplicationContext(), "05000009");
                        // The character page opens only if at least one of birthday, gender or
                        // blood type is filled in. The role is sent to the router as JSON under
                        // "storyRole". The click event is recorded either way.
                        if (!(CharacterUtils.birthdayEmpty(storyRole) && CharacterUtils.genderEmpty(storyRole) && CharacterUtils.bloodEmpty(storyRole))) {
                            Map<String, String> bundle = new HashMap<String, String>();
                            bundle.put("storyRole", new Gson().toJson(storyRole));
                            ActivityRouter.getInstance().startActivity(holder.itemView.getContext(), "character", bundle);
                        }
                    }
                }

            });
            // While sound reading plays, every item except the focused one is dimmed to 0.3 alpha.
            if (storyContent.isSoundReadingPlaying && !storyContent.isSoundReadingFocus) {
                holder.setAlpha(R.id.avatar, 0.3f);
                holder.setAlpha(R.id.name, 0.3f);
                holder.setAlpha(R.id.content, 0.3f);
            } else {
                holder.setAlpha(R.id.avatar, 1f);
                holder.setAlpha(R.id.name, 1f);
                holder.setAlpha(R.id.content, 1f);
            }
            // This must run after the dimming block: a located item shows its play button and is
            // set back to full alpha even if it was just dimmed.
            if (storyContent.isSoundReadingLocated) {
                holder.setVisible(R.id.play, true);
                holder.setAlpha(R.id.avatar, 1f);
                holder.setAlpha(R.id.name, 1f);
                holder.setAlpha(R.id.content, 1f);
            } else {
                holder.setVisible(R.id.play, false);
            }
            // Posts a SoundReadingEvent with code 3 that carries this item as a Parcelable keyed
            // by the simple class name "StoryContent".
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
        } else {
            // Every view is reset because holders are reused; otherwise an earlier item's avatar,
            // listeners, play button or dimming would stay visible.
            holder.getViewDataBinding().setVariable(10, null);
            holder.setText(R.id.content, storyContent.content);
            holder.setText(R.id.name, "");
            holder.setOnClickListener(R.id.avatar, (View.OnClickListener) null);
            holder.setOnClickListener(R.id.play, (View.OnClickListener) null);
            holder.setVisible(R.id.play, false);
            holder.setAlpha(R.id.avatar, 1f);
            holder.setAlpha(R.id.name, 1f);
            holder.setAlpha(R.id.content, 1f);
        }
    }
}
