/*
 * Fronts the story-authoring calls by forwarding each one to one StoryWritingDataSource and
 * returning its Observable as is. The calls cover author name, chapters, roles, profile, image
 * uploads, finish state, deletion and a text query. The source is fixed at construction. No method
 * adds caching, validation or ordering of its own, so any rule about when a chapter may be
 * submitted or deleted is not enforced here.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.StoryWritingProfile;
import com.jalsania.hushuo.data.entity.SubmitChapterResult;
import com.jalsania.hushuo.data.entity.WritingStoryRole;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryWritingDataSource;
import com.jalsania.hushuo.data.source.remote.StoryWritingRemoteDataSource;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StoryWritingRepository {

	/**
	 * Declared with the broader StoryWritingDataSource type while the constructor accepts only
	 * StoryWritingRemoteDataSource, which therefore must be assignable to it. Widening the
	 * constructor parameter would let another source be used without touching any method.
	 */
	private StoryWritingDataSource mRemoteDataSource;

	public StoryWritingRepository(@NonNull StoryWritingRemoteDataSource remoteDataSource) {
		mRemoteDataSource = remoteDataSource;
	}

	/**
	 * Does nothing beyond calling the constructor, so either way of building the repository gives
	 * an equivalent object.
	 */
	public static StoryWritingRepository newInstance(StoryWritingRemoteDataSource remoteDataSource) {
		return new StoryWritingRepository(remoteDataSource);
	}

	public Observable<NetResult<List<String>>> queryRoleAvatars() {
		return mRemoteDataSource.queryRoleAvatars();
	}

	/**
	 * offset is forwarded unchanged and no paging state is kept here, so the caller must track the
	 * offset between pages.
	 */
	public Observable<NetResult<Pager<StoryWriting>>> queryCompleteWritingList(int offset) {
		return mRemoteDataSource.queryCompleteWritingList(offset);
	}

	public Observable<NetResult<StoryWritingProfile>> queryWritingProfile(Long id) {
		return mRemoteDataSource.queryWritingProfile(id);
	}

	public Observable<NetResult<Map<String, String>>> queryAuthorName() {
		return mRemoteDataSource.queryAuthorName();
	}

	public Observable<NetResult<Object>> addAuthorName(String name) {
		return mRemoteDataSource.addAuthorName(name);
	}

	public Observable<NetResult<Object>> deleteChapter(@NonNull Long storyId, Integer chOrderId) {
		return mRemoteDataSource.deleteChapter(storyId, chOrderId);
	}

	public Observable<NetResult<SubmitChapterResult>> submitChapter(@NonNull Long storyId, Integer chOrderId) {
		return mRemoteDataSource.submitChapter(storyId, chOrderId);
	}

	public Observable<NetResult<List<StoryContent>>> queryChapter(@NonNull Long storyId, Integer chOrderId) {
		return mRemoteDataSource.queryChapter(storyId, chOrderId);
	}

	public Observable<NetResult<List<WritingStoryRole>>> queryRoles(@NonNull Long storyId) {
		return mRemoteDataSource.queryRoles(storyId);
	}

	/**
	 * chcount may be null and spm is optional; both pass through as given. Only storyId and
	 * content are marked non-null.
	 */
	public Observable<NetResult<Long>> modifyChapter(@NonNull Long storyId, Integer chcount, @NonNull String content, @Nullable String spm) {
		return mRemoteDataSource.modifyChapter(storyId, chcount, content, spm);
	}

	public Observable<NetResult<Object>> modifyWritingProfile(@NonNull Long storyId, Map<String, String> param) {
		return mRemoteDataSource.modifyWritingProfile(storyId, param);
	}

	public Observable<NetResult<Long>> modifyRole(@NonNull Long storyId, String newName, WritingStoryRole role) {
		return mRemoteDataSource.modifyRole(storyId, newName, role);
	}

	public Observable<NetResult<Object>> deleteRole(@NonNull Long storyId, String roleName) {
		return mRemoteDataSource.deleteRole(storyId, roleName);
	}

	/**
	 * callback may be null and is handed to the data source as is. uploadCover below follows the
	 * same contract.
	 */
	public Observable<NetResult<String>> uploadAvatar(@NonNull File file, @Nullable UploadCallback callback) {
		return mRemoteDataSource.uploadAvatar(file, callback);
	}

	public Observable<NetResult<String>> uploadCover(@NonNull File file, @Nullable UploadCallback callback) {
		return mRemoteDataSource.uploadCover(file, callback);
	}

	/**
	 * isFinish is a plain int forwarded without a range check, so whatever value the caller picks
	 * reaches the data source.
	 */
	public Observable<NetResult<Object>> modifyWritingStoryFinishState(@NonNull Long storyId, int isFinish) {
		return mRemoteDataSource.modifyWritingStoryFinishState(storyId, isFinish);
	}

	public Observable<NetResult<Object>> deleteWritingStory(@NonNull Long storyId) {
		return mRemoteDataSource.deleteWritingStory(storyId);
	}

	public Observable<NetResult<List<String>>> queryIllegalContent(@NonNull String content) {
		return mRemoteDataSource.queryIllegalContent(content);
	}
}
