/*
 * Maps an integer extraction update code to the matching face position state for analytics. Four
 * liveness-specific codes and the general hold-still code each have a state, and any other code
 * gives null.
 */
package com.ixrerex.liveness.analytics

import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import ixrerex.liveness.FacePositionState

class LivenessAnalyticsExtractionState {
    companion object {
        fun fromExtractionUpdate(updateState: Int): FacePositionState? {
            return when (updateState) {
                LivenessUpdateState.centerFace -> FacePositionState.CENTER_FACE
                LivenessUpdateState.faceTooClose -> FacePositionState.FACE_TOO_CLOSE
                LivenessUpdateState.moveFaceCloser -> FacePositionState.MOVE_FACE_CLOSER
                LivenessUpdateState.levelEyesAndDevice -> FacePositionState.LEVEL_EYES_AND_DEVICE
                // Hold-still is taken from the general extraction states, not the liveness ones,
                // yet it is matched in the same switch.
                ExtractionUpdateState.holdStill -> FacePositionState.HOLD_STILL
                else -> null
            }
        }
    }
}
