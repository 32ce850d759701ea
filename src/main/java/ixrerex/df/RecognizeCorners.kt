/*
 * Scales the bitmap to 224×224 and runs the corner-detection classifier on it.
 */
package ixrerex.df

import android.graphics.Bitmap
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.utils.scale
import com.ixrerex.core.extraction.docfinder.classifier.Classifier
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient

internal suspend fun DocFinderClient.recognizeCorners(bitmap: Bitmap): List<Classifier.Recognition> {

    val scaled = bitmap.scale(Size(224, 224), false)
    // A null classifier or a null result both yield an empty list, so callers never receive null.
    return cornerDetectionClassifier?.recognizeImage(
        scaled
    ) ?: emptyList()
}
