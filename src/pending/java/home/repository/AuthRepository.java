package home.repository;

import app.home.remote.ApiServices;
import app.imagecache.UtilityHelper;

import data.outlet.HomeMapperHolder;

import u5.i_2;

public final class AuthRepository {
    public final ApiServices remoteDataSource;
    public final HomeMapperHolder cacheDataSource;
    public final UtilityHelper utilityHelper;

    /**
     * All three sources are final and are set once here.
     */
    public AuthRepository(ApiServices apiServices, HomeMapperHolder homeMapperHolder, UtilityHelper utilityHelper) {
        i_2.f(apiServices, "remoteDataSource");
        i_2.f(homeMapperHolder, "cacheDataSource");
        i_2.f(utilityHelper, "utilityHelper");
        this.remoteDataSource = apiServices;
        this.cacheDataSource = homeMapperHolder;
        this.utilityHelper = utilityHelper;
    }
}
