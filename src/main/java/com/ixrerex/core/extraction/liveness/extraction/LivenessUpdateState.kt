/*
 * Adds four face-position update states to the shared extraction update states; each value is read
 * from id in declaration order when the object initializes.
 */
package com.ixrerex.core.extraction.liveness.extraction

import com.ixrerex.core.extraction.ExtractionUpdateState

/** Updates of a face extraction about where the face is. */
object LivenessUpdateState : ExtractionUpdateState() {
    val centerFace = id.andIncrement
    val faceTooClose = id.andIncrement
    val moveFaceCloser = id.andIncrement
    val levelEyesAndDevice = id.andIncrement
}
