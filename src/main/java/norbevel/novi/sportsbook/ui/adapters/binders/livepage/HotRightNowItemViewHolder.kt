/*
 * Fills one hot live game card with team names, scores, status, ball-possession markers, stream
 * icon, league and up to three odds views, and makes the whole card clickable. bind writes every
 * view from the LiveHotRightNowViewModel each time, so a recycled holder shows nothing from a
 * previous game. onAttach and onDetach work as a pair: the status view and the three bet views are
 * attached while the holder is attached, then released with onRecycle or dispose when it detaches.
 * Any new view that needs attach has to be added to both methods.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotGameBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotRightNowItemViewHolder(
    private val binding: HolderHotGameBinding,
    private val hotRightNowAction: ((LiveHotRightNowViewModel) -> Unit)
) : BaseItemViewHolder<LiveHotRightNowViewModel>(binding.root) {
    override fun bind(data: LiveHotRightNowViewModel) {
        binding.txtGameHome.text = data.teamNames.first
        binding.txtGameAway.text = data.teamNames.second

        // The status view receives the whole model rather than a single field, so it reads
        // whatever game data it needs itself.
        binding.txtGameStatus.bind(data)
        // Home and away markers each take a visibility value from ballPositionVisibility, so the
        // model decides which side shows possession.
        binding.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        binding.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away
        binding.txtGameHomeScore.text = data.scoreHomeAway.first
        binding.txtGameAwayScore.text = data.scoreHomeAway.second
        binding.imgGameStream.visibility = data.streamVisibility

        binding.txtTopGameLeague.text = data.league
        // With no betItemModel, bindOdds is skipped and the three bet views are hidden so they
        // show no odds from a previous game.
        val betVisibility = if (data.betItemModel == null) View.INVISIBLE else View.VISIBLE
        binding.betOne.visibility = betVisibility
        binding.betTwo.visibility = betVisibility
        binding.betThree.visibility = betVisibility
        data.betItemModel?.let {
            bindOdds(
                it,
                binding.betOne,
                binding.betTwo,
                binding.betThree
            )
        }


        // The listener is set again on every bind so it captures the current data and not a model
        // left over from a previous bind of the recycled holder.
        binding.root.setSafeOnClickListener {
            hotRightNowAction(data)
        }
    }
    override fun onAttach() {
        super.onAttach()
        binding.txtGameStatus.attach()
        binding.betOne.attach()
        binding.betTwo.attach()
        binding.betThree.attach()
    }

    /**
     * Mirrors onAttach view by view. Every view attached there is released here after super runs.
     */
    override fun onDetach() {
        super.onDetach()
        binding.txtGameStatus.onRecycle()
        binding.betOne.dispose()
        binding.betTwo.dispose()
        binding.betThree.dispose()
    }


}
