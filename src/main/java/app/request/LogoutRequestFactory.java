/*
 * Builds the signed logout request from the profile repository's cached session data and forwards
 * it to AuthFlows to get the logout Flow. The signature hashes the logout path, device id and
 * stored access key. The user name travels in the request but is left out of the hash.
 */
package app.request;


import data.outlet.SessionCleanerWorker;

import home.repository.ProfileRepository;

import android.content.SharedPreferences;

import security.hashing.FtaesProvider;
import security.hashing.Sha256Hasher;

import app.config.ClientConfig;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.core.domain.model.post.LogoutRequest;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutRequestFactory {
   public final ProfileRepository profileRepository;

   public LogoutRequestFactory(ProfileRepository profileRepository) {
      Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
      this.profileRepository = profileRepository;
   }

   public final Flow logoutFlow(LogoutRequest request) {
      ProfileRepository repository = this.profileRepository;
      repository.getClass();
      return AuthFlows.logoutFlow(repository, request);
   }

   public final LogoutRequest buildLogoutRequest() {
      SessionCleanerWorker cacheDataSource = this.profileRepository.cacheDataSource;
      SharedPreferences preferences = cacheDataSource.preferenceHelper.preferences;
      // Reads SharedPreferences directly with an empty-string default, and the null check keeps
      // accessKey non-null whatever is returned; with device d1 and no key stored, the hashed
      // string is /v2/logout:d1: ending in the colon.
      String accessKey = preferences.getString("x access pref key", "");
      if (accessKey == null) {
         accessKey = "";
      }

      String userName = cacheDataSource.preferenceHelper.getString("profile pref userName key");
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      StringBuilder signatureBuilder = new StringBuilder("/v2/logout:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(accessKey);
      String signature = signatureBuilder.toString();
      signature = ((Sha256Hasher)ftaesProvider).hash(signature);
      return new LogoutRequest(deviceId, accessKey, signature, userName);
   }
}
