/*
 * Loads the certificate bundled in raw resources and turns it into a KeyStore.
 * DependencyDefinition entries 6 and 7 use that KeyStore to build the trust manager and
 * SSLContext. The object also exposes sslModule, a Koin Module filled once by KoinModuleLambda(8)
 * when the object is initialised.
 */
package app.di

import app.di.modules.KoinModuleLambda

import android.content.Context
import org.koin.core.module.Module

import com.nornetia.qram.R

import java.io.IOException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object SslUtils {

    @JvmField
    val sslModule = Module().apply { KoinModuleLambda(8).invoke(this) }

    @JvmStatic
    @Throws(IOException::class, CertificateException::class)
    fun loadCertificates(context: Context): List<X509Certificate> {
        val cf = CertificateFactory.getInstance("X.509")
        // Certificate bundled for this build type
        val buildType = "release".lowercase()
    // buildType is the constant "release", so the release raw certificate is opened. Any value
    // outside the three listed would throw IllegalArgumentException.
    val inputStream = when (buildType) {
        "debug" -> context.resources.openRawResource(R.raw.devcertificate)
        "uat" -> context.resources.openRawResource(R.raw.uatcertificate)
        "release" -> context.resources.openRawResource(R.raw.releasecertificate)
        else -> throw IllegalArgumentException("Unknown build type: $buildType")
    }
        // use closes the raw stream even when parsing throws a CertificateException.
        val cert = inputStream.use {
            cf.generateCertificate(it) as X509Certificate
        }
        return listOf(cert)
    }

    @JvmStatic
    fun buildKeyStore(certificates: List<X509Certificate>): KeyStore {
        return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // load(null, null) creates an empty key store; setCertificateEntry throws
            // KeyStoreException on one that was never loaded.
            load(null, null)
            // Aliases are ca_0, ca_1 and so on in list order, so each certificate gets a distinct
            // entry.
            certificates.forEachIndexed { index, cert ->
                setCertificateEntry("ca_$index", cert)
            }
        }
    }
}
