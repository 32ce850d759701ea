/*
 * Owns a SafeAleCore built from the settings; destroy deletes it.
 */
package ixrerex.core

import com.ixrerex.ale.swig.ALESettings

/**
 * Encrypts payloads for the backend with the ALE library; one request per payload, destroyed
 * after use.
 */
class AleClient(settings: ALESettings) {
    private val core = SafeAleCore(settings)

    fun encrypt(payload: ByteArray): ByteArray {
        val request = core.createRequest()
        try {
            return request.encryptRequest(payload)
        } finally {
            core.destroyRequest(request)
        }
    }

    fun destroy() = core.delete()
}
