/*
 * Plots integer values as one stroked polyline. setData copies the points, caches their maximum
 * and requests a redraw. onDraw spreads the points evenly across the width and scales each value
 * so zero sits on the bottom edge and the maximum on the top.
 */
package com.velbetec.novilogger.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.velbetec.novilogger.R

/**
 * Draws its data points as one line, the highest value at the top of the view.
 */
class LineGraphChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dataSet = mutableListOf<DataPoint>()
    private var yMax = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorLoggerGreen)
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }

    fun setData(newDataSet: List<DataPoint>) {
        dataSet.clear()
        dataSet.addAll(newDataSet)
        yMax = newDataSet.maxOfOrNull { it.yVal } ?: 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A line needs two points and a non-zero scale.
        if (dataSet.size < 2 || yMax <= 0) return
        // n points leave n-1 gaps, so the last point lands on the right edge; 5 points across 400
        // px step by 100.
        val xStep = width.toFloat() / (dataSet.size - 1)
        val path = Path()
        dataSet.forEachIndexed { index, point ->
            val x = index * xStep
            // Height 200 and yMax 50 put a value of 25 at y 100.
            val y = height - point.yVal * height.toFloat() / yMax
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
    }
}
