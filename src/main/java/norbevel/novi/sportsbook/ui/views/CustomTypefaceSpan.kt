/*
 * Span that swaps the paint's typeface for both drawing and measuring, so text width is computed
 * with the same font the text is drawn in.
 */
package norbevel.novi.sportsbook.ui.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text with the given typeface (e.g. a font resource); a null typeface leaves
 * the text as it is.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        // With no typeface, the paint keeps whatever font the text already had.
        typeface ?: return
        paint.typeface = typeface
    }
}
