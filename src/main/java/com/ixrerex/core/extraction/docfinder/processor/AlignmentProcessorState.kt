package com.ixrerex.core.extraction.docfinder.processor

/**
 * States produced while checking that the document sits inside the extraction area.
 */
sealed interface AlignmentProcessorState : ProcessorState {

    /**
     * time is the minimum hold-still duration in milliseconds for the current image.
     */
    data class HoldStill(val time: Long) : AlignmentProcessorState

    /**
     * The document is positioned correctly inside the extraction area.
     */
    data object Valid : AlignmentProcessorState

    data object Invalid : AlignmentProcessorState

    /**
     * No valid document corners have been detected.
     */
    data object CenterId : AlignmentProcessorState

    /**
     * ID is too close to the camera.
     */
    data object TooClose : AlignmentProcessorState

    /**
     * ID is too far from the camera.
     */
    data object MoveCloser : AlignmentProcessorState

    /**
     * Not produced by DocumentAlignmentProcessor.
     */
    data object HoldStraight : AlignmentProcessorState
}
