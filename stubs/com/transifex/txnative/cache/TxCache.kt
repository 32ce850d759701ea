// A stand-in for Transifex Native's translation caches (com.transifex.txnative.cache, not served by
// Maven Central). Translations come from the app's own resources (see TxNative.wrap), so the cache
// chain that the app builds (TxMemoryCacheOrAssetsCache) is only put together and holds no strings.
package com.transifex.txnative.cache

import android.content.res.AssetManager
import java.io.File

interface TxCache

interface TxTranslationsProvider

class TxDiskTranslationsProvider : TxTranslationsProvider {
    constructor(srcDirectory: File)
    constructor(assetManager: AssetManager, srcDirectoryPath: String)
}

class TxMemoryCache : TxCache

class TxUpdateFilterCache(policy: Int, internalCache: TxCache) : TxCache

class TxProviderBasedCache(providers: Array<TxTranslationsProvider>, internalCache: TxCache) : TxCache

class TxReadonlyCacheDecorator(internalCache: TxCache) : TxCache

class TxFileOutputCacheDecorator(cachedTranslationsDirectory: File, internalCache: TxCache) : TxCache
