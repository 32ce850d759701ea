package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.commons.camera.ImageMetadata

/**
 * Common states of an image processor; Finished ends a batch started by TakePicture.
 */
sealed interface ProcessorState {

    data object Ready : ProcessorState

    data class TakePicture(
        val batchId: String? = null,
        val imageMetadata: ImageMetadata? = null
    ) : ProcessorState

    data object Processing : ProcessorState

    /**
     * Finished state, reached when a series of pictures has been extracted.
     * @property batchId identifier to distinguish between different series of pictures.
     */
    data class Finished constructor(
        val batchId: String? = null
    ) : ProcessorState
}
