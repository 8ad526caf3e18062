/*
 * Row delegate for dialogue items (type 0) whose role has mainRole 1, drawn with the right layout.
 * Apart from the role test and the default for unknown roles, it binds the same fields and handles
 * avatar taps the same way as the left delegate.
 */
package com.jalsania.hushuo.writing.preview;

import android.view.View;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.logger.ErrorReporter;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.story.character.CharacterUtils;
import com.jalsania.hushuo.widgets.recyclerView.ItemViewDelegate;
import com.jalsania.hushuo.widgets.recyclerView.ViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class ItemDelegateRight implements ItemViewDelegate<StoryContent> {

    private Map<String, WritingStoryRole> mRoleMap;

    ItemDelegateRight(Map<String, WritingStoryRole> roleMap) {
        mRoleMap = roleMap;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_right;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {
        // Defaults to false, so a type-0 item with an unknown role id is reported here but never
        // claimed by this delegate.
        boolean isRight = false;
        WritingStoryRole role = mRoleMap.get(item.roleId);

        if (item.type == 0 && role == null) {
            ErrorReporter.reportError("[ERROR ROLE ID]"
                + " role id = '" + item.roleId + "'"
                + " story id = '" + item.storyId + "'"
                + " story title = '" + item.title + "'");
        } else {
            // Type-0 items with any mainRole other than 1 are refused, as are all other types,
            // which skip reading the role.
            isRight = item.type == 0 ? (1 == role.mainRole) : false;
        }

        return isRight;
    }

    @Override
    public void convert(ViewHolder holder, StoryContent storyContent, int position) {
        WritingStoryRole storyRole = mRoleMap.get(storyContent.roleId);
        if (storyRole != null) {
            holder.getViewDataBinding().setVariable(10, storyRole.avatar);
            holder.setText(R.id.content, storyContent.content);
            holder.setText(R.id.name, storyRole.name);
            // A new listener is created on each bind and keeps its own last-tap time, so the tap
            // limit applies per bound row.
            holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                private long preClickTime = 0L;

                @Override
                public void onClick(View v) {
                    // A tap within 800 ms of the last one is dropped and resets the timer. For
                    // example, with taps at 0, 500 and 1000 ms, only the first opens anything,
                    // since each gap is 500 ms.
                    if (System.currentTimeMillis() - preClickTime < 800) {
                        preClickTime = System.currentTimeMillis();
                        return;
                    } else {
                        preClickTime = System.currentTimeMillis();
                    }
                    // Records an analytics event for every accepted tap, even when no character
                    // page follows.
                    DCAgent.onEvent(holder.itemView.getContext().getApplicationContext(), "05000009");
                    // Opens the character page only when birthday, gender or blood type is filled
                    // in, passing the role as JSON under "storyRole".
                    if (!CharacterUtils.birthdayEmpty(storyRole) || !CharacterUtils.genderEmpty(storyRole) || !CharacterUtils.bloodEmpty(storyRole)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("storyRole", new Gson().toJson(storyRole));
                        ActivityRouter.getInstance().startActivity(holder.itemView.getContext(), "character", params);
                    }
                }
            });
        }
    }
}
