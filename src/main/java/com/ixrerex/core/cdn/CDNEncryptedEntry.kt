/*
 * Describes one CDN model and opens it through the cache it was made with; the name is also the
 * model's file name in that cache. The cache field is transient, so a deserialised entry has no
 * cache and read gives null.
 */
package com.ixrerex.core.cdn

import ixrerex.core.FileInfo
import java.io.Serializable

/**
 * A model the CDN serves encrypted: its feature name, the address of its file and the AES key
 * and IV (hex) that open it.
 */
class CDNEncryptedEntry(
    private val name: String,
    private val file: String,
    val key: String,
    val iv: String,
    @Transient val cache: CDNCache?
) : FileInfo, Serializable {

    /** True when the model ships in the app's assets instead of being downloaded. */
    var isAssetFile: Boolean = false

    /** True when the preloader downloaded the model before the session needed it. */
    var isPreloadedFile: Boolean = false

    override fun getName(): String = name
    override fun getFile(): String = file
    override fun getChecksum(): String = key.take(8)

    /** The decrypted model, or null when it is not in the cache. */
    fun read(): ByteArray? = cache?.read(this)

    /**
     * Leaves out the key and IV.
     */
    override fun toString() = "CDNEncryptedEntry($name)"
}
