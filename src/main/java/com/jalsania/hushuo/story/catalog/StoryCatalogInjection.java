/*
 * Each call builds a new StoryCatalogRepository over a new StoryCatalogRemoteDataSource.
 */
package com.jalsania.hushuo.story.catalog;

import com.jalsania.hushuo.data.repository.StoryCatalogRepository;
import com.jalsania.hushuo.data.source.remote.StoryCatalogRemoteDataSource;

public class StoryCatalogInjection {
    public static StoryCatalogRepository provideRepository() {
        return new StoryCatalogRepository(new StoryCatalogRemoteDataSource());
    }
}
