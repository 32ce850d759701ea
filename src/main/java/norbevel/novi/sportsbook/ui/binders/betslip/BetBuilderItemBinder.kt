/*
 * Supplies the row for a single bet builder selection: createViewHolder inflates its layout and
 * gives the holder the delete callback, which receives a pair of strings, and bindViewHolder hands
 * the model to that holder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderItemModel

class BetBuilderItemBinder(
    private val deleteActionBetBuilderItem: (Pair<String, String>) -> Unit) : BaseItemViewBinder<BetBuilderItemModel, BetSlipBetBuilderItemViewHolder>(
    BetBuilderItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipBetBuilderItemViewHolder(
            BetBuilderItemHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false),
            deleteActionBetBuilderItem)
    }

    override fun bindViewHolder(model: BetBuilderItemModel, viewHolder: BetSlipBetBuilderItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Matching on runtime class means any two models of the same class are treated as one item,
     * which leaves change detection to the equality check in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: BetBuilderItemModel, newItem: BetBuilderItemModel): Boolean {
        return oldItem::class.java ==  newItem::class.java
    }

    override fun areContentsTheSame(oldItem: BetBuilderItemModel, newItem: BetBuilderItemModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id is used as the view type.
     */
    override fun getItemType(): Int {
        return R.layout.bet_builder_item_holder
    }
}
