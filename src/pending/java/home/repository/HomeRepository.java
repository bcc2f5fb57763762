package home.repository;

import app.home.remote.RemoteHomeDataSource;
import app.imagecache.UtilityHelper;

import data.outlet.HomeMapperHolder;
import data.outlet.SessionCleaner;

import u5.i_2;

/**
 * Unlike the other repositories, this one has two cache-side sources: a SessionCleaner as
 * cacheDataSource and a HomeMapperHolder as homeCacheDataSource.
 */
public final class HomeRepository {
    public final RemoteHomeDataSource remoteDataSource;
    public final SessionCleaner cacheDataSource;
    public final UtilityHelper utilityHelper;
    public final HomeMapperHolder homeCacheDataSource;

    public HomeRepository(RemoteHomeDataSource remoteHomeDataSource, SessionCleaner sessionCleaner, UtilityHelper utilityHelper, HomeMapperHolder homeMapperHolder) {
        i_2.f(remoteHomeDataSource, "remoteDataSource");
        i_2.f(sessionCleaner, "cacheDataSource");
        i_2.f(utilityHelper, "utilityHelper");
        i_2.f(homeMapperHolder, "homeCacheDataSource");
        this.remoteDataSource = remoteHomeDataSource;
        this.cacheDataSource = sessionCleaner;
        this.utilityHelper = utilityHelper;
        this.homeCacheDataSource = homeMapperHolder;
    }
}
