/*
 * Shows a competition title and sets its text color from the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCompetitionSingleBinding
import norbevel.novi.sportsbook.models.local.prelive.CompetitionSingleTitleModel

class CompetitionSingleTitleHolder(private val binding: HolderCompetitionSingleBinding): BaseItemViewHolder<CompetitionSingleTitleModel>(binding.root) {
    override fun bind(data: CompetitionSingleTitleModel) {
        binding.titleBold.setText(data.title)
        // textColor is a color resource id, resolved through the holder's context.
        binding.titleBold.setTextColor(ContextCompat.getColor(context,data.textColor)) }
}
