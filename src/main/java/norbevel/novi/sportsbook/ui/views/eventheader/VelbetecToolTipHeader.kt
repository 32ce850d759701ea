/*
 * Shows the tooltip root only when the model has tooltip entries, and joins them into one
 * comma-separated text; otherwise hides it.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import norbevel.novi.sportsbook.databinding.TooltipLayoutBinding
import norbevel.novi.sportsbook.models.IEventHeaderModel

fun TooltipLayoutBinding.bind(model: IEventHeaderModel) {
    if (model.tooltipText.isNullOrEmpty()) {
        root.visibility = View.GONE
    } else {
        root.visibility = View.VISIBLE
        toolTipText.text = model.tooltipText?.joinToString()
    }
}
