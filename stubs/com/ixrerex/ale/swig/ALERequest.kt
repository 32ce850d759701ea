// A stand-in for the ID-scan vendor's native ALE encryption library (SWIG binding): one
// encrypted request. The stand-in passes payloads through unchanged.
package com.ixrerex.ale.swig

open class ALERequest {
    open fun encryptRequest(payload: ByteArray): ByteArray = payload

    open fun delete() {}
}
