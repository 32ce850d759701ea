/*
 * Binds one live game row that also shows extra scores, filling team names, main and extra
 * home/away scores, ball-possession icons and the stream and favourite indicators from a
 * LiveGameExtraScoreViewModel. Taps on the row and on the favourite button go to the
 * liveGameAction callback as a Triple of bet context id, click kind and sport id. The odds appear
 * either in a vertical RecyclerView fed by the holder's AdapterBinder or in a static view that
 * shows only the first market, depending on shouldRecyclerHandle. onAttach and onDetach are passed
 * on to the status text and the static odds view so their work follows the row's attachment.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGameLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveGameModelExtraScoreViewHolder(
    val binding: HolderGameLiveExtraScoreBinding,
    val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameExtraScoreViewModel>(binding.root) {

    /**
     * Created once in init and kept for the holder's whole life, so every bind reuses the same
     * binder and its list.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) adapterBinder = getAdapterBinder(LiveOddViewModelBinder())

    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: LiveGameExtraScoreViewModel) {

        // The status view gets the whole model rather than a prepared string, so it can work out
        // its own text.
        binding.viewGame.txtGameStatus.bind(data)

        binding.cardViewContainer.apply {
            setMargins(bottom = data.marginBottom)
        }

        binding.viewGame.viewGameBallOccupancyHome.visibility =
            data.ballPositionVisibility.home
        binding.viewGame.viewGameBallOccupancyAway.visibility =
            data.ballPositionVisibility.away

        binding.viewGame.ballOccLayout.visibility = data.ballPositionLayout

        binding.viewGame.txtGameHome.text = data.teamNames.first
        binding.viewGame.txtGameAway.text = data.teamNames.second

        binding.viewGame.txtGameHomeScore.text = data.scoreHomeAway?.home
        binding.viewGame.txtGameAwayScore.text = data.scoreHomeAway?.away

        binding.viewGame.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        binding.viewGame.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra

        binding.viewGame.imgGameStream.visibility = data.hasStreamVisibility
        // When the model has no icon, resource id 0 is passed, which leaves both possession views
        // with no image instead of keeping one from a previously bound game.
        binding.viewGame.viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
        binding.viewGame.viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)
        binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)


        // Listeners are set again on every bind, so they capture the model currently bound and not
        // one from an earlier use of this recycled holder.
        binding.root.setSafeOnClickListener {
            liveGameAction.invoke(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }

        binding.viewGame.favouriteImgContainer.setSafeOnClickListener {
            liveGameAction.invoke(
                Triple(
                    data.betContextId,
                    LiveGameActionClick.FAVOURITE,
                    data.sportId
                )
            )
            // Reapplies favouritesImg from the same bound model after the callback runs, so the
            // icon shows whatever value that model holds when the tap happens.
            binding.viewGame.favouriteImg.setImageResource(data.favouritesImg)

        }

        val liveBetItemModel = data.liveBetItemModel

        // Exactly one of the two odds views is made visible on each bind, because a recycled
        // holder may still be showing the other one from its previous game.
        if (data.shouldRecyclerHandle) {
            handleBetItemWithRecycler(liveBetItemModel)
        } else {

            binding.viewGame.staticOddsView.isVisible = true
            binding.viewGame.oddsRecycler.isGone = true

            // Only the first wrapper is used; a null or empty list passes null for both the bet
            // item and the caption.
            binding.viewGame.staticOddsView.transformBets(
                liveBetItemModel?.firstOrNull()?.betItemModel,
                liveBetItemModel?.firstOrNull()?.marketCaption
            )



        }

    }

    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) {
        binding.viewGame.oddsRecycler.isVisible = true
        binding.viewGame.staticOddsView.isGone = true


        // The layout manager is built only on the first bind that takes the recycler path, with
        // measurement caching turned off, and later binds keep it.
        if (binding.viewGame.oddsRecycler.layoutManager == null) {
            binding.viewGame.oddsRecycler.apply {
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    RecyclerView.VERTICAL,
                    false
                )
                layoutManager?.isMeasurementCacheEnabled = false
                layoutManager = layoutManager
            }
        }



        // The adapter is attached once, and later binds only submit a new list to the same binder.
        if (binding.viewGame.oddsRecycler.adapter == null)
            binding.viewGame.oddsRecycler.adapter = adapterBinder

        adapterBinder?.submitList(
            data
        )
    }

    override fun onAttach() {
        super.onAttach()
        binding.viewGame.staticOddsView.onAttach()
        binding.viewGame.txtGameStatus.attach()
    }

    /**
     * Mirrors onAttach, stopping the static odds view and recycling the status view while the row
     * is off screen.
     */
    override fun onDetach() {
        super.onDetach()
        binding.viewGame.staticOddsView.onDetach()
        binding.viewGame.txtGameStatus.onRecycle()
    }

    /**
     * Runs on ON_PAUSE only if this holder is registered as an observer of a lifecycle, and it
     * recycles the status view just as onDetach does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGame.txtGameStatus.onRecycle()
    }

}
