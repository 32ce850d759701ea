/*
 * Converts between dp, sp and physical pixels using the context's display metrics.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue

import kotlin.math.roundToInt

fun Int.dpToPx(c: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), c.resources.displayMetrics).roundToInt()
}

/**
 * Divides by densityDpi/160 and truncates, so 300 px at 480 dpi gives 100 dp, while dpToPx rounds
 * instead.
 */
fun Int.pxToDp(c: Context): Int {
    val metrics = c.resources.displayMetrics.densityDpi
    return (this / (metrics / 160f)).toInt()
}

fun Float.spToPx(c: Context): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, c.resources.displayMetrics)
