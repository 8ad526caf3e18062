/*
 * Builds the block repository on top of a remote data source, and creates new instances on every
 * call.
 */
package com.jalsania.hushuo.main.block;

import com.jalsania.hushuo.data.repository.BlockRepository;
import com.jalsania.hushuo.data.source.remote.BlockRemoteDataSource;

public class BlockInjection {

    public static BlockRepository provideRepository() {
        return new BlockRepository(new BlockRemoteDataSource());
    }
}
