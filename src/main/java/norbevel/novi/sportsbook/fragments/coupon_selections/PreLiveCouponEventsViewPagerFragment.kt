/*
 * Shows one scrollable page of pre-live coupon events for a single market view group. The list
 * content and the market tuner state live in view models shared with the host activity. On each
 * resume the fragment starts forwarding the view model's list data to the adapter, passes its
 * "MARKET_VIEW_IDS" argument to the view model, triggers a fetch and relays mapped sport-to-market
 * sets. On pause it stops that list observation. Taps on rows open the live or pre-live event
 * screen, and market tuner taps go through a lazily built conformer.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlin.Pair

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentViewPagerFragmentBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.GroupedExpandCollapseBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.MarketTunerDisplayBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveEventViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchDateViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialMatchViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsV2ViewModel
import norbevel.novi.sportsbook.utils.MarketTunerConformer
import norbevel.novi.sportsbook.utils.MarketTunerConformerImp
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation

import java.lang.ref.WeakReference

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PreLiveCouponEventsViewPagerFragment : BaseFragment<PreLiveCouponEventsV2ViewModel>() {
    /**
     * Koin's sharedViewModel takes the instance from the activity's store, so every page in the
     * pager and the host activity use the same view model.
     */
    override val viewModel: PreLiveCouponEventsV2ViewModel by sharedViewModel()
    private val marketTunerViewModel: MarketTunerViewModel by sharedViewModel()
    /**
     * Created once in initLayout and kept while the fragment instance lives, so a recreated view
     * gets the same adapter back.
     */
    private var adapterBinder: AdapterBinder? = null
    /**
     * Assigned in onCreateView; initLayout only reaches the recycler through this, so it must be
     * set first.
     */
    private var binding: PreLiveCouponEventsFragmentViewPagerFragmentBinding? = null
    /**
     * Lazy, so the activity is read on the first market tuner tap rather than at construction,
     * when activity is still null; the conformer gets only a weak reference to it.
     */
    private val marketTunerConformer: MarketTunerConformer by lazy {
        MarketTunerConformerImp(
            WeakReference(activity),
            marketTunerViewModel
        )
    }
    /**
     * Only PreLiveMatchModelItem and SpecialMatchModelItem produce an (id, isLive) pair; any other
     * item maps to null and the tap is ignored. Because the check is "== true", a null isLive
     * counts as pre-live: isLive = null with id 42 opens the pre-live screen for 42.
     */
    private val onCouponClick: ((Any) -> Unit) = { matchModelItem ->
        when (matchModelItem) {
            is PreLiveMatchModelItem -> Pair(
                matchModelItem.eventBetContextId,
                matchModelItem.isLive
            )
            is SpecialMatchModelItem -> Pair(
                matchModelItem.eventBetContextId,
                matchModelItem.isLive
            )
            else -> null
        }?.let { (betContextId, matchIsLive) ->
            if (matchIsLive == true) {
                // Nothing opens if the fragment is detached (activity is null) or the item has no
                // bet context id.
                activity?.let { activity ->
                    betContextId?.let { contextId ->
                        ActivityRouter.gotoLiveEventScreen(
                            activity,
                            event = contextId
                        )
                    }
                }
            } else {
                activity?.let { activity ->
                    betContextId?.let { contextId ->
                        ActivityRouter.gotoPreliveEventScreen(
                            activity,
                            event = contextId
                        )
                    }
                }
            }
        }
    }
    /**
     * Set by the BaseFragment resume hooks and read in onResume to decide whether to show the
     * loading state again.
     */
    private var isOnResumeFromPause = false
    /**
     * Used by PreLiveEventViewBinder; it always opens the pre-live screen and does nothing for a
     * null id.
     */
    private val goToPreLiveEvent: (Int?) -> Unit = { eventBetContextId: Int? ->
        if (eventBetContextId != null) activity?.let {
            ActivityRouter.gotoPreliveEventScreen(it, eventBetContextId)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.pre_live_coupon_events_fragment_view_pager_fragment
    }

    override fun initLayout(view: View) {
        if (adapterBinder == null) {
            // The group and league binders get the objects returned by the view model's
            // expand/collapse getters, so they work with the view model's own state rather than
            // with a copy kept by the adapter.
            adapterBinder = this.getAdapterBinder(LoadingBinder(),
                MarketTunerDisplayBinder(
                    tunerAction = onMarketTunerAction()
                ),
                PreLiveMatchDateViewBinder(),
                GroupedExpandCollapseBinder(viewModel.getExpandCollapseGroup()),
                PreLiveMatchViewBinder(
                    onCouponClick
                ),
                SpecialMatchViewBinder(
                    onCouponClick
                ),
                PreLiveLeagueViewBinder(viewModel.getExpandCollapseLeague()),
                PreLiveBetViewBinder(),
                SpecialBetViewBinder(),
                PreliveEventOddsBinder(),
                PreliveEventFooterBinder(),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder(),
                PreLiveEventViewBinder(goToPreLiveEvent)
            )
        }

        // Attaches the adapter only when the recycler has none, so a repeated initLayout does not
        // reset the list; change animations are turned off together with that first attach.
        if (binding?.recycler?.adapter == null) {
            binding?.recycler?.adapter = adapterBinder
            binding?.recycler?.disableChangeAnimation()
        }
    }

    /**
     * For the tapped item, the conformer builds a handler for its betViewKey on the
     * PRELIVE_LEAGUES screen, and that handler is called at once with the item's marketCaptions,
     * which run makes the receiver.
     */
    private fun onMarketTunerAction(): ((MarketTunerModelDisplay) -> Unit) = {
        it.marketCaptions.run {
            marketTunerConformer.onMarketTunerAction(
                betViewKey = it.betViewKey,
                screen = MarketTunerViewModel.MarketTunerScreen.PRELIVE_LEAGUES
            )(this)
        }
    }

    override fun onResumeFromPause() {
        super.onResumeFromPause()
        isOnResumeFromPause = true
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        isOnResumeFromPause = false
    }

    /**
     * Empty; calling it leaves the adapter and the view model as they are.
     */
    override fun resetData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the container attaches the returned root view itself.
        binding =
            PreLiveCouponEventsFragmentViewPagerFragmentBinding.inflate(
                layoutInflater,
                container,
                false
            )
        return binding?.root
    }

    override fun onResume() {
        // The observer is registered before fetchData, so results from this fetch reach the
        // adapter.
        super.onResume()
        startObserver()
        // A missing key gives 0, but missing arguments give null, and that null is passed on to
        // setMarketViewGroupId.
        val marketViewBundleId = arguments?.getInt("MARKET_VIEW_IDS", 0)
        // On a fresh start the list is switched to its loading state; after a pause the previous
        // list stays visible while fetchData runs again.
        if (!isOnResumeFromPause) {
            viewModel.viewPagerLoadingState()
        }
        viewModel.setMarketViewGroupId(marketViewBundleId)
        viewModel.fetchData()
        // Registered again on every resume with viewLifecycleOwner; the emitted value is cast
        // without a check to a map from String to a set of captions.
        marketTunerViewModel.observeMappedSportToMarkets(viewLifecycleOwner) {
            viewModel.updateMarkets(it as Map<String, Set<MarketTunerSysnameCaption>>)
        }
    }

    override fun onPause() {
        super.onPause()
        // Together with startObserver in onResume, this limits adapter updates to the time the
        // page is resumed.
        stopObserver()
    }

    private fun startObserver() {
        viewModel.observeViewPagerFragmentData(viewLifecycleOwner) {
            adapterBinder?.submitList(it)
        }
    }

    private fun stopObserver() {
        // Passes the same owner that startObserver used to register.
        viewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * No-op; the list is driven only by the observer in startObserver.
     */
    override fun render(viewState: ViewState) {}
}
