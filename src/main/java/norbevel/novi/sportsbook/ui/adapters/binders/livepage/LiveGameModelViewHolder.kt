/*
 * Binds one live game row. bind copies the LiveGameViewModel's team names, scores, cards,
 * possession icons, stream, favourite and goal markers onto the HolderGameLiveBinding views, and
 * wires card and favourite clicks to liveGameAction as (betContextId, action, sportId). Odds take
 * one of two paths, chosen by shouldRecyclerHandle: a nested RecyclerView fed by a per-holder
 * AdapterBinder, or the static odds view, which shows the first market only. onAttach starts the
 * status and static odds views and onDetach stops them, and an ON_PAUSE event stops the status
 * view as well.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveGameModelViewHolder(
    val binding: HolderGameLiveBinding,
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameViewModel>(binding.root) {

    /**
     * Built once in init, so each bind of this holder reuses the same odds adapter and only its
     * list changes.
     */
    private var adapterBinder: AdapterBinder? = null


    /**
     * Every view is written on each call, because a recycled holder would otherwise keep values
     * from the game it showed before.
     */
    override fun bind(data: LiveGameViewModel) {
        binding.viewGame.txtGameStatus.bind(data)
        binding.cardViewContainer.setMargins(bottom = data.marginBottom)
        binding.viewGame.imgGameHomeCard.visibility = data.cards.home
        binding.viewGame.imgGameHomeCard.text = data.cards.homeTxt
        binding.viewGame.imgGameAwayCard.visibility = data.cards.away
        binding.viewGame.imgGameAwayCard.text = data.cards.awayTxt
        binding.viewGame.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        binding.viewGame.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away
        // A null icon becomes resource id 0, which leaves both possession images without a
        // drawable.
        binding.viewGame.viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
        binding.viewGame.viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)
        binding.viewGame.ballOccLayout.visibility = data.ballPositionLayout
        binding.viewGame.txtGameHome.text = data.teamNames.first
        binding.viewGame.txtGameAway.text = data.teamNames.second
        // A score of "-1" is shown as "0"
        binding.viewGame.txtGameHomeScore.text = if(data.scoreHomeAway.first =="-1") "0" else data.scoreHomeAway.first
        binding.viewGame.txtGameAwayScore.text = if(data.scoreHomeAway.second =="-1") "0" else data.scoreHomeAway.second
        binding.viewGame.imgGameStream.visibility = data.hasStreamVisibility
        binding.viewGame.imgKeroGames.visibility = data.keroVisibility
        binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)
        binding.viewGame.goalHome.visibility = data.goalVisibility.first
        binding.viewGame.goalAway.visibility = data.goalVisibility.second

        // The listeners are replaced on each bind, so a click always reports the ids of the game
        // that was bound last.
        binding.root.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }
        binding.viewGame.favouriteImgContainer.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
            // The image comes from the model captured at bind time, so a new favourite state
            // appears only when the row is bound again with an updated model.
            binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)
        }
        val classicModels = data.liveBetItemModel as List<LiveBetItemWrapperModel>?

        if (data.shouldRecyclerHandle) {
            handleBetItemWithRecycler(classicModels)
        } else {
            binding.viewGame.staticOddsView.visibility = View.VISIBLE
            binding.viewGame.oddsRecycler.visibility = View.GONE
            // Only the first wrapper's bets and caption are shown; a null or empty list passes
            // null for both.
            binding.viewGame.staticOddsView.transformBets(classicModels?.firstOrNull()?.betItemModel, classicModels?.firstOrNull()?.marketCaption)
        }
    }

    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) {
        binding.viewGame.oddsRecycler.visibility = View.VISIBLE
        binding.viewGame.staticOddsView.visibility = View.GONE

        // The layout manager and adapter are set only on first use, so later binds just hand over
        // a new list; the vertical layout manager has its measurement cache turned off.
        if (binding.viewGame.oddsRecycler.layoutManager == null) {
            binding.viewGame.oddsRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false).also { it.isMeasurementCacheEnabled = false }
            binding.viewGame.oddsRecycler.layoutManager = binding.viewGame.oddsRecycler.layoutManager
        }

        if (binding.viewGame.oddsRecycler.adapter == null) {
            binding.viewGame.oddsRecycler.adapter = adapterBinder
        }
        adapterBinder?.submitList(data)
    }

    /**
     * Runs once per holder after the property initializers, giving each holder its own adapter
     * built from a LiveOddViewModelBinder.
     */
    init {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(LiveOddViewModelBinder())
        }
    }

    /**
     * Starts the status view and the static odds view when the row attaches; onDetach undoes both,
     * so the two calls stay paired.
     */
    override fun onAttach() {
        super.onAttach()
        binding.viewGame.staticOddsView.onAttach()
        binding.viewGame.txtGameStatus.attach()
    }

    override fun onDetach() {
        super.onDetach()

        binding.viewGame.staticOddsView.onDetach()
        binding.viewGame.txtGameStatus.onRecycle()
    }

    /**
     * Called only if this holder is registered as an observer of a lifecycle; it stops the status
     * view the same way onDetach does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGame.txtGameStatus.onRecycle()
    }
}
