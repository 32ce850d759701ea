/*
 * Fetches one entry's file into a given path.
 */
package com.ixrerex.core.cdn

import ixrerex.core.FileDownloadTask
import java.io.File

/** Downloads the encrypted file of one CDN entry. */
class CDNDownload(private val entry: CDNEncryptedEntry, private val target: File, private val timeout: Int) {
    fun run(): Boolean {
        target.parentFile?.mkdirs()
        // A null or false result counts as failure, as does a missing file.
        return FileDownloadTask(entry.file, target, timeout).startSync() == true && target.exists()
    }
}
