/*
 * Redraws the overlay with the start animator's segment for each scale value.
 */
package com.jallelor.sdk.ui2

internal class PathInvalidator(private val view: FaceOverlayView) : Function1<Float, Unit> {

    override fun invoke(scale: Float) {
        view.innerPath = view.startAnimator?.segment(scale)
        view.invalidate()
    }
}
