/*
 * Hosts the pre-live sports page: a filter tab strip, a horizontal banner row and a horizontal
 * markets row above a nested NavHost (navNestedPrelive) that switches between landing, coupon,
 * daily coupon, virtuals and horse racing screens. Tab taps, view-model events, banner actions and
 * push payloads all reach tabSelected, which stores the filter in PreLivePageViewModel, clears the
 * shared coupon and picks a nested destination. onResume registers most observers once per view
 * instance, tracked by observersOwner, while the two fab observers are registered on every resume
 * and stopped in onPause. Pushed leagues are held in pendingCouponLeagues until a fragment-scoped
 * coupon observer sees matching data and starts a selection coroutine. navController is assigned
 * in onViewCreated and must be set before any tab selection or back press uses it.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.NavigationPreLiveDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.CouponDestinationIdResolver
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentPreLivePageParentBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMarketModel
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMarketsBinder
import norbevel.novi.sportsbook.ui.binders.banners.MiniBannerItemBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel.CouponFabAction
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveHorseRacingViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveMarketsSysNames
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.views.VirtualsFabAction
import norbevel.novi.sportsbook.utils.delegates.BannerConformer
import norbevel.novi.sportsbook.utils.delegates.BannerConformerImp
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getCurrentNavigationFragment
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.interfaces.CouponFabInterface

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PreLivePageParentFragment :
    BaseFragment<PreLivePageViewModel>() {

    /**
     * Every view model here comes from Koin's sharedViewModel, so it is scoped to the host
     * activity; state set here, such as the filter passed to horsesViewModel.selectFilter, is
     * visible to other fragments of that activity asking for the same type.
     */
    override val viewModel: PreLivePageViewModel by sharedViewModel()
    private val viewModelHome by sharedViewModel<HomeViewModel>()
    private val pushViewModel by sharedViewModel<PushViewModel>()
    internal val couponViewModel by sharedViewModel<EditCouponViewModel>()
    private val dailyCouponPageViewModel by sharedViewModel<DailyCouponPreLivePageViewModel>()
    private val horsesViewModel by sharedViewModel<PreLiveHorseRacingViewModel>()
    private val betSlipActionsViewModel by sharedViewModel<BetSlipActionsViewModel>()
    private val GA4nalytics by inject<GA4Analytics>()
    private val analytics by inject<NoviAnalytics>()
    /**
     * Both adapters outlive the view; initLayout keeps an existing instance, so a recreated view
     * gets the same adapter back.
     */
    private var adapterBinderBanners: AdapterBinder? = null
    private var adapterBinderMarkets: AdapterBinder? = null
    /**
     * Set from the fab views with a safe cast; if a view does not implement CouponFabInterface
     * this stays null and every fab call becomes a no-op.
     */
    private var couponFab: CouponFabInterface? = null
    private var virtualsFab: CouponFabInterface? = null

    /**
     * Nulled in onDestroyView; every access uses ?. so observer or click callbacks that arrive
     * without a view do nothing.
     */
    private var binding: FragmentPreLivePageParentBinding? = null
    /**
     * The viewLifecycleOwner for which onResume last registered the once-per-view observers;
     * compared by identity and reset in onDestroyView so a new view registers again.
     */
    private var observersOwner: LifecycleOwner? = null
    /**
     * Not reset in onDestroyView, so observeCouponData registers its fragment-scoped observer at
     * most once per fragment instance.
     */
    private var couponDataObserved = false
    /**
     * Latest pushed league ids still waiting for matching coupon data; null when nothing is
     * pending, and overwritten by a newer push.
     */
    private var pendingCouponLeagues: Set<Int>? = null
    /**
     * The running coupon selection job; cancelled when a newer one starts and in onDestroy.
     */
    private var couponSelection: Deferred<*>? = null

    private lateinit var navController: NavController
    private val actionBannerScreen: (BannersScreen) -> Unit = {
        viewModelHome.postBannersScreen(it)
    }

    /**
     * Banner action for virtual content; it goes through tabSelected, so it follows the same
     * routing as a tab tap.
     */
    private val actionVirtualPreLive: (Unit) -> Unit = {
        tabSelected(viewModel.createVirtualFilter())
    }

    /**
     * Lazy, so it is built on first use in initLayout while the fragment is attached; the activity
     * is held only through a WeakReference.
     */
    private val bannerConformer: BannerConformer by lazy {
        BannerConformerImp(
            WeakReference(activity),
            userViewModel = userViewModel,
            actionVirtual = actionVirtualPreLive,
            analytics = analytics,
            actionBannerScreen = actionBannerScreen,
            ga4Analytics = GA4nalytics
        )
    }
    /**
     * Reads controller.currentDestination instead of the destination argument; whenever the nested
     * graph lands on preLivePageLanding the coupon state is reset through closeEditCoupon.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            if (controller.currentDestination?.id == R.id.preLivePageLanding) closeEditCoupon()
        }

    /**
     * onMarketSelected() returns a handler function, which is then invoked with the tapped market.
     */
    private val onMarketSelected: (PreLiveMarketModel) -> Unit = {
        viewModel.onMarketSelected().invoke(it)
    }

    /**
     * Sends a GA4 navigation_click event where the clicked text is both the click text and the
     * target, and the source is the current screen's text.
     */
    private val navigationClick: (String) -> Unit = {
        GA4nalytics.trackGA4Event(
            eventName = GA4EventName.navigation_click,
            screenName = GA4nalytics.checkScreen(this),
            extraParameters = mapOf(
                "navigation_click_text" to it,
                "navigation_type" to "category_menu",
                "navigation_click_to" to it,
                "navigation_click_from" to GA4nalytics.checkScreen(this).text
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = FragmentPreLivePageParentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing this makes the next onResume treat the new view as unregistered and attach its
        // observers.
        observersOwner = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here rather than in onDestroyView because the selection is driven by an
        // observer owned by the fragment, not its view.
        couponSelection?.cancel()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_pre_live_page_parent
    }

    /**
     * Adapter and layout manager are assigned only when missing, so repeated calls for the same
     * view keep scroll state and contents; both rows scroll horizontally.
     */
    override fun initLayout(view: View) {
        adapterBinderBanners =
            adapterBinderBanners ?: this.getAdapterBinder(MiniBannerItemBinder(bannerConformer.showBannerAction())
            )

        if (binding?.recyclerBanners?.adapter == null)
            binding?.recyclerBanners?.adapter = adapterBinderBanners

        if (binding?.recyclerBanners?.layoutManager == null)
            binding?.recyclerBanners?.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )

        adapterBinderMarkets =
            adapterBinderMarkets ?: this.getAdapterBinder(PreLiveMarketsBinder(onMarketSelected)
            )

        if (binding?.recyclerMarkets?.adapter == null)
            binding?.recyclerMarkets?.adapter = adapterBinderMarkets

        if (binding?.recyclerMarkets?.layoutManager == null)
            binding?.recyclerMarkets?.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )

        // A tab tap is routed exactly like a programmatic selection.
        binding?.filterTabs?.setActions({
            tabSelected(it)
        })

        // initBackCallBack uses viewLifecycleOwner, so this must run while the view exists.
        initBackCallBack()
        initFabs()
    }

    private fun initFabs() {
        binding?.couponFab?.setClearCallBack(WeakReference(couponViewModel.clearSelections))
        // Refreshes the coupon league models including selected ones, then asks the view model to
        // emit the open-events event; the observer in onResume performs the actual navigation.
        binding?.couponFab?.binding?.cardView?.setSafeOnClickListener {
            couponViewModel.updateCouponLeagueModels(includeSelected = true)
            viewModel.openEventsFragment()
        }
        couponFab = binding?.couponFab as? CouponFabInterface
        initVirtualsFab()
    }

    override fun onPause() {
        super.onPause()
        // Stops the two fab observers that onResume registers on every resume, keeping one
        // registration per resumed period.
        viewModel.stopVirtualsFabObservation(this)
        betSlipActionsViewModel.stopBetSlipStateForFabsObservation(this)
    }

    override fun onResume() {
        super.onResume()
        // Most observers are registered against viewLifecycleOwner on the first resume of each
        // view; the fetch calls below run on every resume.
        val firstResumeForView = observersOwner !== viewLifecycleOwner
        observersOwner = viewLifecycleOwner
        if (firstResumeForView) {
        // Binds the tabs, expands the app bar, then applies pending push data; each let returns
        // the handler only for a non-null list, so a null emission skips both handlers.
        viewModel.observeFilters(viewLifecycleOwner) {
            binding?.filterTabs?.bindData(it)
            binding?.idAppbar?.setExpanded(true)
            it?.let { handlePushPendingNavigation }?.invoke(it)
            it?.let { handlePushedLeagues }?.invoke(it)
        }
        viewModelHome.observeBanners(viewLifecycleOwner) {
            adapterBinderBanners?.submitList(it)
        }
        viewModel.observeFilterSelected(viewLifecycleOwner) {
            tabSelected(it)
        }
        viewModel.observeGoToPreLiveEvent(viewLifecycleOwner) {
            it?.let { goToPreLiveEventScreen }?.invoke(it)
        }
        // Navigates the activity-level host (nav_host_container), not the nested one; single-top
        // with restored state avoids stacking a second events screen.
        viewModel.observeOpenEventsFragment(viewLifecycleOwner) {
            val navOptions  = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build()

            activity?.findNavController(R.id.nav_host_container)
                ?.navigate(R.id.preLiveCouponEventsFragment, null, navOptions)
        }
        viewModel.observePreLiveMarketsPressEvent(viewLifecycleOwner) {
            handlePressEvent(it)
        }
        viewModel.observeCloseCouponView(viewLifecycleOwner) {
            closeEditCoupon()
        }
        viewModel.observeCloseMarketsView(viewLifecycleOwner) {
            closeMarketView()
        }
        // Any markets emission makes the row visible again; closeMarketView is the only place that
        // hides it.
        viewModel.observePreLiveMarkets(viewLifecycleOwner) {
            binding?.recyclerMarkets?.visibility = View.VISIBLE
            adapterBinderMarkets?.submitList(it as List<Any>?)
        }
        couponViewModel.observeSelectedItems(viewLifecycleOwner) {
            couponFab?.onTextChanged(it)
        }
        }
        // Outside the first-resume guard: the pair's first value sets visibility when non-null,
        // the second shrinks or expands the fab.
        viewModel.observeVirtualsFab(viewLifecycleOwner, Observer {
            it.first?.let { visible -> binding?.virtualsFab?.onVisibilityChanged(if (visible) View.VISIBLE else View.GONE) }
            it.second?.let { action ->
                when (action) {
                    VirtualsFabAction.SHRINK -> virtualsFab?.onShrink()
                    VirtualsFabAction.EXPAND -> virtualsFab?.onExpand()
                    else -> {}
                }
            }
        })

        // Shifts both fabs by the bet slip state emitted for fabs.
        betSlipActionsViewModel.observeBetSlipStateForFabs(viewLifecycleOwner, Observer {
            couponFab?.onBottomMarginChanged(it)
            virtualsFab?.onBottomMarginChanged(it)
        })
        if (firstResumeForView) {
        // Stores the popular items in the coupon view model, then opens the destination that
        // CouponDestinationIdResolver picks from that list on the activity-level host.
        couponViewModel.observePopularItems(viewLifecycleOwner) { popularList ->
            couponViewModel.updatePopulars(popularList)

            val navOptions  = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build()

            // Get the destination ID from ViewModel
            val destinationId = CouponDestinationIdResolver.invoke(popularList)

            activity?.findNavController(R.id.nav_host_container)
                ?.navigate(destinationId, null, navOptions)

        }

        couponViewModel.observeCouponFab(viewLifecycleOwner){ event ->
            when (event) {
                CouponFabAction.SHRINK -> {
                    couponFab?.onShrink()
                }

                CouponFabAction.EXPAND -> {
                    couponFab?.onExpand()
                }
                else -> Unit
            }
        }
        }
        // These fetches run on every resume so filters, banners and daily coupon filters are
        // refreshed whenever the page returns.
        viewModel.fetchFilterList()
        viewModelHome.fetchBanners(BannersScreen.PRELIVE) { showBetRadio ->
            (activity as? HomeScreen)?.postBetRadioStatus(showBetRadio)
        }
        viewModel.fetchDailyCouponFilterList()

        // If a filter is still selected on resume, banners stay hidden to match the state
        // openEditCoupon sets.
        viewModel.selectedFilter?.let {
            bannerVisibility(View.GONE)
        }
    }

    /**
     * A null market or sysname re-applies the current filter; LEAGUES clears the coupon before
     * opening it; DAILY_COUPON opens the daily coupon for the market's group id; other sysnames
     * are ignored.
     */
    private fun handlePressEvent(it: PreLiveMarketModel?) {
        when (it?.sysname) {
            null -> tabSelected(viewModel.selectedFilter)
            PreLiveMarketsSysNames.LEAGUES -> {
                couponViewModel.clearCoupon()
                openEditCoupon()
            }

            PreLiveMarketsSysNames.DAILY_COUPON -> openDailyCoupon(
                it.marketViewGroupId
            )

            else -> {}
        }
    }

    /**
     * Every view state is accepted and ignored.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {}
            is ViewState.Loaded<*> -> {}
            is ViewState.Error -> {}
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navNestedPrelive) as NavHostFragment
        // The nested controller comes from the child NavHostFragment; removing before adding keeps
        // a single registration of the listener.
        navController = navHostFragment.navController
        navController.removeOnDestinationChangedListener(destinationListener)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Does nothing when no filter is selected; otherwise asks the coupon view model to build the
     * structure for that filter, flagged popular or not.
     */
    private fun openCoupon(isPopular: Boolean) {
        val selectedItem = viewModel.selectedFilter ?: return
        couponViewModel.getCouponStructure(selectedItem, isPopular)
    }

    private fun openVirtualBetting() {
        closeMarketView()
        analytics.fireEvent(EVENTS.VIRTUALS_PRE_LIVE)
        navController.navigate(NavigationPreLiveDirections.actionGlobalPreLiveToVirtuals())
    }

    /**
     * The filter is handed to the horse racing view model before navigating.
     */
    private fun openHorseBetting(data: FilterModel) {
        horsesViewModel.selectFilter(data)
        closeMarketView()
        navController.navigate(NavigationPreLiveDirections.actionGlobalPreLiveToHorseRacing())
    }

    /**
     * Used when the daily coupon is already showing: rebuilds its filter from the new path and the
     * current marketId, then fetches.
     */
    private fun updatePreLiveDailyCoupon() {
        dailyCouponPageViewModel.createFilterModel(
            viewModel.selectedFilter?.path,
            viewModel.marketId
        )
        dailyCouponPageViewModel.fetchData()
    }

    /**
     * Null input does nothing; otherwise the filter is stored and the coupon cleared before any
     * branch. Branch order matters: popular, virtual, horses, then current destination. For
     * example, a regular sport tab on preLivePageCouponFragment refreshes markets and rebuilds the
     * coupon in place, while the same tab on the landing refreshes markets and navigates to the
     * coupon screen.
     */
    private fun tabSelected(data: FilterModel?) {
        data ?: return
        viewModel.selectFilter(data)
        couponViewModel.clearCoupon()

        // Checks the stored selectedFilter after selectFilter, not the argument.
        if (viewModel.selectedFilter is FilterItemModelPopular) {
            openCoupon(true)
            return
        }
        if (data.tag == FilterModel.FilterEnum.VIRTUAL.tag) {
            openVirtualBetting()
            return
        }

        if (data.tag == FilterModel.FilterEnum.HORSES.tag) {
            openHorseBetting(data)
            return
        }

        if (navController.currentDestination?.id == R.id.preLivePageCouponFragment) {
            viewModel.updatePreLiveMarkets(true)
            openCoupon(false)
            return
        }

        if (navController.currentDestination?.id == R.id.preLivePageDailyCouponFragment) {
            updatePreLiveDailyCoupon()
            return
        }

        viewModel.updatePreLiveMarkets(true)
        openEditCoupon()
    }

    private fun closeMarketView() {
        binding?.recyclerMarkets?.visibility = View.GONE
    }

    /**
     * No-op when no filter is selected or the selection is horse racing; otherwise hides banners
     * and opens the coupon screen in the nested graph.
     */
    private fun openEditCoupon() {
        if (viewModel.selectedFilter == null || viewModel.isHorseRacing()) return

        bannerVisibility(View.GONE)

        val isLiveSoccerSport =
            viewModel.selectedFilter?.sysname in SpecialLeaguesConformer.listOfSpecialLeagues

        navController.navigate(R.id.preLivePageCouponFragment)

    }

    /**
     * Hides the coupon fab, prepares the daily coupon filter with the given group id (possibly
     * null), then navigates with the directions argument set to true.
     */
    private fun openDailyCoupon(marketViewGroupId: Int?) {
        couponFab?.onVisibilityChanged(View.GONE)
        dailyCouponPageViewModel.createFilterModel(
            viewModel.selectedFilter?.path,
            marketViewGroupId
        )
        navController.navigate(NavigationPreLiveDirections.actionGlobalPreLiveToDailyCoupon(true))
    }

    /**
     * Undoes openEditCoupon: banners back, coupon cleared, filter reset to null, markets hidden.
     * Runs from the destination listener and from the close-coupon event.
     */
    private fun closeEditCoupon() {
        bannerVisibility(View.VISIBLE)
        couponViewModel.clearCoupon()
        viewModel.selectFilter(null)
        closeMarketView()
    }

    /**
     * Every show or hide of the banners also resets the coupon search mode.
     */
    private fun bannerVisibility(bannerVisibility: Int) {
        binding?.recyclerBanners?.visibility = bannerVisibility
        couponViewModel.resetSearchMode()
    }

    /**
     * Ignored when no filter is selected. From the four feature screens it pops back to the
     * landing, kept on the stack, which fires destinationListener and closeEditCoupon; elsewhere
     * it pops one entry.
     */
    fun didTaped() {
        viewModel.selectedFilter ?: return
        when (navController.currentDestination?.id) {
            R.id.preLivePageDailyCouponFragment,
            R.id.preLivePageCouponFragment,
            R.id.preLiveVirtualsFragment,
            R.id.preLiveHorseRacingFragment -> {
                navController.popBackStack(R.id.preLivePageLanding, false)
            }

            else -> {
                navController.popBackStack()
            }
        }
    }

    /**
     * The view model resolves a pair (event id, is live); navigation happens only when the pair
     * and id are non-null, true selects the live event screen, false or null the pre-live one, and
     * navigation exceptions are printed and swallowed.
     */
    private val goToPreLiveEventScreen: (Any?) -> Unit = goToPreLiveEventScreen@{
        if (activity == null)
            return@goToPreLiveEventScreen

        val eventEvent = viewModel.getEventBetContextId(it)
        eventEvent?.let {
            val eventId = eventEvent.first
            eventId?.let {
                val isLiveEvent = eventEvent.second
                val action: NavDirections =
                    if (isLiveEvent == true)
                        PreLivePageParentFragmentDirections.actionPreLivePageToLiveEvent(
                            eventId
                        )
                    else PreLivePageParentFragmentDirections.actionPreLivePageToPreLiveEvent(
                        eventId
                    )

                try {
                    activity?.let { currentActivity ->
                        currentActivity.navigateToAction(
                            action
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Pending values are read and cleared before acting, so each push is handled once although the
     * filters observer fires repeatedly. Example: sport "1" with leagues [10, 20] selects the tab
     * whose code is 1, then waits for coupon data containing league 10 or 20; with no matching tab
     * tabSelected gets null and nothing changes.
     */
    private val handlePushPendingNavigation: (List<FilterModel>) -> Unit = { filterList ->
        val pushSport = pushViewModel.pendingSport
        val pushLeagues = pushViewModel.pendingLeagues.toSet()

        pushViewModel.clearPrelivePendings()

        if (!pushSport.isNullOrEmpty()) {
            val sportId = pushSport.toInt()
            val filterItem = filterList.firstOrNull { it.code == sportId }
            tabSelected(filterItem)
            if (pushLeagues.isNotEmpty()) {
                observeCouponData(pushLeagues)
            }
        }
    }

    /**
     * Consumes and clears the view model's pushed leagues; a sport id that is not numeric is
     * dropped by toIntOrNull. Popular pushes select a filter built by the view model and apply no
     * leagues; others select the tab with the matching code and then wait for its leagues.
     */
    private val handlePushedLeagues: (List<FilterModel>) -> Unit = { filterList ->
        viewModel.pushLeagues?.let {
            viewModel.clearPushedLeagues()

            val isPopular = it.isPopular
            val sportId = it.sportId?.toIntOrNull()

            sportId?.let { sportCode ->
                val pushLeagues = it.leagues?.toSet()
                if (isPopular) {
                    // create popular filter sys name
                    val filterItem = viewModel.getPopularFilterFromPushedLeague(sportCode)
                    tabSelected(filterItem)
                } else {
                    val filterItem = filterList.firstOrNull { it.code == sportCode }
                    tabSelected(filterItem)

                    if (!pushLeagues.isNullOrEmpty()) {
                        observeCouponData(pushLeagues)
                    }
                }

            }
        }
    }

    /**
     * The observer is owned by the fragment, not the view lifecycle. It is registered once and
     * applies only the latest pushed leagues, once coupon data holding one of them arrives; a newer
     * run on the IO dispatcher cancels the previous one.
     */
    private fun observeCouponData(pushLeagues:Set<Int>) {
        // Always stores the newest set, even when the observer already exists, so only the latest
        // push is applied.
        pendingCouponLeagues = pushLeagues
        if (couponDataObserved) return
        couponDataObserved = true
        couponViewModel.observeInitialCouponData(this){ couponStructure->
            val leagues = pendingCouponLeagues ?: return@observeInitialCouponData
            // Example: pending {10, 20} and league models with group ids 30 and 20 give a match,
            // so pending is cleared and selection starts; with only 30 present the set stays
            // pending for the next emission.
            if (couponStructure.none { it is CouponLeagueModel && leagues.contains(it.marketViewGroupId) }) return@observeInitialCouponData
            pendingCouponLeagues = null
            couponSelection?.cancel()
            // The selection block runs asynchronously on the IO dispatcher with the structure, the
            // leagues and this fragment.
            couponSelection = CoroutineScope(Dispatchers.IO).async(block = CouponSelectionCoroutine(couponStructure, leagues, this))
        }
    }

    /**
     * Acts only while the virtual filter is selected and the nested screen is
     * PreLiveVirtualsFragment, which then clears the selection with that id.
     */
    fun clearVirtualSelection(compositeId: String) {
        if (viewModel.selectedFilter?.tag?.intern() != FilterModel.FilterEnum.VIRTUAL.tag) {
            return
        }
        val currentFragment = childFragmentManager.getCurrentNavigationFragment()
        if (currentFragment is PreLiveVirtualsFragment) {
            currentFragment.clearVirtualSelection(compositeId)
        }
    }

    /**
     * Bound to viewLifecycleOwner, so it is removed with the view. From the daily coupon it pops
     * the nested graph to the landing; otherwise it pops the activity-level host.
     */
    private fun initBackCallBack() {

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (navController.currentDestination?.id) {
                    R.id.preLivePageDailyCouponFragment -> {
                        navController.popBackStack(R.id.preLivePageLanding, false)
                    }

                    else -> {
                        activity?.findNavController(R.id.nav_host_container)?.popBackStack()
                    }
                }

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun initVirtualsFab(){
        // Opens the casino virtuals category on the casino tab through ActivityRouter, skipped
        // when the fragment is detached.
        binding?.virtualsFab?.setSafeOnClickListener {
            val activity = activity ?: return@setSafeOnClickListener
            ActivityRouter.goToCasinoCategory(activity, "CasinoVirtuals", CasinoNavigationTabs.casino)
        }
        virtualsFab = binding?.virtualsFab as? CouponFabInterface
    }


    /**
     * Adds another filters observer with the same push handling as onResume so pending push data
     * is applied on the next emission; viewLifecycleOwner throws if called without a view.
     */
    fun forcePushPreLive() {
        viewModel.observeFilters(viewLifecycleOwner) { filterlist ->
            binding?.filterTabs?.bindData(filterlist)
            binding?.idAppbar?.setExpanded(true)
            filterlist?.let { handlePushPendingNavigation }?.invoke(filterlist)
            filterlist?.let { handlePushedLeagues }?.invoke(filterlist)
        }
    }
}
