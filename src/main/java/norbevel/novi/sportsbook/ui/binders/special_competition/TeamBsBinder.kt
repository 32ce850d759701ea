/*
 * Connects PlainItemBsModel rows to TeamBsViewHolder and passes along teamClicked, which receives
 * the tapped item's id. Each holder is inflated from the plain item layout without attaching it to
 * the parent.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionPlainItemBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.PlainItemBsModel

class TeamBsBinder(
    private val teamClicked: (itemId: Int) -> Unit
) : BaseItemViewBinder<PlainItemBsModel, TeamBsViewHolder>(PlainItemBsModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SpecialCompetitionPlainItemBsHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TeamBsViewHolder(binding, teamClicked)
    }

    override fun bindViewHolder(model: PlainItemBsModel, viewHolder: TeamBsViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two models of this class count as the same item. An edited model at the same position is
     * therefore rebound in place rather than treated as a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: PlainItemBsModel, newItem: PlainItemBsModel): Boolean {
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: PlainItemBsModel, newItem: PlainItemBsModel): Boolean {
        // This relies on the model's equals. Under identity equality every freshly built instance
        // would count as changed and be rebound.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.special_competition_plain_item_bs_holder
    }
}
