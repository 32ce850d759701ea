/*
 * These extensions animate views vertically and rotate them. expand and collapse slide a view over
 * 500 ms with deceleration, collapseInstant jumps straight to the collapsed offset, and spin turns
 * the view from 180 to 360 degrees.
 */
package com.velbetec.novilogger.extensions

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

fun View.expand() {
    animate().translationY(0f)
        .setDuration(500)
        .setInterpolator(DecelerateInterpolator(1.2f))
        .start()
}

fun View.collapse() {
    // The view moves up by its own height, so before layout (height 0) it does not move.
    animate().translationY(-height.toFloat())
        .setDuration(500)
        .setInterpolator(DecelerateInterpolator(1.2f))
        .start()
}

fun View.collapseInstant() {
    animate().translationY(-height.toFloat())
        .setDuration(0)
        .setInterpolator(DecelerateInterpolator(1.2f))
        .start()
}

fun View.spin() {
    val rotation = ObjectAnimator.ofFloat(this, "rotation", 180f, 360f)
    rotation.duration = 500
    rotation.start()
}
