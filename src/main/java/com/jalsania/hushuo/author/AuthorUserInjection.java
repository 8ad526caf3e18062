/*
 * Builds the author-profile repository from a remote author-user source and a remote relationship
 * source, creating new instances on every call.
 */
package com.jalsania.hushuo.author;

import com.jalsania.hushuo.data.repository.AuthorUserRepository;
import com.jalsania.hushuo.data.source.remote.AuthorUserRemoteDataSource;
import com.jalsania.hushuo.data.source.remote.RelationShipRemoteDataSrouce;

public class AuthorUserInjection {
    public static AuthorUserRepository provideRepository() {
        return new AuthorUserRepository(
                new AuthorUserRemoteDataSource(), new RelationShipRemoteDataSrouce()
        );
    }
}
