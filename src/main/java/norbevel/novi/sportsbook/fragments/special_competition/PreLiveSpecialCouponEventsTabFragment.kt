/*
 * Shows one tab of a special competition's coupon events in a RecyclerView, using a view model
 * resolved on the parent fragment. On each resume it starts observing the view model's pager data
 * and submits every list to a single multi-binder adapter. It then asks the view model to fetch
 * the tab's data from the fragment arguments and forwards the activity-shared market tuner
 * mappings into it. Click lambdas handed to the binders open live or prelive event screens, team
 * or player statistics, a form-results bottom sheet, or the market tuner. Observation stops in
 * onPause, so the observe-and-fetch cycle runs again on every resume.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Build
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import norbevel.novi.app_hint.conformer.HintConformerImpl
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.CouponSubItemData
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentViewPagerFragmentBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.special_competition.stage.StageBinderModel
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
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialViewSuperOddsCarouselBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.ChipsCarouselBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.MarketHeaderCaptionBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TopMatchItemBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TopMatchesCarouselBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TopPlayersCarouselBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.stage.StagesCarouselBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsV2ViewModel
import norbevel.novi.sportsbook.utils.MarketTunerConformer
import norbevel.novi.sportsbook.utils.MarketTunerConformerImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.popIfExists

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.JobManager.FairJobScheduler

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PreLiveSpecialCouponEventsTabFragment :
    BaseFragment<PreLiveCouponEventsV2ViewModel>() {

    /**
     * Set in onViewCreated. Team and player navigation only happen while this is non-null. When an
     * arguments bundle exists, Bundle.getInt returns 0 for a missing key, so this stays null only
     * when the fragment has no arguments at all.
     */
    private var competitionHistoryBetContextId: Int? = null

    /**
     * Resolved against the parent fragment, so sibling tabs under the same parent can share this
     * instance and its tabSelected flag.
     */
    override val viewModel: PreLiveCouponEventsV2ViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    /**
     * Built once in initRecyclerView and kept, so a recreated view reuses the same adapter and its
     * binders.
     */
    private var adapter: AdapterBinder? = null

    /**
     * Inflated only when null, so later onCreateView calls return the previously inflated root.
     */
    private var binding: PreLiveCouponEventsFragmentViewPagerFragmentBinding? = null

    /**
     * Shared at activity level. The unsynchronized lazy assumes first access happens on one
     * thread, here the main thread in onResume and the market tuner path.
     */
    private val marketTunerViewModel: MarketTunerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * Holds the activity through a WeakReference, so the conformer does not keep it alive.
     */
    private val marketTunerConformer: MarketTunerConformer by lazy {
        MarketTunerConformerImp(WeakReference(activity), marketTunerViewModel)
    }

    /**
     * Only isLive == true opens the live screen; false and null both open the prelive screen.
     * Nothing happens when the activity or eventBetContextId is null. For example, an item with id
     * 42 and isLive null opens the prelive event 42.
     */
    private val onCouponClick: (PreLiveMatchModelItem) -> Unit = { matchModelItem ->
        val (betContextId: Int?, isLive: Boolean?) = Pair(
            matchModelItem.eventBetContextId,
            matchModelItem.isLive
        )
        if (isLive == true) activity?.let { betContextId?.let { it1 -> ActivityRouter.gotoLiveEventScreen(it, it1) } } else activity?.let { activity ->
            betContextId?.let { it1 ->
                ActivityRouter.gotoPreliveEventScreen(activity, it1)
            }
        }
    }

    /**
     * Always opens the prelive screen and ignores a null id.
     */
    private val goToPreLiveEvent: (Int?) -> Unit = { eventBetContextId ->
        if (eventBetContextId != null) activity?.let { ActivityRouter.gotoPreliveEventScreen(it, eventBetContextId) }
    }


    /**
     * Builds a new lambda on every call. Checking activity first means requireActivity cannot
     * throw inside. Stages without a betContextId are ignored.
     */
    private fun goEventFromStage(): (StageBinderModel) -> Unit = { stageModel ->
        stageModel.betContextId?.let { betContextId ->
            if (activity != null) {
                if (stageModel.isLive == true)
                    ActivityRouter.gotoLiveEventScreen(requireActivity(), betContextId)
                else ActivityRouter.gotoPreliveEventScreen(
                    requireActivity(),
                    betContextId
                )
            }
        }
    }

    /**
     * Passed only to StagesCarouselBinder.
     */
    private val hintConformer: HintConformerImpl by lazy { HintConformerImpl() }

    override fun getLayoutRes(): Int =
        R.layout.pre_live_coupon_events_fragment_view_pager_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier view is returned again instead of being inflated a second
        // time.
        if (binding == null) {
            binding = PreLiveCouponEventsFragmentViewPagerFragmentBinding.inflate(
                layoutInflater,
                container,
                false
            )
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in onResume, so it is set before the team and player callbacks and
        // the fetch in onResume use it.
        competitionHistoryBetContextId =
            arguments?.getInt("COMPETITION_HISTORY_BET_CONTEXT_ID")
    }

    override fun initLayout(view: View) {
        // All list setup happens here; the adapter and recycler wiring guard themselves against
        // repeated calls.
        initRecyclerView()
    }

    override fun render(viewState: ViewState) {
        if (viewState !is ViewState.Loaded<*>) viewState is ViewState.Loading<*>
    }

    override fun onResumeFromStart() {
        // Runs only when a tab selection is pending. It switches the view model into its pager
        // loading state once and then clears the flag, so a later start does not reset the list
        // again.
        if (viewModel.tabSelected) {
            viewModel.viewPagerLoadingState()
            viewModel.tabSelected = false
        }
    }

    override fun onResume() {
        // Registered before the fetch request, so lists the fetch produces reach the adapter.
        // stopCouponTabItemsObservation in onPause is the matching removal.
        viewModel.observeViewPagerFragmentData(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
        super.onResume()
        // IS_ENRICHED_TAB_SELECTED falls back to false when arguments or the key are missing. From
        // API 33 the class-typed getParcelableArrayList overload is used, and older releases use
        // the untyped one.
        viewModel.fetchDataForSelectedTabItem(
            arguments?.getBoolean("IS_ENRICHED_TAB_SELECTED", false) ?: false,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelableArrayList(
                    "COUPON_MARKET_DATA",
                    CouponSubItemData::class.java
                )
            else arguments?.getParcelableArrayList("COUPON_MARKET_DATA"),
            competitionHistoryBetContextId
        )

        marketTunerViewModel.observeMappedSportToMarkets(viewLifecycleOwner) {
            // The observed value is cast unchecked to the map shape updateMarkets expects.
            viewModel.updateMarkets(it as Map<String, Set<MarketTunerSysnameCaption>>)
        }

        // Runs in the view lifecycle scope, so if the view is destroyed within the one-second
        // delay, the job is cancelled and the scheduler's jobs are not fired.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            FairJobScheduler.shared.fireJobs()
        }
    }

    override fun onResumeFromPause() {
        // Clears any pending selection so that returning from pause never triggers the loading
        // state in onResumeFromStart.
        viewModel.tabSelected = false
    }

    override fun onPause() {
        super.onPause()
        // Stops the coupon tab observation for this fragment; onResume registers it again on the
        // next resume.
        viewModel.stopCouponTabItemsObservation(this)
    }

    private fun initRecyclerView() {
        // Created only once. The lambdas and view-model callbacks captured here stay bound to the
        // binders for the fragment's lifetime.
        if (adapter == null)
            adapter = getAdapterBinder(
                LoadingBinder(),
                GroupedExpandCollapseBinder(viewModel.getExpandCollapseGroup()),
                PreLiveLeagueViewBinder(viewModel.getExpandCollapseLeague()),
                PreLiveBetViewBinder(),
                PreLiveMatchViewBinder(onCouponClick),
                TopMatchItemBinder(onCouponClick),
                PreLiveLeagueViewBinder(viewModel.getExpandCollapseLeague()),
                PreLiveBetViewBinder(),
                SpecialBetViewBinder(),
                MarketTunerDisplayBinder(onMarketTunerAction()),
                PreLiveMatchDateViewBinder(),
                PreliveEventFooterBinder(),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder(),
                MarketHeaderCaptionBinder(viewModel.onMoreClicked()),
                TopMatchesCarouselBinder(onCouponClick),
                SpecialViewSuperOddsCarouselBinder(),
                TopPlayersCarouselBinder(onPlayerClickAction()),
                ChipsCarouselBinder(viewModel.chipSelectedAction()),
                StagesCarouselBinder(
                    onTeamClickAction(),
                    goEventFromStage(),
                    viewModel.showMoreLessClickEvent(),
                    viewModel.toggleHeaderStatistics(),
                    openFormResultsBottomSheet(),
                    hintConformer
                ),
                PreliveEventOddsBinder(),
                PreLiveEventViewBinder(goToPreLiveEvent)
            )

        binding?.recycler?.run {
            // Attaches the adapter only when the recycler has none, so disableChangeAnimation is
            // applied once per recycler instance.
            if (this.adapter == null) {
                this.adapter = this@PreLiveSpecialCouponEventsTabFragment.adapter
                disableChangeAnimation()
            }
        }
    }

    private fun onTeamClickAction(): (Int?) -> Unit {
        // Returns a fresh lambda on each call. A null teamId exits before anything is put in the
        // bundle.
        return lambda@{ teamId ->
            val bundle = Bundle()
            if (teamId == null) return@lambda
            bundle.putInt("teamId", teamId)
            // Without a competition history id no navigation happens, even when teamId is valid.
            if (competitionHistoryBetContextId != null) {
                bundle.putInt(
                    "competitionHistoryBetContextId",
                    competitionHistoryBetContextId ?: -1
                )
                // Navigation goes through the activity's nav_host_container controller, not this
                // fragment's own navigation.
                activity?.findNavController(R.id.nav_host_container)
                    ?.navigate(R.id.teamstatistics, bundle)
            }
        }
    }

    private fun onPlayerClickAction(): (Pair<Int?, Int?>) -> Unit {
        // Navigates to player statistics only when the team id, the player id and
        // competitionHistoryBetContextId are all non-null; otherwise the click does nothing.
        return {
            val bundle = Bundle()
            val teamId = it.first
            if (teamId != null) {
                bundle.putInt("teamId", teamId)
                val playerId = it.second
                if (playerId != null) {
                    bundle.putInt("playerId", playerId)
                    if (competitionHistoryBetContextId != null) {
                        bundle.putInt(
                            "competitionHistoryBetContextId",
                            competitionHistoryBetContextId ?: -1
                        )
                        activity?.findNavController(R.id.nav_host_container)
                            ?.navigate(R.id.playerStatisticsFragment, bundle)
                    }
                }
            }
        }
    }

    private fun onMarketTunerAction(): (MarketTunerModelDisplay) -> Unit {
        // Always uses the PRELIVE_ENRICHED screen. The conformer returns a callback for the item's
        // betViewKey, which is then called right away with that item's market captions.
        return {
            val marketCaptions = it.marketCaptions
            val screen = MarketTunerViewModel.MarketTunerScreen.PRELIVE_ENRICHED
            val callback =
                marketTunerConformer.onMarketTunerAction(it.betViewKey, screen)
            callback.invoke(marketCaptions)
        }
    }

    private fun openFormResultsBottomSheet(): (teamId: Int?) -> Unit {
        // A null teamId is ignored. Otherwise the form data for that team is looked up in the view
        // model and placed in the sheet's arguments with ORIGIN set to OTHER.
        return { teamId ->
            if (teamId != null) {
                val fragmentTransaction =
                    childFragmentManager.popIfExists("SPECIAL_COMPETITION_BS.TAG")
                val bottomSheet = SpecialCompetitionBottomSheet()
                val bundle = Bundle()
                bundle.putString("ORIGIN", "OTHER")
                bundle.putParcelable(
                    "FORM_MATCHES_OTHER_ORIGIN_DATA",
                    viewModel.getSelectedTeamFormData(teamId)
                )
                bottomSheet.arguments = bundle
                // The sheet is shown under the same tag passed to popIfExists, using the child
                // fragment manager transaction that popIfExists returned.
                bottomSheet.show(fragmentTransaction, "SPECIAL_COMPETITION_BS.TAG")
            }
        }
    }


}
