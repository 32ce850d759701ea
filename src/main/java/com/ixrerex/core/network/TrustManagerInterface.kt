/*
 * X509 trust manager that also carries a mutable hostname; marked @Injected.
 */
package com.ixrerex.core.network

import com.ixrerex.core.Injected
import javax.net.ssl.X509TrustManager

/** Checks the certificates of the SDK's servers for the host being connected to. */
@Injected
interface TrustManagerInterface : X509TrustManager {
    var hostname: String
}
