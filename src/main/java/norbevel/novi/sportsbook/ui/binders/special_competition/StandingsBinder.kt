/*
 * Turns StandingsModel items into standings rows. createViewHolder inflates holder_standings and
 * builds a StandingsViewHolder with the shared action, bindViewHolder forwards each model to that
 * holder, and getItemType reports the layout id as the row type.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderStandingsBinding
import norbevel.novi.sportsbook.models.special_competition.StandingsModel

class StandingsBinder(
    val action: (StandingsModel) -> Unit
) : BaseItemViewBinder<StandingsModel, StandingsViewHolder>(
    StandingsModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Attach is false because the RecyclerView adds the view; the parent is passed only for
        // layout params.
        val binding =
            HolderStandingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return StandingsViewHolder(binding, action)
    }

    override fun bindViewHolder(model: StandingsModel, viewHolder: StandingsViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: StandingsModel, newItem: StandingsModel): Boolean {
        // This is true whenever both items share a runtime class, so changes between standings
        // rows are caught only by the equality in areContentsTheSame.
        return if (newItem.javaClass == oldItem.javaClass)
            true
        else false
    }

    override fun areContentsTheSame(oldItem: StandingsModel, newItem: StandingsModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_standings
    }
}
