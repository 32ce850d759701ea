/*
 * Draws one market filter tab: a title, plus an underline, title color and weight that follow the
 * model's selected flag. bind sets the text, then the selection style, then the click listener,
 * each from the same model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl
import norbevel.novi.sportsbook.utils.extensions.setBoldIfSelected
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreliveEventMarketFilterBinderViewHolder(
    view: View,
    private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit
) : BaseItemViewHolder<MarketFilterViewModel>(
    view
) {

    /**
     * Both views are looked up once when the holder is built and are reused on every bind.
     */
    private val txtTitle = itemView.findViewById<TextView>(R.id.filter_title)
    private val selectedUnderLine = itemView.findViewById<View>(R.id.filter_selected)

    override fun bind(data: MarketFilterViewModel) {
        setText(data)
        setSelected(data)
        setOnClickListener(data)
    }

    private fun setText(data: MarketFilterViewModel) {
        // When a caption resource id is present it wins and the method returns early. Otherwise
        // the text comes from getDisplayText with a string delegate built on this context.
        data.captionInt?.run {
            txtTitle.text = context.getString(this)
            return
        }
        txtTitle.text = data.getDisplayText(GetStringDelegateImpl(context))
    }

    private fun setSelected(data: MarketFilterViewModel) {
        selectedUnderLine.visibility = if (data.selected) View.VISIBLE else View.GONE
        selectedUnderLine.setBackgroundColor(
            ContextCompat.getColor(
                context,
                data.getMarketFilterColor()
            )
        )
        txtTitle.setTextColor(ContextCompat.getColor(context, data.colorId()))
        txtTitle.setBoldIfSelected(data.selected)
    }

    private fun setOnClickListener(data: MarketFilterViewModel) {
        // Replaced on each bind, so a recycled tab reports the model it currently shows.
        itemView.setSafeOnClickListener {
            onMarketFilterClicked(data)
        }
    }

}
