package com.jallelor.sdk.ui2

import android.graphics.PointF

internal class PointLineDrawer(private val view: FaceOverlayView) : Function1<PointF, Unit> {

    override fun invoke(eye: PointF) {
        // Add the point mirrored across the y axis to one shape and across the x axis to the other.
        view.horizontalMirror.addPoint(-eye.x, eye.y)
        view.verticalMirror.addPoint(eye.x, -eye.y)
        // Both mirrors change on each call, so one redraw covers both shapes.
        view.invalidate()
    }
}
