/*
 * Shows one live event: a header view chosen by the type of header model, a stream web view that
 * can move into a picture-in-picture window, and a list of markets, open bets and footers fed by
 * the activity-scoped LiveEventPageViewModel. The event id comes from the navigation arguments and
 * is replaced by refresh when another match is picked from the related-match dropdown. onResume
 * attaches observers and calls fetchData; render fills mainAdapter and onEventHeaderDataLoaded
 * swaps or rebinds the header. Two web views can take turns in one parent, the layout's and a
 * replacement from setupNewWebView, and getWebViewState tells which one is there.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs

import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentEventBinding
import norbevel.novi.sportsbook.fragments.special_competition.LiveAndPreLiveSpecialStatsBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventSportsHeaderModel
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import norbevel.novi.sportsbook.models.LiveEventWaterPoloHeaderModel
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.live_page.openbets.LiveOpenBetsAccumulatorViewModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.ui.adapters.binders.EventBottomMarketBinder
import norbevel.novi.sportsbook.ui.adapters.binders.EventDropDownEmptyBinder
import norbevel.novi.sportsbook.ui.adapters.binders.LiveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownDefaultEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownExtraScoreEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownLeagueBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownTennisEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventMarketMultipleFiltersBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventMarketTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.FlashBetsBinder
import norbevel.novi.sportsbook.ui.binders.liveevent.EventOpenBetsBetBuilderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.BetBottomInfoBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetFooterButtonsBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsBetBuilderHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsBetInfoBuilder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetslipUIState
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.ui.views.eventheader.BaseEventHeader
import norbevel.novi.sportsbook.ui.views.eventheader.BaseEventHeaderBindConformer
import norbevel.novi.sportsbook.ui.views.eventheader.EventLiveHeaderScoreboard
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeader
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderAmericanFootball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderBadminton
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderBaseball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderBasket
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderCricket
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderDarts
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderEGames
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderFootball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderGame
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderHandball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderIceHockey
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderRugby
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderSnooker
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderSports
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderTableTennis
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderWaterPolo
import norbevel.novi.sportsbook.utils.delegates.BetBuilderConformer
import norbevel.novi.sportsbook.utils.delegates.BetBuilderImpl
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.PipServiceConformer
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateFragmentImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.extensions.setupWebViewTransitionForInsideLoadingFinish
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.safeStartForegroundService
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.models.Response
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import novi.norbevel.library.sportsbook.internal.models.events.EventCancellationDataModel

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Acts as the PipServiceConformer for pipServiceDelegate: getPipView supplies the web view that
 * floats, and onPipDismiss takes a view back when the floating window closes.
 */
class LiveEventFragment : BaseFragment<LiveEventPageViewModel>(), PipServiceConformer {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the
     * selectedEventNotificationItems set here and cleared in onPause are seen by other screens of
     * that activity.
     */
    private val notificationViewModel: LiveNotificationViewModel by sharedViewModel()

    /**
     * Receives the dropdown adapter from initDropdownRecyclerView before the related-match sheet
     * opens; reset removes it again when the fragment is destroyed.
     */
    private val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()

    /**
     * Activity-scoped, so its data can outlive this fragment; onCreate clears the exact-score
     * models and reset calls resetData when the fragment is destroyed.
     */
    override val viewModel: LiveEventPageViewModel by sharedViewModel<LiveEventPageViewModel>()

    /**
     * Emits the submit, partial-submit, remove-rule and dismiss requests observed in onResume, and
     * supplies the error callbacks handed to the open-bets view model with each request.
     */
    private val partialCashoutListenersViewModel: PartialCashoutListenersViewModel by sharedViewModel<PartialCashoutListenersViewModel>()

    /**
     * Answers getEventIsBBMode for an event id; onResume, refresh and the bet builder observer
     * copy that answer into the page view model before fetching or refreshing.
     */
    private val betSlipActionsViewModel: BetSlipActionsViewModel by sharedViewModel<BetSlipActionsViewModel>()

    /**
     * Built on the first header click and reused for every later one, so the dropdown keeps the
     * same binders and click handlers.
     */
    private var dropdownAdapter: AdapterBinder? = null

    /**
     * Held by the fragment rather than the view, so after the view is recreated
     * initMainRecyclerView reuses it instead of building new binders.
     */
    private var mainAdapter: AdapterBinder? = null

    /**
     * Resolved eagerly by the EventCancellationFragment qualifier while the fragment is
     * constructed, with the fragment and a toast delegate as parameters; eventCancellationObserver
     * starts it.
     */
    private val eventCancellationDelegate: EventCancellationDelegate =
        get(named("EventCancellationFragment")) { parametersOf(this, ToastDelegateFragmentImpl(this)) }

    /**
     * inject is lazy, so activity is read on first use, after the fragment is attached; its
     * clickHandler feeds the filters binder and both header binds.
     */
    private val notificationPermissionDelegate: NotificationPermissionDelegateActivity by inject { parametersOf(activity) }

