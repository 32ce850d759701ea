/*
 * Shows one horse racing event: a collapsing live header, a recycler list of market filter,
 * comments and verdict, bet info and footer rows, and a live web view that can be moved into a
 * picture-in-picture service. onResume requests the event by its navigation argument id and
 * registers view-model observers that feed the header, the list, the forecast/tricast pop-up and
 * the web view holder. Those observers write through null-safe calls into the header, adapter and
 * holder that initLayout builds, so data arriving while any of them is null is dropped. onPause
 * disposes subscriptions, stops observation and stops the header and TimerManager. The start-PiP
 * callback hands the web view model to the PiP delegate, and onPipDismiss puts a web view back
 * into the parent if none is left there.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.HorseRacingEventFragmentBinding
import norbevel.novi.sportsbook.fragments.horses.HorseEventHorseInfoBottomSheet
import norbevel.novi.sportsbook.fragments.horses.HorseEventVerdictInfoBottomSheet
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.InfoOddHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseEventBetInfoBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseEventCommentsVerdictHeaderBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseFilterEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventForecastBetInfoBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventTricastBetInfoBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderHorses
import norbevel.novi.sportsbook.ui.views.horses.HorseForecastTricastPopUpView
import norbevel.novi.sportsbook.utils.delegates.PipServiceConformer
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeStartForegroundService
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.extensions.setupWebViewTransitionForInsideLoadingFinish
import io.reactivex.disposables.Disposable
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class HorseEventFragment : BaseFragment<HorseEventViewModel>(), PipServiceConformer {

    companion object {
        const val INT_EVENT_ID = "HorseRacingEventActivity_INT_EVENT_ID"
    }

    /**
     * Obtained through Koin's sharedViewModel, so the instance is scoped to the host activity
     * rather than to this fragment.
     */
    override val viewModel by sharedViewModel<HorseEventViewModel>()
    private val notificationPermissionDelegate: NotificationPermissionDelegateActivity by inject { parametersOf(activity) }
    /**
     * Resolved eagerly while the fragment is constructed, with the fragment passed for both
     * parameters; the fragment implements PipServiceConformer, whose getPipView and onPipDismiss
     * are overridden below.
     */
    private val pipServiceDelegate: PipServiceDelegateFragment = get { parametersOf(this, this) }
    /**
     * Given to the web view holder on every bind; invoking it reloads the event for the current
     * argument id.
     */
    private val fullScreenHide: () -> Unit = { viewModel.getEvent(getEventId()) }
    /**
     * Injected lazily with the activity and two callbacks: one fires the overlay-permission
     * analytics event, the other starts PiP; its clickHandler runs from the start-PiP button set
     * up in initWebView.
     */
    private val overlayPermissionDelegate: OverlayPermissionDelegateActivity by inject {
        parametersOf(
            activity,
            getPipOverlayPermissionAskedCallback(),
            getStartPipCallback()
        )
    }
    private val analytics: NoviAnalytics by inject()
    /**
     * Rebuilt by initWebView each time initLayout runs, and fed web view models by
     * bindWebViewModel.
     */
    private var liveEventWebViewHolder: LiveEventWebViewHolder? = null
    /**
     * Replacement web view created by setupNewWebView after a PiP dismissal leaves the parent
     * empty; getPipView prefers it over the layout's web view.
     */
    private var newLiveEventWebView: InsideScrollWebView? = null
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()

    private var binding: HorseRacingEventFragmentBinding? = null
    private var eventHeader: VelbetecEventLiveHeaderHorses? = null
    private val args: HorseEventFragmentArgs by navArgs()
    private var adapterBinder: AdapterBinder? = null
    private var eventId: Int = -1
    private var tabDisposable: Disposable? = null
    private var dropdownItemDisposable: Disposable? = null
    private var sortingDisposable: Disposable? = null
    private var headerDisposable: Disposable? = null

    /**
     * Held while a forecast/tricast pop-up exists; created on first display, reused on later
     * displays, and cleared only when a visible pop-up is dismissed.
     */
    private var popUpView: View? = null

    private val webViewStartingHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.webview_starting_height)
    }

    /**
     * Wraps bindWebViewModel in an Observer; onResume calls its onChanged directly for each
     * non-null model from the web view stream.
     */
    private val webViewItemObserver by lazy {
        Observer<ServerWebViewsModel> {
            bindWebViewModel(it)
        }
    }

    /**
     * Binds the first model, or a model whose URL differs from the bound one; a model with the
     * same URL is ignored so the loaded page is kept. Example: URL A binds, a second A does
     * nothing, then B clears the holder's model and binds B.
     */
    private fun bindWebViewModel(it: ServerWebViewsModel?) {
        if (it == null) return
        if(liveEventWebViewHolder?.webViewModel == null) {
            liveEventWebViewHolder?.bind(it, fullScreenHide)
        }else {
            if(it.url != liveEventWebViewHolder?.webViewModel?.url) {
                // Clearing the model first puts the holder in the same state as the first-bind
                // branch before bind runs.
                liveEventWebViewHolder?.webViewModel = null
                liveEventWebViewHolder?.bind(it, fullScreenHide)
            }
        }
    }

    private fun getPipOverlayPermissionAskedCallback(): () -> Unit {
        return {
            analytics.fireEvent(EVENTS.PIP_OVERLAY_PERMISSION_ASKED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's layoutInflater property, not the inflater parameter; the
        // binding is kept for all later view lookups.
        binding = HorseRacingEventFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun getLayoutRes(): Int = R.layout.horse_racing_event_fragment

    /**
     * Reads only the navigation argument; -1 stands in when it is missing, and onResume treats any
     * id of zero or less as invalid.
     */
    fun getEventId(): Int {
        return args?.eventId ?: -1
    }

    override fun initLayout(view: View) {

        // Passes the visible share of the app bar to the header: verticalOffset runs from 0 down
        // to -totalScrollRange, so with a range of 300 and offset -150 the header gets 150/300 =
        // 0.5, with 1 when fully expanded and 0 when collapsed.
        binding?.collapsingWebView?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            eventHeader?.onCollapse((appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange)
        }

        // A ViewStub can be inflated only once, but each onCreateView produces a new binding and
        // so a new stub.
        eventHeader = binding?.eventLiveHeaderStubHorses?.inflate() as VelbetecEventLiveHeaderHorses?
        eventHeader?.setAction(viewModel.updateGameFromTime())
        // Tapping the league title area opens the related-horses bottom sheet.
        eventHeader?.let {  it.binding?.viewEventLiveHeaderTop?.txtLeagueTitleContainer?.setOnClickListener {
            val bottomSheet = RelatedHorsesBottomSheet.newInstance()
            bottomSheet.show(childFragmentManager, "RelatedHorsesBottomSheet.TAG")
        }}

        // Built once per fragment instance and reused when the view is recreated, so list items
        // submitted later go to the same adapter.
        if (adapterBinder == null) {
            // Row callbacks: a filter tab loads that market's events; bet info opens the horse
            // info sheet with the bet id (empty string if absent) and code; forecast info sends
            // only teamBetCode with a null id; tricast info does nothing; forecast and tricast
            // actions update the selections.
            adapterBinder = this.getAdapterBinder(HorseFilterEventBinder(onFilterTabClick = { dropdownItem ->
                    viewModel.getEventsForSelectedMarket(dropdownItem)
                }),

                HorseEventCommentsVerdictHeaderBinder(
                    onCommentsToggleClick = { comments ->
                        viewModel.toggleComments(comments)
                    },
                    onVerdictClicked = {
                        showVerdictBottomFragment()
                    }
                ),
                HorseEventBetInfoBinder { horseInfoModel ->
                    showHorseInfoBottomSheetFragment(
                        InfoOddHeaderModel(
                            horseInfoModel.betInfo?.id ?: "",
                            horseInfoModel.betInfo?.code
                        )
                    )
                },
                HorseEventForecastBetInfoBinder(
                    { horseInfoModel ->
                        showHorseInfoBottomSheetFragment(
                            InfoOddHeaderModel(
                                id = null,
                                code = horseInfoModel.eventHorseModel?.teamBetCode
                            )
                        )
                    },
                    { actionModel ->
                        viewModel.updateForecastSelection(actionModel)
                    }
                ),
                HorseEventTricastBetInfoBinder({
                    // Intentionally no action
                }, { actionModel ->
                    viewModel.updateTricastSelection(actionModel)
                }),
                PreliveEventFooterBinder(),
                ImagesFooterBinder(),

                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder()
            )
        }

        // Attaches the adapter only when the recycler has none, turning off change animations
        // first so updated rows do not flash.
        if (binding?.liveEventRecyclerView?.adapter == null) {
            binding?.liveEventRecyclerView?.disableChangeAnimation()
            binding?.liveEventRecyclerView?.adapter = adapterBinder
        }
        // Creates a new web view holder for this view and wires the PiP buttons.
        initWebView()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
            }
            is ViewState.Error -> {
                viewState.error
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a valid id the screen leaves by popping the back stack; otherwise the event is
        // requested.
        if (getEventId() <= 0) {
            findNavController().popBackStack()
        }else {
            viewModel.getEvent(getEventId())
        }

        // Observers are registered on every resume with this fragment as the key, matching
        // stopObservation(this) in onPause.
        viewModel.observeLiveHeader(this) {
            // The header is stopped before each bind so the new data starts from a stopped state.
            eventHeader?.stop()
            eventHeader?.bind(it)
        }

        viewModel.observeHorseEventsByFilter(this) {
            adapterBinder?.submitList(it)
        }

        // A null model or one that should hide dismisses the pop-up only if it is visible and then
        // forgets it; an invisible pop-up stays held and is reused by the next display.
        viewModel.observeForecastTricastPopUp(this) { model ->
            if (model == null || model.shouldHide()) {
                popUpView?.let { view ->
                    if (view.visibility == View.VISIBLE) {
                        (view as HorseForecastTricastPopUpView).dismissPopUp()
                        popUpView = null
                    }
                }
            } else {
                displayForecastTricastPopUp(model)
            }
        }

        // Unlike the other observers this one is tied to viewLifecycleOwner.
        viewModel.observeWebViewStream(viewLifecycleOwner) { webviewModel ->
            webviewModel?.let {
                webViewItemObserver.onChanged(it)
            }
        }
    }

    /**
     * Stores the new id, then reloads, with getEventId still reading the navigation argument.
     */
    override fun refresh(id: Int) {
        super.refresh(id)
        eventId = id
        viewModel.getEvent(getEventId())
    }

    override fun onPause() {
        super.onPause()
        tabDisposable?.dispose()
        sortingDisposable?.dispose()
        dropdownItemDisposable?.dispose()
        viewModel.stopObservation(this)
        // Clears the URL of the bound model, so the next model from the stream is seen as a
        // different URL by bindWebViewModel and rebinds.
        liveEventWebViewHolder?.webViewModel?.clearUrl()
        eventHeader?.stop()
        TimerManager.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a HorseForecastTricastPopUpView is disposed; other views are passed over by the
        // safe cast.
        popUpView?.also {
            (it as? HorseForecastTricastPopUpView)?.dispose()
        }
        // Both the layout's web view and any replacement created after PiP are destroyed.
        binding?.liveEventWebViewBinder?.liveEventWebView?.destroy()
        newLiveEventWebView?.destroy()
        newLiveEventWebView = null
    }

    /**
     * Creates the pop-up on first use and returns without showing anything if there is no context;
     * later calls redisplay the existing view with the new model.
     */
    private fun displayForecastTricastPopUp(model: ForecastTricastPoupModel) {
        if (popUpView == null) {
            context?.let {
                popUpView = HorseForecastTricastPopUpView(it)
                (popUpView as HorseForecastTricastPopUpView).displayBetInfoPopUp(model)
            }?:return
        }else {
            (popUpView as HorseForecastTricastPopUpView).displayBetInfoPopUp(model)
        }

        (popUpView as HorseForecastTricastPopUpView?)?.bindResetCallback(
            viewModel.resetForecastTricastSelections()
        )
    }

    /**
     * Passes the view model's verdict info to the sheet under the VERDICT_INFO_ARG key.
     */
    private fun showVerdictBottomFragment() {
        HorseEventVerdictInfoBottomSheet
            .newInstance(Bundle().apply {
                putParcelable(
                    "VERDICT_INFO_ARG",
                    viewModel.getVerdictInfoModel()
                )
            }).show(
                childFragmentManager,
                "HorseEventVerdictInfo.TAG"
            )
    }

    private fun showHorseInfoBottomSheetFragment(infoOddHeaderModel: InfoOddHeaderModel) {
        HorseEventHorseInfoBottomSheet.newInstance(Bundle().apply {
            putParcelable("HORSE_INFO_ARG", infoOddHeaderModel)
        })
            .show(childFragmentManager, "HorseEventHorseInfoBottomSheet.TAG")
    }

    /**
     * Order matters here: the holder is told PiP is starting, the delegate gets the current model,
     * login flag and fragment, and the event id is recorded so a later screen for the same event
     * can recognise the running PiP.
     */
    private fun getStartPipCallback(): () -> Unit {
        return {
            liveEventWebViewHolder?.onStartPip()

            pipServiceDelegate.createWebViewHandler(
                liveEventWebViewHolder?.webViewModel,
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn,
                this
            )

            pipServiceWebViewHandler.eventId = getEventId()

            // When the delegate is not visible the PiP service is started in the foreground;
            // otherwise the existing PiP is started directly.
            if (!pipServiceDelegate.isVisible) {
                context?.let {
                    safeStartForegroundService(it, pipServiceDelegate.pipServiceIntent)
                }
            } else {
                pipServiceDelegate.startPip()
            }
        }
    }

    private fun initWebView() {
        liveEventWebViewHolder = LiveEventWebViewHolder(
            view,
            binding?.liveEventWebViewBinder?.liveEventWebView,
            this,
            activity?.window
        )

        binding?.liveEventWebViewBinder?.liveEventWebViewDismissPipTextView?.setSafeOnClickListener {
            pipServiceDelegate.hidePip()
        }

        binding?.liveEventWebViewBinder?.liveEventStartPip?.setSafeOnClickListener {
            overlayPermissionDelegate.clickHandler.invoke()
        }

        binding?.liveEventWebViewBinder?.liveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            binding?.liveEventWebViewBinder?.liveEventStartPip
        )

        // When PiP is already showing this same event, the holder is marked as started from PiP
        // and takes the login flag from the PiP holder.
        if (checkIfEventIdIsSameAsPipEventId()) {
            pipServiceWebViewHandler.liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn?.let {
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn = it
            }
        }
    }

    /**
     * Uses the web view returned from PiP when given, else builds a new one; without a context it
     * returns before anything is added.
     */
    private fun setupNewWebView(webView: InsideScrollWebView? = null) {

        newLiveEventWebView = webView ?: context?.let {
            InsideScrollWebView(it)
        } ?: return

        newLiveEventWebView?.setupWebViewTransitionForInsideLoadingFinish()

        // The view is added to the parent and handed to the holder before the JavaScript interface
        // is set and the page reloaded.
        binding?.liveEventWebViewBinder?.liveEventWebViewParent?.addView(newLiveEventWebView)
        liveEventWebViewHolder?.setWebView(newLiveEventWebView)

        newLiveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            binding?.liveEventWebViewBinder?.liveEventStartPip
        )
        newLiveEventWebView?.reload()
    }

    private fun checkIfEventIdIsSameAsPipEventId(): Boolean {
        // A null stored id never matches, so no PiP has been recorded for any event.
        val isSame = pipServiceWebViewHandler.eventId != null && pipServiceWebViewHandler.eventId == getEventId()
        if(isSame) {
            liveEventWebViewHolder?.bindStartedFromPip()
        }
        return isSame
    }

    private enum class WebviewState {
        ORIGINAL, EMPTY, NEW
    }

    /**
     * Scans the parent's children and returns on the first that is the replacement or the layout
     * web view; getChildAt gives null for an index with no child, which the null check skips.
     */
    private fun getWebViewState(): WebviewState {
        (0..(binding?.liveEventWebViewBinder?.liveEventWebViewParent?.childCount ?: 0)).forEach {
            val view = binding?.liveEventWebViewBinder?.liveEventWebViewParent?.getChildAt(it)

            if (view != null) {
                when (view) {
                    newLiveEventWebView -> {
                        return WebviewState.NEW
                    }
                    binding?.liveEventWebViewBinder?.liveEventWebView -> {
                        return WebviewState.ORIGINAL
                    }
                }
            }
        }
        return WebviewState.EMPTY
    }

    /**
     * Prefers the replacement web view, falling back to the layout's one.
     */
    override fun getPipView(): View? {
        return newLiveEventWebView ?: binding?.liveEventWebViewBinder?.liveEventWebView
    }

    override fun onPipDismiss(view: View) {
        // The web view is put back only when the parent has neither web view; the dismissed view
        // is reused if it is an InsideScrollWebView.
        if (getWebViewState() == WebviewState.EMPTY) {
            setupNewWebView(webView = view as? InsideScrollWebView)
        }
        liveEventWebViewHolder?.onStopPip()
    }
}
