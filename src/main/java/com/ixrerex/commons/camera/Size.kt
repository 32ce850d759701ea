package com.ixrerex.commons.camera

import android.graphics.Rect

import java.io.Serializable

data class Size(var width: Int, var height: Int) : Serializable {
    companion object

    /**
     * Flips the width and height of this [Size].
     */
    fun flip() = Size(height, width)

    /**
     * Returns the ratio between the width and height of this [Size].
     */
    val ratio: Float get() = width.toFloat() / height.toFloat()

    /**
     * Return if this [Size] is empty, i.e. if its width and height are both 0.
     */
    fun isEmpty() = width == 0 && height == 0

    /**
     * Anchored at the origin, e.g. Size(640, 480) gives Rect(0, 0, 640, 480).
     */
    fun toRect(): Rect = Rect(0, 0, width, height)
}
