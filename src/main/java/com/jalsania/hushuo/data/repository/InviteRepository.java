/*
 * Forwards invitation requests to the invite data source: fetching invite info, submitting an
 * invite code, and checking invitation status with a Boolean result.
 */
package com.jalsania.hushuo.data.repository;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.InviteInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.InviteDataSource;

import rx.Observable;

public class InviteRepository {

    @NonNull
    private InviteDataSource mInviteDataSource;

    public InviteRepository(@NonNull InviteDataSource inviteDataSource) {
        mInviteDataSource = inviteDataSource;
    }

    public Observable<NetResult<InviteInfo>> inviteInfo() {
        return mInviteDataSource.inviteInfo();
    }

    /**
     * The invite code travels as a long, so any leading zeros a user types are not kept.
     */
    public Observable<NetResult<Void>> invite(long inviteCode) {
        return mInviteDataSource.invite(inviteCode);
    }

    public Observable<NetResult<Boolean>> validateInvitation() {
        return mInviteDataSource.validateInvitation();
    }

}
