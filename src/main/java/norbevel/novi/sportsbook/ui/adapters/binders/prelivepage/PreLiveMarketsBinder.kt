/*
 * Supplies list rows for pre-live markets. createViewHolder inflates HolderMarketsPreliveBinding
 * and hands the action callback to each PreLiveMarketsViewHolder it creates. bindViewHolder leaves
 * all drawing to that holder, and getItemType uses the holder_markets_prelive layout id as the row
 * type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderMarketsPreliveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMarketModel

class PreLiveMarketsBinder(
    val action: (PreLiveMarketModel) -> Unit
) : BaseItemViewBinder<PreLiveMarketModel, PreLiveMarketsViewHolder>(PreLiveMarketModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderMarketsPreliveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreLiveMarketsViewHolder(binding, action)
    }

    override fun bindViewHolder(model: PreLiveMarketModel, viewHolder: PreLiveMarketsViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: PreLiveMarketModel,
        newItem: PreLiveMarketModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Every pair counts as the same item, so only the equality check in areContentsTheSame tells
     * an old market row from a changed one.
     */
    override fun areItemsTheSame(oldItem: PreLiveMarketModel, newItem: PreLiveMarketModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.holder_markets_prelive
    }

}
