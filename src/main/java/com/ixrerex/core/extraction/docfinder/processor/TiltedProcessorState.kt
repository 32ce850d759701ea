package com.ixrerex.core.extraction.docfinder.processor

/**
 * State for tilted document processing.
 */
sealed interface TiltedProcessorState : ProcessorState {

    /**
     * State used while tilting.
     *
     * @property targetAngle The desired target angle for tilting.
     * @property currentAngle The actual tilting angle.
     */
    data class Tilt(
        val currentAngle: Int,
        val targetAngle: Int
    ) : TiltedProcessorState

    /**
     * State used while detecting document corners to be later used as reference points.
     */
    data object ReferenceCorners : TiltedProcessorState

    /**
     * State used to skip the processing.
     */
    data object Skip : TiltedProcessorState
}
