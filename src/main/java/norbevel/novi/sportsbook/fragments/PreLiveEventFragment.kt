/*
 * Shows a pre-live event page with a header view, a tooltip strip and a main list of markets,
 * odds, a bet-request row and footers. Data comes from view models scoped to the activity. render
 * passes loaded lists to the main adapter, and each eventHeaderStream emission rebuilds the
 * header. onResume sets bet builder mode, fetches data and registers observers on
 * viewLifecycleOwner; onPause removes them. A header click posts a dropdown adapter to
 * RelatedMatchViewModel and opens the related-match sheet, where picking an event either moves to
 * the live page or reloads this fragment with the new id.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.SpecialLeagues
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentPreliveEventBinding
import norbevel.novi.sportsbook.fragments.special_competition.LiveAndPreLiveSpecialStatsBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.adapters.binders.EventBottomMarketBinder
import norbevel.novi.sportsbook.ui.adapters.binders.EventDropDownEmptyBinder
import norbevel.novi.sportsbook.ui.adapters.binders.LiveSpecialEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventBetRequestBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventDropdownEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventMarketMultipleFiltersBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventMarketTitleBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.views.eventheader.BaseEventHeader
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventPreLiveHeader
import norbevel.novi.sportsbook.ui.views.eventheader.bindEventPreLiveHeaderTop
import norbevel.novi.sportsbook.utils.delegates.BetBuilderConformer
import norbevel.novi.sportsbook.utils.delegates.BetBuilderImpl
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.JobManager.FairJobScheduler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Data is loaded in onResume and again on every refresh, rather than once in onCreate.
 */
class PreLiveEventFragment : BaseFragment<PreliveEventPageViewModel>() {

    companion object {
        const val ARG_EVENT_ID = "LiveEventActivity.ARG_EVENT_ID"
        /**
         * Int.MIN_VALUE marks that no event id has been read yet; onCreate replaces it with the
         * navigation argument.
         */
        const val INVALID_EVENT_ID = Int.MIN_VALUE
        const val SPECIAL_MATCH = false
    }

    private val args: PreLiveEventFragmentArgs by navArgs()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call and does nothing when no view exists.
     */
    private var binding: FragmentPreliveEventBinding? = null
    /**
     * Shared with the activity, so its state outlives this fragment; onCreate and reset clear what
     * an earlier page left behind.
     */
    override val viewModel: PreliveEventPageViewModel by sharedViewModel()
    private val analytics: NoviAnalytics by inject()
    private val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()
    private val betSlipActionsViewModel: BetSlipActionsViewModel by sharedViewModel()
    private val viewModelHome: HomeViewModel by sharedViewModel()
    /**
     * Koin's inject is lazy, so the activity parameter is captured the first time the header is
     * bound, not at construction.
     */
    private val notificationPermissionDelegate: NotificationPermissionDelegateActivity by inject { parametersOf(activity) }

    /**
     * Changes when another pre-live event is chosen from the dropdown (see refresh), so lambdas
     * read it at call time.
     */
    private var eventId: Int = INVALID_EVENT_ID
    private var mainAdapter: AdapterBinder? = null
    /**
     * Created on the first header click and reused after that.
     */
    private var dropdownAdapter: AdapterBinder? = null
    private var eventHeader: BaseEventHeader? = null
    private val notificationViewModel: LiveNotificationViewModel by sharedViewModel()
    /**
     * Reads eventId each time it runs, so a toggle after refresh applies to the event now shown.
     */
    private val toogleBetBuilder: (Boolean) -> Unit = {
        betBuilderConformer.onBetBuilderToggle(eventId).invoke(it)
    }

    override fun getLayoutRes() = R.layout.fragment_prelive_event


    /**
     * The view model is shared, so exact-score models left from an earlier event are cleared
     * before this page uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get arguments
        eventId = args.eventId
        // reset exact score models
        viewModel.cleanExactScoreModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreliveEventBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(view: View) {
        // init operations for main rec at the beginning
        initMainRecyclerView()
        // Turns the app bar offset into a 0–1 expansion ratio for the header: with
        // totalScrollRange 200, an offset of 0 gives 1.0 (expanded), -100 gives 0.5 and -200 gives
        // 0.0 (collapsed).
        binding?.collapsingView?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset =
                (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
            eventHeader?.onCollapse(offset)
        }
    }

    /**
     * Only Loaded states change the screen; its result is cast to List<Any> without a check.
     * Loading and Error leave the current list as it is.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> onMainDataLoaded(viewState.result as List<Any>)

            is ViewState.Loading<*> -> Unit
            is ViewState.Error -> Unit
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear views
        reset()
    }

    /*
    * Clean resources and views
    */

