/*
 * Holds the path and types of a file for upload. clear deletes the file and empties the fields.
 */
package com.ixrerex.commons.camera

import com.ixrerex.core.util.FileDataInterface
import ixrerex.core.UploadResolution
import java.io.File
import java.io.Serializable

/** A file stored (encrypted) for upload, with the resolution the upload is asked to have. */
open class UploadFileData : FileDataInterface, Serializable {
    override var path: String = ""
    override var mimeType: String = ""
    override var fileType: String = ""
    var requestedUploadResolution: UploadResolution = UploadResolution.FHD

    override val fileName: String
        get() = File(path).name

    override val hasPath: Boolean
        get() = path.isNotEmpty()

    override fun clear() {
        // Deletes only when a path is set and names a regular file. requestedUploadResolution is
        // left as it is.
        if (hasPath) File(path).takeIf { it.isFile }?.delete()
        path = ""
        mimeType = ""
        fileType = ""
    }
}
