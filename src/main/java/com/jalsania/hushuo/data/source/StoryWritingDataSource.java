/*
 * Declares the author-side calls for writing a story: its profile, chapters, roles, cover, role
 * avatars and author name, each returned as an Observable of a NetResult. Most methods take the
 * story id as a boxed Long marked @NonNull, while queryWritingProfile takes a primitive long. The
 * uploads take a local File and an optional UploadCallback and yield a string. The chapter calls
 * name the chapter by a boxed Integer beside the story id, and modifyChapter also takes the
 * content and an optional title.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.data.entity.SubmitChapterResult;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Results are typed loosely in places: the delete calls, the finish-state change, addAuthorName
 * and modifyWritingProfile all return NetResult<Object>, while modifyRole and modifyChapter return
 * a Long and submitChapter returns a SubmitChapterResult. queryCompleteWritingList pages by page
 * index alone, and queryAuthorName returns a string-to-string map.
 */
public interface StoryWritingDataSource {

    /**
     * 修改剧院的完结标记。
     *
     * @param finished 0-未完结；1-已完结。
     */
    Observable<NetResult<Object>> modifyWritingStoryFinishState(@NonNull Long id,
                                                                int finished);

    /**
     * 查询角色头像。
     *
     * @return 返回头像列表。
     */
    Observable<NetResult<List<String>>> queryRoleAvatars();

    /**
     * 查询角色。
     */
    Observable<NetResult<List<WritingStoryRole>>> queryRoles(@NonNull Long storyId);

    /**
     * 修改角色。
     */
    Observable<NetResult<Long>> modifyRole(@NonNull Long storyId, @Nullable String roleName,
                                           @NonNull WritingStoryRole role);

    /**
     * 删除角色。
     *
     * @param roleName 角色名字。
     */
    Observable<NetResult<Object>> deleteRole(@NonNull Long storyId, @Nullable String roleName);

    /**
     * 发布章节。
     */
    Observable<NetResult<SubmitChapterResult>> submitChapter(@NonNull Long storyId,
                                                             Integer chapter);

    /**
     * 修改章节。
     */
    Observable<NetResult<Long>> modifyChapter(@NonNull Long storyId, Integer chapter,
                                              @NonNull String content, @Nullable String title);

    /**
     * 删除章节。
     */
    Observable<NetResult<Object>> deleteChapter(@NonNull Long storyId, Integer chapter);

    /**
     * 查询章节。
     */
    Observable<NetResult<List<StoryContent>>> queryChapter(@NonNull Long storyId, Integer chapter);

    /**
     * 删除剧院。
     */
    Observable<NetResult<Object>> deleteWritingStory(@NonNull Long storyId);

    /**
     * 查询编写剧院列表。
     */
    Observable<NetResult<Pager<StoryWriting>>> queryCompleteWritingList(int pageIndex);

    /**
     * 查询用户已有剧院的作者名。
     */
    Observable<NetResult<Map<String, String>>> queryAuthorName();

    /**
     * 剧院作者名设置。
     *
     * @param name 作者名。
     */
    Observable<NetResult<Object>> addAuthorName(String name);

    /**
     * 内容(包括章节名和章节内容等)合法性检查。
     */
    Observable<NetResult<List<String>>> queryIllegalContent(@NonNull String content);

    /**
     * 上传剧院封面
     *
     * @param coverFile 剧院封面本地文件。
     */
    Observable<NetResult<String>> uploadCover(@NonNull File coverFile,
                                              @Nullable UploadCallback callback);

    /**
     * 上传角色头像
     *
     * @param avatarFile 角色头像本地文件。
     */
    Observable<NetResult<String>> uploadAvatar(@NonNull File avatarFile,
                                               @Nullable UploadCallback callback);

    /**
     * @return 获取待编辑剧院信息
     */
    Observable<NetResult<StoryWritingProfile>> queryWritingProfile(long storyId);

    /**
     * 修改待编辑剧院信息
     */
    Observable<NetResult<Object>> modifyWritingProfile(@NonNull Long storyId,
                                                       @NonNull Map<String, String> params);

}
