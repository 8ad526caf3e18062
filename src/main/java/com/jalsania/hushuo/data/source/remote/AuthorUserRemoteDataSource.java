/*
 * Fetches an author's profile and a page of the stories that author has written, passing each call
 * straight to a Retrofit service built once in the constructor and returning its Observable
 * unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.Story;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.AuthorUserDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class AuthorUserRemoteDataSource implements AuthorUserDataSource {


    /**
     * userId is substituted into the URL path of both endpoints, and offset is sent as a query
     * parameter to page through the story list.
     */
    interface Service{
        @GET("a/user/author/{userId}.json")
        Observable<NetResult<UserInfo>> queryAuthorUser(@Path("userId") @NonNull String userId);

        @GET("a/user/{userId}/story/list.json")
        Observable<NetResult<Pager<Story>>> queryAuthorStoryWritingList(@Path("userId") @NonNull String userId,
                                                                        @Query("offset") int offset);
    }

    private Service mService;

    public AuthorUserRemoteDataSource() {
        mService = NetService.create(Service.class);
    }

    @Override
    public Observable<NetResult<UserInfo>> queryAuthorUser(@NonNull String userId) {
        return mService.queryAuthorUser(userId);
    }

    @Override
    public Observable<NetResult<Pager<Story>>> queryAuthorStoryWritingList(@NonNull String userId, int offset) {
        // No scheduling or mapping is added here; threading and error handling are left to the
        // subscriber.
        return mService.queryAuthorStoryWritingList(userId, offset);
    }
}
