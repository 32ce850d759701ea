/*
 * A tooltip line that inflates view_tooltip_item into itself and shows the given text in its
 * tooltip_txt view.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import norbevel.novi.sportsbook.R

class ViewTooltipItem(
    context: Context,
    text: String,
    isLast: Boolean = false
) : LinearLayout(context) {

    private val txtTooltip: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tooltip_item, this, true)

        // The lookup has to come after inflate, because the view exists only once the layout has
        // been added.
        txtTooltip = findViewById(R.id.tooltip_txt)
        txtTooltip.text = text
    }
}
