/*
 * Binds SpecialBetModel to holder_special_bet rows through SpecialBetViewHolder, keyed the same
 * way as PreLiveBetViewBinder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialBetBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialBetModel

/**
 * A row of odds is the same row while it holds the same selections; new prices rebind it.
 */
class SpecialBetViewBinder : BaseItemViewBinder<SpecialBetModel, SpecialBetViewHolder>(SpecialBetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSpecialBetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialBetViewHolder(binding)
    }

    override fun bindViewHolder(model: SpecialBetModel, viewHolder: SpecialBetViewHolder) = viewHolder.bind(model)

    /**
     * Maps betItemModel to its ordered compositeId list on each side and compares the lists: a
     * reordered list counts as a different row, both sides null match, and a null betItem adds a
     * null entry. For example [x] against [x] with other fields changed matches and leads to a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: SpecialBetModel, newItem: SpecialBetModel) = oldItem.betItemModel?.map { it.betItem?.compositeId } == newItem.betItemModel?.map { it.betItem?.compositeId }

    /**
     * Content changes are judged by the model's equals.
     */
    override fun areContentsTheSame(oldItem: SpecialBetModel, newItem: SpecialBetModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_special_bet
}