    /**
     * Resolved eagerly with the fragment passed for both parameters; its isVisible decides in
     * onPause and onDestroyView whether the stream is left alone for picture-in-picture.
     */
    private val pipServiceDelegate: PipServiceDelegateFragment = get { parametersOf(this, this) }

    /**
     * Lazy like the other injected delegates; the two callback getters are read once, when the
     * start-pip button first reaches clickHandler.
     */
    private val overlayPermissionDelegate: OverlayPermissionDelegateActivity by inject { parametersOf(activity, pipOverlayPermissionAskedCallback, startPipCallback) }

    /**
     * Holds the activity only through a WeakReference, so this delegate does not keep a destroyed
     * activity reachable; toogleBetBuilder is its only caller here.
     */
    private val betBuilderConformer: BetBuilderConformer by lazy {
        BetBuilderImpl(
            WeakReference(activity),
            betSlipActionsViewModel
        )
    }

    /**
     * Used only by fullScreenLiveClick.
     */
    private val ga4Analytics: GA4Analytics by inject()

    /**
     * Fires the picture-in-picture events from pipOverlayPermissionAskedCallback and
     * startPipCallback.
     */
    private val analytics: NoviAnalytics by inject()

    /**
     * Its eventId records which event was last handed to picture-in-picture;
     * checkIfEventIdIsSameAsPipEventId compares it with this fragment's id, and initWebView copies
     * the login flag from its holder.
     */
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()

    /**
     * Looked up through KoinJavaComponent on first use, which is the delayed call to invokeHits.
     */
    private val hintConformer: HintConformer by lazy { KoinJavaComponent.get<HintConformer>(HintConformer::class.java) }

    /**
     * Passed to the web view holder; refetches the event data when invoked.
     **/
    private val fullScreenHide: () -> Unit = {
        viewModel.fetchData(eventId)
    }

    /**
     * Current header view; onEventHeaderDataLoaded keeps it while the model type stays the same,
     * and resetViews nulls it so the next model builds a new one. Binding is skipped when the view
     * does not implement BaseEventHeaderBindConformer.
     */
    private var eventHeader: BaseEventHeader? = null

    /**
     * Only football data creates this second view, in its own container; it is bound with the same
     * data and click handler as the main header but without goToStats, and gets onReset before
     * being dropped.
     */
    private var eventHeaderFootballScoreboard: BaseEventHeader? = null

    /**
     * Created in initWebView around the layout's web view; setupNewWebView later points it at a
     * replacement view.
     */
    private var liveEventWebViewHolder: LiveEventWebViewHolder? = null

    /**
     * Replacement web view created when switching events or when picture-in-picture hands a view
     * back; nulled in onDestroyView.
     */
    private var newLiveEventWebView: InsideScrollWebView? = null

    companion object {
        /**
         * Sentinel for a missing event: onResume stops before fetching, and dropdown clicks
         * carrying this id are ignored.
         */
        const val INVALID_EVENT_ID = -1
    }

    /**
     * Set only between onCreateView and onDestroyView; every access goes through ?. so calls made
     * after the view is gone do nothing.
     */
    private var binding: FragmentEventBinding? = null

