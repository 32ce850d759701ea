/*
 * Maps feature names to CDN entries and hands all storage work to one CDNCache, whose asset
 * manager, listener and directory this class's properties forward. setup fills the map from JSON,
 * prunes the directory, moves downloaded model files into the cache and drops what the cache
 * lacks. load, clean and has then act only on mapped names.
 */
package com.ixrerex.core.cdn

import android.content.res.AssetManager
import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import ixrerex.core.ChainedProgressListener
import ixrerex.core.FeatureEntryParser
import ixrerex.core.forEachNonNull
import java.io.File
import java.io.Serializable
import org.json.JSONArray

@PersistWith("CDNFeatureModel")
internal class CDNFeatureModel : Serializable, StaticModel {

    internal val cache = CDNCache()
    internal val featureMap = mutableMapOf<String, CDNEncryptedEntry>()

    var assetManager: AssetManager?
        get() = cache.assetManager
        set(value) {
            cache.assetManager = value
        }

    var cdnDownloadListener: ChainedProgressListener?
        get() = cache.cdnDownloadListener
        set(value) {
            cache.cdnDownloadListener = value
        }

    var directory: File
        get() = cache.directory
        set(value) {
            cache.directory = value
        }

    @Synchronized
    fun load(name: String, timeout: Int = 30000) {
        featureMap[name]?.let {
            cache.load(it, timeout)
        }
    }

    @Synchronized
    fun clean(name: String) {
        featureMap[name]?.let {
            cache.remove(it)
        }
    }

    @Synchronized
    fun has(name: String): Boolean = featureMap[name]?.let(cache::has) ?: false

    operator fun get(name: String): CDNEncryptedEntry? = featureMap[name]

    @Synchronized
    fun setup(featureArray: JSONArray) {
        featureArray.forEachNonNull(FeatureEntryParser(this))
        val keepFolders = featureMap.keys.toList()
        // Deletes every child whose name is not a feature name; list() returns null for a missing
        // directory, so nothing is pruned then.
        directory.list()?.filterNot { keepFolders.contains(it) }?.forEach { File(directory, it).deleteRecursively() }
        val features = featureMap.values.toList()
        for (feature: CDNEncryptedEntry in features) {
            // For name "face" and file "a/b/m.enc" this gives "face/model/m.enc".
            val encFileName = feature.name + "/model/" + feature.file.substringAfterLast("/")
            //skip if feature doesn't have any downloaded files
            if (!File(directory, encFileName).exists()) {
                continue
            }
            cache.store(File(directory, encFileName), feature)
            val srcFolder = encFileName.substringBeforeLast("/")
            // Once the file is stored, the feature's whole model folder, here "face/model", is
            // deleted.
            File(directory, srcFolder).deleteRecursively()
        }
        for (feature: CDNEncryptedEntry in features) {
            if (cache.has(feature)) continue
            cache.remove(feature)
        }
    }
}
