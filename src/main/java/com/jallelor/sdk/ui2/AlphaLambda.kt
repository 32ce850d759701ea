/*
 * Applies each received float directly as the overlay view's alpha.
 */
package com.jallelor.sdk.ui2

internal class AlphaLambda(private val view: FaceOverlayView) : Function1<Float, Unit> {

    override fun invoke(alpha: Float) {
        view.alpha = alpha
    }
}
