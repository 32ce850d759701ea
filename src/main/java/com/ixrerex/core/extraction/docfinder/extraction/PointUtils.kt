package com.ixrerex.core.extraction.docfinder.extraction

import android.graphics.PointF
import kotlin.math.hypot

/** Straight-line distance between two points. */
fun distanceTo(a: PointF, b: PointF): Float = hypot(a.x - b.x, a.y - b.y)

/** A new point with the same coordinates. */
fun PointF.copy(): PointF = PointF(x, y)
