/*
 * Draws one market filter tab. The title comes from the model's display text, with an optional
 * count beside it, and a selected tab gets an underline and bold text. A click passes the bound
 * model back. bind runs all three steps on every call, so a recycled view is fully reset.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setBoldIfSelected
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EventMarketFilterViewHolder(view: View, private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit) : BaseItemViewHolder<MarketFilterViewModel>(view) {

    private val txtTitle: TextView = itemView.findViewById(R.id.filter_title)
    /**
     * Held as nullable so that a layout without a count view still binds; every use is a safe
     * call.
     */
    private val txtCount: TextView? = itemView.findViewById(R.id.filter_count)
    private val selectedUnderLine: View = itemView.findViewById(R.id.filter_selected)

    override fun bind(data: MarketFilterViewModel) {
        setText(data)
        setSelected(data)
        setOnClickListener(data)
    }

    private fun setText(data: MarketFilterViewModel) {

        txtTitle.text = data.getDisplayText(GetStringDelegateImpl(context))
        // A null count hides the count view, while a count of zero still shows as "0".
        if (data.count == null) {
            txtCount?.visibility = View.GONE
        } else {
            txtCount?.visibility = View.VISIBLE
            txtCount?.text = (data.count ?: 0).toString()
        }
    }

    private fun setSelected(data: MarketFilterViewModel) {
        if (data.selected) {
            selectedUnderLine.visibility = View.VISIBLE
        } else {
            selectedUnderLine.visibility = View.GONE
        }

        txtTitle.setBoldIfSelected(data.selected)
        txtCount?.setBoldIfSelected(data.selected)
    }

    private fun setOnClickListener(data: MarketFilterViewModel) {
        // The listener captures this bind's model, so rebinding replaces it and a click reports
        // the filter now shown.
        itemView.setSafeOnClickListener {
            onMarketFilterClicked.invoke(data)
        }
    }
}
