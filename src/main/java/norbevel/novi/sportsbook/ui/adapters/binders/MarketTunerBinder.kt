/*
 * Connects MarketTunerModel items to list rows by inflating the row binding, giving each new
 * holder the selection callback and forwarding every bind to MarketTunerViewHolder.bind, with
 * items compared by full equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderMarketTunerItemBinding
import norbevel.novi.sportsbook.models.MarketTunerModel

class MarketTunerBinder(private val selectedAction: (MarketTunerModel) -> Unit) :
    BaseItemViewBinder<MarketTunerModel, MarketTunerViewHolder>(MarketTunerModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_market_tuner_item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = MarketTunerViewHolder(
        HolderMarketTunerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        selectedAction
    )

    override fun bindViewHolder(model: MarketTunerModel, viewHolder: MarketTunerViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: MarketTunerModel, newItem: MarketTunerModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: MarketTunerModel,
        newItem: MarketTunerModel
    ): Boolean {
        // Items match only when they are equal in areItemsTheSame, so any changed model counts as
        // a different item, and for a matched pair the contents are reported equal every time.
        return true
    }
}
