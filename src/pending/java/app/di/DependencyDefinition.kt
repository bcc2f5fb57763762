package app.di

import app.calendar.HomePresenter
import app.calendar.HomeView
import data.outlet.HomeMapperHolder
import data.outlet.SessionCleaner
import data.outlet.SessionCleanerWorker
import app.datastore.DataStoreHelper
import app.forgot.ForgotIdStepFourRepository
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
import app.repository.HomeRepository
import app.repository.ProfileRepository
import security.hashing.FtaesProvider
import security.hashing.Sha256Hasher
import support.DefinitionSupport
import ui.binding.ViewHelper
import com.nornetia.qram.core.data.datasource.remote.network.ApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.DecryptInterceptor
import com.nornetia.qram.core.data.datasource.remote.network.EncryptedApiInterface
import com.nornetia.qram.core.data.datasource.remote.network.PermataServiceHelperImpl
import com.nornetia.qram.core.data.datasource.remote.network.RefundApiInterface
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bumptech.glide.b_2
import com.bumptech.glide.l_2
import android.os.Build
import java.util.LinkedHashSet
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each index is one definition; e builds the object for that index, and any index outside 0..28
 * yields a CipherEngine.
 */
class DependencyDefinition(private val index: Int) : t5.p_2 {
	/**
	 * first and second must be a p6.d and an m6.a_2, or the casts throw ClassCastException.
	 */
	override fun e(first: Any?, second: Any?): Any? {
		val parametersHolder = first as p6.d
		val parametersHolder2 = second as m6.a_2
		return when(index) {
			0 -> {
				// HomeView comes from the parameters passed at lookup, not from the container, so
				// callers must supply it.
				val view = DefinitionSupport.destructuredParameter(parametersHolder, "\$this\$factory", parametersHolder2, "<destruct>", HomeView::class.java) as HomeView
				val repository = parametersHolder.a(null, null, HomeRequestBuilder::class) as HomeRequestBuilder
				val utilityHelper = parametersHolder.a(null, null, UtilityHelper::class) as UtilityHelper
				HomePresenter(view, repository, utilityHelper)
			}
			1 -> {
				// Entries 2 and 25 look up these options by type W0.e_2.
				val options = W0.e_2().d(H0.m_2.d) as W0.e_2
				val format = F0.a_2.PREFER_RGB_565
				// Same decode format for bitmaps and GIFs
				options.n(O0.r_2.f, format).n(S0.h_2.a, format) as W0.e_2
			}
			2 -> {
				val context = A0.E0_2.c(parametersHolder)
				val options = parametersHolder.a(null, null, W0.e_2::class) as W0.e_2
				val glide = b_2.d(context)
				// Holds the instance's monitor while q(options) is applied, so concurrent callers
				// do not interleave.
				synchronized(glide) {
					glide.q(options)
				}
				glide
			}
			3 -> DecryptInterceptor(
			parametersHolder.a(null, null, FtaesProvider::class) as FtaesProvider,
			parametersHolder.a(null, null, GenerateValueUseCase::class) as GenerateValueUseCase)
			// Ten sha256 pin strings, each passed to a().
			4 -> N5.l_2(0).apply {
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
}.let { N5.n_2(LinkedHashSet(it.a), null) }
			// applicationContext keeps the cache from holding on to an Activity or other
			// short-lived context.
			5 -> N5.g(A0.E0_2.c(parametersHolder).applicationContext.cacheDir)
			6 -> A0.E0_2.c(parametersHolder).applicationContext.let { context ->
    val certs = SslUtils.loadCertificates(context)
    val keyStore = SslUtils.buildKeyStore(certs)
    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
    // Only the first trust manager is used; the cast throws ClassCastException if it is not an
    // X509TrustManager.
    val trustManager = tmf.trustManagers[0] as X509TrustManager
    // TLSv1.3 is requested only from Android 10 (Q) up; older devices get TLSv1.2.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        SSLContext.getInstance("TLSv1.2").apply {
            // Only the bundled certificate is trusted; null key managers means no client
            // certificate, null randomness means the default source.
            init(null, arrayOf(trustManager), null)
        }
    } else {
        SSLContext.getInstance("TLSv1.3").apply {
            init(null, arrayOf(trustManager), null)
        }
    }
}
			7 -> A0.E0_2.c(parametersHolder).applicationContext.let { context ->
    val certs = SslUtils.loadCertificates(context)
    val keyStore = SslUtils.buildKeyStore(certs)
    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(keyStore)
    }
    // Built the same way as entry 6, so trust decisions match the SSL context.
    tmf.trustManagers[0] as X509TrustManager
}
			8 -> {
				val cache = parametersHolder.a(null, null, N5.g::class) as N5.g
				val certificatePinner = parametersHolder.a(null, null, N5.n_2::class) as N5.n_2
				val sslContext = parametersHolder.a(null, null, SSLContext::class) as SSLContext
				val trustManager = parametersHolder.a(null, null, X509TrustManager::class) as X509TrustManager
				val loggingInterceptor = Y5.b_2()
				// Entries 9 and 10 set this same level.
				loggingInterceptor.c = 1
				val builder = N5.H()
				builder.h = N5.t_2.a
				// 15 second timeouts
				builder.t = O5.c_2.c(15L)
				builder.v = O5.c_2.c(15L)
				builder.u = O5.c_2.c(15L)
				builder.i = cache
				val clientSetting = I0.f_2()
				clientSetting.t()
				clientSetting.u()
				builder.a = clientSetting
				builder.a(loggingInterceptor)
				builder.l = certificatePinner
				val client = N5.I_2(builder)
				// Lenient Gson accepts JSON that strict parsing would reject. The base URL ends in
				// "/", as Retrofit requires.
				Retrofit.Builder().client(client)
					.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
					.baseUrl("https://qr.bank.example/").build().create(ApiInterface::class.java)
			}
			// Same setup as entry 8, plus decryptStep; the created interface differs.
			9 -> {
				val cache = parametersHolder.a(null, null, N5.g::class) as N5.g
				val certificatePinner = parametersHolder.a(null, null, N5.n_2::class) as N5.n_2
				val decryptInterceptor = parametersHolder.a(null, null, DecryptInterceptor::class) as DecryptInterceptor
				val sslContext = parametersHolder.a(null, null, SSLContext::class) as SSLContext
				val trustManager = parametersHolder.a(null, null, X509TrustManager::class) as X509TrustManager
				val loggingInterceptor = Y5.b_2()
				loggingInterceptor.c = 1
				// Delegates each chain to decryptInterceptor unchanged.
				val decryptStep = N5.C_2 { chain -> decryptInterceptor.intercept(chain) }
				val builder = N5.H()
				builder.h = N5.t_2.a
				// 15 second timeouts
				builder.t = O5.c_2.c(15L)
				builder.v = O5.c_2.c(15L)
				builder.u = O5.c_2.c(15L)
				builder.i = cache
				val clientSetting = I0.f_2()
				clientSetting.t()
				clientSetting.u()
				builder.a = clientSetting
				// decryptStep is added before loggingInterceptor; keep this order when adding
				// steps.
				builder.a(decryptStep)
				builder.a(loggingInterceptor)
				builder.l = certificatePinner
				val client = N5.I_2(builder)
				Retrofit.Builder().client(client)
					.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
					.baseUrl("https://qr.bank.example/").build().create(EncryptedApiInterface::class.java)
			}
			// Same setup as entry 8 apart from the longer timeouts and the created interface.
			10 -> {
				val cache = parametersHolder.a(null, null, N5.g::class) as N5.g
				val certificatePinner = parametersHolder.a(null, null, N5.n_2::class) as N5.n_2
				val sslContext = parametersHolder.a(null, null, SSLContext::class) as SSLContext
				val trustManager = parametersHolder.a(null, null, X509TrustManager::class) as X509TrustManager
				val loggingInterceptor = Y5.b_2()
				loggingInterceptor.c = 1
				val builder = N5.H()
				builder.h = N5.t_2.a
				// 70 second timeouts
				builder.t = O5.c_2.c(70L)
				builder.v = O5.c_2.c(70L)
				builder.u = O5.c_2.c(70L)
				builder.i = cache
				val clientSetting = I0.f_2()
				clientSetting.t()
				clientSetting.u()
				builder.a = clientSetting
				builder.a(loggingInterceptor)
				builder.l = certificatePinner
				val client = N5.I_2(builder)
				Retrofit.Builder().client(client)
					.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
					.baseUrl("https://qr.bank.example/").build().create(RefundApiInterface::class.java)
			}
			11 -> SettingsViewModel(
				parametersHolder.a(null, null, DataStoreHelper::class) as DataStoreHelper,
				parametersHolder.a(n6.a_2("defaultCoroutineScope"), null, D5.x_2::class) as D5.x_2
			)
			12 -> PermataServiceHelperImpl(parametersHolder.a(null, null, UtilityHelper::class) as UtilityHelper)
			13 -> HomeRepository(
			parametersHolder.a(null, null, RemoteHomeDataSource::class) as RemoteHomeDataSource,
			parametersHolder.a(null, null, SessionCleaner::class) as SessionCleaner,
			parametersHolder.a(null, null, UtilityHelper::class) as UtilityHelper,
				parametersHolder.a(null, null, HomeMapperHolder::class) as HomeMapperHolder
				)
			14 -> AuthRepository(
			parametersHolder.a(null, null, ApiServices::class) as ApiServices,
			parametersHolder.a(null, null, HomeMapperHolder::class) as HomeMapperHolder,
			parametersHolder.a(null, null, UtilityHelper::class) as UtilityHelper)
			15 -> ProfileRepository(
			parametersHolder.a(null, null, RemoteProfileDataSource::class) as RemoteProfileDataSource,
			parametersHolder.a(null, null, SessionCleanerWorker::class) as SessionCleanerWorker,
			parametersHolder.a(null, null, UtilityHelper::class) as UtilityHelper)
			16 -> AuthRequestFactory(parametersHolder.a(null, null, HomeRepository::class) as HomeRepository)
			17 -> HomeRequestBuilder(parametersHolder.a(null, null, AuthRepository::class) as AuthRepository)
			18 -> LogoutRequestFactory(parametersHolder.a(null, null, ProfileRepository::class) as ProfileRepository)
			19 -> {
				val cipherEngine = parametersHolder.a(null, null, CipherEngine::class) as CipherEngine
				val context = A0.E0_2.c(parametersHolder)
				KeyStoreCipher(context, cipherEngine)
			}
			20 -> SecureValueStore(
			parametersHolder.a(null, null, KeyStoreCipher::class) as KeyStoreCipher,
			parametersHolder.a(null, null, PreferenceStore::class) as PreferenceStore)
			21 -> {
				val keyStoreCipher = parametersHolder.a(null, null, KeyStoreCipher::class) as KeyStoreCipher
				val preferenceStore = parametersHolder.a(null, null, PreferenceStore::class) as PreferenceStore
				val secureValueStore = parametersHolder.a(null, null, SecureValueStore::class) as SecureValueStore
				val gson = parametersHolder.a(null, null, Gson::class) as Gson
				val configStore = parametersHolder.a(null, null, ConfigStore::class) as ConfigStore
				SecurePreferenceStore(keyStoreCipher, secureValueStore, preferenceStore, configStore, gson)
			}
			22 -> ForgotIdStepFourRepository()
			23 -> Gson()
			24 -> {
				val context = A0.E0_2.c(parametersHolder)
				val preferenceStore = parametersHolder.a(null, null, PreferenceStore::class) as PreferenceStore
				// The "io" qualifier selects that named binding rather than any other D5.u_2.
				val ioDispatcher = parametersHolder.a(n6.a_2("io"), null, D5.u_2::class) as D5.u_2
				ReceiptHelper(ioDispatcher, context, preferenceStore)
			}
			25 -> {
				val context = A0.E0_2.c(parametersHolder)
				val glide = parametersHolder.a(null, null, l_2::class) as l_2
				val options = parametersHolder.a(null, null, W0.e_2::class) as W0.e_2
				ViewHelper(context, options, glide)
			}
			// Takes the D5.u_2 registered as "default", not the "io" one used by ReceiptHelper.
			26 -> RootDetector(A0.E0_2.c(parametersHolder),
			parametersHolder.a(n6.a_2("default"), null, D5.u_2::class) as D5.u_2)
			27 -> Sha256Hasher()
			28 -> Cipher2(parametersHolder.a(null, null, GenerateValueUseCase::class) as GenerateValueUseCase)
			else -> CipherEngine()
}
}
}
