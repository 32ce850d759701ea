/*
 * Shows a live tennis match as a banner row with a background image, team names, phase caption,
 * live and stream indicators, three odds views, ball markers, an optional court-surface icon,
 * market tags and the current score. A tap anywhere on the row reports the model's betContextId.
 * The three odds views are attached in onAttach and disposed in onDetach, so that lifecycle
 * follows the holder's attachment rather than bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveBannerTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineTennisViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class TennisLiveBannerViewHolder(
    private val binding: HolderLiveBannerTennisBinding,
    internal val gameAction: (Int?) -> Unit
) : BaseItemViewHolder<LiveHeadLineTennisViewModel>(binding.root) {

    override fun bind(data: LiveHeadLineTennisViewModel) = with(binding) {
        headlineLiveBgImg.load(data.bgImageUrl, slideCropEnabled = true, isPromotion = false)
        headlineLiveTime.text = data.phaseCaption
        headlineLiveHome.text = data.teamHome
        headlineLiveAway.text = data.teamAway
        // isLive is nullable, and null counts as not live.
        liveIndicator.isVisible = data.isLive == true
        hasStreamIndicator.visibility = data.hasStreamVisibility
        // The odds container is hidden when there are no bet items, but bindOdds still runs with
        // the empty list.
        headlineLiveOddsCnt.toggleView(data.betItemModel.isNotEmpty())
        bindOdds(data.betItemModel, headlineLiveOdd1, headlineLiveOddX, headlineLiveOdd2)
        viewGameBallOccupancyHome.visibility = data.ballPosition.home
        viewGameBallOccupancyAway.visibility = data.ballPosition.away
        ballOccLayout.visibility = data.ballPositionLayout
        // Both ball views get the same icon. Which side shows it depends only on the visibilities
        // from ballPosition.
        viewGameBallOccupancyHome.setImageResource(data.icon)
        viewGameBallOccupancyAway.setImageResource(data.icon)
        root.setSafeOnClickListener {
            gameAction(data.betContextId)
        }
        // The surface view is hidden when there is no drawable. The image and margin are applied
        // only when a drawable exists.
        tennisCourtSurface.toggleView(data.tennisCourtSurfaceDrawable != null)
        data.tennisCourtSurfaceDrawable?.let { res ->
            tennisCourtSurface.setImageResource(res)
            tennisCourtSurface.setMargins(data.courtSurfaceMarginStart)
        }
        // MatchMarketHelper receives the tags together with the zeroOddsIndicator view it works
        // on.
        MatchMarketHelper.setMarketTag(data.marketTags, zeroOddsIndicator)
        showTennisScore(data)
    }

    override fun onAttach() {
        super.onAttach()
        // Each odds view is attached after the base holder's own onAttach has run.
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    override fun onDetach() {
        super.onDetach()
        // Teardown mirrors onAttach, disposing the same three odds views after the base onDetach.
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }

    /**
     * The parameter is nullable, and every missing piece falls back to "0". For example, a null
     * gameScore shows "0" in all six fields.
     */
    private fun showTennisScore(tennisGameInfoModel: LiveHeadLineTennisViewModel?) = with(binding) {
        txtGameHomeScore.text = tennisGameInfoModel?.gameScore?.player1Score ?: "0"
        txtGameAwayScore.text = tennisGameInfoModel?.gameScore?.player2Score ?: "0"

        txtGameHomeScoreGame.text =
            tennisGameInfoModel?.gameScore?.player1GamePoints ?: "0"
        txtGameAwayScoreGame.text =
            tennisGameInfoModel?.gameScore?.player2GamePoints ?: "0"

        // The "Extra" views hold set counts, while the "Game" views hold game points.
        txtGameHomeScoreExtra.text = tennisGameInfoModel?.gameScore?.player1Sets ?: "0"
        txtGameAwayScoreExtra.text = tennisGameInfoModel?.gameScore?.player2Sets ?: "0"
    }
}
