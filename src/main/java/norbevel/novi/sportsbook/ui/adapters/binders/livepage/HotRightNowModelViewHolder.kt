/*
 * Renders one live game card: status, league icon, teams, scores, cards, ball position, goal
 * markers, stream and favourite icons, and the odds. Each bind copies the whole view state from a
 * LiveGameViewModel, so a recycled holder keeps nothing from its previous game. Card and favourite
 * taps are passed up through the liveGameAction callback rather than handled here. Odds go either
 * to a nested vertical list driven by one long-lived adapter or to a static odds view, and the
 * attach, detach and pause hooks start and release the status and static odds views.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotRightNowGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotRightNowModelViewHolder(
    private val binding: HolderHotRightNowGameLiveBinding,
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameViewModel>(binding.root) {

    /**
     * Created once when the holder is built and then reused for every bind, so the nested odds
     * list keeps a single adapter across recycles.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(LiveOddViewModelBinder())
        }
    }

    override fun bind(data: LiveGameViewModel) {
        binding.viewGame.txtGameStatus.bind(data)
        binding.iconGame.load(data.iconUrl)
        binding.leagueName.text = data.league

        with(binding.viewGame) {
            imgGameHomeCard.visibility = data.cards.home
            imgGameHomeCard.text = data.cards.homeTxt

            imgGameAwayCard.visibility = data.cards.away
            imgGameAwayCard.text = data.cards.awayTxt

            viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
            viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away

            // Both sides get the same icon; only their visibilities differ, and a missing icon
            // falls back to resource id 0.
            viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
            viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)

            ballOccLayout.visibility = data.ballPositionLayout

            txtGameHome.text = data.teamNames.first
            txtGameAway.text = data.teamNames.second

            txtGameHomeScore.text = data.scoreHomeAway.first
            txtGameAwayScore.text = data.scoreHomeAway.second

            imgGameStream.visibility = data.hasStreamVisibility
            favouriteImg.setImageResource(data.favouritesImg)

            goalHome.visibility = data.goalVisibility.first
            goalAway.visibility = data.goalVisibility.second
        }

        // Listeners are set again on every bind so that the lambdas capture this bind's data; a
        // recycled card therefore reports the game it now shows.
        binding.root.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }

        binding.viewGame.favouriteImgContainer.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
            binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)
        }

        with(binding) {
            // backgroundColor is used here as a drawable resource id, not as a color.
            colorContainer.background =
                ContextCompat.getDrawable(context, data.backgroundColor)

            viewGame.favouriteImgContainer.visibility = data.favouriteImgVisibility
        }

        val liveBetItemModel: List<LiveBetItemWrapperModel>? = data.liveBetItemModel

        // Exactly one of the two odds views is visible after bind. The static view only uses the
        // first wrapper, so with a null or empty list both of its arguments are null.
        if (data.shouldRecyclerHandle) {
            handleBetItemWithRecycler(liveBetItemModel)
        } else {
            binding.viewGame.staticOddsView.visibility = View.VISIBLE
            binding.viewGame.oddsRecycler.visibility = View.GONE

            binding.viewGame.staticOddsView.transformBets(
                liveBetItemModel?.firstOrNull()?.betItemModel,
                liveBetItemModel?.firstOrNull()?.marketCaption
            )
        }
    }

    /**
     * The layout manager and adapter are set only the first time. Later binds just submit the new
     * list into the adapter already attached.
     */
    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) = with(binding) {
        viewGame.oddsRecycler.visibility = View.VISIBLE
        viewGame.staticOddsView.visibility = View.GONE

        if (viewGame.oddsRecycler.layoutManager == null) {
            viewGame.oddsRecycler.apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                // With the measurement cache off, rows are measured again instead of reusing
                // earlier sizes.
                layoutManager?.isMeasurementCacheEnabled = false
                layoutManager = layoutManager
            }
        }

        if (viewGame.oddsRecycler.adapter == null) {
            viewGame.oddsRecycler.adapter = adapterBinder
        }
        adapterBinder?.submitList(data)
    }

    /**
     * The attach and detach hooks are paired: the static odds view and the status text are started
     * on attach and released on detach.
     */
    override fun onAttach() {
        super.onAttach()
        with(binding) {
            viewGame.staticOddsView.onAttach()
            viewGame.txtGameStatus.attach()
        }
    }

    override fun onDetach() {
        super.onDetach()
        with(binding) {
            viewGame.staticOddsView.onDetach()
            viewGame.txtGameStatus.onRecycle()
        }
    }

    /**
     * Runs on ON_PAUSE only when the holder is registered as an observer of a lifecycle. It
     * releases the status text the same way onDetach does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        with(itemView) {
            binding.viewGame.txtGameStatus.onRecycle()
        }
    }
}
