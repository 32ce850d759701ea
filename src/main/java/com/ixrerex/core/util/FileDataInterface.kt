/*
 * A stored scan file; ScanPart's storeFile sets its path, mimeType and fileType.
 */
package com.ixrerex.core.util

/** A file a scan stored for upload. */
interface FileDataInterface {
    var path: String
    var mimeType: String
    var fileType: String
    val fileName: String
    val hasPath: Boolean
    fun clear()
}
