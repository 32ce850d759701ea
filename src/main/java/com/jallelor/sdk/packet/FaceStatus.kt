/*
 * Names the results a face check can give for one frame, from ready to the end of the path.
 */
package com.jallelor.sdk.packet

/**
 * What the detector makes of a frame's face: ready for capture, one of the placement faults the
 * user is told to correct, or the end of the face path.
 */
enum class FaceStatus {
    READY,
    NO_FACE,
    TOO_FAR,
    TOO_CLOSE,
    TOO_BRIGHT,
    END_FACE_PATH,
}
