/*
 * Builds a new message board repository on a remote data source on each call; the fragment calls
 * it once per view creation.
 */
package com.jalsania.hushuo.user.msgboard;

import com.jalsania.hushuo.base.BaseInjection;
import com.jalsania.hushuo.data.repository.MsgBoardRepository;
import com.jalsania.hushuo.data.source.remote.MsgBoardRemoteDataSource;

public class MsgBoardInjection extends BaseInjection
{
    public static MsgBoardRepository provideMsgBoardRepository()
    {
        return new MsgBoardRepository(new MsgBoardRemoteDataSource());
    }
}
