/*
 * Fills one live-event row in the dropdown from the wrapped event model. Separate helpers set the
 * names, badges, stream icon, cards, score, status, selection highlight, ball possession and
 * flash-bets icon, and a tap hands the wrapped event to the callback. The names, cards and score
 * helpers return early when their pair is null, so those views keep whatever the previous bind
 * left. The game-status view is attached when the holder attaches, and released on detach and on a
 * pause event.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderDropdownLiveGameDefaultBinderBinding
import norbevel.novi.sportsbook.models.related.LiveEventDropdownDefaultEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView

class LiveEventDropdownDefaultEventViewHolder(
    private val binding: HolderDropdownLiveGameDefaultBinderBinding,
    private val onEventClick: (LiveEventDropdownEventModel) -> Unit
) :
    BaseItemViewHolder<LiveEventDropdownDefaultEventModel>(binding.root) {

    override fun bind(data: LiveEventDropdownDefaultEventModel) {
        bindNames(data)
        bindFlags(data)
        bindHasStream(data)
        bindCards(data)
        bindScore(data)
        bindGameStatus(data)
        bindSelected(data)
        bindBallPossession(data)
        // The icon shows only when every link of the providers chain is non-null and flashbets has
        // a non-null first entry. An empty list hides it.
        bindKeroIcon(data.liveEventDropDownEventModel.liveData?.providers?.flashbets?.firstOrNull() != null)
        // The listener is replaced on each bind, so a recycled holder reports the event it
        // currently shows.
        binding.root.setOnClickListener {
            onEventClick(data.liveEventDropDownEventModel)
        }
    }

    private fun bindNames(data: LiveEventDropdownDefaultEventModel) {
        val currentData = data.liveEventDropDownEventModel.homeAwayNames
        val (homeTeamName, awayTeamName) = currentData ?: return
        with(binding) {
            textTeamHome.text = homeTeamName
            textTeamAway.text = awayTeamName
        }
    }

    private fun bindFlags(data: LiveEventDropdownDefaultEventModel) {
        with(binding) {
            teamFlagHome.visibility = data.liveEventDropDownEventModel.badgeVisibility
            teamFlagAway.visibility = data.liveEventDropDownEventModel.badgeVisibility
            teamFlagHome.load(data.liveEventDropDownEventModel.homeBadgeUrl)
            teamFlagAway.load(data.liveEventDropDownEventModel.awayBadgeUrl)
        }
    }

    private fun bindHasStream(data: LiveEventDropdownDefaultEventModel) {
        binding.imageGameStream.visibility = data.liveEventDropDownEventModel.imageStreamVisibility
    }

    private fun bindCards(data: LiveEventDropdownDefaultEventModel) {
        val currentCards = data.liveEventDropDownEventModel.homeAwayCards
        val (homeTeamCards, awayTeamCards) = currentCards ?: return
        with(binding) {
            // Because of the early return above, a null cards pair also skips this toggle, and the
            // wrapper keeps its previous visibility.
            cardWrapper.toggleView(data.showCardsWrapper())
            textHomeCard.visibility = data.getHomeCardsVisibility()
            textAwayCard.visibility = data.getAwayCardsVisibility()
            textHomeCard.text = homeTeamCards
            textAwayCard.text = awayTeamCards
        }
    }

    private fun bindScore(data: LiveEventDropdownDefaultEventModel) {
        val homeAwayScores = data.liveEventDropDownEventModel.homeAwayScores ?: return
        val (homeTeamScore, awayTeamScore) = homeAwayScores
        with(binding) {
            // Both "-1" and null show as 0. For example, ("-1", null) displays 0 and 0, while
            // ("3", "1") displays 3 and 1.
            textHomeScore.text = if (homeTeamScore == "-1") "0" else homeTeamScore ?: "0"
            textAwayScore.text = if (awayTeamScore == "-1") "0" else awayTeamScore ?: "0"
        }
    }

    private fun bindBallPossession(data: LiveEventDropdownDefaultEventModel) {
        with(binding) {
            val ballPosition = data.getBallPosition()
            // The second element decides whether the possession layout shows at all. The first
            // element holds per-side visibility values, and a null first element hides both icons.
            ballOccLayout.toggleView(ballPosition.second)
            viewGameBallOccupancyHome.setImageResource(data.liveEventDropDownEventModel.icon)
            viewGameBallOccupancyAway.setImageResource(data.liveEventDropDownEventModel.icon)
            // The same icon resource goes to both sides; only the visibility decides which side
            // shows it.
            viewGameBallOccupancyHome.visibility = ballPosition.first?.home ?: View.GONE
            viewGameBallOccupancyAway.visibility = ballPosition.first?.away ?: View.GONE
        }
    }

    private fun bindGameStatus(data: LiveEventDropdownDefaultEventModel) {
        with(binding.textGameStatus) {
            bind(data.liveEventDropDownEventModel)
            // The text size is applied after the status view's own bind, so the row ends up with 9
            // as the size value.
            changeTextSize(9f)
        }

    }

    private fun bindSelected(data: LiveEventDropdownDefaultEventModel) {
        with(binding) {
            viewCurrentMatchIndicator.visibility =
                data.liveEventDropDownEventModel.indicatorVisibility
            // backGroundColor is passed as a resource id, so it is applied as a background
            // resource rather than a raw colour.
            binderContainer.setBackgroundResource(data.liveEventDropDownEventModel.backGroundColor)
        }
    }

    private fun bindKeroIcon(isVisible: Boolean) {
        with(this.binding.flashBets) {
            this.isVisible = isVisible
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Pairs with onRecycle in onDetach, so the status view is only active while the row is
        // attached.
        binding.textGameStatus.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.textGameStatus.onRecycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // On a pause event the status view is released the same way as on detach.
        binding.textGameStatus.onRecycle()
    }

}
