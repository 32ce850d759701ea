/*
 * Shows one live volleyball headline card from an ExtraScoreHeadLineViewModel and ties its live
 * child views to the holder's attach state. bind fills the background, clock, team names, main and
 * extra scores, stream and live badges, side icons, odds and market tag, and routes a tap to
 * headLinesAction with the item's betContextId. onAttach calls attach on the time view and the
 * three odds views. onDetach undoes this with onRecycle and dispose.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveVolleyBinding
import norbevel.novi.sportsbook.models.live_page.ExtraScoreHeadLineViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class VolleyHeadlineViewHolder(
    private val binding: HolderHeadlineLiveVolleyBinding,
    val headLinesAction: (_: Int?) -> Unit
) : BaseItemViewHolder<ExtraScoreHeadLineViewModel>(binding.root) {

    override fun bind(data: ExtraScoreHeadLineViewModel) {
        binding.headlineLiveBgImg.load(data.bgImageUrl, slideCropEnabled = true)
        binding.headlineLiveTime.bind(data)

        // Each side's icon visibility is taken as given from the model; the same icon is set on
        // both sides below, so these values alone decide which side shows it.
        binding.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        binding.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away

        binding.headlineLiveHome.text = data.teamHome
        binding.headlineLiveAway.text = data.teamAway

        // A null scoreHomeAway sets all four score texts to null, which empties them rather than
        // leaving scores from an item this recycled holder showed before.
        binding.txtGameHomeScore.text = data.scoreHomeAway?.home
        binding.txtGameAwayScore.text = data.scoreHomeAway?.away
        binding.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        binding.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra
        binding.hasStreamIndicator.visibility = if (data.hasStream) View.VISIBLE else View.GONE
        binding.liveIndicator.visibility = if (data.isLive == true) View.VISIBLE else View.GONE

        binding.viewGameBallOccupancyHome.setImageResource(data.icon)
        binding.viewGameBallOccupancyAway.setImageResource(data.icon)

        // A null or empty list hides the odds container; an empty list still reaches bindOdds, but
        // the result stays hidden.
        binding.headlineLiveOddsCnt.toggleView(!data.betItemModel.isNullOrEmpty())
        data.betItemModel?.let {
            bindOdds(it, binding.headlineLiveOdd1, binding.headlineLiveOddX, binding.headlineLiveOdd2)
        }

        //
        // Apply on click listener
        //
        binding.root.setSafeOnClickListener { headLinesAction(data.betContextId) }

        //
        // Bind market tags
        //
        val marketTags = data.marketTags
        MatchMarketHelper.setMarketTag(marketTags, binding.zeroOddsIndicator)
    }

    /**
     * A pause stops only the time view; the odds views keep running until detach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.headlineLiveTime.onRecycle()
    }

    /**
     * Pairs with onDetach, so these views only run while the card is attached.
     */
    override fun onAttach() {
        super.onAttach()
        binding.headlineLiveTime.attach()
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.headlineLiveTime.onRecycle()
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }
}
