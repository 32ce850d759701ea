/*
 * Manual face capture; this init runs after ManualPictureClient's, so centre cropping ends up off.
 */
package com.ixrerex.core.extraction.facemanual

import android.content.Context
import com.ixrerex.core.extraction.manual.ManualPictureClient

/** The user takes a picture of the face; the whole picture is kept. */
class FaceManualClient(context: Context) : ManualPictureClient(context) {
    init {
        centerCropExtractionArea = false
    }
}
