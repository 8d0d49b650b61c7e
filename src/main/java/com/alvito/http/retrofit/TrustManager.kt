package com.alvito.http.retrofit

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The https trust setup of OkHttpManager: the platform's default X509 trust manager (the system's
 * trusted certificates) and a TLS context built on that same manager.
 */
object TrustManager {

    private val x509TrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null key store makes the factory use the system's trusted certificates.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            ?: throw IllegalStateException("No X509TrustManager available")
    }

    fun getTrustManager(): X509TrustManager = x509TrustManager

    /**
     * A new TLS context that trusts what getTrustManager trusts.
     */
    fun getSSLContext(): SSLContext {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(x509TrustManager), null)
        return sslContext
    }
}
