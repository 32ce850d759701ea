/*
 * Fills one dropdown row for a live event that has an extra score. Most of the row (names, badges,
 * main score, status and selection) comes from the inner liveEventDropDownEventModel, while
 * gameExtraScore and ballPosition sit on the outer model. bind runs eight private helpers, each
 * writing its own views in the generated binding, and then sets the click listener. The game
 * status view is started when the row is attached and recycled when it is detached or paused.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderDropDownLiveGameExtraScoreBinderBinding
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownExtraScoreEventModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView

class LiveEventDropdownEventExtraScoreViewHolder(
    private val binding: HolderDropDownLiveGameExtraScoreBinderBinding,
    private val onEventClick: (LiveEventDropdownEventModel) -> Unit,
) :
    BaseItemViewHolder<LiveEventDropdownExtraScoreEventModel>(binding.root) {

    override fun bind(data: LiveEventDropdownExtraScoreEventModel) {
        // Each helper writes a separate set of views, so their order does not change the result.
        // Helpers whose source is nullable return early and leave their views as they were.
        bindNames(data); bindFlags(data); bindHasStream(data); bindScore(data); bindGameStatus(
            data,
        ); bindSelected(data); bindBallPossession(data); bindExtraScore(data)

        // The listener is replaced on every bind, so a recycled holder always passes on the inner
        // model of the item it currently shows.
        binding.root.setOnClickListener { onEventClick(data.liveEventDropDownEventModel) }
    }


    private fun bindNames(data: LiveEventDropdownExtraScoreEventModel) {
        // A null pair returns before either text view is touched, so no name text is changed.
        val names = data.liveEventDropDownEventModel.homeAwayNames ?: return
        val homeName = names.first
        val awayName = names.second
        binding.textTeamHome.setText(homeName)
        binding.textTeamAway.setText(awayName)
    }

    private fun bindFlags(data: LiveEventDropdownExtraScoreEventModel) {
        binding.teamFlagHome.visibility = data.liveEventDropDownEventModel.badgeVisibility
        binding.teamFlagAway.visibility = data.liveEventDropDownEventModel.badgeVisibility
        binding.teamFlagHome.load(data.liveEventDropDownEventModel.homeBadgeUrl)
        binding.teamFlagAway.load(data.liveEventDropDownEventModel.awayBadgeUrl)
    }

    private fun bindHasStream(data: LiveEventDropdownExtraScoreEventModel) {
        binding.imageGameStream.visibility =
            data.liveEventDropDownEventModel.imageStreamVisibility
    }

    private fun bindScore(data: LiveEventDropdownExtraScoreEventModel) {
        // A null pair returns early, so neither score view is written.
        val scores = data.liveEventDropDownEventModel.homeAwayScores ?: return
        val homeName = scores.first
        val awayName = scores.second
        // Both "-1" and null are shown as "0". For example, scores ("-1", "2") display as 0 and 2.
        binding.textHomeScore.setText(if (homeName == "-1") "0" else homeName ?: "0")
        binding.textAwayScore.setText(if (awayName == "-1") "0" else awayName ?: "0")
    }

    private fun bindExtraScore(data: LiveEventDropdownExtraScoreEventModel) {
        // Without an extra score the two extra-score views are not updated.
        val score = data.gameExtraScore ?: return
        binding.textHomeExtraScore.setText(score.homeExtra)
        binding.textAwayExtraScore.setText(score.awayExtra)
    }

    private fun bindBallPossession(data: LiveEventDropdownExtraScoreEventModel) {
        binding.apply {
            val position = data.ballPosition
            // The second part of ballPosition shows or hides the whole possession layout. The
            // first part gives separate home and away visibilities, and both fall back to GONE
            // when it is null.
            ballOccLayout.toggleView(position.second)
            viewGameBallOccupancyHome.setImageResource(data.liveEventDropDownEventModel.icon)
            viewGameBallOccupancyAway.setImageResource(data.liveEventDropDownEventModel.icon)
            viewGameBallOccupancyHome.visibility = position.first?.home ?: View.GONE
            viewGameBallOccupancyAway.visibility = position.first?.away ?: View.GONE
        }
    }

    private fun bindGameStatus(data: LiveEventDropdownExtraScoreEventModel) {
        with(binding.textGameStatus) {
            bind(data.liveEventDropDownEventModel)
            changeTextSize(9f)
        }
    }

    private fun bindSelected(data: LiveEventDropdownExtraScoreEventModel) {
        binding.apply {
            viewCurrentMatchIndicator.visibility =
                data.liveEventDropDownEventModel.indicatorVisibility

            binderContainer.setBackgroundResource(data.liveEventDropDownEventModel.backGroundColor)
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Pairs with the onRecycle calls in onDetach and onPause, so each attach of the status
        // view is matched when the row leaves the window.
        binding.textGameStatus.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.textGameStatus.onRecycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.textGameStatus.onRecycle()
    }
}
