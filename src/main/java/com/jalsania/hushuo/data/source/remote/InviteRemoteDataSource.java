/*
 * Queries invitation info, submits an invite code and checks whether the user was invited, each as
 * a POST through a Retrofit service created once in the constructor.
 */
package com.jalsania.hushuo.data.source.remote;

import com.jalsania.hushuo.data.entity.InviteInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.InviteDataSource;
import com.jalsania.hushuo.network.NetService;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * invite 数据源
 */
public class InviteRemoteDataSource implements InviteDataSource {

    private InviteService mService;
    
    interface InviteService {
        /**
         * Sent as a POST with no parameters or body.
         */
        @POST("/a/user/inviteinfo.json")
        Observable<NetResult<InviteInfo>> inviteInfo();

        /**
         * The code goes as a numeric inviteCode form field.
         */
        @FormUrlEncoded @POST("/a/user/mod/invitecode.json")
        Observable<NetResult<Void>> invite(@Field("inviteCode") long inviteCode);

        /**
         * The server's answer arrives in NetResult as a Boolean.
         */
        @POST("/a/user/invited.json")
        Observable<NetResult<Boolean>> validateInvitation();
    }

    public InviteRemoteDataSource() {
        mService = NetService.create(InviteService.class);
    }

    @Override
    public Observable<NetResult<InviteInfo>> inviteInfo() {

        return mService.inviteInfo();
    }

    @Override
    public Observable<NetResult<Void>> invite(long inviteCode) {

        return mService.invite(inviteCode);
    }

    @Override
    public Observable<NetResult<Boolean>> validateInvitation() {

        return mService.validateInvitation();
    }
}
