/*
 * Tells the cache's download listener that it is done, returning null when no listener is set and
 * Unit otherwise.
 */
package ixrerex.core

import com.ixrerex.core.cdn.CDNCache

internal class CdnDoneNotifier(private val cache: CDNCache) {

    suspend operator fun invoke(): Unit? {
        val cdnDownloadListener = cache.cdnDownloadListener ?: return null

        cdnDownloadListener.onProgressDone(true)
        return Unit
    }
}
