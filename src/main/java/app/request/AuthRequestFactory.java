/*
 * Builds the signed request objects for the sign-in, captcha and account-recovery endpoints, and
 * hands them to AuthFlows to obtain Flows, all through the single HomeRepository passed in. Each
 * build method pulls device id, stored value, access token or random keys from the repository's
 * cache data source. It joins the endpoint path and chosen fields with colons, hashes that string
 * with the Sha256Hasher, and puts the hash beside the fields in the request. The flow methods only
 * forward a request, so a caller builds one here and then passes it to the matching flow method.
 * The access, authorization and captcha requests sign a stored value, while the other builders
 * sign the cached access token.
 */
package app.request;


import kotlin.text.StringsKt;

import data.outlet.SessionCleaner;

import home.repository.HomeRepository;

import android.content.Context;
import android.os.Build;

import app.prefs.PreferenceStore;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.securestore.GenerateValueUseCase;
import app.securestore.SecurePreferenceStore;
import security.hashing.FtaesProvider;
import security.hashing.Sha256Hasher;

import app.config.ClientConfig;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.core.domain.model.post.AccessRequest;
import com.nornetia.qram.core.domain.model.post.AuthorizationRequest;
import com.nornetia.qram.core.domain.model.post.CaptchaRequest;
import com.nornetia.qram.core.domain.model.post.ForgotIdRequest;
import com.nornetia.qram.core.domain.model.post.ForgotIdOtpRequest;
import com.nornetia.qram.core.domain.model.post.ForgotPassRequest;
import com.nornetia.qram.core.domain.model.post.LoginRequest;
import com.nornetia.qram.core.domain.model.post.OtpRequest;
import com.nornetia.qram.core.domain.model.post.ValidateOtpRequest;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestFactory {
   public final HomeRepository loginRepository;

   public AuthRequestFactory(HomeRepository loginRepository) {
      Intrinsics.checkNotNullParameter(loginRepository, "loginRepository");
      this.loginRepository = loginRepository;
   }

   /**
    * Reads the preference under this key string exactly as spelled, with no fallback; whatever
    * PreferenceStore.getString returns for a missing key is passed straight through.
    */
   public final String getLanguageKey() {
      return this.loginRepository.cacheDataSource.preferenceHelper.getString("change languange key");
   }

   public final Flow captchaFlow(CaptchaRequest request) {
      HomeRepository repository = this.loginRepository;
      // getClass() serves only to throw NullPointerException on a null reference; the same pattern
      // recurs in the other flow methods and in several builders.
      repository.getClass();
      return AuthFlows.captchaFlow(repository, request);
   }

   public final Flow forgotIdFlow(ForgotIdRequest request) {
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      return AuthFlows.forgotIdFlow(repository, request);
   }

   public final Flow forgotIdOtpFlow(ForgotIdOtpRequest request) {
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      return AuthFlows.forgotIdOtpFlow(repository, request);
   }

   public final Flow validateOtpFlow(ValidateOtpRequest request) {
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      return AuthFlows.validateOtpFlow(repository, request);
   }

   public final Flow forgotPassFlow(ForgotPassRequest request) {
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      return AuthFlows.forgotPassFlow(repository, request);
   }

   public final Flow otpFlow(OtpRequest request) {
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      return AuthFlows.otpFlow(repository, request);
   }

   public final Flow accessFlow(AccessRequest request) {
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      return AuthFlows.accessFlow(repository, request);
   }

   public final AccessRequest buildAccessRequest() {
      HomeRepository repository = this.loginRepository;
      SessionCleaner cacheDataSource = repository.cacheDataSource;
      UtilityHelper utilityHelper = repository.utilityHelper;
      utilityHelper.getClass();
      ReceiptHelper receiptHelper = (ReceiptHelper)utilityHelper;
      Context context = receiptHelper.context;
      // Each Build field falls back to a string resource when the platform leaves it null, so the
      // OS version, model and brand passed to the request are never null.
      String osVersion = Build.VERSION.RELEASE;
      if (osVersion == null) {
         String fallbackOsVersion = context.getString(2131951928);
         Intrinsics.checkNotNullExpressionValue(fallbackOsVersion, "getString(...)");
         osVersion = fallbackOsVersion;
      }

      String model = Build.MODEL;
      if (model == null) {
         String fallbackModel = context.getString(2131951924);
         Intrinsics.checkNotNullExpressionValue(fallbackModel, "getString(...)");
         model = fallbackModel;
      }

      String brand = Build.BRAND;
      if (brand == null) {
         brand = context.getString(2131951927);
         Intrinsics.checkNotNullExpressionValue(brand, "getString(...)");
      }

      cacheDataSource.getClass();
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      SecurePreferenceStore valueStore = (SecurePreferenceStore)cacheDataSource.provideValue;
      String storedValue = valueStore.getValue();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // The signed string is the path, device id, the literal platform name and the stored value;
      // with device id d1 and stored value s it is /v2/get-access:d1:android:s, and the two
      // version strings, OS version, model and brand in the request are not hashed.
      StringBuilder signatureBuilder = new StringBuilder("/v2/get-access:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append("android");
      signatureBuilder.append(":");
      // getDeviceId() and getValue() are read again here rather than reusing deviceId and
      // storedValue, so the hash matches the request fields only as long as both reads return the
      // same value.
      signatureBuilder.append(valueStore.getValue());
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      // Arguments go in this order: device id, the two fixed version strings, platform, OS
      // version, model, brand, stored value, signature.
      return new AccessRequest(deviceId, "1.1.16", "1.0", "android", osVersion, model, brand, storedValue, signature);
   }

   public final AuthorizationRequest buildAuthorizationRequest(String userName, String password) {
      Intrinsics.checkNotNullParameter(userName, "userName");
      Intrinsics.checkNotNullParameter(password, "password");
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      SessionCleaner cacheDataSource = repository.cacheDataSource;
      cacheDataSource.getClass();
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      SecurePreferenceStore valueStore = (SecurePreferenceStore)cacheDataSource.provideValue;
      String storedValue = valueStore.getValue();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // Signed string: path, device id, user name, password and stored value joined by colons,
      // e.g. /v2/get-authorization:d1:u:p:s; the password is part of the hashed input and is also
      // placed in the request as given.
      StringBuilder signatureBuilder = new StringBuilder("/v2/get-authorization:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(userName);
      signatureBuilder.append(":");
      signatureBuilder.append(password);
      signatureBuilder.append(":");
      signatureBuilder.append(valueStore.getValue());
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new AuthorizationRequest(deviceId, userName, password, storedValue, signature);
   }

   public final CaptchaRequest buildCaptchaRequest() {
      SessionCleaner cacheDataSource = this.loginRepository.cacheDataSource;
      GenerateValueUseCase valueProvider = cacheDataSource.provideValue;
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      // A fresh random key is made on every call, so two captcha requests built back to back
      // differ in key and signature.
      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
      uuid = StringsKt.replace(uuid, "-", "", false);
      int length = uuid.length();
      // A UUID string has 36 characters, 4 of them dashes, so 32 remain after the replace and
      // length becomes 20; the clamp keeps substring(0, length) within bounds.
      if (20 <= length) {
         length = 20;
      }

      // first 20 characters of a dash-less random UUID
      String randomKey = uuid.substring(0, length);
      Intrinsics.checkNotNullExpressionValue(randomKey, "substring(...)");
      String deviceId = deviceHelper.getDeviceId();
      SecurePreferenceStore valueStore = (SecurePreferenceStore)valueProvider;
      String storedValue = valueStore.getValue();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // The same randomKey that is hashed here goes into the request, giving
      // /v2/get-captcha:deviceId:randomKey:storedValue.
      StringBuilder signatureBuilder = new StringBuilder("/v2/get-captcha:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(randomKey);
      signatureBuilder.append(":");
      signatureBuilder.append(valueStore.getValue());
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new CaptchaRequest(deviceId, randomKey, storedValue, signature);
   }

   public final ForgotIdRequest buildForgotIdRequest(String identifier, String secondIdentifier, String captcha, String reference) {
      // Only captcha is null-checked; a null identifier, secondIdentifier or reference is not
      // rejected, and StringBuilder.append writes a null identifier as the four letters null into
      // the signed string.
      Intrinsics.checkNotNullParameter(captcha, "captcha");
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      SessionCleaner cacheDataSource = repository.cacheDataSource;
      String accessToken = cacheDataSource.getAccessToken();
      PreferenceStore preferenceHelper = cacheDataSource.preferenceHelper;
      // Both random keys come from preferences; only the client key is hashed, while both travel
      // in the request.
      String clientKey = preferenceHelper.getString("random client key pass");
      String serverKey = preferenceHelper.getString("random server key pass");
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // E.g. device d1, identifiers a and b, client key c, captcha x and token t give
      // /v2/forgot-user-id:d1:a:b:c:x:t; reference is sent but not hashed, and changing the order
      // or separators changes the hash.
      StringBuilder signatureBuilder = new StringBuilder("/v2/forgot-user-id:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(identifier);
      signatureBuilder.append(":");
      signatureBuilder.append(secondIdentifier);
      signatureBuilder.append(":");
      signatureBuilder.append(clientKey);
      signatureBuilder.append(":");
      signatureBuilder.append(captcha);
      signatureBuilder.append(":");
      signatureBuilder.append(accessToken);
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new ForgotIdRequest(deviceId, identifier, secondIdentifier, clientKey, serverKey, captcha, reference, accessToken, signature);
   }

   /**
    * forgot-user-id-2 (the OTP of forgot user ID): device id, phone number, e-mail, OTP, access
    * token, in the order of the request fields.
    */
   public final ForgotIdOtpRequest buildForgotIdOtpRequest(String phoneNumber, String email, String otp) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(otp, "otp");
      SessionCleaner cacheDataSource = this.loginRepository.cacheDataSource;
      String accessToken = cacheDataSource.getAccessToken();
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      StringBuilder signatureBuilder = new StringBuilder("/v2/forgot-user-id-2:");
      // Unlike most builders here, the device id read once at the top is reused for the signed
      // string, so the request and signature share one read.
      signatureBuilder.append(deviceId);
      signatureBuilder.append(":");
      signatureBuilder.append(phoneNumber);
      signatureBuilder.append(":");
      signatureBuilder.append(email);
      signatureBuilder.append(":");
      signatureBuilder.append(otp);
      signatureBuilder.append(":");
      signatureBuilder.append(accessToken);
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new ForgotIdOtpRequest(deviceId, phoneNumber, email, otp, accessToken, signature);
   }

   /**
    * forgot-password-1-5: the signature covers the endpoint path, device id, e-mail, OTP and access
    * token; the access token is read once so the request and the signed string carry the same value.
    */
   public final ValidateOtpRequest buildValidateOtpRequest(String email, String otp) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(otp, "otp");
      SessionCleaner cacheDataSource = this.loginRepository.cacheDataSource;
      String accessToken = cacheDataSource.getAccessToken();
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      StringBuilder signatureBuilder = new StringBuilder("/v2/forgot-password-1-5:");
      signatureBuilder.append(deviceId);
      signatureBuilder.append(":");
      signatureBuilder.append(email);
      signatureBuilder.append(":");
      signatureBuilder.append(otp);
      signatureBuilder.append(":");
      signatureBuilder.append(accessToken);
      // E.g. device d1, e-mail e, OTP 123456 and token t hash
      // /v2/forgot-password-1-5:d1:e:123456:t.
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new ValidateOtpRequest(deviceId, email, otp, accessToken, signature);
   }

   public final ForgotPassRequest buildForgotPassRequest(String identifier, String captcha, String reference) {
      // Only captcha is null-checked; identifier and reference pass through as given, and
      // reference is carried in the request without being hashed.
      Intrinsics.checkNotNullParameter(captcha, "captcha");
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      SessionCleaner cacheDataSource = repository.cacheDataSource;
      String accessToken = cacheDataSource.getAccessToken();
      PreferenceStore preferenceHelper = cacheDataSource.preferenceHelper;
      String clientKey = preferenceHelper.getString("random client key pass");
      String serverKey = preferenceHelper.getString("random server key pass");
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // Signed string: path, device id, identifier, client key, captcha and access token; the
      // server key is sent but not hashed.
      StringBuilder signatureBuilder = new StringBuilder("/v2/forgot-password-1:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(identifier);
      signatureBuilder.append(":");
      signatureBuilder.append(clientKey);
      signatureBuilder.append(":");
      signatureBuilder.append(captcha);
      signatureBuilder.append(":");
      signatureBuilder.append(accessToken);
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new ForgotPassRequest(deviceId, identifier, clientKey, serverKey, captcha, reference, accessToken, signature);
   }

   public final LoginRequest buildLoginRequest(String userName, String password, String captcha) {
      Intrinsics.checkNotNullParameter(userName, "userName");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(captcha, "captcha");
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      SessionCleaner cacheDataSource = repository.cacheDataSource;
      // Both random keys come from the same preference entries the forgot flows read, so login and
      // recovery sign with whatever client key is stored at call time.
      String serverKey = cacheDataSource.preferenceHelper.getString("random server key pass");
      String clientKey = cacheDataSource.preferenceHelper.getString("random client key pass");
      String accessToken = cacheDataSource.getAccessToken();
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // E.g. /v2/login:d1:u:p:c:x:t for device d1, user u, password p, client key c, captcha x and
      // token t; the server key is the one request field left out of the hash.
      StringBuilder signatureBuilder = new StringBuilder("/v2/login:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(userName);
      signatureBuilder.append(":");
      signatureBuilder.append(password);
      signatureBuilder.append(":");
      signatureBuilder.append(clientKey);
      signatureBuilder.append(":");
      signatureBuilder.append(captcha);
      signatureBuilder.append(":");
      signatureBuilder.append(accessToken);
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new LoginRequest(deviceId, userName, password, clientKey, serverKey, captcha, accessToken, signature);
   }

   public final OtpRequest buildOtpRequest(String email, String otp, String newPassword, String confirm) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(otp, "otp");
      // The new password is null-checked under the name new, so a null value reports that name in
      // the exception message.
      Intrinsics.checkNotNullParameter(newPassword, "new");
      Intrinsics.checkNotNullParameter(confirm, "confirm");
      HomeRepository repository = this.loginRepository;
      repository.getClass();
      SessionCleaner cacheDataSource = repository.cacheDataSource;
      String accessToken = cacheDataSource.getAccessToken();
      ClientConfig deviceHelper = cacheDataSource.deviceHelperProvider;
      String deviceId = deviceHelper.getDeviceId();
      FtaesProvider ftaesProvider = cacheDataSource.ftaesProvider;
      // Signs the forgot-password-2 path with device id, e-mail, OTP, new password, confirmation
      // and access token; newPassword and confirm are hashed and sent as given.
      StringBuilder signatureBuilder = new StringBuilder("/v2/forgot-password-2:");
      signatureBuilder.append(deviceHelper.getDeviceId());
      signatureBuilder.append(":");
      signatureBuilder.append(email);
      signatureBuilder.append(":");
      signatureBuilder.append(otp);
      signatureBuilder.append(":");
      signatureBuilder.append(newPassword);
      signatureBuilder.append(":");
      signatureBuilder.append(confirm);
      signatureBuilder.append(":");
      signatureBuilder.append(accessToken);
      String signature = ((Sha256Hasher)ftaesProvider).hash(signatureBuilder.toString());
      return new OtpRequest(deviceId, email, otp, newPassword, confirm, accessToken, signature);
   }
}
