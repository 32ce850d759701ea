/*
 * Binds one favourited live game row: team names, scores, status, favourite icon, a watch-now
 * button, odds and an embedded web view live stream. bind fills the views and sets click listeners
 * that report a (betContextId, action, sportId) triple through gameAction. It then calls
 * showInternalLiveStream to load the stream page with cookies, and picks either a nested recycler
 * or a static odds view from shouldRecyclerHandle. The adapter binder is created on the first bind
 * and reused after that. Attach, detach and ON_PAUSE forward to the static odds view and the
 * status text.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteExtraBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraFavViewModel
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveOddViewModelBinder
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.webclients.FullScreenChrome
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import java.lang.ref.WeakReference
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * windowWeakRef only reaches FullScreenChrome, and owner only reaches the WebViewHandler, so the
 * holder keeps neither one as a field.
 */
class LiveGameExtraFavViewHolder(

    private val binding: HolderLiveFavouriteExtraBinding,
    private val windowWeakRef: WeakReference<Window>,
    private val gameAction: (data: Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    owner: LifecycleOwner,
) : BaseItemViewHolder<LiveGameExtraFavViewModel>(binding.root),
    WebViewScaleAnimationConformer {

    /**
     * One handler per holder, with agent headers turned on; it supplies cookies here and is used
     * by handleIframe.
     */
    override val iframeHandler: WebViewHandler = WebViewHandler(needAgentHeaders = true, owner = owner)
    override var alreadyObservingLoad: Boolean = false

    /**
     * Stays null until the first bind; after that it is the adapter of the nested odds recycler.
     */
    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: LiveGameExtraFavViewModel) {
        // The binder is built only once, so later binds submit new lists to the same adapter
        // instead of replacing it.
        if (adapterBinder == null) {
            adapterBinder =
                getAdapterBinder(
                    LiveOddViewModelBinder()
                )
        }
        binding.viewGameFav.txtGameStatus.bind(data)
        binding.viewGameFav.txtGameHome.text = data.teamNames.first
        binding.viewGameFav.txtGameAway.text = data.teamNames.second
        binding.viewGameFav.imgGameStream.visibility = data.hasStreamVisibility
        binding.viewGameFav.viewGameBallOccupancyHome.visibility =
            data.ballPositionVisibility.home
        binding.viewGameFav.viewGameBallOccupancyAway.visibility =
            data.ballPositionVisibility.away
        binding.viewGameFav.txtGameHomeScore.text = data.scoreHomeAway?.home
        binding.viewGameFav.txtGameAwayScore.text = data.scoreHomeAway?.away
        binding.viewGameFav.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        binding.viewGameFav.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra
        binding.viewGameFav.favouriteImg.setImageResource(data.favouritesImg)
        binding.watchNowBtn.visibility = data.buttonVisibility

        binding.webLiveGame.isVerticalScrollBarEnabled = false


        // Listeners are set again on every bind, so each click reports the betContextId and
        // sportId of the data bound most recently.
        binding.watchNowBtn.setSafeOnClickListener {
            gameAction(
                Triple(
                    data.betContextId,
                    LiveGameActionClick.EXPAND_COLLAPSE,
                    data.sportId
                )
            )
        }
        binding.root.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }

        binding.viewGameFav.favouriteImgContainer.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
            // This reapplies favouritesImg from the data captured at bind time, so the icon shows
            // whatever that model holds when the click happens.
            binding.viewGameFav.favouriteImg.setImageResource(data.favouritesImg)
        }
        showInternalLiveStream(data)
        binding.webviewLiveFrame.visibility = data.webViewVisibility
        val itemBinder = data.liveBetItemModel
        // On the static path, only the first wrapper's bet model and caption are shown; a null or
        // empty list passes null for both.
        if (data.shouldRecyclerHandle) {
            handleBetItemWithRecycler(itemBinder)
        } else {
            binding.viewGameFav.staticOddsView.visibility = View.VISIBLE
            binding.viewGameFav.oddsRecycler.visibility = View.GONE
            binding.viewGameFav.staticOddsView.transformBets(
                itemBinder?.firstOrNull()?.betItemModel, itemBinder?.firstOrNull()?.marketCaption
            )
        }
    }

    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel>?) {

        binding.viewGameFav.oddsRecycler.visibility = View.VISIBLE
        binding.viewGameFav.staticOddsView.visibility = View.GONE
        // The layout manager and adapter are set only when absent, so a recycled holder keeps the
        // ones it already has.
        if (binding.viewGameFav.oddsRecycler.layoutManager == null) {
            binding.viewGameFav.oddsRecycler.apply {
                layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                layoutManager?.isMeasurementCacheEnabled = false
                layoutManager = layoutManager
            }
        }
        if (binding.viewGameFav.oddsRecycler.adapter == null) {
            binding.viewGameFav.oddsRecycler.adapter = adapterBinder
        }
        adapterBinder?.submitList(data)

    }


    private fun showInternalLiveStream(data: LiveGameExtraFavViewModel) {
        // This skips work when the same URL is already loaded and no cookie refresh is asked for.
        // A null urlFrame on a web view that has no URL also returns here.
        if (data.urlFrame == binding.webLiveGame.url && !data.shouldUpdateCookie) return
        // On refresh, cookies are taken for the URL (an empty string when it is null), set on the
        // web view, and the page is reloaded. The code then still goes on to handleIframe.
        if (data.shouldUpdateCookie) {
            val model = ServerWebViewsModel(
                data.urlFrame, ConnectionStorage.getCookiesFor(data.urlFrame ?: "")
            )
            val cookie = iframeHandler.getCookie(model)
            iframeHandler.setCookies(binding.webLiveGame, model.url, cookie)
            binding.webLiveGame.reload()
        }
        // beforeLoad shows the web view. Once loading finishes, a JavaScript interface is attached
        // using the two-finger scroll overlay, and its messages go to handleFavouriteCollapse.
        handleIframe(
            model = ServerWebViewsModel(data.urlFrame,
                ConnectionStorage.getCookiesFor(data.urlFrame ?: "")),
            webView = binding.webLiveGame,
            FullScreenChrome(
                windowWeakRef, data.betContextId
            ),
            beforeLoad = {
                binding.webLiveGame.visibility = View.VISIBLE
            },
            loadedFinishCallBack = {
                binding.webLiveGame.setWebViewTabActionJavascriptInterfaceForLiveEvent(
                    binding.twoFingerScrollOverlay
                ) { it ->
                    handleFavouriteCollapse(data.betContextId, data.sportId).invoke(it)
                }
            }
        )
    }

    /**
     * Does the same forwarding as onDetach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        itemView.let {
            binding.viewGameFav.staticOddsView.onDetach()
            binding.viewGameFav.txtGameStatus.onRecycle()
        }
    }

    /**
     * The mirror of onDetach: it attaches the static odds view and the status text.
     */
    override fun onAttach() {
        super.onAttach()
        binding.viewGameFav.staticOddsView.onAttach()
        binding.viewGameFav.txtGameStatus.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.viewGameFav.staticOddsView.onDetach()
        binding.viewGameFav.txtGameStatus.onRecycle()
    }

    // Collapses the game when the web view reports it is no longer expanded
    fun handleFavouriteCollapse(
        betContextId: Int?, sportId: String?,
    ): (data: Pair<String, JsonElement>) -> Unit {
        // The collapse label lets the early returns leave only the lambda. Example: for
        // {"expanded": false} while webviewLiveFrame is visible, EXPAND_COLLAPSE is sent; for
        // {"expanded": true}, a missing key, or a frame that is GONE, nothing is sent.
        return collapse@{ data ->
            try {
                val value =
                    data.second.asJsonObject.get("expanded") ?: return@collapse
                if (!value.asBoolean) {
                    if (binding.webviewLiveFrame.visibility == View.GONE) return@collapse
                    gameAction(
                        Triple(
                            betContextId,
                            LiveGameActionClick.EXPAND_COLLAPSE,
                            sportId
                        )
                    )
                }
            } catch (e: Exception) {
                // A payload that is not an object, or a non-boolean "expanded", throws; the
                // exception is recorded here and no action is sent.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
