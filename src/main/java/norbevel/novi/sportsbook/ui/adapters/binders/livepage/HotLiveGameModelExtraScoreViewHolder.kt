/*
 * Draws one live game with extra score fields as a row: status, league, teams, main and extra
 * scores, ball-possession marks, stream, favourite and league icons, and background. Taps on the
 * row or on the favourite area go out through liveGameAction as a triple of bet context id, click
 * kind and sport id. Each bind uses shouldRecyclerHandle to choose where odds go: a nested list
 * fed by one AdapterBinder kept for the holder's lifetime, or a static odds view showing just the
 * first market. Attaching starts the status and static odds views, and detaching or pausing
 * releases them.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotLiveGameModelExtraScoreViewHolder(
    internal val binding: HolderHotLiveExtraScoreBinding,
    internal val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
) : BaseItemViewHolder<LiveGameExtraScoreViewModel>(binding.root) {


    /**
     * Adapter for the nested odds list. It is built from a LiveOddViewModelBinder when the holder
     * is created and reused by every later bind, so recycling the row keeps the same adapter.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(LiveOddViewModelBinder())
        }
    }

    //<editor-fold desc="FUNCTIONS">

    override fun bind(data: LiveGameExtraScoreViewModel) {

        binding.viewGame.txtGameStatus.bind(data)

        binding.leagueName.setText(data.league)

        binding.viewGame.viewGameBallOccupancyHome.setVisibility(data.ballPositionVisibility.home)
        binding.viewGame.viewGameBallOccupancyAway.setVisibility(data.ballPositionVisibility.away)
        binding.viewGame.ballOccLayout.setVisibility(data.ballPositionLayout)

        binding.viewGame.txtGameHome.setText(data.teamNames.first)
        binding.viewGame.txtGameAway.setText(data.teamNames.second)

        binding.viewGame.txtGameHomeScore.setText(data.scoreHomeAway?.home)
        binding.viewGame.txtGameAwayScore.setText(data.scoreHomeAway?.away)

        binding.viewGame.txtGameHomeScoreExtra.setText(data.scoreHomeAway?.homeExtra)
        binding.viewGame.txtGameAwayScoreExtra.setText(data.scoreHomeAway?.awayExtra)

        binding.viewGame.imgGameStream.setVisibility(data.hasStreamVisibility)

        // Both marks get the same icon, and only their visibility decides which side shows it. A
        // null icon falls back to 0, which leaves the image empty.
        binding.viewGame.viewGameBallOccupancyHome.setImageResource(
            data.ballPositionVisibility.icon ?: 0
        )
        binding.viewGame.viewGameBallOccupancyAway.setImageResource(
            data.ballPositionVisibility.icon ?: 0
        )

        binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)

        binding.iconGame.load(data.iconUrl)

        // These listeners capture this bind's data, so rebinding a recycled holder replaces them
        // and later taps report the new game's ids.
        binding.root.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }

        binding.viewGame.favouriteImgContainer.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
            // favouritesImg is read again after the callback. The icon changes only if the
            // callback altered what this model returns.
            binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)
        }

        // backgroundColor is a drawable resource id, since it goes through getDrawable.
        binding.colorContainer.background = ContextCompat.getDrawable(context, data.backgroundColor)

        binding.viewGame.favouriteImgContainer.setVisibility(data.favouriteImgVisibility)

        // handle the bets according to control over it
        val betModels = data.liveBetItemModel
        // Each branch hides the other odds view, because a recycled holder may last have shown the
        // other mode.
        if (data.shouldRecyclerHandle) {
            // handle the list manually using recyclerview
            this.handleBetItemWithRecycler(betModels)
        } else {
            // handle with the staticOddsView
            binding.viewGame.staticOddsView.visibility = View.VISIBLE
            binding.viewGame.oddsRecycler.visibility = View.GONE
            // Only the first wrapper is used. A null or empty list passes null for both the bet
            // model and the caption.
            binding.viewGame.staticOddsView.transformBets(
                betItemModel = betModels?.firstOrNull()?.betItemModel,
                betModels?.firstOrNull()?.marketCaption
            )
        }

    }

    /**
     * The layout manager and adapter are set only on first use. Every call then hands the new list
     * to the shared adapter.
     */
    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) {

        binding.viewGame.oddsRecycler.visibility = View.VISIBLE
        binding.viewGame.staticOddsView.visibility = View.GONE

        // set up the layout manager only once
        if (binding.viewGame.oddsRecycler.layoutManager == null) {

            // This is a vertical, top-to-bottom layout with the measurement cache off, so odds
            // rows are re-measured on each layout pass.
            binding.viewGame.oddsRecycler.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            ).apply {
                isMeasurementCacheEnabled = false
            }.apply {
                binding.viewGame.oddsRecycler.layoutManager = this
            }

        }

        // set the adapter only once
        if (binding.viewGame.oddsRecycler.adapter == null) {
            binding.viewGame.oddsRecycler.adapter = adapterBinder
        }

        // submit the bets list to its adapter to render
        adapterBinder?.submitList(data)

    }

    //</editor-fold>

    //<editor-fold desc="LIFECYCLE">

    override fun onAttach() {
        super.onAttach()

        // setup the attached model data
        binding.viewGame.staticOddsView.onAttach()
        binding.viewGame.txtGameStatus.attach()
    }

    override fun onDetach() {
        super.onDetach()

        // dispose the attached model data
        binding.viewGame.staticOddsView.onDetach()
        binding.viewGame.txtGameStatus.onRecycle()
    }

    /**
     * This runs only if the holder is added as an observer of a lifecycle. It releases the same
     * two views as onDetach but skips the base class's onDetach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // dispose the attached model data
        binding.viewGame.staticOddsView.onDetach()
        binding.viewGame.txtGameStatus.onRecycle()
    }

    //</editor-fold>
}
