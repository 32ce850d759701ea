/*
 * Binds PreLiveBetModel to holder_bet_section_pre_live rows through PreLiveBetViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetSectionPreLiveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel

/**
 * A row of odds is the same row while it holds the same selections; new prices rebind it.
 */
class PreLiveBetViewBinder : BaseItemViewBinder<PreLiveBetModel, PreLiveBetViewHolder>(PreLiveBetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderBetSectionPreLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreLiveBetViewHolder(binding)
    }

    override fun bindViewHolder(model: PreLiveBetModel, viewHolder: PreLiveBetViewHolder) = viewHolder.bind(model)

    /**
     * Builds the list of compositeId values from betItemModel on each side and compares the lists
     * in order: [a, b] against [a, b] matches, [a, b] against [b, a] does not. If both
     * betItemModel are null, null equals null and the rows match; null against a list does not.
     * Entries with a null betItem contribute null, and two empty lists match each other.
     */
    override fun areItemsTheSame(oldItem: PreLiveBetModel, newItem: PreLiveBetModel) = oldItem.betItemModel?.map { it.betItem?.compositeId } == newItem.betItemModel?.map { it.betItem?.compositeId }

    /**
     * Whether matched odds are redrawn depends only on the model's equals.
     */
    override fun areContentsTheSame(oldItem: PreLiveBetModel, newItem: PreLiveBetModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_bet_section_pre_live
}
