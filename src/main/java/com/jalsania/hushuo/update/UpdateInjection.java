package com.jalsania.hushuo.update;

import com.jalsania.hushuo.data.repository.UpdateRepository;
import com.jalsania.hushuo.data.source.remote.UpdateRemoteDataSource;

/**
 * Each call builds a new update repository over the remote data source.
 */
public class UpdateInjection {
  public static UpdateRepository provideRepository() {
    return new UpdateRepository(new UpdateRemoteDataSource());
  }
}
