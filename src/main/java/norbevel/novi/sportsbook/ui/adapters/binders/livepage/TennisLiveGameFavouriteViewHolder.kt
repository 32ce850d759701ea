/*
 * Binds one favourited live tennis game into a list row: teams, phase, serve markers, score,
 * favourite toggle, an embedded live-stream web view and the odds. bind copies view-model fields
 * into the binding and wires clicks that report a (betContextId, action, sportId) triple through
 * gameAction. It then delegates to showTennisScore, showInternalLiveStream and either the recycler
 * or the static odds view. The recycler's adapter is created once in init and reused on every
 * bind. The embedded page can ask for a collapse through the JavaScript callback built by
 * handleFavouriteCollapse.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import android.view.Window
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavTennisViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.webclients.FullScreenChrome
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import java.lang.ref.WeakReference
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * Row holder that never handles clicks itself; every user action is forwarded to gameAction, and
 * windowWeakRef is only handed to FullScreenChrome.
 */
class TennisLiveGameFavouriteViewHolder(
    val binding: HolderLiveFavouriteTennisBinding,
    val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val windowWeakRef: WeakReference<Window>,
    owner: LifecycleOwner
) : BaseItemViewHolder<LiveGameFavTennisViewModel>(binding.root),
    WebViewScaleAnimationConformer {

    /**
     * data.run makes the view model's properties readable unqualified, so inside this block plain
     * this is the model, not the holder.
     */
    override fun bind(data: LiveGameFavTennisViewModel) = data.run {
        binding.viewGameLightTennis.txtGameHome.text = teamNames.first
        binding.viewGameLightTennis.txtGameAway.text = teamNames.second

        binding.viewGameLightTennis.txtGameStatus.text = phaseCaption

        binding.viewGameLightTennis.imgGameStream.run {
            visibility = hasStreamVisibility
        }
        binding.viewGameLightTennis.viewGameBallOccupancyHome.visibility = ballPosition.home
        binding.viewGameLightTennis.viewGameBallOccupancyAway.visibility = ballPosition.away
        // Both ball markers get the same icon; only the visibility values from ballPosition decide
        // which side shows it.
        binding.viewGameLightTennis.viewGameBallOccupancyHome.setImageResource(icon)
        binding.viewGameLightTennis.viewGameBallOccupancyAway.setImageResource(icon)
        binding.viewGameLightTennis.favouriteImg.setImageResource(getFavouritesImg())
        binding.watchNowBtn.visibility = getButtonVisibility()
        binding.webLiveGame.isVerticalScrollBarEnabled = false
        // Watch-now and a collapse request from the web page send the same EXPAND_COLLAPSE action.
        binding.watchNowBtn.setSafeOnClickListener {
            gameAction.invoke(Triple(betContextId, LiveGameActionClick.EXPAND_COLLAPSE,sportId))
        }

        binding.root.setSafeOnClickListener {
            gameAction.invoke(Triple(betContextId, LiveGameActionClick.GAME,sportId))
        }

        binding.viewGameLightTennis.favouriteImgContainer.setSafeOnClickListener {
            gameAction.invoke(
                Triple(
                    betContextId,
                    LiveGameActionClick.FAVOURITE,sportId
                )
            )
            // getFavouritesImg is read again after gameAction has run, so the icon reflects the
            // model at that moment rather than at bind time.
            binding.viewGameLightTennis.favouriteImg.setImageResource(getFavouritesImg())
        }

        showTennisScore(this)
        showInternalLiveStream(this)
        // Set after showInternalLiveStream, so this visibility wins over anything done during that
        // call.
        binding.webviewLiveFrame.visibility = getWebViewVisibility()

        binding.viewGameLightTennis.tennisCourtSurface.run {
            // The surface image is hidden when the model has no drawable and only set when one
            // exists.
            toggleView(tennisCourtSurfaceDrawable != null)
            tennisCourtSurfaceDrawable?.let {
                setImageResource(it)
            }
        }

        // Process and set the odds into the item view
        liveBetItemModel.let { liveBetItemWrapperModel ->
            if (shouldRecyclerHandle) {
                // Qualified this is required because plain this inside data.run is the view model.
                this@TennisLiveGameFavouriteViewHolder.handleBetItemWithRecycler(
                    liveBetItemWrapperModel
                )
            } else {
                // Show static list of the odds
                binding.viewGameLightTennis.staticOddsView.visibility = View.VISIBLE
                // Hide recycler view of odds
                binding.viewGameLightTennis.oddsRecycler.visibility = View.GONE
                // The static view shows only the first wrapper's bet and caption; a null or empty
                // list passes nulls for both.
                binding.viewGameLightTennis.staticOddsView.transformBets(
                    liveBetItemWrapperModel?.firstOrNull()?.betItemModel,
                    liveBetItemWrapperModel?.firstOrNull()?.marketCaption
                )
            }
        }

    }


    /**
     * Cookie and frame handler for the live stream web view, tied to the given lifecycle owner.
     */
    override val iframeHandler: WebViewHandler = WebViewHandler(needAgentHeaders = true, owner = owner)

    /**
     * Created in init and reused, so each bind only submits a new list to the same adapter.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) adapterBinder = getAdapterBinder(LiveOddViewModelBinder())
        binding.viewGameLightTennis.oddsRecycler.apply {
            if (layoutManager == null) {
                layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false).apply {
                        // Measurement caching is off so rows re-measure when the odds list content
                        // changes height.
                        this.isMeasurementCacheEnabled = false
                    }
            }

            if (adapter == null) adapter = adapterBinder
        }
    }

    /**
     * The null checks make the setup a no-op after init; only the visibility swap and submitList
     * take effect on each bind.
     */
    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) {
        // Show recycler view of odds
        binding.viewGameLightTennis.oddsRecycler.visibility = View.VISIBLE
        // Hide static list of the odds
        binding.viewGameLightTennis.staticOddsView.visibility = View.GONE
        binding.viewGameLightTennis.oddsRecycler.apply {
            if (layoutManager == null) {
                layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false).apply {
                        this.isMeasurementCacheEnabled = false
                    }
            }

            if (adapter == null) adapter = adapterBinder
        }.also {
            adapterBinder?.submitList(data)
        }

    }

    private fun showInternalLiveStream(data: LiveGameFavTennisViewModel) {
        // Rebinding with the URL already loaded and no cookie refresh leaves the page untouched; a
        // different URL or shouldUpdateCookie set falls through.
        if (data.urlFrame == binding.webLiveGame.url && !data.shouldUpdateCookie) return
        // On a cookie refresh the stored cookies for the URL are merged by iframeHandler, written
        // into the web view and the page is reloaded, before handleIframe still runs below.
        if (data.shouldUpdateCookie) {
            val model =
                ServerWebViewsModel(data.urlFrame, ConnectionStorage.getCookiesFor(data.urlFrame.orEmpty()))
            val finalCookie = iframeHandler.getCookie(model)
            iframeHandler.setCookies(binding.webLiveGame, model.url, finalCookie)
            binding.webLiveGame.reload()
        }

        binding.run {
            handleIframe(
                ServerWebViewsModel(
                    data.urlFrame,
                    ConnectionStorage.getCookiesFor(data.urlFrame.orEmpty())
                ),
                this.webLiveGame,
                FullScreenChrome(windowWeakRef, data.betContextId),
                {
                    // First callback given to handleIframe; it only makes the web view visible.
                    webLiveGame.isVisible = true
                },
                {
                    // Second callback installs the page's JavaScript bridge, with the two-finger
                    // overlay and the collapse handler as its height-change action.
                    webLiveGame.setWebViewTabActionJavascriptInterfaceForLiveEvent(
                        overlayView = twoFingerScrollOverlay,
                        actionChangeHeight = handleFavouriteCollapse(data.betContextId, data.sportId)
                    )
                }
            )
        }

    }

    // Collapses the game once the embedded frame reports it is no longer expanded
    private fun handleFavouriteCollapse(betContextId: Int?,sportId:String?): (Pair<String, JsonElement>) -> Unit =
        { (_, payload) ->
            try {
                // Payload {"expanded":false} while the frame is shown triggers EXPAND_COLLAPSE;
                // {"expanded":true} or a missing key does nothing; a non-object payload throws
                // from asJsonObject and is caught below.
                payload.run {
                    asJsonObject["expanded"]?.run {
                        if (asBoolean.not()) {
                            // return@run leaves only the inner run, so an already hidden frame is
                            // not collapsed again.
                            if (binding.webviewLiveFrame.isGone) return@run
                            gameAction.invoke(Triple(betContextId, LiveGameActionClick.EXPAND_COLLAPSE,sportId))
                        }
                    }
                }
            } catch (e: Exception) {
                // Parsing failures are reported to Crashlytics and swallowed, so a bad message
                // from the page cannot crash the row.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    /**
     * Any missing score, including a null gameScore, shows as "0"; sets go to the Extra fields and
     * game points to the Game fields.
     */
    private fun showTennisScore(tennisGameInfoModel: LiveGameFavTennisViewModel) {
        tennisGameInfoModel.gameScore.run {
            binding.viewGameLightTennis.txtGameHomeScore.text = this?.player1Score ?: "0"
            binding.viewGameLightTennis.txtGameAwayScore.text = this?.player2Score ?: "0"

            binding.viewGameLightTennis.txtGameHomeScoreGame.text = this?.player1GamePoints ?: "0"
            binding.viewGameLightTennis.txtGameAwayScoreGame.text = this?.player2GamePoints ?: "0"

            binding.viewGameLightTennis.txtGameHomeScoreExtra.text = this?.player1Sets ?: "0"
            binding.viewGameLightTennis.txtGameAwayScoreExtra.text = this?.player2Sets ?: "0"
        }
    }

    /**
     * Starts false for each new holder.
     */
    override var alreadyObservingLoad: Boolean = false

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
