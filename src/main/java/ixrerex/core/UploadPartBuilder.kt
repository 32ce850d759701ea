package ixrerex.core

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.UploadFileData
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.models.DocumentScanPartModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.util.FileDataInterface
import org.json.JSONObject

internal object UploadPartBuilder {

    /**
     * Build multipart upload json object for a liveness model.
     *
     * @param livenessDataModel
     * [LivenessDataModel] containing the liveness files
     * @param uploadType prefix for upload type. Syntax: `uploadType_index`
     * @param usabilityExpected whether or not the backend should do a usability check
     * @param pAppend callback function
     * called with each part and the corresponding [ImageData] object
     */
    fun buildLivenessUploads(
        livenessDataModel: LivenessDataModel,
        uploadType: String,
        usabilityExpected: Boolean,
        pAppend: (part: JSONObject, fileData: ImageData) -> Unit
    ) = livenessDataModel.frames?.forEachIndexed { index, fileData ->
        val part = JSONObject().apply {
            put("multipartName", fileData.fileName)
            put("fileType", fileData.fileType)
            // The index is zero-based, so the first frame is sent as "<uploadType>_1" while its
            // metadata "order" stays 0.
            put("uploadType", "$uploadType${"_${index + 1}"}")
            put("usabilityExpected", usabilityExpected)
            // Frames without metadata get no fileMetaData entry; when present, the metadata object
            // is modified in place by adding "order".
            fileData.uploadMetadata?.let { metadata ->
                metadata.put("order", index)
                put("fileMetaData", metadata)
            }
        }
        pAppend(part, fileData)
    }

    /**
     * Build multipart upload json object for a [ScanPartModel], can be a face scan, document front, or document back.
     *
     * @param scanPart
     * [ScanPartModel] for the side to scan (Face, Document Front, Document Back)
     * @param uploadType uploadType for the scan part
     * @param pAppend callback function to be called with the build part and the corresponding [FileDataInterface]
     */
    fun buildScanPartUpload(
        scanPart: ScanPartModel,
        uploadType: String,
        pAppend: (part: JSONObject, fileData: FileDataInterface) -> Unit
    ) {
        (scanPart.fileData as? UploadFileData)?.requestedUploadResolution =
            UploadResolution.FHD // override upload resolution for this scan

        // The resolution override above runs even when this early return skips the upload, so a
        // file with no path still ends up marked FHD.
        if (!scanPart.fileData.hasPath) return

        val part = JSONObject().apply {
            put("multipartName", scanPart.fileData.fileName)
            put("fileType", scanPart.fileData.fileType)
            put("uploadType", uploadType)

            // Scan parts that are neither document nor face get only the three common fields.
            when (scanPart) {
                // in case this is a document, append country and document type to upload metadata
                is DocumentScanPartModel -> {
                    put("country", scanPart.country)
                    put("docType", scanPart.type.code)
                }

                is FaceScanPartModel -> {
                    // Face parts carry their own usability flag; document parts never send
                    // usabilityExpected.
                    put("usabilityExpected", scanPart.usability)
                }
            }
        }
        pAppend(part, scanPart.fileData)
    }
}
