/*
 * Binds one live tennis game row: status, player names, ball-possession markers, court surface,
 * favourite icon and scores come from a LiveGameTennisViewModel, and clicks report a Triple of bet
 * context id, action type and sport id through gameAction. Odds appear in one of two views, chosen
 * on each bind: a nested RecyclerView fed by a per-holder adapter binder, or a static odds view.
 * Attach, detach and pause events are passed on to the static odds view.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGameTenisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class TennisLiveGameViewHolder(
    private val binding: HolderGameTenisBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
) : BaseItemViewHolder<LiveGameTennisViewModel>(binding.root) {

    /**
     * One adapter binder per holder, created at construction and reused on every bind, so
     * rebinding only submits a new list.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(LiveOddViewModelBinder())
        }
    }

    override fun bind(data: LiveGameTennisViewModel) {
        with(binding) {
            with(viewGameLightTennis) {
                txtGameStatus.text = data.phaseCaption
                txtGameHome.text = data.teamNames.first
                txtGameAway.text = data.teamNames.second
                cardViewContainer.setMargins(bottom = data.marginBottom)
                imgGameStream.visibility = data.hasStreamVisibility
                viewGameBallOccupancyHome.visibility = data.ballPosition.home
                viewGameBallOccupancyAway.visibility = data.ballPosition.away
                ballOccLayout.visibility = data.ballPositionLayout
                viewGameBallOccupancyHome.setImageResource(data.icon)
                viewGameBallOccupancyAway.setImageResource(data.icon)
                favouriteImg.setImageResource(data.favouritesImg)

                // Listeners are replaced on each bind, so clicks always report the data of the
                // latest bind.
                binding.root.setSafeOnClickListener {
                    val gameTriple =
                        Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId)
                    gameAction.invoke(gameTriple)
                }
                favouriteImgContainer.setSafeOnClickListener {
                    val gameTriple =
                        Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId)
                    gameAction.invoke(gameTriple)
                    // Re-applies the icon from data.favouritesImg after the callback runs, so the
                    // image changes only if that value now differs.
                    favouriteImg.setImageResource(data.favouritesImg)
                }
                // The court image view is hidden when no drawable is given, and the old image is
                // not cleared.
                tennisCourtSurface.toggleView(data.tennisCourtDrawable != null)
                data.tennisCourtDrawable?.let {
                    tennisCourtSurface.setImageResource(it)
                }

                data.showTennisScore()
                val wrapper = data.liveBetItemModel
                // Recycler mode shows every wrapper in the list, while static mode uses only the
                // first one. For a null or empty list, transformBets gets null for both arguments.
                when (data.shouldRecyclerHandle) {
                    true -> handleBetItemWithRecycler(wrapper)
                    false -> {
                        staticOddsView.visibility = View.VISIBLE
                        oddsRecycler.visibility = View.GONE
                        staticOddsView.transformBets(
                            betItemModel = wrapper?.firstOrNull()?.betItemModel,
                            noMarketCaption = wrapper?.firstOrNull()?.marketCaption
                        )
                    }
                }
            }
        }
    }

    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) {
        with(binding) {
            with(viewGameLightTennis) {
                oddsRecycler.visibility = View.VISIBLE
                staticOddsView.visibility = View.GONE
                // The layout manager and adapter are attached only when missing, so recycled rows
                // keep the same instances. The measurement cache is turned off on the manager.
                if (oddsRecycler.layoutManager == null) {
                    oddsRecycler.layoutManager = LinearLayoutManager(itemView.context).apply {
                        isMeasurementCacheEnabled = false
                    }.also { oddsRecycler.layoutManager = it }
                }
                if (oddsRecycler.adapter == null) {
                    oddsRecycler.adapter = adapterBinder
                }
                // A null list is passed to submitList as it is.
                adapterBinder?.submitList(data)
            }
        }
    }

    private fun LiveGameTennisViewModel.showTennisScore() {
        with(binding) {
            with(viewGameLightTennis) {
                // Each score field falls back to "0" on its own. If gameScore is null, all six
                // texts show "0".
                txtGameHomeScore.text = gameScore?.player1Score ?: "0"
                txtGameAwayScore.text = gameScore?.player2Score ?: "0"
                txtGameHomeScoreGame.text = gameScore?.player1GamePoints ?: "0"
                txtGameAwayScoreGame.text = gameScore?.player2GamePoints ?: "0"
                txtGameHomeScoreExtra.text = gameScore?.player1Sets ?: "0"
                txtGameAwayScoreExtra.text = gameScore?.player2Sets ?: "0"
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Only the static odds view gets these lifecycle calls; the recycler path needs none here.
        binding.viewGameLightTennis.staticOddsView.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.viewGameLightTennis.staticOddsView.onDetach()
    }

    /**
     * On pause, the static odds view is detached the same way as in onDetach, and nothing here
     * reattaches it on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGameLightTennis.staticOddsView.onDetach()
    }
}
