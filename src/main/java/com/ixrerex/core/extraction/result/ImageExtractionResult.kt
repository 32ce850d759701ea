/*
 * Holds a captured bitmap as an extraction result, along with its side, classifier, optional batch
 * id and image metadata.
 */
package com.ixrerex.core.extraction.result

import android.graphics.Bitmap
import com.ixrerex.commons.camera.ImageMetadata

/**
 * If classifier is omitted, it copies side, so side "front" gives classifier "front".
 */
data class ImageExtractionResult internal constructor(
    val bitmap: Bitmap,
    override val side: String,
    override val classifier: String = side,
    override val batchId: String? = null,
    /**
     * Metadata for the image
     */
    val imageMetadata: ImageMetadata? = null
) : ExtractionResult(
    side = side,
    classifier = classifier
)
