/*
 * Follows and unfollows users and pages through a user's following and follower lists via a
 * Retrofit proxy. User ids travel as strings: as the "destUserId" form field for follow actions,
 * and as the {userId} path segment for lists. Each method returns the proxy's Observable
 * unchanged.
 */
package com.jalsania.hushuo.data.source.remote;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.UserInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.RelationShipDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class RelationShipRemoteDataSrouce implements RelationShipDataSource {
  @NonNull
  private Service mService;

  public RelationShipRemoteDataSrouce() {
    mService = NetService.create(Service.class);
  }

  /**
   * Form POST with the id as "destUserId". The Integer the server answers with is passed through
   * without interpretation.
   */
  @Override
  public Observable<NetResult<Integer>> follow(@NonNull String userId) {
    return mService.follow(userId);
  }

  @Override
  public Observable<NetResult<Integer>> unFollow(@NonNull String userId) {
    return mService.unFollow(userId);
  }

  /**
   * userId selects whose following list is read, so it can be any user. nextOffset pages through
   * it via the "offset" query.
   */
  @Override
  public Observable<NetResult<Pager<UserInfo>>> queryFollowingList(@NonNull String userId,
      int nextOffset) {
    return mService.queryFollowingList(userId, nextOffset);
  }

  /**
   * Same as the following list, but it calls the followed endpoint to fetch that user's followers.
   */
  @Override
  public Observable<NetResult<Pager<UserInfo>>> queryFollowedList(@NonNull String userId,
      int nextOffset) {
    return mService.queryFollowedList(userId, nextOffset);
  }

  interface Service {

    @FormUrlEncoded
    @POST("a/user/relation/following/add.json")
    Observable<NetResult<Integer>> follow(@Field("destUserId") @NonNull String userId);

    @FormUrlEncoded
    @POST("a/user/relation/following/cancel.json")
    Observable<NetResult<Integer>> unFollow(@Field("destUserId") @NonNull String userId);

    @GET("a/user/relation/following/{userId}/list.json")
    Observable<NetResult<Pager<UserInfo>>> queryFollowingList(@Path("userId") @NonNull String userId,
        @Query("offset") int nextOffset);

    @GET("a/user/relation/followed/{userId}/list.json")
    Observable<NetResult<Pager<UserInfo>>> queryFollowedList(@Path("userId") @NonNull String userId,
        @Query("offset") int nextOffset);
  }
}
