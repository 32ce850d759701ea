/*
 * Fills one tennis row of the live-event dropdown from a LiveEventDropdownTennisEventModel. Most
 * values come from its nested liveEventDropDownEventModel, while the game scores, set scores, ball
 * possession and court surface come from the outer model. bind runs each bindX helper and then
 * sets the row click, which hands the nested model to onEventClick. Several helpers return early
 * or skip when their source is null, so those views keep whatever an earlier bind of this recycled
 * holder put there. The status view textGameStatus gets its data in bindGameStatus, has attach
 * called when the holder attaches, and has onRecycle called on detach and on pause.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderDropDownLiveGameTennisBinderBinding
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownTennisEventModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView

class LiveEventDropdownTennisEventViewHolder(
    val binding: HolderDropDownLiveGameTennisBinderBinding,
    private val onEventClick: (LiveEventDropdownEventModel) -> Unit
) : BaseItemViewHolder<LiveEventDropdownTennisEventModel>(binding.root) {
    override fun bind(data: LiveEventDropdownTennisEventModel) {
        bindNames(data)
        bindFlags(data)
        bindHasStream(data)
        bindScore(data)
        bindGameStatus(data)
        bindSelected(data)
        bindTennisCourtSurface(data)
        bindBallPossession(data)
        bindScoreTennisGame(data)
        bindScoreTennisSet(data)

        // setOnClickListener replaces any earlier listener, so a tap always reports the model from
        // the latest bind.
        binding.root.setOnClickListener {
            onEventClick(data.liveEventDropDownEventModel)
        }
    }

    private fun bindNames(data: LiveEventDropdownTennisEventModel) {
        // A null pair returns before either text is set, so both team names stay as they were.
        val (homeTeam, awayTeam) = data.liveEventDropDownEventModel.homeAwayNames ?: return

        binding.textTeamHome.text = homeTeam
        binding.textTeamAway.text = awayTeam
    }

    private fun bindFlags(data: LiveEventDropdownTennisEventModel) {
        binding.teamFlagHome.visibility = data.liveEventDropDownEventModel.badgeVisibility
        binding.teamFlagAway.visibility = data.liveEventDropDownEventModel.badgeVisibility

        binding.teamFlagHome.load(data.liveEventDropDownEventModel.homeBadgeUrl)
        binding.teamFlagAway.load(data.liveEventDropDownEventModel.awayBadgeUrl)
    }

    private fun bindHasStream(data: LiveEventDropdownTennisEventModel) {
        binding.imageGameStream.visibility = data.liveEventDropDownEventModel.imageStreamVisibility
    }

    private fun bindScore(data: LiveEventDropdownTennisEventModel) {
        // A null pair returns before either score is written; otherwise ("-1", null) shows "0" and
        // "0", and ("2", "1") shows as given.
        val (homeScore, awayScore) = data.liveEventDropDownEventModel.homeAwayScores ?: return

        // "-1" and missing scores are shown as "0"
        binding.textHomeScore.text =
            if (homeScore == "-1") "0" else homeScore ?: "0"
        binding.textAwayScore.text =
            if (awayScore == "-1") "0" else awayScore ?: "0"
    }

    private fun bindScoreTennisGame(data: LiveEventDropdownTennisEventModel) {
        // With no gameScore the game texts keep their old values; a single null score inside it
        // shows "0".
        data.gameScore?.let {
            binding.textHomeGames.text = it.player1Score ?: "0"
            binding.textAwayGames.text = it.player2Score ?: "0"
        }
    }

    private fun bindBallPossession(data: LiveEventDropdownTennisEventModel) {
        val ballPositionData = data.ballPositionData
        // The second half of ballPositionData is the flag for the whole possession layout. The
        // first half, when present, gives a visibility for each side, and when it is null both
        // markers are GONE. Both markers take the same icon from the nested model.
        binding.ballOccLayout.toggleView(ballPositionData.second)
        binding.viewGameBallOccupancyHome.setImageResource(data.liveEventDropDownEventModel.icon)
        binding.viewGameBallOccupancyAway.setImageResource(data.liveEventDropDownEventModel.icon)
        binding.viewGameBallOccupancyHome.visibility = ballPositionData.first?.home ?: View.GONE
        binding.viewGameBallOccupancyAway.visibility = ballPositionData.first?.away ?: View.GONE
    }

    private fun bindScoreTennisSet(data: LiveEventDropdownTennisEventModel) {
        // Follows the same rule as the game scores: a null gameScore skips both texts, and a null
        // set count shows "0".
        data.gameScore?.let {
            binding.textHomeSets.text = it.player1Sets ?: "0"
            binding.textAwaySets.text = it.player2Sets ?: "0"
        }
    }

    private fun bindGameStatus(data: LiveEventDropdownTennisEventModel) {
        binding.textGameStatus.bind(data.liveEventDropDownEventModel)
        // The text size of 9f is applied on every bind, after the status view has been given the
        // model.
        binding.textGameStatus.changeTextSize(9f)
    }

    private fun bindSelected(data: LiveEventDropdownTennisEventModel) {
        binding.viewCurrentMatchIndicator.visibility = data.liveEventDropDownEventModel.indicatorVisibility
        binding.binderContainer.setBackgroundResource(data.liveEventDropDownEventModel.backGroundColor)
    }

    private fun bindTennisCourtSurface(data: LiveEventDropdownTennisEventModel) {
        // The surface view is toggled by whether a drawable id exists, and the image is set only
        // in that case.
        binding.tennisCourtSurface.toggleView(data.courtSurfaceForTennis != null)
        data.courtSurfaceForTennis?.let {
            binding.tennisCourtSurface.setImageResource(it)
        }
    }

    override fun onAttach() {
        super.onAttach()
        binding.textGameStatus.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.textGameStatus.onRecycle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Pausing calls the same onRecycle on the status view as detaching does.
        binding.textGameStatus.onRecycle()
    }
}
