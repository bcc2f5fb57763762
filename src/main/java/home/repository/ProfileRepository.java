/*
 * Bundles three final fields fixed at construction: a remote profile data source, a
 * SessionCleanerWorker held as cacheDataSource and a UtilityHelper.
 */
package home.repository;

import app.home.remote.RemoteProfileDataSource;
import app.imagecache.UtilityHelper;

import data.outlet.SessionCleanerWorker;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepository {
    public final RemoteProfileDataSource remoteDataSource;
    public final SessionCleanerWorker cacheDataSource;
    public final UtilityHelper utilityHelper;

    /**
     * A null argument throws before any field is set, and the message carries the parameter name.
     */
    public ProfileRepository(RemoteProfileDataSource remoteProfileDataSource, SessionCleanerWorker sessionCleanerWorker, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(remoteProfileDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(sessionCleanerWorker, "cacheDataSource");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.remoteDataSource = remoteProfileDataSource;
        this.cacheDataSource = sessionCleanerWorker;
        this.utilityHelper = utilityHelper;
    }
}
