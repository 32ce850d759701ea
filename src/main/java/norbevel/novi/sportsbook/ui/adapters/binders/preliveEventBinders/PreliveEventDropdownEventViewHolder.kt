/*
 * Shows one event in the dropdown: team names, start time, badges, stream and flash-bets markers,
 * tennis court surface and live indicator. Its selected state marks the event currently displayed.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderDropdownGameBinderBinding
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView

class PreliveEventDropdownEventViewHolder(
    private val binding: HolderDropdownGameBinderBinding,
    private val onEventClick: (PreliveEventDropdownEventModel) -> Unit
) : BaseItemViewHolder<PreliveEventDropdownEventModel>(binding.root) {
    override fun bind(data: PreliveEventDropdownEventModel) {
        // homeAwayNames is destructured into two values, home first and away second.
        val (homeName, awayName) = data.homeAwayNames
        // The click passes the whole model bound here, so a recycled row reports its latest event.
        binding.root.setOnClickListener { onEventClick(data) }
        binding.apply {
            textTeamHome.text = homeName
            textTeamAway.text = awayName
            textGameStatus.text = data.startTime
            textGameStatus.changeTextSize(9f)
            mainLayout.isSelected = data.isCurrentlyDisplayed
            // GONE, not INVISIBLE, so a row without a stream leaves no gap for the icon.
            imageGameStream.visibility = if (data.hasStream) View.VISIBLE else View.GONE
            teamFlagHome.visibility = data.badgeVisibility
            teamFlagAway.visibility = data.badgeVisibility

            teamFlagHome.load(data.homeBadgeUrl)
            teamFlagAway.load(data.awayBadgeUrl)

            // toggleView gets false when courtSurfaceForTennis is null, and only a non-null value
            // replaces the image resource.
            tennisCourtSurface.toggleView(data.courtSurfaceForTennis != null)
            data.courtSurfaceForTennis?.let { tennisCourtSurface.setImageResource(it) }
            flashBets.visibility = if (data.isFlashBetsVisible) View.VISIBLE else View.GONE
            liveIndicator.visibility = data.liveIndicatorVisibility
        }
    }
}
