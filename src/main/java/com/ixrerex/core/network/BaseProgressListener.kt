/*
 * No-op listener meant to be subclassed; isRateLimitExceeded is always false, so
 * DownloadTask.download never stops early for it.
 */
package com.ixrerex.core.network

/** A progress listener that ignores every event and is never throttled. */
open class BaseProgressListener : DownloadTask.ProgressListener<Any?> {
    override suspend fun onProgressDone(result: Any?) {}
    override suspend fun onProgressException(e: Exception) {}
    override suspend fun onProgressUpdate(percentage: Float) {}
    @get:Throws(IllegalAccessException::class, InstantiationException::class)
    override val isRateLimitExceeded: Boolean
        get() = false
}
