/*
 * Fills a pre-match headline card from a PreLiveHeadLineViewModel: background image, odds, team
 * names, start time, stream indicator, market tag and, for tennis, a court surface icon. Unlike
 * the live holder there is no score, card counter or live indicator, and the time is plain text.
 * Only the three odds views need starting and releasing, so onAttach and onDetach touch those
 * alone.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeadlinePreliveBinding
import norbevel.novi.sportsbook.models.live_page.PreLiveHeadLineViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class HeadlinePreLiveViewHolder(
    private val binding: HolderHeadlinePreliveBinding,
    private val headLinesAction: (betContextId:Int?) -> Unit
) : BaseItemViewHolder<PreLiveHeadLineViewModel>(binding.root) {


    override fun bind(data: PreLiveHeadLineViewModel) {
        binding.headlineLiveBgImg.load(data.bgImageUrl, slideCropEnabled = true)
        // Odds container stays hidden for a null or empty list; bindOdds runs for any non-null
        // list.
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
        // Start time is set as static text, so this view is not attached or released in onAttach
        // or onDetach.
        binding.headlineLiveTime.text= data.startTime
        binding.hasStreamIndicator.isVisible=data.hasStream

        MatchMarketHelper.setMarketTag(data.marketTags,binding.zeroOddsIndicator)
        // Replaced on each bind so the callback gets the betContextId of the item now shown, even
        // after recycling.
        binding.root.setSafeOnClickListener { headLinesAction(data.betContextId) }

        // The icon shows only when a surface drawable id is present; image and start margin are
        // set only then, so a hidden icon keeps whatever an earlier bind left.
        binding.tennisCourtSurface.apply {
            toggleView(data.courtSurfaceForTennis != null)
            data.courtSurfaceForTennis?.let {
                setImageResource(it)
                this.setMargins(data.courtSurfaceMarginStart)
            }
        }

    }

    /**
     * Starts the three odds views whenever the holder enters the window; onDetach disposes the
     * same three.
     */
    override fun onAttach() {
        super.onAttach()
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }

}
