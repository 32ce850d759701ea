/*
 * Renders a PreviousMatchesResultsViewModel as a row inflated from
 * holder_team_statistics_previous_results, and
 * TeamStatisticsPreviousMatchesResultsBinderViewHolder fills it.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTeamStatisticsPreviousResultsBinding
import norbevel.novi.sportsbook.models.special_competition.PreviousMatchesResultsViewModel

/**
 * internal limits use of this binder to its own module.
 */
internal class TeamStatisticsPreviousMatchesResultsBinder : BaseItemViewBinder<PreviousMatchesResultsViewModel, TeamStatisticsPreviousMatchesResultsBinderViewHolder>(PreviousMatchesResultsViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTeamStatisticsPreviousResultsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // attachToParent is false: the RecyclerView attaches the row later, and the parent is used
        // only for layout parameters.
        return TeamStatisticsPreviousMatchesResultsBinderViewHolder(binding)
    }

    override fun bindViewHolder(model: PreviousMatchesResultsViewModel, viewHolder: TeamStatisticsPreviousMatchesResultsBinderViewHolder) = viewHolder.bind(model)

    /**
     * Identity is the model's equals. Any change to the results model therefore counts as a
     * different item and replaces the row instead of rebinding it.
     */
    override fun areItemsTheSame(oldItem: PreviousMatchesResultsViewModel, newItem: PreviousMatchesResultsViewModel) = oldItem == newItem

    /**
     * This only runs after areItemsTheSame has matched, so here it repeats the same equality
     * check.
     */
    override fun areContentsTheSame(oldItem: PreviousMatchesResultsViewModel, newItem: PreviousMatchesResultsViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_team_statistics_previous_results
}
