/*
 * Builds the reading-record repository on a remote data source; each call creates new instances.
 */
package com.jalsania.hushuo.user.record;

import com.jalsania.hushuo.data.repository.ReadRecordRepository;
import com.jalsania.hushuo.data.source.remote.ReadRecordRemoteDataSource;

public class ReadRecordInjection {

    public static ReadRecordRepository provideRepository() {
        return new ReadRecordRepository(new ReadRecordRemoteDataSource());
    }

}
