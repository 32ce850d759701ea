/*
 * Shows one score entry: the home and away score strings of an OpenBetsScoreDefinitionViewModel.
 * On every bind, both are drawn in the colour that the model's textColors resource id resolves to.
 * The holder keeps no state of its own besides the binding.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetOpenBetDefinitionScoreBinding
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel

class OpenBetsScoreDefinitionViewHolder(private val binding: HolderUserBetOpenBetDefinitionScoreBinding) :
    BaseItemViewHolder<OpenBetsScoreDefinitionViewModel>(binding.root) {

    override fun bind(data: OpenBetsScoreDefinitionViewModel) {
        binding.teamHomeScore.text = data.scoreTeam1
        binding.teamAwayScore.text = data.scoreTeam2
        binding.teamHomeScore.setTextColor(ContextCompat.getColor(context, data.textColors))
        binding.teamAwayScore.setTextColor(ContextCompat.getColor(context, data.textColors))
    }
}
