/*
 * Fills a live-match headline card from a LiveDefaultHeadLineViewModel: background image, running
 * match time, home and away card counters, score, team names, three odds views, live and stream
 * indicators and a market tag. A tap on the card passes the item's betContextId to the callback
 * supplied by HeadlinesDefaultBinder. bind sets the content, while onAttach and onDetach start and
 * release the time view and the three odds views as the holder enters and leaves the window.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveDefaultHeadLineViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HeadlineDefaultViewHolder(
    private val binding: HolderHeadlineLiveBinding,
    private val headLinesAction: (betContextId:Int?) -> Unit
) : BaseItemViewHolder<LiveDefaultHeadLineViewModel>(binding.root) {


    override fun bind(data: LiveDefaultHeadLineViewModel) {
        binding.headlineLiveBgImg.load(data.bgImageUrl, slideCropEnabled = true)
        binding.headlineLiveTime.bind(data) // the whole data contain IGameTimeTextViewModel
        binding.headlineLiveHomeCard.apply {
            // The model supplies a raw View visibility value here rather than a Boolean, so it
            // alone decides whether the home card counter shows.
            visibility = data.cards.home
            text = data.cards.homeTxt
        }
        binding.headlineLiveAwayCard.text = data.cards.awayTxt
        binding.headlineLiveAwayCard.visibility = data.cards.away

        binding.headlineHomeLiveScore.text= data.scoreHomeAway.first
        binding.headlineAwayLiveScore.text= data.scoreHomeAway.second
        // A null list and an empty list both hide the odds container; an empty but non-null list
        // still reaches bindOdds below.
        binding.headlineLiveOddsCnt.isVisible = !data.betItemModel.isNullOrEmpty()
        data.betItemModel?.let {
            bindOdds(it,
                binding.headlineLiveOdd1,
                binding.headlineLiveOddX,
                binding.headlineLiveOdd2
            )
        }
        binding.headlineLiveHome.text = data.teamHome
        binding.headlineLiveAway.text = data.teamAway
        binding.liveIndicator.isVisible=data.isLive
        binding.hasStreamIndicator.isVisible=data.hasStream
        // The listener is replaced on every bind, so a recycled holder reports the betContextId of
        // its current item; a null id is passed on unchanged.
        binding.root.setSafeOnClickListener { headLinesAction(data.betContextId) }

        MatchMarketHelper.setMarketTag(data.marketTags,binding.zeroOddsIndicator)
    }

    /**
     * Re-attaches the time view and every odds view each time the holder returns to the window;
     * onDetach undoes exactly these four.
     */
    override fun onAttach() {
        super.onAttach()
        binding.headlineLiveTime.attach()
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    /**
     * The time view is released with onRecycle and the odds views with dispose, matching the four
     * views onAttach started.
     */
    override fun onDetach() {
        super.onDetach()
        binding.headlineLiveTime.onRecycle()
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }

    /**
     * Runs on ON_PAUSE only while this holder observes a Lifecycle; it stops the time view as
     * onDetach does but leaves the odds views attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.headlineLiveTime.onRecycle()
    }

}
