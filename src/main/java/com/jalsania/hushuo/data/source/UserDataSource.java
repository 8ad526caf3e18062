/*
 * Declares user profile calls: the four field updates take only the new value, with no user id,
 * and each yields an Integer. The two uploads send a local File with an optional UploadCallback
 * and yield a string. querySimpleCompleteWritingList returns a plain list rather than a Pager.
 */
package com.jalsania.hushuo.data.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.network.UploadCallback;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface UserDataSource {

    /**
     * The only method here keyed by a user id, and it takes the id as a long, whereas
     * AuthorUserDataSource takes a user id as a String.
     */
    Observable<NetResult<UserInfo>> queryUserInfo(long userId);

    /**
     * 用户修改昵称 <br/>
     *
     * @param name 修改的昵称<br/>
     */
    Observable<NetResult<Integer>> updateName(String name);

    /**
     * 用户修改个性签名 <br/>
     *
     * @param signature 修改的个性签名<br/>
     */
    Observable<NetResult<Integer>> updateSignature(String signature);

    /**
     * 用户修改手机号码 <br/>
     */
    Observable<NetResult<Integer>> updateMobile(String mobile);

    /**
     * 用户修改 QQ <br/>
     * QQ号码
     */
    Observable<NetResult<Integer>> updateQQ(String qq);

    /**
     * 上传封面<br/>
     *
     * @param avatarFile 封面本地文件。<br/>
     */
    Observable<NetResult<String>> uploadCover(@NonNull File avatarFile,
                                              @Nullable UploadCallback callback);

    /**
     * 上传用户头像<br/>
     *
     * @param avatarFile 头像本地文件。<br/>
     */
    Observable<NetResult<String>> uploadAvatar(@NonNull File avatarFile,
                                               @Nullable UploadCallback callback);

    /**
     * 全部编写完成的剧院列表<br/>
     */
    Observable<NetResult<List<StoryWriting>>> querySimpleCompleteWritingList();

}
