/*
 * Classifies a cropped document image at 224×224, logs and reports every head's result, and
 * publishes a documentClassified update for a front side only when all heads pass their threshold.
 */
package ixrerex.df

import android.graphics.Bitmap
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.scale
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.extraction.asDocumentClassifierResult

internal suspend fun DocFinderClient.runDocumentClassification(bitmap: Bitmap){

    val scaled = bitmap.scale(Size(224, 224), false)

    Log.d("DocFinderClient", "Running document classification")
    val classifications = documentClassifier?.recognizeMultiHeadOutput(scaled) ?: emptyMap()
    logClassificationsDebugInfo(classifications)
    reportDocumentClassification(classifications)

    // A missing "classifier" head gives an empty label and so false; the match ignores case.
    val detectedFrontSide = (classifications["classifier"]?.label ?: "").contains("FRONT", true)
    if (configuredPart == "FRONT" && detectedFrontSide) {

        // all would be true on an empty map, but an empty map cannot reach here because
        // detectedFrontSide is then false.
        val complete = classifications.all { it.value.aboveThreshold }
        if (!complete) {
            return
        }

        // send update event
        val classifierResult = classifications.asDocumentClassifierResult()
        val docClassifiedEvent = ExtractionUpdateInterface
            .build(ExtractionUpdateState.documentClassified, classifierResult)
        publishUpdate(docClassifiedEvent)
    }
}
