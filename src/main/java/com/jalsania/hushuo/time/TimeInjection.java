/*
 * Builds a new server time repository over a new remote data source on every call.
 */
package com.jalsania.hushuo.time;

import com.jalsania.hushuo.data.repository.ServerTimeRepository;
import com.jalsania.hushuo.data.source.remote.ServerTimeRemoteDataSource;

public class TimeInjection {
  public static ServerTimeRepository provideRepository() {
    return new ServerTimeRepository(new ServerTimeRemoteDataSource());
  }
}
