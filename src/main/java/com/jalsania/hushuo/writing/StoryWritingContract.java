/*
 * Pairs the story-writing presenter and view contracts. The presenter takes chapter and role
 * requests and UI events. The view receives loading results, save and role-change outcomes,
 * forwarded role-item events and flagged words.
 */
package com.jalsania.hushuo.writing;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.WritingStoryRole;

import java.util.List;

public class StoryWritingContract {

    public interface Presenter extends BasePresenter {
        /**
         * A null chapterNum asks only for the story's roles, with no chapter content.
         */
        void queryContents(@NonNull Long id, Integer chapterNum);

        /**
         * goPreview is carried through to onSaveSuccess. spm is optional and passed on with the
         * save.
         */
        void modifyChapter(@NonNull Long id, Integer chapterNum, @NonNull List<StoryContent> content,
                           boolean goPreview, @Nullable String spm);

        /**
         * The role's previous name travels with the edited role and is echoed back in
         * onUpdateRoleSuccess.
         */
        void updateRole(Long storyId, String oldName, WritingStoryRole role);

        void addRole(Long storyId, WritingStoryRole newRole);

        void deleteRole(Long storyId, WritingStoryRole role);

        void handleRoleItemClick(WritingStoryRole role);

        void handleRoleItemLongClick(WritingStoryRole role);

        void handleRoleItemDelete(WritingStoryRole role);

        boolean isEditingRoles();

        void setEditingRoles(boolean editingRoles);

        /**
         * Must be called before any request or click method, since the presenter calls the view
         * directly.
         */
        void setView(View view);
    }

    public interface View extends BaseView<Presenter> {

        void loadContent(List<StoryContent> content, List<WritingStoryRole> role);

        /**
         * Delivered when a save or main-role add was made with story id 0 and the server returned
         * an id; 0 if it returned none.
         */
        void loadNewStoryId(long newStoryId);

        void onSaveSuccess(boolean goPreview);

        void onUpdateRoleSuccess(String oldName, WritingStoryRole role);

        void onAddRoleSuccess(WritingStoryRole role);

        void onDeleteRoleSuccess(WritingStoryRole role);

        void onRoleItemClick(WritingStoryRole role);

        void onRoleItemLongClick(WritingStoryRole role);

        void onRoleItemDelete(WritingStoryRole role);

        /**
         * Receives the words the server flags after a save is rejected with the illegal-content
         * code.
         */
        void loadIllegalWords(List<String> data);
    }
}