    private fun reset() {
        // Removes the header and clears the shared view models' state so the next page built on
        // them starts empty.
        resetHeader()
        binding?.preliveEventMainRcv?.let { it.detach() }
        relatedMatchViewModel.removeAdapter()
        viewModel.resetData()
    }

    /**
     * Init dropdown recycler view and adapter if needed
     */
    private fun initDropdownRecyclerView() {
        // init adapter if needed
        if (dropdownAdapter == null) {
            // The empty binder is paired with the event binder so the dropdown can show an empty
            // state.
            dropdownAdapter = getAdapterBinder(
                PreliveEventDropdownEventBinder(handleEventDropdownClick()),
                EventDropDownEmptyBinder()
            )
        }
        // inject adapter in my view model, will be used in dropdown page
        relatedMatchViewModel.postAdapter(Pair(dropdownAdapter ?: return, RelatedMatchPage.PRE_LIVE_PAGE))
    }

    /**
     * Handle item click in header dropdown
     */
    private fun handleEventDropdownClick(): (PreliveEventDropdownEventModel) -> Unit = { event ->
        if (event.isLive) {
            // dismiss dropdown
            val navDirections = PreLiveEventFragmentDirections.actionGlobalLivePageEvent(event.id)
            (childFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet)
                ?.let { safeDismiss(it) }
            // A live event closes the related-match sheet, found by tag, and navigates to the live
            // page with that id. A different pre-live event reloads this page and only collapses
            // the sheet. Clicking the event already shown does nothing.
            activity?.navigateToAction(navDirections)
        } else if (event.id != eventId) {
            // refresh event
            refresh(event.id)
            (childFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet)
                ?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Update event id and request new data
     */
    override fun refresh(id: Int) {
        // eventId is updated before the bet builder lookup and the fetch so that both use the new
        // event. The id is also written to the arguments under "eventId".
        super.refresh(id)
        eventId = id
        viewModel.clearSelectedFilter()
        // store new event id in arguments
        arguments?.putInt("eventId", eventId)
        // pass info if this event was in Bet Builder mode to refresh the UI
        val isBetBuilder = betSlipActionsViewModel.getEventIsBBMode(eventId)
        // setBetBuilderMode returns a function; calling it with the stored flag restores that
        // event's bet builder UI.
        viewModel.setBetBuilderMode().invoke(isBetBuilder)
        // net data request
        viewModel.fetchData(eventId)
    }

    /**
     * Removes the observers that onResume registers, so the next onResume does not add a second
     * set.
     */
    override fun onPause() {
        super.onPause()
        // clear notification selection
        notificationViewModel.selectedEventNotificationItems = Pair(null, null)
        viewModel.stopObservation(viewLifecycleOwner)
        notificationViewModel.removeObserversUserNotifications(viewLifecycleOwner)
        betSlipActionsViewModel.getEventIsBBMode(null)
    }

    /**
     * Main recycler view
     */
    private fun onMainDataLoaded(data: List<Any>) {
        // Replaces the whole list; does nothing until initMainRecyclerView has created the
        // adapter.
        mainAdapter?.submitList(data)
    }

    /**
     * Runs from initLayout. The adapter is built only once, and later view creations reuse it.
     */
    private fun initMainRecyclerView() {
        viewModel.clearSelectedFilter()
        // disable recycler view change animation
        binding?.preliveEventMainRcv?.disableChangeAnimation()
        if (mainAdapter == null) {
            // Wires binders to view-model callbacks: the filter row gets expand/collapse, filter
            // selection and the bet builder toggle; the title row gets the arrow click and
            // exact-score value changes; the bet-request row opens goToBetRequestScreen.
            mainAdapter =
                getAdapterBinder(
                    PreliveEventMarketMultipleFiltersBinder(
                        viewModel.expandCollapse(),
                        { filter -> viewModel.filterSelect(filter) },
                        toogleBetBuilder
                    ),
                    PreliveEventMarketTitleBinder(
                        viewModel.handleMarketArrowClick(),
                        viewModel.changeValueOfExactMarket
                    ),
                    PreliveEventOddsBinder(),
                    EventBottomMarketBinder(viewModel.handleMarketShowMoreClick()),
                    LiveSpecialEventOddsBinder(),
                    PreliveEventBetRequestBinder(::goToBetRequestScreen),
                    PreliveEventFooterBinder(),
                    ImagesFooterBinder(),
                    LastLoginFooterBinder(),
                    EventEEEPFooterBinder(),
                    SponsorshipFooterBinder()
                )
        }
        // Attaches the adapter only if the recycler has none, so an existing adapter is not reset.
        if (binding?.preliveEventMainRcv?.adapter == null)
            binding?.preliveEventMainRcv?.adapter = mainAdapter
    }


    /*
    * Event header actions
    * onHeaderDataLoaded - Load header data
    * onHeaderClicked - dropdown UI is open by clicking header
    */

    private fun onEventHeaderDataLoaded(data: EventHeaderModel?) {
        // The old header is removed first so the container holds at most one header. If the
        // fragment has no context, no header is built.
        resetHeader()
        context?.let { ctx ->
            val header = VelbetecEventPreLiveHeader(ctx)
            eventHeader = header
            setPreLiveEventHeader(header, data)
            setTooltipInfo(data?.tooltipText)
        }
    }

    /**
     * A logged-in user goes straight to the funds check or the form. Otherwise the login screen
     * opens, and the same branch runs from its callback only on SUCCESS; other login results do
     * nothing.
     */
    private fun goToBetRequestScreen() {
        activity?.let { currentActivity ->
            var isSuccessfullyLoggedIn = false
            if (userViewModel.isAuthenticateUser()) {
                // If checkMinimumFundsForBetRequest is true, checkUserFoundsForBetRequest handles
                // the next step; if false, the bet request form opens directly with the event from
                // eventForBetRequestFragment.
                if (viewModel.checkMinimumFundsForBetRequest()) {
                    viewModel.checkUserFoundsForBetRequest(currentActivity)
                } else {
                    ActivityRouter.gotoBetRequestForm(currentActivity, viewModel.eventForBetRequestFragment())

                }
            } else {
                // isSuccessfullyLoggedIn is local and starts false on each call, so only this
                // callback's result decides the outcome.
                ActivityRouter.gotoLoginScreen(currentActivity) { requestCallBack: LoginActionCallBack ->
                    if (requestCallBack == LoginActionCallBack.SUCCESS) {
                        isSuccessfullyLoggedIn = true
                    }
                    if (isSuccessfullyLoggedIn) {
                        if (viewModel.checkMinimumFundsForBetRequest()) {
                            viewModel.checkUserFoundsForBetRequest(currentActivity)
                        } else {
                            ActivityRouter.gotoBetRequestForm(currentActivity, viewModel.eventForBetRequestFragment())
                        }
                    }
                }
            }
        }
    }

    /**
     * Opened from the header's stats action; the sheet is shown through the parent fragment
     * manager, not the child manager.
     */
    private val goToStats: ((DataNeedItForSpecialUiBottomSheet) -> Unit) = {
        LiveAndPreLiveSpecialStatsBottomSheetFragment.newInstance(dataForUi = it)
            .show(parentFragmentManager, "ProvidersBottomSheet")
    }

    /**
     * Clearing the field also makes activeNotificationsObserver do nothing until a new header is
     * built.
     */
    private fun resetHeader() {
        binding?.eventPreLiveHeaderContainer?.removeView(eventHeader)
        eventHeader = null
    }

    /**
     * Callers pass a VelbetecEventPreLiveHeader, which the cast needs. The view is added to the
     * container before it is bound. The top part gets the child fragment manager, the analytics
     * URL and the special-match flag.
     */
    private fun setPreLiveEventHeader(view: View, data: EventHeaderModel?) {
        binding?.eventPreLiveHeaderContainer?.addView(view)
        (view as VelbetecEventPreLiveHeader).bind(
            model = data,
            onClick = onHeaderClicked(),
            notificationPermissionConformer = notificationPermissionDelegate,
            openStats = goToStats
        )
        view.bindEventPreLiveHeaderTop(
            childFragmentManager,
            data?.analyticsURL,
            data?.isSpecialMatchHeader
        )
    }

    /**
     * Each click posts the dropdown adapter again before showing the sheet, so
     * RelatedMatchViewModel holds it even after reset removed it.
     */
    private fun onHeaderClicked(): (Unit) -> Unit {
        return {
            initDropdownRecyclerView()
            RelatedMatchBottomSheet.show(childFragmentManager)
        }
    }

    /**
     * Shows the tooltip only when the filtered text is non-empty; a null or fully filtered list
     * leaves the view as it was.
     */
    private fun setTooltipInfo(data: List<String>?) {
        val originalTooltip = filterList().invoke(data)
        var tooltipText: String? = null
        if (!originalTooltip.isNullOrEmpty()) {
            tooltipText = originalTooltip
        }
        if (tooltipText?.isNotEmpty() == true) {
            binding?.tooltipInfoView?.root?.visibility = View.VISIBLE
            binding?.tooltipInfoView?.tooltipInfoTxt?.text = tooltipText
        }
    }

    /**
     * Built on first use. It holds the activity through a WeakReference and shares the bet slip
     * view model.
     */
    private val betBuilderConformer: BetBuilderConformer by lazy {
        BetBuilderImpl(
            WeakReference(activity),
            betSlipActionsViewModel
        )
    }

    // set data in observers

    private val notificationListObserver by lazy {
        // Copies each non-null notification selection into notificationViewModel; onPause resets
        // it to a pair of nulls.
        Observer<Pair<Int, String?>> { notificationItemState ->
            notificationItemState?.let {
                notificationViewModel.selectedEventNotificationItems = it
            }
        }
    }

    /**
     * Passes the active-notifications flag and the special-view state to the current header, if
     * one exists.
     */
    private val activeNotificationsObserver by lazy {
        Observer<Boolean> {
            eventHeader?.setHasActiveNotificationsForPreLive(it, viewModel.isSpecialView)
        }
    }

    /**
     * Each emission rebuilds the header and tooltip from scratch.
     */
    private val eventHeaderObserver: Observer<EventHeaderModel> by lazy {
        Observer<EventHeaderModel> {
            onEventHeaderDataLoaded(it)
        }
    }

    /**
     * The filter string is read from resources when filterList is called. Example: with entries
     * "Rule A", one containing that string in any case, and "Rule B", the result is "Rule A, Rule
     * B". A null list gives "", and null entries pass the filter.
     */
    private fun filterList(): (List<String?>?) -> String {
        val strToFilter = getString(R.string.comparabble_string)
        return {
            it?.filter { value ->
                !(value?.contains(strToFilter, ignoreCase = true) ?: false)
            }
                ?.joinToString(separator = ", ") ?: ""
        }
    }

    /**
     * resetViewModel runs before super.onResume. The bet builder mode is then set before fetchData
     * so the loaded list reflects it.
     */
    override fun onResume() {
        viewModel.resetViewModel()
        super.onResume()

        val isBetBuilder = betSlipActionsViewModel.getEventIsBBMode(eventId)
        viewModel.setBetBuilderMode().invoke(isBetBuilder)
        // net data request
        viewModel.fetchData(eventId)
        // Every observer here uses viewLifecycleOwner and is removed again in onPause.
        viewModel.observeNotificationListItems(viewLifecycleOwner, notificationListObserver)
        viewModel.eventHeaderStream.observe(viewLifecycleOwner, eventHeaderObserver)
        notificationViewModel.observeUserNotifications(
            viewLifecycleOwner,
            activeNotificationsObserver
        )

        // On any bet builder change, the flag for this event is read again and the page's bet
        // builder state is refreshed.
        betSlipActionsViewModel.observeBetBuilder(viewLifecycleOwner) {
            val isBetBuilder = betSlipActionsViewModel.getEventIsBBMode(eventId)
            viewModel.setBetBuilderMode().invoke(isBetBuilder)
            viewModel.updateBetBuilderState()
        }

        // The NBA league sysname also turns on the home view model's special view. The tooltip
        // color is set on every emission, and skipped if the fragment has no context.
        viewModel.observeIsSpecialView(viewLifecycleOwner) {
            if (it.second == SpecialLeagues.NBA_SYSNAME)
                viewModelHome.postSpecialView(true, null)
            binding?.tooltipInfoView?.tooltipInfoTxt?.setTextColor(
                ContextCompat.getColor(
                    context ?: return@observeIsSpecialView,
                    R.color.colorPrimaryGreyDark
                )
            )
        }

        // Runs in the view lifecycle scope, so the job firing is cancelled if the view is
        // destroyed during the one-second delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            FairJobScheduler.shared.fireJobs()
        }
    }

    /**
     * The parameter eventId hides the field of that name. Users who are not logged in see the
     * flash bets sheet only after a SUCCESS login result.
     */
    private val flashBetAction: (String) -> Unit = { eventId ->
        if (!userViewModel.isAuthenticateUser()) {
            activity?.let {
                ActivityRouter.gotoLoginScreen(it) {
                    if (it == LoginActionCallBack.SUCCESS)
                        FlashBetsBottomSheetFragment.newInstance(eventId)
                            .show(childFragmentManager, "FlashBetsBottomSheetFragment")
                }
            }
        } else {
            FlashBetsBottomSheetFragment.newInstance(eventId)
                .show(childFragmentManager, "FlashBetsBottomSheetFragment")
        }
    }
}
