/*
 * Collects camera details into metaInfo and passes each added file to the upload callback as
 * multipart part headers plus bytes. addFileData records the JSON entry, reads fdi.path with the
 * session key and invokes the callback with -1 as the third argument. Without a prior setCallback,
 * the bytes are read but not delivered.
 */
package ixrerex.core

import com.ixrerex.analytics.MetaInfo
import com.ixrerex.commons.camera.CaptureResult
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.core.models.UploadSettingsModel
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.util.FileDataInterface
import org.json.JSONArray
import org.json.JSONObject

class DocumentUploader(
    private val dataManager: DataManager,
    private val dataAccessEncryption: SessionKeyProvider
) : FileProcessor {
    private var enabled = false
    private var callback: UploadCallback? = null
    private val fileEntries = JSONArray()
    private val metadataEntries = JSONArray()
    private val metaInfo = MetaInfo()

    override fun setCallback(callback: UploadCallback) {
        this.callback = callback
    }

    fun addCameraMetaInfo(captureResult: CaptureResult) {
        metaInfo.put("camera", captureResult.cameraPosition?.name?.lowercase())
        metaInfo.put("actualResolution", dataManager.get(UploadSettingsModel::class.java).actualResolution.toString())
        metaInfo.put("requestedResolution", dataManager.get(UploadSettingsModel::class.java).requestedResolution.toString())
    }

    fun addFileData(fileEntry: JSONObject, fdi: FileDataInterface) {
        // The entry is appended before the read, so it stays in fileEntries even when reading
        // fails and the exception is rethrown.
        fileEntries.put(fileEntry)

        try {
            val fileData = FileUtil.readFile(fdi.path, dataAccessEncryption.getSessionKey())
            // Part headers use the byte count actually read.
            val partHeaders =
                MultipartHeaders.buildPartHeaders(fdi.fileName, fdi.mimeType, fileData.size)
            callback?.invoke(partHeaders, fileData, -1)
        } catch (e: Exception) {
            Log.e("DefaultUploadProcessor", "Error adding file data", e)
            throw e
        }
    }
}
