package app.request;

import A0.p_2;

import data.outlet.SessionCleanerWorker;

import home.repository.ProfileLogoutContinuation;
import home.repository.ProfileRepository;
import home.repository.ProfileVoidErrorContinuation;

import android.content.SharedPreferences;

import security.hashing.FtaesProvider;
import security.hashing.Sha256Hasher;

import app.device.ClientConfig;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.domain.model.post.LogoutRequest;

import u5.i_2;

/**
 * Builds the signed logout request and its flow.
 */
public final class LogoutRequestFactory {
   public final ProfileRepository profileRepository;

   public LogoutRequestFactory(ProfileRepository profileRepository) {
      i_2.f(profileRepository, "profileRepository");
      this.profileRepository = profileRepository;
   }

   public final g1_2 logoutFlow(LogoutRequest request) {
      ProfileRepository repository = this.profileRepository;
      repository.getClass();
      ProfileLogoutContinuation requestBlock = new ProfileLogoutContinuation(repository, request, null);
      p_2 flow = new p_2(requestBlock);
      ProfileVoidErrorContinuation errorHandler = new ProfileVoidErrorContinuation(repository, null);
      return new g1_2(flow, errorHandler);
   }

   public final LogoutRequest buildLogoutRequest() {
      SessionCleanerWorker cacheDataSource = this.profileRepository.cacheDataSource;
      SharedPreferences preferences = cacheDataSource.preferenceHelper.preferences;
      String accessKey = preferences.getString("x access pref key", "");
      // Defaulting to "" keeps "null" out of the signed string. With no stored key, the input is
      // "/v2/logout:" + deviceId + ":", ending in a colon.
      if (accessKey == null) {
         accessKey = "";
      }

      // The user name is sent but not included in the signature.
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
