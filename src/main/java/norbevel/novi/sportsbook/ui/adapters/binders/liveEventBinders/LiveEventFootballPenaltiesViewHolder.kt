/*
 * Draws one penalty round: the round number as text and, for each team, a background chosen from
 * that team's Boolean? result.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPenaltyItemBinding
import norbevel.novi.sportsbook.models.PenaltyItemTeam

class LiveEventFootballPenaltiesViewHolder(
    private val binding: HolderPenaltyItemBinding
) : BaseItemViewHolder<PenaltyItemTeam>(binding.root) {
    override fun bind(data: PenaltyItemTeam) {
        binding.setTextView.text = data.number.toString()
        // true picks the won shape, false the miss shape, and null the null shape. For example,
        // teamHome = true and teamAway = null give a won home cell and a null-shape away cell.
        binding.scoreTeamHome.setBackgroundResource(
            when (data.teamHome) {
                true -> R.drawable.shape_penalty_won
                false -> R.drawable.shape_penalty_miss
                null -> R.drawable.shape_penalty_null
            }
        )
        binding.scoreTeamAway.setBackgroundResource(
            when (data.teamAway) {
                true -> R.drawable.shape_penalty_won
                false -> R.drawable.shape_penalty_miss
                null -> R.drawable.shape_penalty_null
            }
        )
    }
}
