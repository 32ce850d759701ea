/*
 * Holder for a favourite live game row. bind fills the team, score, status and ball-position
 * views, wires three click targets to gameAction with betContextId and sportId, loads or refreshes
 * the embedded stream webview, and shows odds either in a nested RecyclerView or in a static odds
 * view. When the page finishes loading, a JavaScript interface is installed whose messages go
 * through handleFavouriteCollapse, which can send EXPAND_COLLAPSE back through gameAction. Attach,
 * detach and the pause event start and stop the status text and the static odds view.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import android.view.Window

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavViewModel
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

class LiveGameFavouriteViewHolder(
    private val binding: HolderLiveFavouriteBinding,
    private val windowWeakRef: WeakReference<Window>,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    owner: LifecycleOwner,
) : BaseItemViewHolder<LiveGameFavViewModel>(
    binding.root
), WebViewScaleAnimationConformer  {
    override var alreadyObservingLoad: Boolean = false

    /**
     * One handler per holder, tied to the given lifecycle owner; showInternalLiveStream uses it to
     * read and set cookies on the webview.
     */
    override val iframeHandler  =  WebViewHandler(
        needAgentHeaders = true,
        owner = owner,
    )

    private var adapterBinder: AdapterBinder? =
        null

    /**
     * Runs once per holder, so the nested odds list keeps the same AdapterBinder across every
     * later bind.
     */
    init {
        if (adapterBinder == null) adapterBinder = getAdapterBinder(LiveOddViewModelBinder())
    }

    override fun bind(data: LiveGameFavViewModel) {
        binding.viewGameFav.txtGameStatus.bind(data)
        binding.viewGameFav.txtGameHome.text = data.teamNames.first
        binding.viewGameFav.txtGameAway.text = data.teamNames.second
        binding.viewGameFav.imgGameStream.visibility = data.hasStreamVisibility
        binding.viewGameFav.viewGameBallOccupancyHome.visibility =
            data.ballPositionVisibility.home
        binding.viewGameFav.viewGameBallOccupancyAway.visibility =
            data.ballPositionVisibility.away
        binding.viewGameFav.txtGameHomeScore.text = data.scoreHomeAway.first
        binding.viewGameFav.txtGameAwayScore.text = data.scoreHomeAway.second
        binding.viewGameFav.favouriteImg.setImageResource(data.favouritesImg)

        binding.webLiveGame.isVerticalScrollBarEnabled = false
        binding.watchNowBtn.visibility = data.buttonVisibility
        // Listeners are replaced on each bind, so each one captures the model bound most recently.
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
            gameAction(
                Triple(
                    data.betContextId,
                    LiveGameActionClick.GAME,
                    data.sportId
                )
            )
        }
        binding.viewGameFav.favouriteImgContainer.setSafeOnClickListener {
            gameAction(
                Triple(
                    data.betContextId,
                    LiveGameActionClick.FAVOURITE,
                    data.sportId
                )
            )
            // Reads favouritesImg from the captured model again after the action has run.
            binding.viewGameFav.favouriteImg.setImageResource(data.favouritesImg)
        }

        // Runs before the frame visibility is set, because it may return early.
        showInternalLiveStream(data)
        binding.webviewLiveFrame.visibility = data.webViewVisibility

        val tempDataList = data.liveBetItemModel as List<LiveBetItemWrapperModel?>?
        if (data.shouldRecyclerHandle) handleBetItemWithRecycler(tempDataList) else {
            binding.viewGameFav.staticOddsView.visibility =
                View.VISIBLE
            binding.viewGameFav.oddsRecycler.visibility = View.GONE
            binding.viewGameFav.staticOddsView.transformBets(
                tempDataList?.firstOrNull()?.betItemModel,
                tempDataList?.firstOrNull()?.marketCaption
            )
        }
    }

    private fun handleBetItemWithRecycler(data: List<LiveBetItemWrapperModel?>?) {
        binding.viewGameFav.oddsRecycler.apply {
            visibility = View.VISIBLE
            binding.viewGameFav.staticOddsView.visibility = View.GONE
            // The layout manager is created only the first time, with its measurement cache turned
            // off.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(
                    itemView.context, RecyclerView.VERTICAL, false
                )
                layoutManager?.isMeasurementCacheEnabled = false
                layoutManager = layoutManager
            }
            // The adapter is attached once; later binds only submit new data to it.
            if (adapter == null) {
                adapter = adapterBinder
            }
        }

        // Runs on every bind, including when the list is null.
        adapterBinder?.submitList(data)

    }

    private fun showInternalLiveStream(data: LiveGameFavViewModel) {
        // An unchanged URL skips all work unless a cookie refresh is requested. For example, the
        // same URL with shouldUpdateCookie true still sets cookies, reloads and goes through
        // handleIframe.
        if (data.urlFrame == binding.webLiveGame.url && !data.shouldUpdateCookie) return
        if (data.shouldUpdateCookie) {
            val model = ServerWebViewsModel(
                data.urlFrame,
                ConnectionStorage.getCookiesFor(data.urlFrame.orEmpty())
            )
            val cookieAsString = iframeHandler.getCookie(model)
            iframeHandler.setCookies(binding.webLiveGame, model.url, cookieAsString)
            binding.webLiveGame.reload()
        }
        // Builds a new model and fetches the cookies from ConnectionStorage again instead of
        // reusing the one above.
        handleIframe(
            model = ServerWebViewsModel(
                data.urlFrame,
                ConnectionStorage.getCookiesFor(data.urlFrame.orEmpty())
            ),
            webView = binding.webLiveGame,
            webChromeClient = FullScreenChrome(
                windowWeakRef = windowWeakRef,
                eventId = data.betContextId
            ),
            beforeLoad = { binding.webLiveGame.visibility = View.VISIBLE },
            loadedFinishCallBack = {
                with(binding.webLiveGame) {
                    // Installed only after the page has loaded. The overlay view is passed to it,
                    // and each message from the page is handed to the collapse handler.
                    setWebViewTabActionJavascriptInterfaceForLiveEvent(
                        overlayView = binding.twoFingerScrollOverlay
                    ) {
                        handleFavouriteCollapse(
                            data.betContextId,
                            data.sportId
                        )(it)
                    }
                }
            }
        )
    }

    // Collapses the game when the embedded page reports it is no longer expanded
    private fun handleFavouriteCollapse(
        betContextId: Int?,
        sportId: String?
    ): (Pair<String, JsonElement>) -> Unit = fun(data) {
        // Despite its name, this holds the JSON payload of the message, not an address.
        val url = data.second

        try {
            // A payload without an "expanded" key returns quietly. A payload that is not an object
            // throws and is recorded below.
            val isExpanded = url.asJsonObject["expanded"]?.asBoolean ?: return
            if (!isExpanded) {
                // A frame that is already hidden means the row is already collapsed, so no second
                // toggle is sent.
                if (binding.webviewLiveFrame.visibility == View.GONE) return
                gameAction(
                    Triple(
                        betContextId,
                        LiveGameActionClick.EXPAND_COLLAPSE,
                        sportId
                    )
                )
            }
        } catch (e: Exception) {
            // Parse errors are reported to Crashlytics and otherwise ignored, so a bad message
            // never reaches gameAction.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onAttach() {
        super.onAttach()
        binding.viewGameFav.staticOddsView.onAttach()
        binding.viewGameFav.txtGameStatus.attach()
    }

    /**
     * Stops the same two views that onAttach started.
     */
    override fun onDetach() {
        super.onDetach()
        binding.viewGameFav.staticOddsView.onDetach()
        binding.viewGameFav.txtGameStatus.onRecycle()
    }

    /**
     * Repeats the onDetach cleanup of the odds and status views, but without calling the base
     * class.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGameFav.staticOddsView.onDetach()
        binding.viewGameFav.txtGameStatus.onRecycle()
    }
}
