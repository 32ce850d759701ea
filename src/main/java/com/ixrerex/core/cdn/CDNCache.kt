/*
 * Keeps CDN models as files in one folder, each named after its entry, and returns them decrypted.
 * load fills the folder or marks an entry as shipped in the assets. store and remove manage the
 * files, and read prefers a cached file over an asset. Paths come from directory, and assets are
 * seen only when assetManager is set.
 */
package com.ixrerex.core.cdn

import android.content.res.AssetManager
import com.ixrerex.commons.log.Log
import ixrerex.core.ChainedProgressListener
import ixrerex.core.HexStringUtils
import ixrerex.core.ModelFactory
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps the models the CDN serves in a folder: one file per feature, taken from the app's assets
 * where they ship there, else downloaded. Encrypted files are opened with their entry's key.
 */
class CDNCache(private val isEncrypted: Boolean = true) {
    var directory: File = File("")
    var assetManager: AssetManager? = null
    var cdnDownloadListener: ChainedProgressListener? = null

    private fun fileOf(entry: CDNEncryptedEntry) = File(directory, entry.name)

    fun has(entry: CDNEncryptedEntry): Boolean = fileOf(entry).isFile || hasAsset(entry)

    /**
     * Looks an asset up by the last segment of the file address, e.g. models/a.bin as a.bin. No
     * manager, or a failed open, means the asset is absent.
     */
    private fun hasAsset(entry: CDNEncryptedEntry): Boolean = try {
        assetManager?.open(entry.file.substringAfterLast("/"))?.close() != null
    } catch (e: Exception) {
        false
    }

    /** Makes the model of [entry] available: from the assets, or downloaded within [timeout] ms. */
    fun load(entry: CDNEncryptedEntry, timeout: Int) {
        // Order matters: a cached file wins, then an asset, and only then is a download tried.
        if (fileOf(entry).isFile) return
        if (hasAsset(entry)) {
            // read looks at assets only when this flag is set.
            entry.isAssetFile = true
            return
        }
        if (cdnDownloadListener?.isRateLimitExceeded == true) {
            Log.w("CDNCache", "Download of ${entry.name} throttled")
            return
        }
        // The download's result is not kept; has and read later see whether the file arrived.
        CDNDownload(entry, fileOf(entry), timeout).run()
    }

    /** Downloads a model the preload configuration names; true when it is in the cache then. */
    fun loadSync(model: ModelFactory): Boolean {
        val target = File(directory, model.label)
        if (target.isFile) return true
        val entry = CDNEncryptedEntry(model.label, model.file, model.key, model.iv, this)
        return CDNDownload(entry, target, 30000).run().also { entry.isPreloadedFile = it }
    }

    /** Moves a downloaded file into the cache under its entry's name. */
    fun store(file: File, entry: CDNEncryptedEntry) {
        directory.mkdirs()
        // Renaming can fail, e.g. across file systems. The copy then overwrites any earlier file
        // and leaves the source in place.
        if (!file.renameTo(fileOf(entry))) file.copyTo(fileOf(entry), overwrite = true)
    }

    fun remove(entry: CDNEncryptedEntry) {
        fileOf(entry).delete()
    }

    /** The decrypted content of the model, or null when it is not available. */
    fun read(entry: CDNEncryptedEntry): ByteArray? {
        val bytes = when {
            fileOf(entry).isFile -> fileOf(entry).readBytes()
            entry.isAssetFile -> assetManager?.open(entry.file.substringAfterLast("/"))?.use { it.readBytes() }
            else -> null
        } ?: return null
        if (!isEncrypted) return bytes
        // The key length picks the AES size (16, 24 or 32 bytes), and the IV must be 16 bytes.
        // Bytes that don't decrypt with valid padding make doFinal throw.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(HexStringUtils.fromHex(entry.key), "AES"),
            IvParameterSpec(HexStringUtils.fromHex(entry.iv))
        )
        return cipher.doFinal(bytes)
    }
}
