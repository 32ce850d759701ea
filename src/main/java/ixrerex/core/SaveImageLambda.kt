/*
 * Writes an extraction result's bitmap to a WebP file in the data directory, then points the given
 * file record at that file. For ImageData records it also has the scan view fill in the data on
 * the main scope's context, then copies the bitmap's size and the image metadata into the record.
 */
package ixrerex.core

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.util.FileDataInterface
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SaveImageLambda(
    val result: ImageExtractionResult,
    val scanPart: JVisionScanPart,
    val fileData: FileDataInterface
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val tag = scope::class.java.simpleName

        Log.v(tag, "Saving image for ${result.classifier}")

        val outputDirectory =
            Environment.getDataDirectory(scanPart.controller.context)
        val timeStamp = System.currentTimeMillis()
        // The name comes from the current milliseconds, so 123456 gives tmp_123456, and two saves
        // in the same millisecond get the same name.
        val outputFilename = String.format(Locale.ENGLISH, "tmp_%d", timeStamp)
        val outputFile = File(outputDirectory, outputFilename)

        // save bitmap
        if (!result.bitmap.isRecycled) {
            saveBitmap(
                result.bitmap,
                outputFile,
                webpFormat,
                scanPart.settingsModel.imageCompressionQuality,
                scanPart.controller.authorizationModel.sessionKey
            )
        }

        // update path etc
        fileData.path = outputFile.absolutePath
        // The record is updated even when the bitmap was recycled and no file was written.
        fileData.mimeType =  "image/webp"
        fileData.fileType = "WEBP"

        if (fileData is ImageData) {
            // Nothing is filled in when scanView is null.
            withContext(scanPart.mainScope.coroutineContext) {
                scanPart.scanView?.fillImageData(fileData as ImageData)
            }
            (fileData as ImageData).let {
                it.size.width = result.bitmap.width
                it.size.height = result.bitmap.height
                it.metadata = result.imageMetadata
            }

        }
    }
}
