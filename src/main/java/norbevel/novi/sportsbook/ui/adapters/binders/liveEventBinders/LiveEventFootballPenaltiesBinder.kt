/*
 * Binds PenaltyItemTeam items to holder_penalty_item rows through
 * LiveEventFootballPenaltiesViewHolder, keying each row on its number field.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPenaltyItemBinding
import norbevel.novi.sportsbook.models.PenaltyItemTeam

class LiveEventFootballPenaltiesBinder : BaseItemViewBinder<PenaltyItemTeam, LiveEventFootballPenaltiesViewHolder>(PenaltyItemTeam::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderPenaltyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveEventFootballPenaltiesViewHolder(binding)
    }

    override fun bindViewHolder(model: PenaltyItemTeam, viewHolder: LiveEventFootballPenaltiesViewHolder) = viewHolder.bind(model)

    /**
     * A row keeps its place while number matches: an item whose number is unchanged but whose
     * other fields changed is rebound in place, while a new number is treated as a different row.
     */
    override fun areItemsTheSame(oldItem: PenaltyItemTeam, newItem: PenaltyItemTeam) = oldItem.number == newItem.number

    /**
     * Whether a matched row changed is judged only by the model's equals.
     */
    override fun areContentsTheSame(oldItem: PenaltyItemTeam, newItem: PenaltyItemTeam) = oldItem == newItem

    override fun getItemType() = R.layout.holder_penalty_item
}
