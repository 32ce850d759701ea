// A stand-in for the ID-scan vendor's native ALE encryption library (SWIG binding): the core
// that creates requests for a key. No native code is loaded.
package com.ixrerex.ale.swig

import android.content.Context

open class ALECore(val settings: ALESettings) {

    @Throws(Exception::class)
    open fun createRequest(): ALERequest = ALERequest()

    open fun destroyRequest(request: ALERequest) = request.delete()

    @Synchronized
    open fun delete() {}

    companion object {
        @JvmStatic
        fun loadLibrary(context: Context) {}
    }
}
