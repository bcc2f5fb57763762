/*
 * Builds objects for Koin definitions: a Koin-registered definition holds a DependencyDefinition
 * with a fixed index, and each call to invoke resolves that entry's dependencies from the Scope
 * and returns a new object. The entries form chains. The network chain runs from the certificate
 * pins (4), cache (5), SSLContext (6) and trust manager (7) into three Retrofit APIs (8 to 10).
 * The data chain runs from data sources through the repositories (13 to 15) and request objects
 * (16 to 18) to HomePresenter (0). Image loading (1, 2, 25, 30) and the keystore-backed stores (19
 * to 21) are wired the same way.
 */
package app.di

import app.calendar.HomePresenter
import app.calendar.CalendarFragment as HomeView
import data.outlet.HomeMapperHolder
import data.outlet.SessionCleaner
import data.outlet.SessionCleanerWorker
import app.datastore.DataStoreHelper
import timer.ForgotIdStepFourRepository
import app.home.remote.ApiServices
import app.home.remote.RemoteHomeDataSource
import app.home.remote.RemoteProfileDataSource
import app.request.AuthRequestFactory
import app.request.HomeRequestBuilder
import app.request.LogoutRequestFactory
import app.imagecache.ReceiptHelper
import app.imagecache.UtilityHelper
import app.tasks.SettingsViewModel
import app.keystore.CipherEngine
import app.keystore.KeyStoreCipher
import app.token.SecureValueStore
import app.securestore.GenerateValueUseCase
import app.securestore.SecurePreferenceStore
import app.prefs.PreferenceStore
import app.config.ConfigStore
import app.root.RootDetector
import app.cipher.Cipher2
import home.repository.AuthRepository
import home.repository.HomeRepository
import home.repository.ProfileRepository
import security.hashing.FtaesProvider
import security.hashing.Sha256Hasher
import app.util.CalendarFormatter
import ui.binding.ViewHelper
import app.notification.ImageLoaderViewModel
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.DecryptInterceptor
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelperImpl
import com.nornetia.qram.core.data.datasource.remote.network.RefundApiInterface
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bumptech.glide.Glide as b_2
import com.bumptech.glide.RequestManager as l_2
import android.os.Build
import java.util.LinkedHashSet
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

