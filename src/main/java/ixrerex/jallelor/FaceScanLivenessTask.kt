/*
 * Runs on a JalleLor scan part: the current bitmap is saved on the IO dispatcher, then the file's
 * path, a new automation model and a liveness result are put on the scan part's model. Only after
 * that is the result reported and the finish step sent. The file name uses the current time in
 * milliseconds, so the name differs from call to call.
 */
package ixrerex.jallelor

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.sdk.enums.IxrerexScanStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Stores the captured frame in a temporary file, fills in the face scan part model and
 * signals that the scan can finish.
 */
suspend fun JalleLorScanPart.runFaceScanLivenessTask() {
    // Yields the file's absolute path, or an empty string when building the File threw, so
    // fileData.path is never null.
    val filePath = withContext(Dispatchers.IO) {
        val filePath = try {
            File(Environment.getDataDirectory(controller.context), "tmp_" + System.currentTimeMillis())
        } catch (e: Exception) {
            Log.printStackTrace(e)
            null
        }

        if (filePath != null) {
            // Writes only when a bitmap exists and is not recycled; otherwise the path is still
            // returned though nothing was written there.
            bitmap?.takeIf { !it.isRecycled }?.also {
                saveBitmap(
                    it,
                    filePath,
                    webpFormat,
                    settingsModel?.imageCompressionQuality ?: 0,
                    controller.authorizationModel.sessionKey
                )
            }
        }

        filePath?.absolutePath.orEmpty()
    }
    (scanPartModel as FaceScanPartModel).apply {
        fileData.path = filePath
        automationModel = AutomationModel()
        livenessData = LivenessDataModel().apply {
            type = ScanMode.FACE_JALLELOR
            // Counts as failed when no validate model is present.
            isPassed = jallelorValidateModel?.passed ?: false
        }
    }

    // The model is filled in before the result is reported, and the result before CAN_FINISH.
    onResultReady()
    sendScanStep(IxrerexScanStep.CAN_FINISH)
}
