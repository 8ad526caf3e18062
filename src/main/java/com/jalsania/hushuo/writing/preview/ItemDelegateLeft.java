/*
 * Row delegate for dialogue items (type 0) whose role has mainRole 0, drawn with the left layout.
 * isForViewType also claims type-0 items whose role id is missing from the role map, after
 * reporting that id. convert fills in the avatar, the text and the role name, and a tap on the
 * avatar may open the role's character page.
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

class ItemDelegateLeft implements ItemViewDelegate<StoryContent> {

    private Map<String, WritingStoryRole> mRoleMap;

    ItemDelegateLeft(Map<String, WritingStoryRole> roleMap) {
        mRoleMap = roleMap;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_content_left;
    }

    @Override
    public boolean isForViewType(StoryContent item, int position) {

        // Defaults to true, so a type-0 item with an unknown role id still lands here; convert
        // then leaves the row unfilled because the role lookup fails.
        boolean isLeft = true;

        WritingStoryRole role = mRoleMap.get(item.roleId);

        if (item.type == 0 && role == null) {
            ErrorReporter.reportError("[ERROR ROLE ID]"
                + " role id = '" + item.roleId + "'"
                + " story id = '" + item.storyId + "'"
                + " story title = '" + item.title + "'");
        } else {
            // Items whose type is not 0 return false without reading role, so a null role does not
            // matter for them.
            isLeft = item.type == 0 ? role.mainRole == 0 : false;
        }

        return isLeft;
    }

    @Override
    public void convert(ViewHolder holder, StoryContent storyContent, int position) {
        WritingStoryRole storyRole = mRoleMap.get(storyContent.roleId);
        if (storyRole != null) {
            holder.getViewDataBinding().setVariable(10, storyRole.avatar);
            holder.setText(R.id.content, storyContent.content);
            holder.setText(R.id.name, storyRole.name);
            holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {
                private long preClickTime = 0L;

                @Override
                public void onClick(View v) {
                    // A tap closer than 800 ms to the previous one is ignored and also restarts
                    // the window, so steady rapid tapping keeps being ignored.
                    if (System.currentTimeMillis() - preClickTime < 800) {
                        preClickTime = System.currentTimeMillis();
                        return;
                    } else {
                        preClickTime = System.currentTimeMillis();
                    }
                    DCAgent.onEvent(holder.itemView.getContext().getApplicationContext(), "05000009");
                    // The character page opens only if at least one of birthday, gender or blood
                    // type is set; the role goes to it as Gson JSON under "storyRole".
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
