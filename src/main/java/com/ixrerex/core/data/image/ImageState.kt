/*
 * Lists the stages of a captured image and which moves between them are allowed.
 */
package com.ixrerex.core.data.image

/**
 * Life of one captured image. NOT_CAPTURED may go anywhere; a captured image is uploaded or
 * dropped again; an uploaded or skipped image only goes back to NOT_CAPTURED (a retake).
 */
enum class ImageState {
    NOT_CAPTURED, CAPTURED, UPLOADED, SKIPPED;

    fun canTransitionTo(state: ImageState): Boolean = when (this) {
        NOT_CAPTURED -> true
        // E.g. CAPTURED to UPLOADED or SKIPPED is allowed, but CAPTURED to CAPTURED is not.
        CAPTURED -> state != CAPTURED
        UPLOADED, SKIPPED -> state == NOT_CAPTURED
    }
}
