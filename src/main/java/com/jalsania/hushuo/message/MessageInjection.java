package com.jalsania.hushuo.message;

import com.jalsania.hushuo.data.repository.MessageRepository;
import com.jalsania.hushuo.data.source.remote.MessageRemoteDataSource;

/**
 * 消息注入
 */

public class MessageInjection {
    /**
     * Builds a new repository on each call, with no caching.
     */
    public static MessageRepository provideRepository() {
        return new MessageRepository(new MessageRemoteDataSource());
    }
}
