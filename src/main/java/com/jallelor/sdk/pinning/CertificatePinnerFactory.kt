/*
 * Turns a host and its set of pin strings into an OkHttp CertificatePinner.
 */
package com.jallelor.sdk.pinning

import okhttp3.CertificatePinner

/** Builds the certificate pinner of the session server's host. */
object CertificatePinnerFactory {

    /** The host and the pins ("sha256/...") its certificate chain must match. */
    class CertificatePin(val host: String, val pins: Set<String>)

    /** (pin): a pinner that accepts the host only with one of its pins. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
        /**
         * args[0] must be a CertificatePin; key, offset and seed play no part in the result.
         */
        val pin = args[0] as CertificatePin
        return CertificatePinner.Builder().add(pin.host, *pin.pins.toTypedArray()).build()
    }
}
