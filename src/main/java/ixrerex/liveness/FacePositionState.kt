/*
 * Five positions, from CENTER_FACE at ordinal 0 to HOLD_STILL at 4.
 */
package ixrerex.liveness

/** Where the face is relative to the frame, as reported to analytics. */
enum class FacePositionState {
    CENTER_FACE, FACE_TOO_CLOSE, MOVE_FACE_CLOSER, LEVEL_EYES_AND_DEVICE, HOLD_STILL
}
