/*
 * Renders a BetBuilderItemModel as a row inflated from bet_builder_item_holder_static, and
 * BetSlipBetBuilderItemViewHolder sets its views.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderItemModel

class StaticBetslipBetBuilderBetDefiBinder : BaseItemViewBinder<BetBuilderItemModel, BetSlipBetBuilderItemViewHolder>(BetBuilderItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetBuilderItemHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // One holder per inflated binding. The list later rebinds it with other
        // BetBuilderItemModel values.
        return BetSlipBetBuilderItemViewHolder(binding)
    }

    override fun bindViewHolder(model: BetBuilderItemModel, viewHolder: BetSlipBetBuilderItemViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by selectionId. A model whose selectionId stays the same keeps its row and is
     * rebound if anything else changed, while a new selectionId means a new row.
     */
    override fun areItemsTheSame(oldItem: BetBuilderItemModel, newItem: BetBuilderItemModel) = oldItem.selectionId == newItem.selectionId

    /**
     * Equality of the whole model decides whether that rebind is needed.
     */
    override fun areContentsTheSame(oldItem: BetBuilderItemModel, newItem: BetBuilderItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.bet_builder_item_holder_static
}
