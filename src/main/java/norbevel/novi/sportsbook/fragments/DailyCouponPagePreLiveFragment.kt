/*
 * Shows the pre-live daily coupon as a recycler list whose data comes from a view model shared
 * through Koin's sharedViewModel. onResume starts observing that view model, requests a fetch and
 * forwards market-tuner mappings into it, and updateData pushes each emitted list into the
 * adapter. The row binders and the picker dialog get lambdas that read or change view-model state
 * when they are invoked. The scrollToTop flag links the filter callbacks to the next list
 * submission. onPause removes the observers and tooltip state that onResume and the view model set
 * up, so the two must stay paired.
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
import norbevel.novi.sportsbook.databinding.FragmentDailyCouponPagePreLiveBinding
import norbevel.novi.sportsbook.dialogs.PickerDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.OddRange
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
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.utils.MarketTunerConformer
import norbevel.novi.sportsbook.utils.MarketTunerConformerImp
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getNoviAdapterBinder
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DailyCouponPagePreLiveFragment :
    BaseFragment<DailyCouponPreLivePageViewModel>() {

    /**
     * False when the navigation args are absent or carry no value.
     */
    val isFromPreLive: Boolean
        get() = args?.isFromPreLive ?: false

    override val viewModel: DailyCouponPreLivePageViewModel by sharedViewModel()

    /**
     * Set by the hour and ordering filters and cleared right after the next submitted list scrolls
     * to position 0, so only one update scrolls.
     */
    private var scrollToTop: Boolean = false

    /**
     * Nulled in onDestroyView, which is why every use goes through safe calls.
     */
    private var binding: FragmentDailyCouponPagePreLiveBinding? = null
    private val analytics: NoviAnalytics by inject()
    private val ga4nalytics: GA4Analytics by inject()
    private val marketTunerViewModel: MarketTunerViewModel by sharedViewModel()
    /**
     * Lazy, so activity is read on first use rather than at construction. The WeakReference means
     * the conformer does not keep the activity strongly reachable.
     */
    private val marketTunerConformer: MarketTunerConformer by lazy {
        MarketTunerConformerImp(
            WeakReference(activity),
            marketTunerViewModel
        )
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_daily_coupon_page_pre_live

    /**
     * Nullable, so callers such as isFromPreLive must fall back when the args cannot be read.
     */
    private val args: DailyCouponPageFragmentArgs? by navArgs<DailyCouponPageFragmentArgs>()

    companion object {
        @JvmStatic
        fun newInstance() = DailyCouponPagePreLiveFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDailyCouponPagePreLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Observers are registered and data is refetched on every resume, so returning to the screen
     * reloads it. The map cast is unchecked and relies on the tuner emitting values of that shape.
     */
    override fun onResume() {
        super.onResume()

        analytics.fireEvent(EVENTS.ACCESS_COUPON)
        observeData()
        viewModel.fetchData()
        marketTunerViewModel.observeMappedSportToMarkets(viewLifecycleOwner) {
            this.viewModel.updateMarkets(it as Map<String, Set<MarketTunerSysnameCaption>?>)
        }
    }

    /**
     * Opens the live or pre-live event screen depending on isLive. Nothing happens when
     * eventBetContextId is null or the fragment has no activity.
     */
    private val onCouponClick: (item: PreLiveMatchModelItem) -> Unit = {
        it.eventBetContextId?.let { eventBetContextId ->
            if (it.isLive == true) {
                activity?.let { ActivityRouter.gotoLiveEventScreen(it, eventBetContextId) }
            } else {
                activity?.let { ActivityRouter.gotoPreliveEventScreen(it, eventBetContextId) }
            }
        }

    }

    private fun observeData() {
        with(viewModel) {
            observeData(viewLifecycleOwner) { it ->
                updateData(it)
            }
        }
    }

    /**
     * The first item of the pair is the list and the second forces an instant submit. Elvis binds
     * tighter than >=, so a missing adapter counts as 1 item. For example, with second false and 5
     * items the diffing submitList runs, while with 0 items or no adapter instantSubmitList runs.
     * Both paths then apply any pending scroll to the top.
     */
    private fun updateData(it: Pair<List<Any>, Boolean>) {
        val allList = it.first
        if (!it.second && binding?.recyclerView?.adapter?.itemCount as? Int ?: 1 >= 2) {
            (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.submitList(
                allList,
                doAfterDataSent = {
                    if (scrollToTop) {
                        binding?.recyclerView?.scrollToPosition(0)
                        scrollToTop = false
                    }
                }
            )
        } else {
            (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.instantSubmitList(
                allList,
                doAfterDataSent = {
                    if (scrollToTop) {
                        binding?.recyclerView?.scrollToPosition(0)
                        scrollToTop = false
                    }
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // clearTooltip returns a function, which is invoked here with Unit.
        viewModel.clearTooltip()(Unit)
        viewModel.removeSignalRObservable()
        viewModel.removeObservations(viewLifecycleOwner)
    }

    /**
     * The recycler view is detached while the binding still exists, and then the binding is
     * released so the destroyed view is not retained.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.detach()
        binding = null
    }

    override fun initLayout(view: View) {
        initRecyclerViewAdapter()
    }

    /**
     * Every view state is accepted and none changes the UI, because the list is driven only by
     * updateData.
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

    /**
     * Reposts data only when the list is not already at the top. A null position (no
     * LinearLayoutManager) and -1 (nothing visible) also differ from 0 and trigger it. The list is
     * cleared first so the repost is drawn from an empty adapter.
     */
    fun didTapped() {
        val position =
            (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        // clear the list before the data is posted again
        if (position != 0) {
            (binding?.recyclerView?.adapter as? NoviAdapterBinder)?.submitList(null)
            viewModel.postData()
        }
    }

    /**
     * The null check stops a second initLayout from replacing an adapter that already holds data.
     */
    private fun initRecyclerViewAdapter() {
        if (binding?.recyclerView?.adapter == null) {

            binding?.recyclerView?.disableChangeAnimation()

            // The filter binder receives the callbacks defined below, so changes made in the
            // filter row reach the view model and analytics through this fragment.
            binding?.recyclerView?.adapter = getNoviAdapterBinder(
                LoadingBinder(),
                CouponLeagueViewBinder(
                    viewModel.handleMarketArrowClick()
                ),
                PreLiveMatchViewBinder(
                    onCouponClick
                ),
                DailyCouponPreLiveFilterBinder(
                    viewModel.getOrdering(),
                    onMarketTunerActionFilter(),
                    onShowPicker(),
                    onGetTimeStamp(),
                    onUpcomingTimeFilter(),
                    onTimedViewFilter()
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
     * The dialog gets accessor lambdas rather than values, so it reads the current range, odd type
     * and toggle state each time it asks.
     */
    fun onShowPicker(): ((Unit) -> Unit) = {
        PickerDialog(
            isToggleEnabled = getIsToggleEnabled(),
            updateToggled = setIsToggleEnabled(),
            resetRange = resetRange(),
            getOddType = getOddType(),
            getOddRange = getOddRange(),
            changeRange = changeRange(),
            isMarketTunerEnabled = isMarketTunerEnabled()
        ).show(childFragmentManager, null)
    }

    fun changeRange(): (Pair<Float, Float>) -> Unit = {
        viewModel.changeRange(it.first, it.second)
    }

    fun getOddRange(): ((Unit) -> OddRange?) = {
        viewModel.oddRange
    }

    fun getOddType(): ((Unit) -> OddTypesEnum?) = {
        viewModel.getOddType()
    }

    fun resetRange(): ((Unit) -> Unit) = {
        viewModel.resetRange()

    }

    /**
     * A null toggle is stored as false. Turning the odds toggle on while the market tuner is
     * enabled clears the tuner's markets for the daily coupon pre-live screen.
     */
    fun setIsToggleEnabled(): ((Boolean?) -> Unit) = {
        viewModel.isOddsToggleEnabled = it ?: false
        if (it == true && isMarketTunerEnabled()(Unit) == true) {
            marketTunerViewModel.onClearMarketsScreen(MarketTunerViewModel.MarketTunerScreen.DAILY_COUPON_PRE_LIVE)
        }
    }

    fun getIsToggleEnabled(): ((Unit) -> Boolean?) = {
        viewModel.isOddsToggleEnabled
    }

    fun isMarketTunerEnabled(): ((Unit) -> Boolean?) = {
        viewModel.isMarketTunerEnabled()
    }

    /**
     * Reads the current tuner model from the view model and runs it through the same handler used
     * for direct tuner actions.
     */
    fun onMarketTunerActionFilter(): (Unit) -> Unit = {
        val tunerModelAction = viewModel.getTunerModelAction()
        onMarketTunerAction()(tunerModelAction)
    }

    fun onGetTimeStamp(): (Unit) -> DailyCouponHourFilterItem? = {
        viewModel.getTimeStamp()
    }

    /**
     * Sets scrollToTop so the list produced by this time filter opens at the first row.
     */
    fun onUpcomingTimeFilter(): (DailyCouponHourFilterItem) -> Unit = {
        scrollToTop = true
        analytics.fireEvent(EVENTS.COUPON_FILTER_DATE)
        viewModel.filterByTime(it)
    }

    /**
     * Every ordering change scrolls to the top, but the analytics event fires only for TIME
     * ordering.
     */
    fun onTimedViewFilter(): (DailyCouponDataOrdering) -> Unit = {
        scrollToTop = true
        viewModel.setOrdering(it)
        if (it == DailyCouponDataOrdering.TIME) {
            analytics.fireEvent(EVENTS.DAILY_COUPON_FILTERING)
        }
    }

    /**
     * The conformer returns a function, which is applied to the model's market captions. A null
     * odds toggle is passed as false.
     */
    private fun onMarketTunerAction(): (MarketTunerModelDisplay) -> Unit = {
        marketTunerConformer.onMarketTunerAction(
            it.betViewKey,
            MarketTunerViewModel.MarketTunerScreen.DAILY_COUPON_PRE_LIVE,
            viewModel.isOddsToggleEnabled ?: false
        )(it.marketCaptions)
    }

}
