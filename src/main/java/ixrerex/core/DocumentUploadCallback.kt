/*
 * Forwards each captured file and its metadata to the DocumentUploader; for camera captures, the
 * camera meta info is added before the file data itself.
 */
package ixrerex.core

import com.ixrerex.commons.camera.CameraFileData
import com.ixrerex.core.util.FileDataInterface
import org.json.JSONObject

class DocumentUploadCallback(
    private val uploader: DocumentUploader
) : (JSONObject, FileDataInterface) -> Unit {
    override fun invoke(metaData: JSONObject, fileData: FileDataInterface) {
        if (fileData is CameraFileData) {
            uploader.addCameraMetaInfo(fileData)
        }
        uploader.addFileData(metaData, fileData)
    }
}
