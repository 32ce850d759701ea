/*
 * Supplies the list adapter with the market tuner row. It inflates the holder, passes it the tap
 * callback, and defines how the row is matched between list updates.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderMarketTunerDisplayBinding
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay

class MarketTunerDisplayBinder(private val tunerAction: (MarketTunerModelDisplay) -> Unit) :
    BaseItemViewBinder<MarketTunerModelDisplay, MarketTunerModelDisplayViewHolder>(MarketTunerModelDisplay::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MarketTunerModelDisplayViewHolder(
            HolderMarketTunerDisplayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            tunerAction
        )
    }

    override fun bindViewHolder(
        model: MarketTunerModelDisplay,
        viewHolder: MarketTunerModelDisplayViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: MarketTunerModelDisplay,
        newItem: MarketTunerModelDisplay
    ): Boolean {
        // Matches by runtime class only, so any two models of the same class count as the same
        // row. Only the content check then decides whether it rebinds.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: MarketTunerModelDisplay,
        newItem: MarketTunerModelDisplay
    ): Boolean {
        // Uses the model's equals, so any changed field triggers a rebind of the matched row.
        return oldItem == newItem
    }

    /**
     * The layout resource id serves as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_market_tuner_display
}
