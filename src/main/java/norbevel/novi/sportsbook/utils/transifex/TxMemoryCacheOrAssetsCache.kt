/*
 * Builds the Transifex Native translation cache. Translations load into memory from a txnative
 * folder in the app cache directory when that folder exists, and otherwise from the txnative
 * folder in the bundled assets. The read-only layer keeps the in-memory translations fixed for the
 * session. The outer layer saves updates to the cache folder, and getCache reads that folder on
 * its next call.
 */
package norbevel.novi.sportsbook.utils.transifex

import android.content.Context
import com.transifex.txnative.cache.TxCache
import com.transifex.txnative.cache.TxDiskTranslationsProvider
import com.transifex.txnative.cache.TxFileOutputCacheDecorator
import com.transifex.txnative.cache.TxMemoryCache
import com.transifex.txnative.cache.TxProviderBasedCache
import com.transifex.txnative.cache.TxReadonlyCacheDecorator
import com.transifex.txnative.cache.TxTranslationsProvider
import com.transifex.txnative.cache.TxUpdateFilterCache
import java.io.File

object TxMemoryCacheOrAssetsCache {
    fun getCache(context: Context): TxCache {
        // The same folder is both the preferred source checked below and the place the outer
        // decorator writes to.
        val cacheDirPath = context.cacheDir.toString() + File.separator + "txnative"
        val cacheDirectory = File(cacheDirPath)
        // Prefer previously downloaded translations, fall back to the bundled assets
        val translationsProviders: Array<TxTranslationsProvider> =
            if (cacheDirectory.exists() && cacheDirectory.isDirectory) {
                arrayOf(TxDiskTranslationsProvider(cacheDirectory))
            } else {
                arrayOf(TxDiskTranslationsProvider(context.assets, "txnative"))
            }
        return TxFileOutputCacheDecorator(
            cacheDirectory,
            TxReadonlyCacheDecorator(
                TxProviderBasedCache(
                    translationsProviders,
                    TxUpdateFilterCache(0, TxMemoryCache())
                )
            )
        )
    }
}
