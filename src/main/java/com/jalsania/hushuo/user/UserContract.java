/*
 * Defines the two sides of the user center screen. The view asks the presenter to set the user id,
 * refresh the user info, or update the signature or the cover. The presenter reports back the user
 * info, which may be null, the read record list, the writing list or a request to remove it, and
 * whether a signature update succeeded.
 */
package com.jalsania.hushuo.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.base.BasePresenter;
import com.jalsania.hushuo.base.BaseView;
import com.jalsania.hushuo.data.entity.ReadRecord;
import com.jalsania.hushuo.data.entity.StoryWriting;
import com.jalsania.hushuo.data.entity.UserInfo;

import java.util.List;

/**
 * @Description: 获取用户相关信息
 */
public class UserContract {

    /**
     * The calls the view makes; each one takes plain values, the user id as a long and the
     * signature and cover path as strings.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 设置个性签名
         *
         * @param signature
         */
        void onUpdateSignature(String signature);

        /**
         * 上传封面
         *
         * @param coverPath
         */
        void onUpdateCover(String coverPath);

        /**
         * 设置用户id
         *
         * @param userId
         */
        void setUserId(long userId);

        /**
         * 刷新用户信息
         */
        void refreshUserInfo();
    }

    /**
     * Both list callbacks are declared non-null, matching the non-null list that the read record
     * adapter's setter expects.
     */
    public interface View extends BaseView<Presenter> {

        /**
         * 获得用户信息
         *
         * @param userInfo
         */
        void onGetUserInfo(@Nullable UserInfo userInfo);

        /**
         * 获取阅读记录列表成功
         *
         * @param readRecordList
         */
        void onGetReadRecordList(@NonNull List<ReadRecord> readRecordList);

        /**
         * 获取我写的故事列表成功
         *
         * @param myWritingList
         */
        void onGetMyWritingList(@NonNull List<StoryWriting> myWritingList);

        /**
         * 获取我写的故事列表为空
         */
        void removeMyWritingStoryList();

        /**
         * 更新个性签名回调
         *
         * @param success
         */
        void onUpdateSignatureResult(boolean success);
    }
}
