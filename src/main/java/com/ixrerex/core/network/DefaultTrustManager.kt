/*
 * Delegates every trust decision to the platform's default X509 trust manager, which is built
 * lazily on first use.
 */
package com.ixrerex.core.network

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts what the platform's trust store trusts. */
class DefaultTrustManager : TrustManagerInterface {
    override var hostname: String = ""

    /**
     * Initializing the factory with a null KeyStore selects the system's default trust store;
     * first() takes the first X509 manager it offers.
     */
    private val platform: X509TrustManager by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platform.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        platform.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
}
