/*
 * Draws one team statistics filter row with a caption, an optional icon and a selection marker,
 * then routes the row click back to the binder's callback. The caption and the icon can each come
 * from a remote value or a local resource.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTeamStatisticsFilterSubmarketTextBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsMarketFilter
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setBoldIfSelected
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class TeamStatisticsFilterItemBinderViewHolder(private val binding: HolderTeamStatisticsFilterSubmarketTextBinding,
                                               private val onMarketFilterClicked: (TeamStatisticsMarketFilter) -> Unit) :
    BaseItemViewHolder<TeamStatisticsMarketFilter>(binding.root) {

    override fun bind(data: TeamStatisticsMarketFilter) {
        binding.apply {
            // A remote caption wins. Otherwise the local string resource is used, and
            // R.string.empty when neither is set.
            filterTitle.text = data.competitionHistoryCaption
                ?: context.getString(data.localCompetitionHistoryCaption ?: R.string.empty)

            data.competitionHistoryImageId?.let {
                filterIcon.load(it, R.drawable.shape_normal_transparent, R.drawable.shape_normal_transparent)
            }

            // When both ids are present, the local drawable is set after the remote load has been
            // started.
            data.competitionHistoryLocalImageId?.let {
                filterIcon.setImageDrawable(ContextCompat.getDrawable(context,it))
            }

            // Visibility follows the model's flag, whether or not any image id was set.
            filterIcon.toggleView(data.competitionHistoryImageVisibility)

            // Both branches set a colour, so a recycled row never keeps the previous item's
            // marker. The marker is black when selected and white otherwise.
            filterSelected.setBackgroundColor(ContextCompat.getColor(context,
                if(data.isSelected) R.color.black else R.color.white))

            filterTitle.setBoldIfSelected(data.isSelected)
        }

        // The listener is replaced on each bind, so a click reports the filter that is currently
        // bound.
        itemView.setSafeOnClickListener {
            onMarketFilterClicked(data)
        }

    }
}
