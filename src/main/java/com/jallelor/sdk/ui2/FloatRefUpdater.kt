/*
 * Rebuilds the overlay's inner path for each value, stores that value in the shared reference,
 * then redraws.
 */
package com.jallelor.sdk.ui2

import kotlin.jvm.internal.Ref

internal class FloatRefUpdater(private val view: FaceOverlayView, private val floatRef: Ref.FloatRef) :
    Function1<Float, Unit> {
    
    override fun invoke(alpha: Float) {
        view.innerPath = view.startAnimator?.segment(alpha)
        floatRef.element = alpha
        view.invalidate()
    }
}
