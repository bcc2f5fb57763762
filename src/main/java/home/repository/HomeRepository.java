/*
 * Groups four final fields set once at construction: a remote home data source, a SessionCleaner
 * held as cacheDataSource, a UtilityHelper and a HomeMapperHolder held as homeCacheDataSource.
 */
package home.repository;

import app.home.remote.RemoteHomeDataSource;
import app.imagecache.UtilityHelper;

import data.outlet.HomeMapperHolder;
import data.outlet.SessionCleaner;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRepository {
    public final RemoteHomeDataSource remoteDataSource;
    public final SessionCleaner cacheDataSource;
    public final UtilityHelper utilityHelper;
    public final HomeMapperHolder homeCacheDataSource;

    /**
     * Each argument is null-checked before any field is assigned, so a failed check builds no
     * repository, and the message names the failing parameter.
     */
    public HomeRepository(RemoteHomeDataSource remoteHomeDataSource, SessionCleaner sessionCleaner, UtilityHelper utilityHelper, HomeMapperHolder homeMapperHolder) {
        Intrinsics.checkNotNullParameter(remoteHomeDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(sessionCleaner, "cacheDataSource");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        Intrinsics.checkNotNullParameter(homeMapperHolder, "homeCacheDataSource");
        this.remoteDataSource = remoteHomeDataSource;
        this.cacheDataSource = sessionCleaner;
        this.utilityHelper = utilityHelper;
        this.homeCacheDataSource = homeMapperHolder;
    }
}