class DependencyDefinition(private val index: Int) : Function2<Any?, Any?, Any?> {
	/**
	 * first and second must be a Scope and a ParametersHolder, or the casts throw ClassCastException.
	 */
	override fun invoke(first: Any?, second: Any?): Any? {
		// Despite its name, parametersHolder holds the Koin Scope that every get call resolves
		// from, while parametersHolder2 carries the caller's parameters.
		val parametersHolder = first as Scope
		val parametersHolder2 = second as ParametersHolder
		return when(index) {
			0 -> {
				// The view is resolved by CalendarFormatter.resolveDestructured from both the
				// scope and the caller's parameters, unlike the other dependencies, which come
				// from the scope alone.
				val view = CalendarFormatter.resolveDestructured(parametersHolder, "\$this\$factory", parametersHolder2, "<destruct>", HomeView::class.java) as HomeView
				// HomePresenter reaches the backend through HomeRequestBuilder (17), which wraps
				// AuthRepository (14), which in turn uses ApiServices.
				val repository = parametersHolder.get<Any>(HomeRequestBuilder::class, null, null) as HomeRequestBuilder
				val utilityHelper = parametersHolder.get<Any>(UtilityHelper::class, null, null) as UtilityHelper
				HomePresenter(view, repository, utilityHelper)
			}
			1 -> {
				// Entries 2 and 25 look up these options by type RequestOptions.
				val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000 by 1000
				// bitmap takes about 2 MB instead of 4 MB; it has no alpha channel.
				val format = DecodeFormat.PREFER_RGB_565
				// Same decode format for bitmaps and GIFs
				options.set(Downsampler.DECODE_FORMAT, format).set(GifOptions.DECODE_FORMAT, format)
			}
			2 -> {
				val context = parametersHolder.androidContext()
				val options = parametersHolder.get<Any>(RequestOptions::class, null, null) as RequestOptions
				// Returns the RequestManager for this context; entry 25 resolves it by the
				// RequestManager type.
				val glide = b_2.with(context)
				// The default options are set while holding the RequestManager's lock, so no other
				// caller using the same manager interleaves with this change.
				synchronized(glide) {
					glide.setDefaultRequestOptions(options)
				}
				glide
			}
			// The returned interceptor is used only by the encrypted API client in entry 9.
			3 -> DecryptInterceptor(
			parametersHolder.get<Any>(FtaesProvider::class, null, null) as FtaesProvider,
			parametersHolder.get<Any>(GenerateValueUseCase::class, null, null) as GenerateValueUseCase)
			// OkHttp accepts a connection to the pinned host if at least one certificate in its
			// chain matches any of these pins. Hosts with no pins are not checked.
			4 -> CertificatePinner.Builder().apply {
    a("sha256/kIdp6NNEd8wsugYyyIYFsi1ylMCED3hZbSR8ZFsa/A4=")
    a("sha256/mEflZT5enoR1FuXLgYYGqnVEoZvmf9c2bVBpiOjYQ0c=")
    a("sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
    a("sha256/tqh/Vq2daDQchlu+wRY64blP2YsL7SuHsV5QzRx8PMo=")
    a("sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
    a("sha256/WoiWRyIOVNa9ihaBciRSC7XHjliYS9VwUGOIud4PB18=")
    a("sha256/lCtaCaUuTt8aikTX+XoLvFmhTnJzVrq6aY2USEiObPE=")
    a("sha256/RRM1dGqnDFsCJXBTHky16vi1obOlCgFFn/yOhI/y+ho=")
    a("sha256/KizzMPt4Jo+9Dh04+328P8fI3nMENpEe7IpYzovzcAo=")
    a("sha256/qBRjZmOmkSNJL0p70zek7odSIzqs/muR4Jk9xYyCP+E=")
}.build()
			// HTTP_CACHE_SIZE is 10 × 1024 × 1024 = 10,485,760 bytes. The response cache is stored
			// under the application context's cache directory.
			5 -> Cache(parametersHolder.androidContext().applicationContext.cacheDir, HTTP_CACHE_SIZE)
			6 -> parametersHolder.androidContext().applicationContext.let { context ->
    val certs = SslUtils.loadCertificates(context)
    val keyStore = SslUtils.buildKeyStore(certs)
    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
    // Only the first trust manager from the factory is used; the cast throws if it is not an
    // X509TrustManager.
    val trustManager = tmf.trustManagers[0] as X509TrustManager
    // Below API 29 (Q) the context is requested as TLSv1.2; from API 29 on, as TLSv1.3.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        SSLContext.getInstance("TLSv1.2").apply {
            // Passing null key managers means no client certificate is offered. Passing a null
            // SecureRandom makes the platform use its default source.
            init(null, arrayOf(trustManager), null)
        }
    } else {
        SSLContext.getInstance("TLSv1.3").apply {
            init(null, arrayOf(trustManager), null)
        }
    }
}
			// Entry 7 rebuilds the same key store and trust manager factory as entry 6, reading
			// the bundled certificate again. OkHttp's sslSocketFactory needs this trust manager
			// alongside the socket factory from entry 6.
			7 -> parametersHolder.androidContext().applicationContext.let { context ->
    val certs = SslUtils.loadCertificates(context)
    val keyStore = SslUtils.buildKeyStore(certs)
    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
    tmf.trustManagers[0] as X509TrustManager
}
			8 -> {
				val cache = parametersHolder.get<Any>(Cache::class, null, null) as Cache
				val certificatePinner = parametersHolder.get<Any>(CertificatePinner::class, null, null) as CertificatePinner
				val sslContext = parametersHolder.get<Any>(SSLContext::class, null, null) as SSLContext
				val trustManager = parametersHolder.get<Any>(X509TrustManager::class, null, null) as X509TrustManager
				// With Level.NONE the logging interceptor writes nothing; raising the level here
				// turns on request and response logging for this client.
				val loggingInterceptor = HttpLoggingInterceptor()
				loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
				val builder = OkHttpClient.Builder()
				builder.eventListener(EventListener.NONE)
				// 15 second timeouts
				builder.connectTimeout(15L, TimeUnit.SECONDS)
				builder.readTimeout(15L, TimeUnit.SECONDS)
				builder.writeTimeout(15L, TimeUnit.SECONDS)
				// Clients 8, 9 and 10 each resolve Cache from the scope, so any sharing of the
				// cache directory depends on how entry 5 is registered.
				builder.cache(cache)
				// The socket factory and trust manager must come from the same bundled certificate
				// (entries 6 and 7), or handshakes to the backend fail.
				builder.sslSocketFactory(sslContext.socketFactory, trustManager)
				builder.addInterceptor(loggingInterceptor)
				builder.certificatePinner(certificatePinner)
				val client = builder.build()
				// Lenient Gson accepts some malformed JSON that strict parsing rejects, such as
				// unquoted names. Every API built here uses BASE_URL.
				Retrofit.Builder().client(client)
					.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
					.baseUrl(BASE_URL).build().create(ApiInterface::class.java)
			}
			9 -> {
				val cache = parametersHolder.get<Any>(Cache::class, null, null) as Cache
				val certificatePinner = parametersHolder.get<Any>(CertificatePinner::class, null, null) as CertificatePinner
				val decryptInterceptor = parametersHolder.get<Any>(DecryptInterceptor::class, null, null) as DecryptInterceptor
				val sslContext = parametersHolder.get<Any>(SSLContext::class, null, null) as SSLContext
				val trustManager = parametersHolder.get<Any>(X509TrustManager::class, null, null) as X509TrustManager
				val loggingInterceptor = HttpLoggingInterceptor()
				loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
				// Wraps the resolved DecryptInterceptor in a lambda Interceptor that forwards each
				// chain to it unchanged.
				val decryptStep = Interceptor { chain -> decryptInterceptor.intercept(chain) }
				val builder = OkHttpClient.Builder()
				builder.eventListener(EventListener.NONE)
				// 15 second timeouts
				builder.connectTimeout(15L, TimeUnit.SECONDS)
				builder.readTimeout(15L, TimeUnit.SECONDS)
				builder.writeTimeout(15L, TimeUnit.SECONDS)
				builder.cache(cache)
				builder.sslSocketFactory(sslContext.socketFactory, trustManager)
				// Application interceptors run in the order they are added. The decrypt step
				// therefore sees each request before the logging interceptor, and sees each
				// response after it.
				builder.addInterceptor(decryptStep)
				builder.addInterceptor(loggingInterceptor)
				builder.certificatePinner(certificatePinner)
				val client = builder.build()
				Retrofit.Builder().client(client)
					.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
					.baseUrl(BASE_URL).build().create(EncryptedApiInterface::class.java)
			}
			10 -> {
				val cache = parametersHolder.get<Any>(Cache::class, null, null) as Cache
				val certificatePinner = parametersHolder.get<Any>(CertificatePinner::class, null, null) as CertificatePinner
				val sslContext = parametersHolder.get<Any>(SSLContext::class, null, null) as SSLContext
				val trustManager = parametersHolder.get<Any>(X509TrustManager::class, null, null) as X509TrustManager
				val loggingInterceptor = HttpLoggingInterceptor()
				loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
				val builder = OkHttpClient.Builder()
				builder.eventListener(EventListener.NONE)
				// 70 second timeouts
				builder.connectTimeout(70L, TimeUnit.SECONDS)
				builder.readTimeout(70L, TimeUnit.SECONDS)
				builder.writeTimeout(70L, TimeUnit.SECONDS)
				builder.cache(cache)
				builder.sslSocketFactory(sslContext.socketFactory, trustManager)
				builder.addInterceptor(loggingInterceptor)
				builder.certificatePinner(certificatePinner)
				val client = builder.build()
				Retrofit.Builder().client(client)
					.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
					.baseUrl(BASE_URL).build().create(RefundApiInterface::class.java)
			}
			11 -> SettingsViewModel(
				parametersHolder.get<Any>(DataStoreHelper::class, null, null) as DataStoreHelper,
				parametersHolder.get<Any>(CoroutineScope::class, StringQualifier("defaultCoroutineScope"), null) as CoroutineScope
			)
			12 -> PermataServiceHelperImpl(parametersHolder.get<Any>(UtilityHelper::class, null, null) as UtilityHelper)
			// The four dependencies are passed in the order HomeRepository's constructor declares
			// them.
			13 -> HomeRepository(
			parametersHolder.get<Any>(RemoteHomeDataSource::class, null, null) as RemoteHomeDataSource,
			parametersHolder.get<Any>(SessionCleaner::class, null, null) as SessionCleaner,
			parametersHolder.get<Any>(UtilityHelper::class, null, null) as UtilityHelper,
				parametersHolder.get<Any>(HomeMapperHolder::class, null, null) as HomeMapperHolder
				)
			14 -> AuthRepository(
			parametersHolder.get<Any>(ApiServices::class, null, null) as ApiServices,
			parametersHolder.get<Any>(HomeMapperHolder::class, null, null) as HomeMapperHolder,
			parametersHolder.get<Any>(UtilityHelper::class, null, null) as UtilityHelper)
			15 -> ProfileRepository(
			parametersHolder.get<Any>(RemoteProfileDataSource::class, null, null) as RemoteProfileDataSource,
			parametersHolder.get<Any>(SessionCleanerWorker::class, null, null) as SessionCleanerWorker,
			parametersHolder.get<Any>(UtilityHelper::class, null, null) as UtilityHelper)
			// AuthRequestFactory wraps HomeRepository, HomeRequestBuilder wraps AuthRepository and
			// LogoutRequestFactory wraps ProfileRepository; the pairings follow these types, not
			// the names.
			16 -> AuthRequestFactory(parametersHolder.get<Any>(HomeRepository::class, null, null) as HomeRepository)
			17 -> HomeRequestBuilder(parametersHolder.get<Any>(AuthRepository::class, null, null) as AuthRepository)
			18 -> LogoutRequestFactory(parametersHolder.get<Any>(ProfileRepository::class, null, null) as ProfileRepository)
			19 -> {
				// CipherEngine has no explicit entry here and is produced by the else branch.
				val cipherEngine = parametersHolder.get<Any>(CipherEngine::class, null, null) as CipherEngine
				val context = parametersHolder.androidContext()
				KeyStoreCipher(context, cipherEngine)
			}
			// SecureValueStore depends on KeyStoreCipher (19), so any change to how KeyStoreCipher
			// is built reaches it too.
			20 -> SecureValueStore(
			parametersHolder.get<Any>(KeyStoreCipher::class, null, null) as KeyStoreCipher,
			parametersHolder.get<Any>(PreferenceStore::class, null, null) as PreferenceStore)
			21 -> {
				val keyStoreCipher = parametersHolder.get<Any>(KeyStoreCipher::class, null, null) as KeyStoreCipher
				val preferenceStore = parametersHolder.get<Any>(PreferenceStore::class, null, null) as PreferenceStore
				val secureValueStore = parametersHolder.get<Any>(SecureValueStore::class, null, null) as SecureValueStore
				val gson = parametersHolder.get<Any>(Gson::class, null, null) as Gson
				val configStore = parametersHolder.get<Any>(ConfigStore::class, null, null) as ConfigStore
				// The arguments are passed in a different order from how they are resolved:
				// secureValueStore comes second, ahead of preferenceStore.
				SecurePreferenceStore(keyStoreCipher, secureValueStore, preferenceStore, configStore, gson)
			}
			22 -> ForgotIdStepFourRepository()
			// Produces a default Gson, the one entry 21 resolves; the Retrofit clients build their
			// own lenient instances instead.
			23 -> Gson()
			24 -> {
				val context = parametersHolder.androidContext()
				val preferenceStore = parametersHolder.get<Any>(PreferenceStore::class, null, null) as PreferenceStore
				// The "io" qualifier selects that named binding rather than any other CoroutineDispatcher.
				val ioDispatcher = parametersHolder.get<Any>(CoroutineDispatcher::class, StringQualifier("io"), null) as CoroutineDispatcher
				ReceiptHelper(ioDispatcher, context, preferenceStore)
			}
			25 -> {
				val context = parametersHolder.androidContext()
				val glide = parametersHolder.get<Any>(l_2::class, null, null) as l_2
				val options = parametersHolder.get<Any>(RequestOptions::class, null, null) as RequestOptions
				// Combines the RequestManager from entry 2 with the shared RequestOptions from
				// entry 1.
				ViewHelper(context, options, glide)
			}
			// Takes the CoroutineDispatcher registered as "default", not the "io" one used by ReceiptHelper.
			26 -> RootDetector(parametersHolder.androidContext(),
			parametersHolder.get<Any>(CoroutineDispatcher::class, StringQualifier("default"), null) as CoroutineDispatcher)
			// Sha256Hasher and Cipher2 are the only other security entries here; Cipher2 shares
			// GenerateValueUseCase with DecryptInterceptor (3).
			27 -> Sha256Hasher()
			28 -> Cipher2(parametersHolder.get<Any>(GenerateValueUseCase::class, null, null) as GenerateValueUseCase)
			// the message detail's image loader, for the context the screen passes (parametersOf(context))
			30 -> ImageLoaderViewModel(parametersHolder2.get(0), parametersHolder.get<Any>(ViewHelper::class, null, null) as ViewHelper)
			else -> CipherEngine()
}
}
}

/**
 * The backend's base URL; the system property qram.baseUrl points the app at another server (the
 * backend stand-in in runs and tests).
 */
private val BASE_URL: String = System.getProperty("qram.baseUrl", "https://qr.bank.example/")

/** Size of the HTTP response cache in the app's cache directory. */
private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024

/** The pins are for the app's own backend host. */
private const val PINNED_HOST = "qr.bank.example"

/**
 * Binds every pin to PINNED_HOST; a pin meant for another host would need its own add call.
 */
private fun CertificatePinner.Builder.a(pin: String) = add(PINNED_HOST, pin)
