/*
 * Loads one model document synchronously through the preloader's cache and reports success.
 */
package ixrerex.core

class CdnLoadTask(
    private val preloader: CdnModelLoader,
    private val document: ModelFactory
) {
    suspend fun load(): Boolean {
        return preloader.cache.loadSync(document)
    }
}
