/*
 * Shows the daily coupon list of pre-live and live matches in a RecyclerView, with sport filter
 * tabs above it and a filter row that opens an odds-range picker, time filters, ordering and the
 * market tuner. The view model owns the data. The fragment observes its list, its filters and the
 * shared market-tuner mapping in onResume, and in onPause drops those observations and the SignalR
 * feed, so updates arrive only while the fragment is resumed. Each emitted list carries a force
 * flag that chooses between instant replacement and a diffed submit. A scrollToTop flag, set by
 * filter actions, is consumed once the next list is committed.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.novi_recycler_view.NoviAdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.databinding.FragmentDailyCouponPageBinding
import norbevel.novi.sportsbook.dialogs.PickerDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.CouponLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.DailyCouponPreLiveFilterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveEmptyViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.utils.MarketTunerConformer
import norbevel.novi.sportsbook.utils.MarketTunerConformerImp
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getNoviAdapterBinder
import java.lang.ref.WeakReference
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DailyCouponPageFragment : BaseFragment<DailyCouponPageViewModel>() {

    /**
     * Scoped to this fragment, while marketTunerViewModel below is a shared view model, so tuner
     * state is shared with the hosting activity's other screens.
     */
    override val viewModel: DailyCouponPageViewModel by viewModel()

    private val analytics: NoviAnalytics by inject()

    private val ga4Analytics: GA4Analytics by inject()

    private val marketTunerViewModel: MarketTunerViewModel by sharedViewModel()

    /**
     * Built on first use, so the activity is read at that moment; the conformer holds it only
     * through a weak reference.
     */
    private val marketTunerConformer: MarketTunerConformer by lazy {
        MarketTunerConformerImp(WeakReference(activity), marketTunerViewModel)
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentDailyCouponPageBinding? = null
    private val args: DailyCouponPageFragmentArgs by navArgs()

    /**
     * A match without eventBetContextId is ignored; isLive of false or null opens the pre-live
     * screen.
     */
    private val onCouponClick: (PreLiveMatchModelItem) -> Unit = {
        it.eventBetContextId?.let { eventId ->
            when (it.isLive) {
                true -> activity?.let { act -> ActivityRouter.gotoLiveEventScreen(act, eventId) }
                else -> activity?.let { act -> ActivityRouter.gotoPreliveEventScreen(act, eventId) }
            }
        }
    }


    private val navigationClick: (String) -> Unit = {
    }

    /**
     * Raised by tab selection, the time filter and ordering changes; cleared only after the jump,
     * so each filter change scrolls to the top at most once.
     */
    private var scrollToTop = false

    val isFromPreLive get() = args.isFromPreLive

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDailyCouponPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Observers are registered here on every resume and removed in onPause, so returning to the
     * screen does not stack duplicate observers.
     */
    override fun onResume() {
        super.onResume()
        observeData()
        viewModel.observeFilters(this) { list ->
            binding?.filterTabs?.bindData(list)
        }
        viewModel.fetchFilters()
        analytics.fireEvent(EVENTS.ACCESS_COUPON)

        // Each change to the shared sport-to-markets mapping is pushed into this screen's view
        // model.
        marketTunerViewModel.observeMappedSportToMarkets(viewLifecycleOwner) {
            viewModel.updateMarkets(it as Map<String, Set<MarketTunerSysnameCaption>>)
        }
    }

    private fun observeData() = viewModel.observeData(viewLifecycleOwner) {
        updateData(it)
    }

    /**
     * The pair holds the list and a force flag. For example, an adapter showing one item (1 < 2)
     * gets the new list instantly even when the flag is false, while one showing ten items gets a
     * diffed submit. Null entries are dropped before any submit.
     */
    private fun updateData(it : Pair<List<Any?>, Boolean>) {
        val list = it.first
        val forceSubmit = it.second
        // A forced update or a (nearly) empty list is shown at once; otherwise the list is diffed.
        if (forceSubmit || (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.itemCount ?: 0 < 2) {
            (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.instantSubmitList(list.filterNotNull()) {
                // The scroll runs in the commit callback, so position 0 refers to the new list
                // rather than the old one.
                when (scrollToTop) {
                    true -> {
                        binding?.recyclerView?.scrollToPosition(0)
                        scrollToTop = false
                    }
                    else -> {}
                }
            }
        } else {
            (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.submitList(list.filterNotNull()) {
                when (scrollToTop) {
                    true -> {
                        binding?.recyclerView?.scrollToPosition(0)
                        scrollToTop = false
                    }
                    else -> {}
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        viewModel.apply {
            // clearTooltip returns a function, which is invoked at once with Unit.
            clearTooltip().invoke(Unit)
            removeSignalRObservable()
            removeObservations(viewLifecycleOwner)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RecyclerView is detached before the binding reference is dropped.
        binding?.recyclerView?.detach()
        binding = null
    }

    /**
     * Each new view gets its adapter and tab actions here.
     */
    override fun initLayout(view: View) {
        initRecyclerViewAdapter()
        initAndObserveSportsFilters()
    }


    /**
     * Every state is handled as a no-op; the screen updates only through observeData.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    private fun tabSelected(data: FilterModel) {
        // The flag is raised before the filter changes, so the list produced by the selection is
        // the one that scrolls to the top.
        scrollToTop = true
        viewModel.selectFilter(data)
        data.labelPlain?.let { navigationClick(it) }
    }


    /**
     * Acts only when the first visible item is not position 0; a missing layout manager also
     * counts as not at the top. Clearing the adapter first leaves it with fewer than two items, so
     * the list the view model posts next is submitted instantly.
     */
    fun didTapped() {
        val layoutManager = (binding?.recyclerView?.layoutManager as? LinearLayoutManager)
        if (layoutManager?.findFirstVisibleItemPosition() != 0) {
            (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.submitList(null)
            viewModel.postData()
        }
    }

    private fun initRecyclerViewAdapter() {
        // The adapter is created only once; an existing adapter keeps its binders.
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.disableChangeAnimation()
            binding?.recyclerView?.adapter = this.getNoviAdapterBinder(
                LoadingBinder(),
                CouponLeagueViewBinder(viewModel.handleMarketArrowClick()),
                PreLiveMatchViewBinder(onCouponClick),
                DailyCouponPreLiveFilterBinder(
                    viewModel.getOrdering(),
                    onMarketTuner = onMarketTunerActionFilter(),
                    onPickerDisplay = onShowPicker(),
                    onGetTimeStamp = onGetTimeStamp(),
                    onUpComingTimeFilter = onUpcomingTimeFilter(),
                    onTimeViewFilter = onTimedViewFilter()
                ),
                PreliveEventFooterBinder(),
                PreLiveEmptyViewBinder(),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder()
            )
        }
    }


    /**
     * The dialog receives lambdas rather than values, so it reads the view model's current toggle,
     * odd type and range each time it calls them.
     */
    fun onShowPicker(): (Unit) -> Unit = {
        PickerDialog(
            getIsToggleEnabled(),
            setIsToggleEnabled(),
            resetRange(),
            getOddType(),
            getOddRange(),
            changeRange(),
            isMarketTunerEnabled()
        ).show(
            childFragmentManager, null
        )
    }
    fun changeRange(): (Pair<Float, Float>) -> Unit = { range ->
        viewModel.changeRange(range.first, range.second)
    }
    fun getOddRange(): (Unit) -> OddRange? = {
        viewModel.oddRange
    }
    fun getOddType(): (Unit) -> OddTypesEnum? = {
        viewModel.getOddType()
    }
    fun resetRange(): (Unit) -> Unit = {
        viewModel.resetRange()
    }
    /**
     * A null argument is stored as false. Example: true with the market tuner enabled clears the
     * tuner's markets for the daily coupon screen; true with the tuner disabled, or false, only
     * stores the flag.
     */
    fun setIsToggleEnabled(): (Boolean?) -> Unit = {
        viewModel.isOddsToggleEnabled = it ?: false
        when (it) {
            true ->{
                when(isMarketTunerEnabled().invoke(Unit)){
                    true-> {
                        marketTunerViewModel.onClearMarketsScreen(MarketTunerViewModel.MarketTunerScreen.DAILY_COUPON)
                    }
                    else->{}
                }
            }
            else->{}
        }
    }
    fun getIsToggleEnabled(): (Unit) -> Boolean? = {
        viewModel.isOddsToggleEnabled
    }
    fun onGetTimeStamp(): (Unit) -> DailyCouponHourFilterItem? = {
        viewModel.getTimeStamp()
    }
    fun isMarketTunerEnabled(): (Unit) -> Boolean? = {
        viewModel.isMarketTunerEnabled()
    }
    /**
     * Raises the scroll flag, records the date-filter event, then filters by the chosen hours.
     */
    fun onUpcomingTimeFilter(): (DailyCouponHourFilterItem) -> Unit = { hours ->
        scrollToTop = true
        analytics.fireEvent(EVENTS.COUPON_FILTER_DATE)
        viewModel.filterByTime(hours)
    }
    /**
     * Every ordering change scrolls to the top, but only TIME ordering records an analytics event.
     */
    fun onTimedViewFilter(): (DailyCouponDataOrdering) -> Unit = { data ->
        scrollToTop = true
        viewModel.setOrdering(data)
        if (data == DailyCouponDataOrdering.TIME) {
            analytics.fireEvent(EVENTS.DAILY_COUPON_FILTERING)
        }
    }
    /**
     * The tuner model is read from the view model when the action fires, not when the binder is
     * built.
     */
    fun onMarketTunerActionFilter(): (Unit) -> Unit = {
        val tunerModel = viewModel.tunerModelAction
        onMarketTunerAction().invoke(tunerModel)
    }


    private fun initAndObserveSportsFilters() {
        // The first action applies a tab's filter; the second smoothly scrolls the list back to
        // its start.
        binding?.filterTabs?.setActions(
            { tabSelected(it) },
            {
                binding?.recyclerView?.smoothScrollToPosition(0)
            })
    }

    override fun getLayoutRes(): Int = R.layout.fragment_daily_coupon_page

    companion object {
        @JvmStatic
        fun newInstance(): DailyCouponPageFragment {
            return DailyCouponPageFragment()
        }
    }

    /**
     * The warning is requested only when the odds toggle is on (null counts as off). The conformer
     * returns a function, which is then applied to the model's market captions.
     */
    private fun onMarketTunerAction() = { model: MarketTunerModelDisplay ->
        marketTunerConformer.onMarketTunerAction(
            model.betViewKey,
            MarketTunerViewModel.MarketTunerScreen.DAILY_COUPON,
            showWarning = viewModel.isOddsToggleEnabled ?: false
        ).invoke(
            model.marketCaptions
        )
    }

}
