/*
 * Shows the pre-live sports landing page as one RecyclerView whose content comes from an
 * activity-scoped PreLivePageViewModel. A single AdapterBinder is built from many item binders,
 * attached to the list, and fed by render, which passes each Loading or Loaded result to
 * submitList. Taps from the binders go back into the view model for filters, sport actions and
 * match taps, go straight to ActivityRouter for event screens, or go through a
 * MarketTunerConformer for market tuning. Each onResume refreshes the data and subscribes to the
 * market tuner's sport-to-market map, which is passed on to the view model.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLivePageLandingBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.HotRightNowBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.CarouselViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.LeagueModelHorsesViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PopularFilterViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveTabModelBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SportViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.utils.MarketTunerConformer
import norbevel.novi.sportsbook.utils.MarketTunerConformerImp
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PreLivePageLandingFragment : BaseFragment<PreLivePageViewModel>() {
    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity and its state is shared
     * with other fragments in that activity.
     */
    override val viewModel: PreLivePageViewModel by sharedViewModel()
    private val ga4Analytics: GA4Analytics by inject()
    private val marketTunerViewModel: MarketTunerViewModel by sharedViewModel()
    /**
     * Lazy, so the activity is read on first use rather than at construction, when it is still
     * null; the conformer only gets a WeakReference to it.
     */
    private val marketTunerConformer: MarketTunerConformer by lazy {
        MarketTunerConformerImp(WeakReference(activity), marketTunerViewModel)
    }

    private val liveHeadlinesAction: (Int) -> Unit = { betContextId -> goToLiveEvent(betContextId) }

    private val preLiveHeadLinesAction: (Int) -> Unit =
        { betContextId -> goToPreLiveEvent(betContextId) }
    private val deepLinkManagerConformer = DeepLinkManagerConformerImpl()
    private val hotRightNowFilterAction = { filter: String ->
        viewModel.hotRightNowFilterAction.invoke(filter)
    }
    private val goToHorseScreen: (HorseGameModel) -> Unit = { game ->
        activity?.let {
            ActivityRouter.gotoEventScreen(it, game)
        }
    }

    /**
     * Only GAME clicks navigate, using the first element as the bet context id; every other click
     * type is ignored.
     */
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit =
        { gameActionTriple ->
            when (gameActionTriple.second) {
                LiveGameActionClick.GAME -> goToLiveEvent(gameActionTriple.first)
                else -> {}
            }
        }

    /**
     * Kept as a fragment field, so it outlives onDestroyView and is reused when the view is
     * recreated.
     */
    private var adapterBinder: AdapterBinder? = null

    private var binding: PreLivePageLandingBinding? = null

    override fun getLayoutRes(): Int = R.layout.pre_live_page_landing

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreLivePageLandingBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view; every later access goes
        // through safe calls and does nothing while it is null.
        binding = null
    }

    override fun initLayout(view: View) {
        // The binder is built only once per fragment instance; on later initLayout calls the
        // existing one, with its current list, is reattached below.
        if (adapterBinder == null) {
            adapterBinder = this.getAdapterBinder(LoadingBinder(),
                CarouselViewBinder(
                    this,
                    { position -> viewModel.currentHeadlinePosition = position },
                    { filterModel: FilterItemModelPopular -> viewModel.postFilterSelected(filterModel) },
                    ga4Analytics,
                    deepLinkManagerConformer,
                    preLiveHeadLinesAction,
                    liveHeadlinesAction
                ),
                HotRightNowBinder(liveGameAction, hotRightNowFilterAction),
                SportViewBinder({ viewModel.sportAction(it) }, onMarketTunerAction()),
                PopularFilterViewBinder {
                    viewModel.postFilterSelected(it)
                },
                PreLiveTabModelBinder(openTopCoupon()),
                PreLiveLeagueViewBinder(),
                PreLiveMatchViewBinder { viewModel.postGoToPreLiveEvent(it) },
                LeagueModelHorsesViewBinder(),
                PreLiveBetViewBinder(),
                PreliveEventFooterBinder(),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder()
            )
        }
        // The adapter is assigned only when the list has none, so an adapter that is already
        // attached is not replaced.
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = adapterBinder
        }
        // Pull-to-refresh only starts a reload; the spinner is turned off in render once a Loaded
        // state arrives.
        binding?.preliveSwipeRefresh?.setOnRefreshListener {
            viewModel.refreshData()
        }
        initBackCallBack()
    }

    /**
     * Each call builds the action from the model's tag and the PRELIVE screen, then applies it at
     * once to that model's market captions.
     */
    private fun onMarketTunerAction(): (PreLiveSportModel) -> Unit = { model ->
        val marketCaptions = model.marketCaptions
        val action = marketTunerConformer.onMarketTunerAction(
            model.tag,
            MarketTunerViewModel.MarketTunerScreen.PRELIVE
        )
        action(marketCaptions)
    }

    private fun initBackCallBack() {}


    override fun onResume() {
        super.onResume()
        // Data is reloaded on every resume, not only on first display.
        viewModel.refreshData()
        marketTunerViewModel.observeMappedSportToMarkets(viewLifecycleOwner) {
            // The unchecked cast assumes the observed value is a map from sport key to caption
            // sets.
            viewModel.updateMarkets(it as Map<String, Set<MarketTunerSysnameCaption>>)
        }
    }

    /**
     * A null TopGamesModel is ignored; otherwise its filter is selected as if chosen from the
     * filter row.
     */
    private fun openTopCoupon(): (TopGamesModel?) -> Unit = {
        it?.let {
            viewModel.postFilterSelected(it.filterModel)
        }
    }

    /**
     * Navigates only when both the activity and the id are present; with either missing the call
     * does nothing.
     */
    private fun goToLiveEvent(betContextId: Int?) {
        activity?.let { fragmentActivity ->
            betContextId?.let {
                ActivityRouter.gotoLiveEventScreen(fragmentActivity, betContextId)
            }
        }
    }

    private fun goToPreLiveEvent(betContextId: Int?) {
        activity?.let { fragmentActivity ->
            betContextId?.let {
                ActivityRouter.gotoPreliveEventScreen(fragmentActivity, betContextId)
            }
        }
    }

    /**
     * Loading and Loaded both push the result into the adapter, so a Loading state can already
     * show partial items.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
                // A result that is not a List becomes null through the safe cast, and null is
                // passed to submitList.
                val itemList = (viewState.result as? List<Any?>)
                adapterBinder?.submitList(itemList)
            }
            is ViewState.Loaded<*> -> {
                val itemList = (viewState.result as? List<Any?>)
                // The refresh indicator is cleared only in this branch; Error and other states
                // leave it as it is.
                binding?.preliveSwipeRefresh?.isRefreshing = false
                adapterBinder?.submitList(itemList)
            }
            is ViewState.Error -> {

            }

            else -> {}
        }
    }
}
