/*
 * Declares invitation calls: fetch invite info, invite a user by numeric id, and check the
 * invitation as a boolean result.
 */
package com.jalsania.hushuo.data.source;

import com.jalsania.hushuo.data.entity.InviteInfo;
import com.jalsania.hushuo.data.entity.base.NetResult;

import rx.Observable;

/**
 * 邀请        -    数据源
 */
public interface InviteDataSource {

    Observable<NetResult<InviteInfo>> inviteInfo();

    Observable<NetResult<Void>> invite(long userId);

    Observable<NetResult<Boolean>> validateInvitation();

}
