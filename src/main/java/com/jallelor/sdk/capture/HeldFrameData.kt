package com.jallelor.sdk.capture

import android.graphics.RectF

/** Stores the data of a held frame. */
internal data class HeldFrameData(
    val startTimeFPS: Long,
    val timestamp: Long,
    val isSupplementary: Boolean,
    val faceRectFNormalised: RectF?
)
