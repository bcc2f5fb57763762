/*
 * Holds the remote API services, a HomeMapperHolder cache source and a UtilityHelper as one
 * immutable bundle, with no behaviour beyond construction.
 */
package home.repository;

import app.home.remote.ApiServices;
import app.imagecache.UtilityHelper;

import data.outlet.HomeMapperHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository {
    public final ApiServices remoteDataSource;
    public final HomeMapperHolder cacheDataSource;
    public final UtilityHelper utilityHelper;

    /**
     * Throws at construction if any argument is null, and the message names the missing parameter.
     */
    public AuthRepository(ApiServices apiServices, HomeMapperHolder homeMapperHolder, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(apiServices, "remoteDataSource");
        Intrinsics.checkNotNullParameter(homeMapperHolder, "cacheDataSource");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.remoteDataSource = apiServices;
        this.cacheDataSource = homeMapperHolder;
        this.utilityHelper = utilityHelper;
    }
}