    private val args: LiveEventFragmentArgs by navArgs()
    /**
     * Starts as the sentinel and is set from args in onCreate and from refresh; only this class
     * may change it.
     */
    var eventId: Int = INVALID_EVENT_ID
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args is read only here; later changes go through refresh, which also writes the id back
        // into arguments.
        eventId = args.eventId
        // The view model is shared with the activity, so exact-score state from an earlier event
        // is cleared before this one loads.
        viewModel.cleanExactScoreModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEventBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These calls need binding, which is nulled at the end of this method, so they have to run
        // first.
        binding?.liveEventRecyclerView?.detach()
        // A web view playing in picture-in-picture lives on in the floating window.
        if (!pipServiceDelegate.isVisible) {
            binding?.liveEventWebViewBinder?.liveEventWebView?.destroy()
            newLiveEventWebView?.destroy()
        }
        // The reference is dropped even when picture-in-picture still shows the view; onPipDismiss
        // receives that view back through its parameter.
        newLiveEventWebView = null
        binding = null
    }

    /**
     * Reported to BaseFragment; the view itself is inflated through FragmentEventBinding in
     * onCreateView.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_event

    override fun initLayout(view: View) {
        // Both helpers read binding, and initWebView also passes the fragment's view, so they need
        // the view to exist.
        initMainRecyclerView()
        initWebView()

        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so the
        // header gets a fraction from 1 down to 0; with a range of 300 and an offset of -150,
        // seekPosition is 150 and onCollapse gets 0.5.
        binding?.collapsingWebView?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekPosition = appBarLayout.totalScrollRange + verticalOffset
            eventHeader?.onCollapse(seekPosition.toFloat() / appBarLayout.totalScrollRange)
        })

        // show the hints after a delay
        lifecycleScope.launch {
            // The fragment's lifecycleScope runs this, not the view's; the job ends with the
            // fragment, and if the view is already gone, binding is null and invokeHits wraps null
            // anchor and parent.
            delay(4000)
            invokeHits()
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with the false passed in initMainRecyclerView when the list is set up again.
        viewModel.selectedFilterFromBackground(true)

        // Cleared while paused; notificationListObserver fills it again once its stream emits
        // after onResume.
        notificationViewModel.selectedEventNotificationItems = Pair(null, null)

        // The holder's URL is cleared, so bindWebViewModel rebinds on the next resume. While the
        // stream plays in picture-in-picture, whose holder shares the model, it is kept.
        if (!pipServiceDelegate.isVisible) {
            liveEventWebViewHolder?.webViewModel?.clearUrl()
        }

        // Removal matches because each of these observers is a lazy property, so the instance
        // passed here is the one registered in onResume.
        viewModel.webViewItemsStream.removeObserver(webViewItemObserver)
        viewModel.eventCancellationStream.removeObserver(eventCancellationObserver)
        viewModel.stopObservation(viewLifecycleOwner)
        notificationViewModel.removeObserversUserNotifications(viewLifecycleOwner)

        betSlipActionsViewModel.getEventIsBBMode(null)
    }

    override fun onResume() {
        super.onResume()

        // Empties both header containers so the first header model after resuming builds fresh
        // header views.
        resetViews()
        TimerManager.start()

        // Attached on every resume; the web view, cancellation and user-notification observers are
        // detached again in onPause.
        viewModel.observeNotificationListItems(viewLifecycleOwner, notificationListObserver)
        viewModel.webViewItemsStream.observe(viewLifecycleOwner, webViewItemObserver)
        viewModel.observeEventHeader(viewLifecycleOwner) { data -> onEventHeaderDataLoaded(data) }
        viewModel.observeEventCancellationStream(viewLifecycleOwner, eventCancellationObserver)
        notificationViewModel.observeUserNotifications(viewLifecycleOwner, activeNotificationsObserver)
        // Registered with the fragment as owner instead of viewLifecycleOwner, so it follows the
        // fragment lifecycle rather than the view's.
        viewModel.openBetsViewModel.observePartialCashoutModelLiveData(this, partialModelObserver)
        partialCashoutListenersViewModel.observeSubmitRuleLiveData(viewLifecycleOwner) { submitCallback(it) }
        partialCashoutListenersViewModel.observeSubmitPartialRuleLiveData(viewLifecycleOwner) { submitPartialCallback(it) }
        partialCashoutListenersViewModel.observeRemoveRuleLiveData(viewLifecycleOwner) { removeRuleCallback(it) }
        partialCashoutListenersViewModel.observeDismissRequestUserBetsFragmentLiveData(viewLifecycleOwner) { dismissRequestCallback() }

        // The observers above still run without a valid id; the cookie update, bet builder mode
        // and fetchData below all need one.
        if (eventId == INVALID_EVENT_ID) { return } // return if args didn't pass

        // Each emission re-applies the cookies for the stream's current URL, or for an empty
        // string when the holder has none, then refreshes the page data.
        userViewModel.observeUserSingleStream(this) {
            if (liveEventWebViewHolder != null) {
                liveEventWebViewHolder?.setCookie(ConnectionStorage.getCookiesFor(liveEventWebViewHolder?.webViewModel?.url ?: ""), fullScreenHide)
            }
            viewModel.refresh()
        }

        val isBBMode = betSlipActionsViewModel.getEventIsBBMode(eventId)

        // Mode is set before fetchData so the first list built for this event already reflects it.
        viewModel.setBetBuilderMode().invoke(isBBMode)

        viewModel.fetchData(eventId)

        // On a successful cashout with account data, funds are updated at once, then on an IO
        // coroutine the account is reloaded and, 5 seconds later, the web socket reconnects. The
        // scope is created here and is not tied to the fragment.
        viewModel.openBetsViewModel.observeCashoutFinishLiveData(this) {
            val (isSuccess, useraccountdata) = it

            if (isSuccess && useraccountdata != null) {
                userViewModel.updateUserFunds(useraccountdata, useraccountdata, true)
                CoroutineScope(Dispatchers.IO).async {
                    userViewModel.updateAccount()
                    delay(5000)
                    userViewModel.connectWebSocket(true)
                }
            }
        }

        // The enable flag is not read; the mode is looked up again for the current eventId, the
        // list is sent to the top and the data refreshed.
        betSlipActionsViewModel.observeBetBuilder(viewLifecycleOwner) { enable ->
            val isBBMode = betSlipActionsViewModel.getEventIsBBMode(eventId)
            viewModel.setBetBuilderMode().invoke(isBBMode)
            viewModel.forceScrollToTop()
            viewModel.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView, so the binding calls in reset find null and the view-model and
        // scheduler cleanup is what takes effect.
        reset()
    }

    private fun reset() {
        resetViews()
        // The list and its web view are also released in onDestroyView, while the binding is
        // still set.
        binding?.liveEventRecyclerView?.detach()
        binding?.liveEventWebViewBinder?.liveEventWebView?.destroy()
        // Drops the dropdown adapter posted by initDropdownRecyclerView.
        relatedMatchViewModel.removeAdapter()
        // Clears the activity-scoped page data so the next event screen does not start with this
        // event's list.
        viewModel.resetData()
        // Clears all jobs on the shared FairJobScheduler instance.
        FairJobScheduler.shared.clearAllJobs()
    }

    /**
     * Hides the cancellation overlay and removes both header views; the scoreboard gets onReset
     * first while the main header is only dropped. Called on resume, on destroy and whenever a
     * header model of another type arrives.
     */
    private fun resetViews() {
        binding?.eventFinishedLoader?.root?.isVisible = false
        binding?.eventLiveHeaderContainer?.removeAllViews()
        binding?.eventLiveHeaderScoreboard?.removeAllViews()
        eventHeader = null
        eventHeaderFootballScoreboard?.onReset()
        eventHeaderFootballScoreboard = null
    }

    private fun initMainRecyclerView() {
        // Counterpart of the true set in onPause.
        viewModel.selectedFilterFromBackground(false)

        binding?.liveEventRecyclerView?.disableChangeAnimation()

        // Built once per fragment instance; the view-model handlers and fragment callbacks
        // captured here stay in use for its whole life.
        if (mainAdapter == null) {
            mainAdapter = getAdapterBinder(
                LiveEventMarketMultipleFiltersBinder(
                    viewModel.handleFilterClick(),
                    notificationPermissionDelegate.clickHandler,
                    viewModel.handleMarketsExpandCollapseState(),
                    toogleBetBuilder
                ),
                LiveEventMarketTitleBinder(
                    viewModel.handleMarketFavoriteClick(),
                    viewModel.handleMarketArrowClick(),
                    viewModel.changeValueOfExactMarket
                ),
                LiveEventOddsBinder(),
                EventBottomMarketBinder(viewModel.handleMarketShowMoreClick()),
                LiveEventFooterBinder(),
                EventOpenBetsDefinitionBinder(onEventClick),
                EventOpenBetsCashoutBinder(),
                EventOpenBetsAccumulatorBinder(viewModel.accumulatorExpandToggle, eventAccumulatorViewModel = LiveOpenBetsAccumulatorViewModel()),
                EventOpenBetsBetBuilderHeaderBinder(viewModel.betBuilderExpandToggle),
                EventOpenBetsBetBuilderBinder(
                    { event -> onEventClick(Triple(event.first, false, event.second)) },
                    { }
                ),
                BetFooterButtonsBinder(shareAction, rebetAction = viewModel.openBetsViewModel.onRebetClick { rebetAction(it) }),
                EventOpenBetsBetInfoBuilder(),
                FlashBetsBinder(flashBetAction),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder(),
                BetBottomInfoBinder()
            )
        }
        // Only set when missing, so a recreated view gets the kept adapter with the list it
        // already holds; the item animator is cleared at the same time.
        if (binding?.liveEventRecyclerView?.adapter == null) {
            binding?.liveEventRecyclerView?.itemAnimator = null
            binding?.liveEventRecyclerView?.setAdapter(mainAdapter)
        }
    }

    /**
     * A getter, so each read builds a new lambda; overlayPermissionDelegate reads it once when it
     * is first resolved.
     */
    private val pipOverlayPermissionAskedCallback: () -> Unit
        get() = {
            analytics.fireEvent(EVENTS.PIP_OVERLAY_PERMISSION_ASKED)
        }

    /**
     * Order matters: the holder is told first, then pipServiceDelegate gets the holder's model and
     * login flag, and the event id is recorded for checkIfEventIdIsSameAsPipEventId. The
     * foreground service is started when no window is showing yet; otherwise startPip is called
     * directly.
     */
    private val startPipCallback: () -> Unit
        get() = {
            analytics.fireEvent(EVENTS.PIP_STARTED)

            liveEventWebViewHolder?.onStartPip()
            pipServiceDelegate.createWebViewHandler(
                liveEventWebViewHolder?.webViewModel,
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn,
                this
            )
            pipServiceWebViewHandler.eventId = eventId

            if (!pipServiceDelegate.isVisible) {
                context?.safeStartForegroundService(pipServiceDelegate.pipServiceIntent)
            } else {
                pipServiceDelegate.startPip()
            }
        }

    /**
     * Each branch follows one pattern: if the current header is not the view type for this model,
     * resetViews clears both containers, then a header is created when none is left. Example: a
     * football header is shown and a basketball model arrives, so the football header and
     * scoreboard go and a basketball header is added; a second basketball model keeps that view
     * and is only bound again. context ?: return leaves the whole method, binding included, when
     * there is no context.
     */
    private fun onEventHeaderDataLoaded(data: IEventHeaderModel) {
        if (data is LiveEventSportsHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderSports) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderSports(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventGameHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderGame) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderGame(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventFootballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderFootball) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderFootball(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
            // Only football creates the scoreboard; it stays until a model of another type
            // triggers resetViews or refresh drops it.
            if (eventHeaderFootballScoreboard == null) {
                this.eventHeaderFootballScoreboard = EventLiveHeaderScoreboard(context ?: return).also {
                    binding?.eventLiveHeaderScoreboard?.addView(it)
                }
            }
        } else if (data is LiveEventBasketHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderBasket) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderBasket(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventIceHockeyHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderIceHockey) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderIceHockey(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventHandballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderHandball) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderHandball(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventAmericanFootballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderAmericanFootball) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderAmericanFootball(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventTableTennisHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderTableTennis) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderTableTennis(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventBadmintonHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderBadminton) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderBadminton(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventRugbyHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderRugby) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderRugby(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveBaseballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderBaseball) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderBaseball(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveSnookerHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderSnooker) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderSnooker(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveCricketHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderCricket) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderCricket(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is EGamesHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderEGames) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderEGames(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventDartsHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderDarts) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderDarts(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else if (data is LiveEventWaterPoloHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderWaterPolo) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeaderWaterPolo(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        } else {
            // Fallback for any header model not matched above, using the generic live header view.
            if (eventHeader !is VelbetecEventLiveHeader) {
                resetViews()
            }
            if (eventHeader == null) {
                this.eventHeader = VelbetecEventLiveHeader(context ?: return).also {
                    binding?.eventLiveHeaderContainer?.addView(it)
                }
            }
        }

        (eventHeader as? BaseEventHeaderBindConformer<IEventHeaderModel>)?.bind(
            data,
            onHeaderClicked(),
            notificationPermissionDelegate,
            goToStats
        )

        (eventHeaderFootballScoreboard as? BaseEventHeaderBindConformer<IEventHeaderModel>)?.bind(
            data,
            onHeaderClicked(),
            notificationPermissionDelegate
        )
    }

    /**
     * Opens the stats sheet on parentFragmentManager, unlike the other sheets here, which use
     * childFragmentManager.
     */
    private val goToStats: (DataNeedItForSpecialUiBottomSheet) -> Unit = {
        LiveAndPreLiveSpecialStatsBottomSheetFragment.newInstance(
            it
        ).show(parentFragmentManager, "ProvidersBottomSheet")
    }

    /**
     * The dropdown adapter is posted to relatedMatchViewModel before the sheet is shown.
     */
    private fun onHeaderClicked(): (Unit) -> Unit {
        return fun(_: Unit) {
            initDropdownRecyclerView()
            RelatedMatchBottomSheet.show(childFragmentManager)
        }
    }

    private fun initDropdownRecyclerView() {
        // Built once; the three event binders share the click behaviour built by
        // handleEventDropdownClick.
        if (dropdownAdapter == null) {
            dropdownAdapter = getAdapterBinder(
                LiveEventDropdownDefaultEventBinder(
                    handleEventDropdownClick()
                ),
                LiveEventDropdownExtraScoreEventBinder(
                    handleEventDropdownClick()
                ),
                LiveEventDropdownTennisEventBinder(
                    handleEventDropdownClick()
                ),
                LiveEventDropdownLeagueBinder(),
                EventDropDownEmptyBinder(),
                FlashBetsBinder(flashBetAction)
            )
        }

        // Posted on every header click, paired with LIVE_PAGE.
        relatedMatchViewModel.postAdapter(
            (dropdownAdapter ?: return) to RelatedMatchPage.LIVE_PAGE
        )
    }

    /**
     * Order: the web view is prepared while eventId still holds the old event, refresh then
     * switches to the picked id, and the related-match sheet found by its tag is collapsed.
     */
    private fun handleEventDropdownClick(): (LiveEventDropdownEventModel) -> Unit {
        return { event: LiveEventDropdownEventModel ->
            if (event.id != INVALID_EVENT_ID) {
                handleWebViewBeforeRefreshing()
                refresh(event.id)
                (childFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet)
                    ?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    private fun initWebView() {
        // The holder gets the layout's web view, this fragment, the window and the eventId at this
        // moment; its trailing lambda runs fullScreenLiveClick.
        liveEventWebViewHolder = LiveEventWebViewHolder(
            view,
            binding?.liveEventWebViewBinder?.liveEventWebView,
            this,
            activity?.window,
            eventId
        ) {
            fullScreenLiveClick()
        }

        // Hides picture-in-picture through the delegate.
        binding?.liveEventWebViewBinder?.liveEventWebViewDismissPipTextView?.setSafeOnClickListener {
            pipServiceDelegate.hidePip()
        }
        // Starting picture-in-picture goes through the overlay permission delegate, which was
        // given startPipCallback.
        binding?.liveEventWebViewBinder?.liveEventStartPip?.setSafeOnClickListener {
            overlayPermissionDelegate.clickHandler.invoke()
        }

        // setupNewWebView repeats this for each replacement, so both web views get the same
        // overlay and start-pip button.
        binding?.liveEventWebViewBinder?.liveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            binding?.liveEventWebViewBinder?.liveEventStartPip
        )

        // When the floating stream belongs to this event, the holder is marked as started from
        // picture-in-picture and takes the login flag from the floating holder; a null flag there
        // leaves the local one untouched.
        if (checkIfEventIdIsSameAsPipEventId()) {
            pipServiceWebViewHandler.liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn?.let {
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn = it
            }
        }
    }

    private fun setupNewWebView(view: InsideScrollWebView? = null) {
        // A view handed back by picture-in-picture is reused; otherwise a new one is built, and
        // nothing happens when there is no context.
        newLiveEventWebView = view ?: InsideScrollWebView(context ?: return)

        // Steps run in this order: client and loading transition set, view added to the parent,
        // holder switched to it, script interface attached, then reload.
        newLiveEventWebView?.webViewClient = NoviWebClient(null)
        newLiveEventWebView?.setupWebViewTransitionForInsideLoadingFinish()

        binding?.liveEventWebViewBinder?.liveEventWebViewParent?.addView(newLiveEventWebView)
        liveEventWebViewHolder?.setWebView(newLiveEventWebView)

        newLiveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            binding?.liveEventWebViewBinder?.liveEventStartPip
        )
        newLiveEventWebView?.reload()
    }

    private fun checkIfEventIdIsSameAsPipEventId(): Boolean {
        // A match also marks the holder as started from picture-in-picture, so every call that
        // matches repeats that step.
        val canStartFromPip = pipServiceWebViewHandler.eventId == eventId
        if (canStartFromPip) {
            liveEventWebViewHolder?.bindStartedFromPip()
        }
        return canStartFromPip
    }

    /**
     * ORIGINAL leaves the layout's web view in place; NEW removes the old replacement first. For
     * NEW and EMPTY a replacement is built and the dismiss text hidden, unless
     * checkIfEventIdIsSameAsPipEventId matches; that check runs before refresh, so it compares
     * against the event still shown.
     */
    private fun handleWebViewBeforeRefreshing() {
        // Swap in a fresh web view unless this event is the one shown in picture-in-picture
        getWebViewState().apply {
            if (this == WebviewState.NEW || this == WebviewState.EMPTY) {
                if (this == WebviewState.NEW) {
                    newLiveEventWebView?.removeFromParent()
                }

                if (!checkIfEventIdIsSameAsPipEventId()) {
                    setupNewWebView()
                    binding?.liveEventWebViewBinder?.liveEventWebViewDismissPipTextView?.isVisible = false
                }
            }
        }
    }

    override fun refresh(eventIdIn: Int) {
        // super.refresh runs first, then this fragment switches to the new id.
        super.refresh(eventIdIn)

        eventId = eventIdIn

        // Keeping the id in arguments means a recreated fragment reads the new event from args in
        // onCreate.
        arguments?.putInt("eventId", eventId)

        // The scoreboard is dropped at once; the main header stays until a header model for the
        // new event arrives and its type is checked.
        eventHeaderFootballScoreboard?.onReset()
        eventHeaderFootballScoreboard = null

        // Bet builder mode is looked up for the new id before fetching, as in onResume.
        val isBBMode = betSlipActionsViewModel.getEventIsBBMode(eventId)
        viewModel.setBetBuilderMode().invoke(isBBMode)
        viewModel.fetchData(eventId)
    }

    override fun render(viewState: ViewState) {
        // Loading shows the spinner and Loaded hides it in onMainDataLoaded; Error and any other
        // state leave the views unchanged.
        when (viewState) {
            is ViewState.Loading<*> -> {
                binding?.activityLiveEventLoading?.root?.isVisible = true
            }
            is ViewState.Loaded<*> -> {
                // Only the Pair type is checked at runtime; its contents are checked when they are
                // read.
                @Suppress("UNCHECKED_CAST")
                val data = viewState.result as Pair<List<*>, Boolean>

                onMainDataLoaded(data)
            }
            is ViewState.Error -> {}
            else -> {}
        }
    }

    /**
     * Example: (items, true) submits items, scrolls to position 0 and hides the loader; (items,
     * false) does the same but keeps the scroll position.
     */
    private fun onMainDataLoaded(data: Pair<List<*>, Boolean>) {
        val items = data.first
        val isScrollNeeded = data.second

        mainAdapter?.submitList(items)

        if (isScrollNeeded) {
            binding?.liveEventRecyclerView?.scrollToPosition(0)
        }

        binding?.activityLiveEventLoading?.root?.isVisible = false
    }

    /**
     * Updates both the view model's indicator and the header; before a header exists only the view
     * model is told.
     */
    private val activeNotificationsObserver: Observer<Boolean> by lazy {
        Observer<Boolean> { hasActiveNotifications ->
            viewModel.handleNotificationsIndicator().invoke(hasActiveNotifications)
            eventHeader?.setHasActiveNotifications(hasActiveNotifications)
        }
    }

    private val userCookieSessionsObserver: Observer<Response<String>> by lazy {
        Observer<Response<String>> { response ->
            if (response != null && response.isSuccess) {
                liveEventWebViewHolder?.setCookie(response.value, fullScreenHide)
            }
        }
    }

    /**
     * Null emissions are ignored, so the last selection stays until onPause clears it.
     */
    private val notificationListObserver: Observer<Pair<Int, String>> by lazy {
        Observer<Pair<Int, String>> {
            if (it != null) {
                notificationViewModel.selectedEventNotificationItems = it
            }
        }
    }

    /**
     * Every emitted model goes through bindWebViewModel, which skips a model whose URL is already
     * bound.
     */
    private val webViewItemObserver: Observer<ServerWebViewsModel> by lazy {
        Observer<ServerWebViewsModel> {
            bindWebViewModel(it)
        }
    }

    /**
     * Not lazy and registered with the fragment as owner. A null model dismisses the sheet found
     * by its tag; any other model goes to updateInstance.
     */
    private val partialModelObserver = Observer<PartialCashoutModel> { model ->
        if (model == null) {
            (childFragmentManager.findFragmentByTag("PartialCashOutSheet.TAG") as? PartialCashOutBottomSheet)?.safeDismiss()
        } else {
            PartialCashOutBottomSheet.updateInstance(childFragmentManager, model)
        }
    }

    /**
     * Rebinds only when needed. Example: the holder shows URL A and a model with A arrives, so
     * nothing happens; a model with B clears the holder's model, then binds B. A holder with no
     * model binds whatever arrives.
     */
    private fun bindWebViewModel(model: ServerWebViewsModel?) {
        model ?: return

        if (liveEventWebViewHolder?.webViewModel == null) {
            liveEventWebViewHolder?.bind(model, fullScreenHide)
        } else if (model.url != liveEventWebViewHolder?.webViewModel?.url) {
            liveEventWebViewHolder?.webViewModel = null
            liveEventWebViewHolder?.bind(model, fullScreenHide)
        }
    }

    /**
     * Tells which web view sits in the parent: ORIGINAL the layout's, NEW the replacement, EMPTY
     * neither.
     */
    private enum class WebviewState {
        ORIGINAL,
        EMPTY,
        NEW
    }

    /**
     * Each child is compared with the replacement first, then with the layout's web view; the
     * first match decides.
     */
    private fun getWebViewState(): WebviewState {
        val childCount = binding?.liveEventWebViewBinder?.liveEventWebViewParent?.childCount ?: 0

        for (i in 0..childCount) {
            binding?.liveEventWebViewBinder?.liveEventWebViewParent?.getChildAt(i)?.apply {
                if (this == newLiveEventWebView) {
                    return WebviewState.NEW
                } else if (this == binding?.liveEventWebViewBinder?.liveEventWebView) {
                    return WebviewState.ORIGINAL
                }
            }
        }
        return WebviewState.EMPTY
    }

    /**
     * Prefers the replacement, so after an event switch the floating window gets the view built
     * for the current event.
     */
    override fun getPipView(): View? = newLiveEventWebView
        ?: binding?.liveEventWebViewBinder?.liveEventWebView

    /**
     * If the parent is empty, the returned view becomes the replacement and is reloaded; if a web
     * view is already there, the returned one is not added. The holder is told picture-in-picture
     * stopped in both cases.
     */
    override fun onPipDismiss(view: View) {
        if (getWebViewState() == WebviewState.EMPTY) {
            setupNewWebView(view as? InsideScrollWebView)
        }
        liveEventWebViewHolder?.onStopPip()
    }

    /**
     * Shows the finished overlay, resets the stream, fills the competitor line, then starts the
     * cancellation delegate; this same observer is registered again on each onResume.
     */
    private val eventCancellationObserver: Observer<EventCancellationDataModel> by lazy {
        Observer<EventCancellationDataModel> {
            binding?.eventFinishedLoader?.root?.isVisible = true

            viewModel.resetEventCancellationStream()

            handleCompetitorsTextView(it)

            eventCancellationDelegate.startEventCancellation()
        }
    }

    /**
     * Both names must be non-null and non-empty. Example: home set and away empty, so the line is
     * hidden and cleared; home H and away A gives the text "H - A". The else branch sets only the
     * text, not visibility.
     */
    private fun handleCompetitorsTextView(cancellationData: EventCancellationDataModel) {
        // check if competitor names should be shown or not
        if (cancellationData.homeCompetitorName?.isNotEmpty() != true || cancellationData.awayCompetitorName?.isNotEmpty() != true) {
            binding?.eventFinishedLoader?.eventFinishedCompetitors?.isVisible = false
            binding?.eventFinishedLoader?.eventFinishedCompetitors?.text = ""
        } else {
            binding?.eventFinishedLoader?.eventFinishedCompetitors?.text =
                String.format("%s - %s", cancellationData.homeCompetitorName, cancellationData.awayCompetitorName)
        }
    }

    /**
     * Null pairs are ignored; the partial type picks the error callback sent with the rule.
     */
    private val submitCallback: ((Pair<SubmitAutoCashOutRulesModel, PartialType>?)) -> Unit = { pair ->
        if (pair != null) {
            val (model, partialType) = pair.first to pair.second
            viewModel.openBetsViewModel.submitRule(
                model,
                partialCashoutListenersViewModel.getAutoCashOutErrorCallback(partialType)
            )
        }
    }

    /**
     * isPartial picks which error callback the cancel request gets.
     */
    private val removeRuleCallback: (Pair<String, Boolean>) -> Unit = {
        val (ruleId, isPartial) = it.first to it.second

        viewModel.openBetsViewModel.cancelRule(
            ruleId,
            partialCashoutListenersViewModel.getCancelRuleErrorCallback(isPartial)
        )
    }

    /**
     * Passes the model through as is, null included.
     */
    private val submitPartialCallback: ((SubmitPartialRuleModel?)) -> Unit = {
        viewModel.openBetsViewModel.submitPartialRule(it)
    }

    /**
     * Runs when a dismiss of the user-bets sheet is requested.
     */
    private val dismissRequestCallback: () -> Unit = {
        viewModel.openBetsViewModel.resetPartialBetItem()
    }

    /**
     * The triple is (in play, virtual, event id). No activity, a null id or the id already shown
     * does nothing. Otherwise page data is reset and in play wins over virtual: (true, true, 7)
     * opens the live page for 7, (false, true, 7) the horse event page, (false, false, 7) the
     * pre-live page. The local eventId shadows the property, hence this.eventId; navigation
     * exceptions are only printed.
     */
    private val onEventClick: ((Triple<Boolean, Boolean, Int?>)) -> Unit = click@{
        if (activity != null) {
            val isInPlay = it.first
            val isVirtual = it.second
            val eventId = it.third ?: return@click

            if (eventId == this.eventId) {
                return@click
            }

            viewModel.resetData()

            val action: NavDirections = when {
                isInPlay -> NavGraphDirections.actionGlobalLivePageEvent(eventId)
                isVirtual -> NavGraphDirections.actionGlobalHorseEvent(eventId)
                else -> NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)
            }

            try {
                activity?.navigateToAction(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the share sheet for an open bet; betId may be null.
     */
    private val shareAction: (Int?) -> Unit = { betId: Int? ->
        ShareBetsBottomSheetFragment.newInstance(betId, BetShare.OPEN_BET).show(childFragmentManager, "ShareBetsBottomSheetFragment.TAG")
    }

    /**
     * Guests go through login first and the sheet opens in the login callback; a signed-in user
     * sees it at once.
     */
    private val flashBetAction: (String) -> Unit = { ruleId: String ->
        if (!userViewModel.isAuthenticateUser()) {
            activity?.let {
                ActivityRouter.gotoLoginScreen(it) {
                    FlashBetsBottomSheetFragment.newInstance(ruleId).show(childFragmentManager, "FlashBetsBottomSheetFragment")
                }
            }
        } else {
            FlashBetsBottomSheetFragment.newInstance(ruleId).show(childFragmentManager, "FlashBetsBottomSheetFragment")
        }
    }

    /**
     * Only a HomeScreen host can rebet; a null model is ignored.
     */
    private val rebetAction: ((RebetModel?))  -> Unit = rebetAction@{ rebetModel ->
        if(activity is HomeScreen){
            (activity as HomeScreen).initRebet().invoke(rebetModel ?: return@rebetAction)
        }
    }

    /**
     * Reads eventId when called, so after refresh the toggle targets the new event.
     */
    private val toogleBetBuilder: (Boolean) -> Unit = { activateBetBuilder ->
        this.betBuilderConformer.onBetBuilderToggle(eventId).invoke(activateBetBuilder)
    }

    /**
     * Only records an analytics event.
     */
    private val fullScreenLiveClick: () -> Unit = {
        ga4Analytics.trackGA4Event(GA4EventName.live_fullscreen_click, screenName = GA4ScreenName.Sportsbook)
    }

    /** hints invocation */
    private fun invokeHits() {
        // Both views are wrapped in WeakReferences below, so the hint code does not keep the
        // layout reachable; either may be null once the view is gone.
        val anchor = binding?.rootHintFrame as? ViewGroup
        val parent = binding?.root as? ViewGroup

        // add bottom margin on anchor when the betslip is collapsed
        if (betSlipActionsViewModel.getBetslipUIState() == BetslipUIState.COLLAPSED) {
            anchor?.setMargins(bottom = 50f)
        }

        // Hint cases come from the view model, manageHints turns them into the toasts to show, and
        // showHints places them against the anchor and parent.
        val usecases = viewModel.createHints.invoke(Unit)
        val managedToasts = hintConformer.manageHints().invoke(usecases)
        hintConformer.showHints(WeakReference<ViewGroup>(anchor) to WeakReference<ViewGroup>(parent)).invoke(managedToasts)
    }
}
