/*
 * Styled text badge for a closed bet's settle status. bind takes fixed styling (text colour
 * resource, text size, all-caps flag) plus a font resource and returns a function that applies one
 * status triple of label, background and trailing icon, hiding the view when the label is null.
 */
package norbevel.novi.sportsbook.ui.views.openBet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.dpToPx

class ClosedBetsResultTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun bind(textViewTriple: Triple<Int, Int, Boolean>, font: Int): (Triple<Int?, Int?, Int?>) -> Unit = { triplet ->
        triplet.first?.let { stringResource ->
            visibility = View.VISIBLE
            val text = context.getString(stringResource)
            this.text = textToSpannableAndAddFont(context, font)(text)
            setTextColor(ContextCompat.getColor(context, textViewTriple.first))
            // TextView's float text size setter reads the number as sp.
            textSize = textViewTriple.second.toFloat()
            isAllCaps = textViewTriple.third
            setPadding(dpToPx(4F), 1, dpToPx(4F), 1)
            // A null background falls back to transparent, as for RETURN or UNSETTLED.
            setBackgroundResource(triplet.second ?: R.color.transparent)
            setCompoundDrawablesWithIntrinsicBounds(null, null, triplet.third?.let { ContextCompat.getDrawable(context, it) }, null)
            compoundDrawablePadding = context.resources.getDimension(R.dimen.chat_bubble_min_width).toInt()
        } ?: run { visibility = View.GONE }
    }
}
