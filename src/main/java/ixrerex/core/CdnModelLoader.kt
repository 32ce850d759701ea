/*
 * Pairs the given cache, also exposed to Java as the modelProvider field, with a download task for
 * the versioned preload.json under the EU data centre's cdn path.
 */
package ixrerex.core

import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.network.ByteArrayDownloadTask

/**
 * Loads the models of the installed plugins ahead of a session: the loader fetches the preload
 * configuration of this SDK version, the cache downloads the models it names.
 */
class CdnModelLoader(val cache: CDNCache) {
    @JvmField
    val modelProvider: CDNCache = cache

    val loader = ByteArrayDownloadTask(DataCenterUrls.euUrl() + "cdn/" + CdnVersions.version() + "/preload.json", 30000)
}
