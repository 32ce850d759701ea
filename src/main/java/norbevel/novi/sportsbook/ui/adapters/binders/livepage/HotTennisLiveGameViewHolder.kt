/*
 * Renders one live tennis game card with its league, teams, phase, stream and serve markers,
 * favourite icon, court surface, scores and odds. Each call to bind fills every view again from a
 * LiveGameTennisViewModel, because the holder is reused for other games. A click on the card or on
 * the favourite container reports a Triple of betContextId, the action kind and sportId through
 * gameAction. Odds go either to a nested RecyclerView backed by a lazily created AdapterBinder or
 * to staticOddsView, chosen per item by shouldRecyclerHandle, and the unused view is hidden.
 * onAttach and onDetach pass lifecycle events on to staticOddsView.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotGameTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class HotTennisLiveGameViewHolder(
    private val binding: HolderHotGameTennisBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameTennisViewModel>(binding.root) {


    /**
     * Stays null until the first bind, then serves the nested odds list for the rest of this
     * holder's life.
     */
    private var adapterBinder: AdapterBinder? = null



    override fun bind(data: LiveGameTennisViewModel) {

        // Creating the binder only once means later binds reuse the same adapter instead of
        // building a new one each time the holder is recycled.
        if(adapterBinder == null) {

            adapterBinder = getAdapterBinder(LiveOddViewModelBinder())

        }


        binding.viewGameLightTennis.txtGameStatus.text = data.phaseCaption

        binding.viewGameLightTennis.txtGameHome.text = data.teamNames.first
        binding.viewGameLightTennis.txtGameAway.text = data.teamNames.second

        binding.leagueName.text = data.league

        binding.viewGameLightTennis.imgGameStream.visibility = data.hasStreamVisibility


        //Ball position
        binding.viewGameLightTennis.viewGameBallOccupancyHome.visibility = data.ballPosition.home
        binding.viewGameLightTennis.viewGameBallOccupancyAway.visibility = data.ballPosition.away
        binding.viewGameLightTennis.ballOccLayout.visibility = data.ballPositionLayout
        // Both serve markers get the same icon, and the visibility values set above decide which
        // one the user sees.
        binding.viewGameLightTennis.viewGameBallOccupancyHome.setImageResource(data.icon)
        binding.viewGameLightTennis.viewGameBallOccupancyAway.setImageResource(data.icon)

        binding.viewGameLightTennis.favouriteImg.setImageResource(data.favouritesImg)


        //icon game
        binding.iconGame.load(data.iconUrl)

        // The listener is replaced on every bind, so the click reports the game now bound rather
        // than an earlier one.
        binding.root.setSafeOnClickListener {

            gameAction(Triple(data.betContextId,LiveGameActionClick.GAME,data.sportId))

        }

        // toggleView receives isInLivePageFragment, so the favourite control depends on which
        // screen hosts the list.
        binding.viewGameLightTennis.favouriteImgContainer.toggleView(data.isInLivePageFragment)

        binding.viewGameLightTennis.favouriteImgContainer.setSafeOnClickListener {

            gameAction(Triple(data.betContextId,LiveGameActionClick.FAVOURITE,data.sportId))

            // Applies data.favouritesImg again, read from this same data object at click time.
            binding.viewGameLightTennis.favouriteImg.setImageResource(data.favouritesImg)

        }

        // backgroundColor is used as a drawable resource id and resolved through ContextCompat,
        // not as a color value.
        binding.colorContainer.background = ContextCompat.getDrawable(context, data.backgroundColor)

        // Without the else branch, a recycled holder would keep showing the previous game's court
        // surface.
        if(data.tennisCourtDrawable != null) {

            binding.viewGameLightTennis.tennisCourtSurface.toggleView(true)

            binding.viewGameLightTennis.tennisCourtSurface.setImageResource(data.tennisCourtDrawable!!)

        } else {

            binding.viewGameLightTennis.tennisCourtSurface.toggleView(false)

        }

        // set tennis score
         showTennisScore(data)


        // handle live odds items
        val liveBetItemModel = data.liveBetItemModel

        // Exactly one of oddsRecycler and staticOddsView is made visible, and this flag picks
        // which.
        if(data.shouldRecyclerHandle) {

            handleBetItemWithRecycler(liveBetItemModel)

        } else {

            binding.viewGameLightTennis.staticOddsView.visibility = View.VISIBLE
            binding.viewGameLightTennis.oddsRecycler.visibility = View.GONE

            // Only the first wrapper reaches the static view; a null or empty list passes null for
            // both the bets and the caption.
            binding.viewGameLightTennis.staticOddsView.transformBets(
                liveBetItemModel?.firstOrNull()?.betItemModel,
                liveBetItemModel?.firstOrNull()?.marketCaption
            )

        }


    }

    /**
     * Shows the recycler, sets it up the first time it is used, then hands it the current
     * wrappers.
     */
    private fun handleBetItemWithRecycler(data : List<LiveBetItemWrapperModel>?) {

        binding.viewGameLightTennis.oddsRecycler.visibility = View.VISIBLE
        binding.viewGameLightTennis.staticOddsView.visibility = View.GONE

        // The layout manager and adapter are set only when absent, so rebinding keeps the existing
        // ones and their state.
        if(binding.viewGameLightTennis.oddsRecycler.layoutManager == null) {

            binding.viewGameLightTennis.oddsRecycler.run {

                // A vertical list that is not reversed, with the measurement cache turned off on
                // the next line.
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL,false)
                layoutManager?.isMeasurementCacheEnabled = false

                layoutManager = layoutManager

            }

        }

        if(binding.viewGameLightTennis.oddsRecycler.adapter == null) {

            binding.viewGameLightTennis.oddsRecycler.adapter = adapterBinder

        }

        // The new list is submitted on every bind, even when the adapter was attached earlier.
        adapterBinder?.submitList(data)


    }

    /**
     * Each score falls back to "0" when the model, gameScore or the field is null, so a null
     * gameScore shows six zeros. Score maps to player1Score and player2Score, ScoreGame to the
     * game points and ScoreExtra to the sets.
     */
    private fun showTennisScore(tennisGameInfoModel: LiveGameTennisViewModel?) {

        binding.viewGameLightTennis.txtGameHomeScore.text = tennisGameInfoModel?.gameScore?.player1Score ?: "0"
        binding.viewGameLightTennis.txtGameAwayScore.text = tennisGameInfoModel?.gameScore?.player2Score ?: "0"

        binding.viewGameLightTennis.txtGameHomeScoreGame.text = tennisGameInfoModel?.gameScore?.player1GamePoints ?: "0"
        binding.viewGameLightTennis.txtGameAwayScoreGame.text = tennisGameInfoModel?.gameScore?.player2GamePoints ?: "0"

        binding.viewGameLightTennis.txtGameHomeScoreExtra.text = tennisGameInfoModel?.gameScore?.player1Sets ?: "0"
        binding.viewGameLightTennis.txtGameAwayScoreExtra.text = tennisGameInfoModel?.gameScore?.player2Sets ?: "0"

    }

    override fun onAttach() {
        super.onAttach()
        // Runs after the base class so staticOddsView starts only once the holder itself is
        // attached.
        binding.viewGameLightTennis.staticOddsView.onAttach()
    }

    override fun onDetach() {
        super.onDetach()

        // Pairs with onAttach so staticOddsView stops when the row leaves the window.
        binding.viewGameLightTennis.staticOddsView.onDetach()

    }


}
