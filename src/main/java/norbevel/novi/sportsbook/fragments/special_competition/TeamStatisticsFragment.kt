/*
 * Shows statistics for one team in a special competition: a header with name, logo, previous
 * results and up to four summary components, a horizontal market row, a horizontal inner filter
 * row, and a main list rendered by many binders. onCreate copies the team id and competition
 * history id onto TeamStatisticsViewModel, taking them from saved state or nav args, and
 * onSaveInstanceState writes them back. Each onResume registers the header observer and starts a
 * fetch. Header data fills the top views, while render receives a Triple whose three parts feed
 * the main, inner-filter and market adapters. Picking a standings team, a market or a bottom-sheet
 * team clears data and refetches, and the first two also show the loading list while they wait.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.app_hint.conformer.HintConformerImpl
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.StatisticsMarketsSysNames
import norbevel.novi.sportsbook.databinding.FragmentTeamStatisticsBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.SpecialViewStatsModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.special_competition.StandingsModel
import norbevel.novi.sportsbook.models.special_competition.StatisticsMarketModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsFilterMarketsModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsHeaderModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsLeagueModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.SpecialViewExcelBinder
import norbevel.novi.sportsbook.ui.adapters.binders.TeamStatisticsFilterItemBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.MarketHeaderCaptionBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.StandingsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.StatisticsMarketsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.StatisticsProgressBarBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamStatisticsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamStatisticsFilterMarketsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamStatisticsPreviousMatchesResultsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TopMatchItemBinder
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamStatisticsViewModel
import norbevel.novi.sportsbook.utils.PreLiveEventMappedStringResources
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

/**
 * Passed as the TeamsBottomSheetClickHandler of every bottom sheet it opens, so teamClicked is the
 * callback that sheet receives.
 */
class TeamStatisticsFragment : BaseFragment<TeamStatisticsViewModel>(), TeamsBottomSheetClickHandler {
    override val viewModel: TeamStatisticsViewModel by viewModel()

    /**
     * The adapters live in fields that onDestroyView does not clear, so the init methods reuse
     * them and only attach them to a recreated view whose adapter is still null.
     */
    private var previousMatchesAdapter: AdapterBinder? = null
    private var mainAdapter: AdapterBinder? = null
    private var adapterBinderMarkets: AdapterBinder? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so view
     * updates that arrive without a view simply do nothing.
     */
    private var binding: FragmentTeamStatisticsBinding? = null
    private var innerMarketsAdapter: AdapterBinder? = null
    private val args: TeamStatisticsFragmentArgs by navArgs()
    /**
     * Created on first use, which is the first time postDataToAdapters has hints to show.
     */
    private val hintConformer: HintConformerImpl by lazy {
        HintConformerImpl()
    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_team_statistics
    }

    /**
     * Submits the loading placeholder before clearing and refetching, so the list shows loading
     * until render delivers the clicked team's data.
     */
    private val onStandingsTeamClicked: (StandingsModel) -> Unit = {
        mainAdapter?.submitList(viewModel.loadingView as List<Any>)
        viewModel.cleanViewModelData()
        viewModel.fetchDataResponse(it.teamId)
    }
    /**
     * isLive true opens the live event screen, while false or null opens the prelive one; with a
     * null betContextId or no attached activity nothing happens.
     */
    private val onEventClick: (PreLiveMatchModelItem) -> Unit = { preLiveEventItem ->
        val betContextId = preLiveEventItem.eventBetContextId
        activity?.let { mActivity ->
            if (preLiveEventItem.isLive == true) {
                betContextId?.let { gameId ->
                    ActivityRouter.gotoLiveEventScreen(mActivity, gameId)
                }
            } else {
                betContextId?.let { gameId ->
                    ActivityRouter.gotoPreliveEventScreen(mActivity, gameId)
                }
            }
        }
    }
    /**
     * Hides the inner filter row while the new market loads; postDataToAdapters shows it again
     * only if the new result carries a filter model. onMarketChange returns a function that is
     * then invoked with the chosen market.
     */
    private val onMarketSelected: (StatisticsMarketsSysNames) -> Unit = {
        mainAdapter?.submitList(viewModel.loadingView as List<Any>)
        binding?.innerMarketsRecyclerView.toggleView(false)
        viewModel.onMarketChange().invoke(it)
    }

    /**
     * Navigation needs teamId, playerId and competitionHistoryBetContextId all non-null; for
     * example teamId 5 with a null playerId puts only teamId into the bundle and navigates
     * nowhere.
     */
    private fun onPlayerClickAction(): (Int?) -> Unit = { playerId ->
        val bundle = Bundle()
        viewModel.teamId?.let { teamId ->
            bundle.putInt("teamId", teamId)
            playerId?.let { mPlayerId ->

                bundle.putInt("playerId", mPlayerId)
                viewModel.competitionHistoryBetContextId?.let { competitionHistoryBetContextId ->
                    bundle.putInt(
                        "competitionHistoryBetContextId",
                        competitionHistoryBetContextId
                    )
                    activity?.findNavController(R.id.nav_host_container)?.navigate(
                        R.id.playerStatisticsFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Same reload as a standings click but without first submitting the loading list, so the
     * previous rows stay visible until render replaces them.
     */
    override fun teamClicked(): ((Int) -> Unit)? = {
        viewModel.cleanViewModelData()
        viewModel.fetchDataResponse(it)
    }

    /**
     * Attaches the four adapters to their recycler views; the order matters only in that all must
     * be attached before data is submitted.
     */
    override fun initLayout(view: View) {
        initPreviousMatchesRecyclerView()
        initMarketRecyclerView()
        initMainRecyclerView()
        initInnerMarketsRecyclerView()
    }

    /**
     * Runs on every resume, so the header observer is registered again and data is fetched again
     * each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initObservers()
        viewModel.fetchDataResponse()
    }

    /**
     * Resets the main list to the loading placeholder in this BaseFragment hook.
     */
    override fun onResumeFromStart() {
        super.onResumeFromStart()
        mainAdapter?.submitList(viewModel.loadingView as List<Any>)
    }

    /**
     * The args value is used only when there is no saved bundle; with a bundle, a key that was
     * never saved yields Bundle.getInt's default of 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.teamId =
            savedInstanceState?.getInt("teamId") ?: args.teamId
        viewModel.competitionHistoryBetContextId =
            savedInstanceState?.getInt("competitionHistoryBetContextId")
                ?: args.competitionHistoryBetContextId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, so the fragment framework adds the returned root to
        // the container.
        binding = FragmentTeamStatisticsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // competitionHistoryBetContextId is saved only when teamId is also non-null.
        viewModel.teamId?.let { teamId ->
            outState.putInt("teamId", teamId)
            viewModel.competitionHistoryBetContextId?.let { competitionHistoryBetContextId ->
                outState.putInt("competitionHistoryBetContextId", competitionHistoryBetContextId)
            }
        }
    }

    /**
     * Error and Loading states leave the screen unchanged; only Loaded data reaches the adapters.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Error -> {
            }
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
                // Generic types are erased, so this safe cast checks only that the result is a
                // Triple; any other type gives null, which clears the main and market lists.
                val listData =
                    viewState.result as? Triple<List<Any>, TeamStatisticsFilterMarketsModel, ArrayList<StatisticsMarketModel>>
                postDataToAdapters(listData)
            }
            else -> {}
        }
    }

    private fun postDataToAdapters(data: Triple<List<Any>, TeamStatisticsFilterMarketsModel, ArrayList<StatisticsMarketModel>>?) {
        mainAdapter?.submitList(data?.first)
        // The markets row becomes visible in the commit callback, so it appears only once its list
        // has been applied.
        adapterBinderMarkets?.submitList(data?.third?.toList()) {
            binding?.marketsRecyclerView?.visibility = View.VISIBLE
        }
        data?.second?.let {
            innerMarketsAdapter?.submitList(it.filters as List<Any>)
        }
        // Shows the inner filter row exactly when the result holds a filter model, undoing the
        // hide done in onMarketSelected.
        binding?.innerMarketsRecyclerView?.toggleView(data?.second != null)
        val shouldSowHint = viewModel.shouldSowHintAtPlayers()
        if (shouldSowHint) {
            val parentRootView = binding?.rootHintFrame as ViewGroup
            val rootView = binding?.root as ViewGroup
            val statsModel =
                data?.first?.filterIsInstance<SpecialViewStatsModel>()?.firstOrNull()
            val listOfHintAlertHintToast = statsModel?.hintList
            if (!listOfHintAlertHintToast.isNullOrEmpty()) {
                // manageHints turns the hint list into a map, and showHints gets weak references
                // to the hint frame and the root so it keeps neither view alive.
                val map = hintConformer.manageHints().invoke(listOfHintAlertHintToast)
                hintConformer.showHints(WeakReference(parentRootView) to WeakReference(rootView))(map)
            }
        }

    }

    private fun initObservers() {
        // A null header returns from the lambda without changes; the main view is revealed only
        // once a real header arrives.
        viewModel.observeHeaderInfo(this) {
            onHeaderDataLoad(it ?: return@observeHeaderInfo)
            binding?.mainView.toggleView(true)
        }

    }


    private fun onHeaderDataLoad(data: TeamStatisticsHeaderModel) {
        setHeaderViewComponents(data)
        setStatisticsViewComponents(data.teamStatisticsLeagueViewModel)

    }

    private fun initMainRecyclerView() {
        binding?.specialCompetitionRecyclerView?.disableChangeAnimation()
        if (mainAdapter == null) {
            // One adapter serves every row type of the main list; several binders receive empty
            // click handlers, so their rows are not clickable here.
            mainAdapter = this.getAdapterBinder(LoadingBinder(),

                TeamStatisticsFilterMarketsBinder {},//do nothing
                StandingsBinder(onStandingsTeamClicked),
                SpecialViewExcelBinder(onPlayerClickAction()),
                TopMatchItemBinder(onEventClick),
                PreLiveLeagueViewBinder {},//do nothing
                PreLiveBetViewBinder(),
                StatisticsProgressBarBinder(),
                TeamStatisticsBinder(),
                PreliveEventFooterBinder(),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder(),
                MarketHeaderCaptionBinder {}

            )
        }

        binding?.specialCompetitionRecyclerView?.apply {

            // Adapter and layout manager are set together only when the view has no adapter yet,
            // which happens once per created view.
            if (adapter == null) {
                adapter = mainAdapter
                layoutManager =
                    object : LinearLayoutManager(this@TeamStatisticsFragment.context) {    // disable to scroll outside of the results
                        override fun canScrollVertically(): Boolean {
                            return viewModel.shouldBeScrollable()
                        }
                    }
            }
        }
    }

    private fun initPreviousMatchesRecyclerView() {
        binding?.previousMatchesResultsRecyclerView?.disableChangeAnimation()
        if (previousMatchesAdapter == null) {
            // Filled only from header data in setHeaderViewComponents, not from render.
            previousMatchesAdapter = this.getAdapterBinder(TeamStatisticsPreviousMatchesResultsBinder())
        }
        if (binding?.previousMatchesResultsRecyclerView?.adapter == null) {
            binding?.previousMatchesResultsRecyclerView?.adapter =
                previousMatchesAdapter
        }

    }

    private fun initMarketRecyclerView() {
        if (adapterBinderMarkets == null) {
            adapterBinderMarkets = this.getAdapterBinder(StatisticsMarketsBinder(onMarketSelected))
        }
        if (binding?.marketsRecyclerView?.adapter == null) {
            binding?.marketsRecyclerView?.adapter =
                adapterBinderMarkets
        }
        if (binding?.marketsRecyclerView?.layoutManager == null) {
            // Lays out market chips horizontally while reporting vertical scroll capability as
            // always true.
            binding?.marketsRecyclerView?.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
        }

    }

    /**
     * Its binder's click lambda is empty, so filter chips display the model's filters but react to
     * nothing here.
     */
    private fun initInnerMarketsRecyclerView() {
        binding?.innerMarketsRecyclerView?.disableChangeAnimation()
        if (innerMarketsAdapter == null) {
            innerMarketsAdapter =
                this.getAdapterBinder(TeamStatisticsFilterItemBinder{})
        }
        if (binding?.innerMarketsRecyclerView?.adapter == null) {
            binding?.innerMarketsRecyclerView?.adapter =
                innerMarketsAdapter
        }
        if (binding?.innerMarketsRecyclerView?.layoutManager == null) {
            binding?.innerMarketsRecyclerView?.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
        }
    }

    /**
     * swapImage and resultsText are resource ids resolved here; the context is null-checked but
     * getString needs an attached fragment.
     */
    private fun setHeaderViewComponents(data: TeamStatisticsHeaderModel) {
        binding?.mainNameText?.text = data.teamNameCaption
        binding?.mainImageLogo?.load(
            data.teamLogo,
            R.drawable.ic_place_holder_transparent,
            R.drawable.ic_place_holder_transparent
        )

        binding?.swapImage?.background =
            context?.let { it1 -> ContextCompat.getDrawable(it1, data.swapImage) }
        binding?.resultsLayoutText?.text = getString(data.resultsText)
        previousMatchesAdapter?.submitList(data.previousMatchesStateList)
        // Both layouts open the same bottom sheet, and the ORIGIN argument "TEAMS" or "RESULTS"
        // tells it which content to show.
        binding?.swapLayout?.setSafeOnClickListener {
            openTeamsBottomSheet("TEAMS")
        }
        binding?.resultsLayout?.setSafeOnClickListener {
            openTeamsBottomSheet("RESULTS")
        }
    }

    private fun openTeamsBottomSheet(navigateTo: String) {
        // A new sheet instance is created per click and shown with no tag.
        val bottomSheetFragment = SpecialCompetitionBottomSheet()
        bottomSheetFragment.teamsBottomSheetClickHandler = this
        val bundle = Bundle()
        bundle.putString("ORIGIN", navigateTo)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(childFragmentManager, null)
    }

    /**
     * Each ?: return leaves the whole method, so a missing component or label stops at that point.
     * With three components, the return happens at the fourth component's top text, leaving the
     * fourth untouched and skipping the visibility changes at the end.
     */
    private fun setStatisticsViewComponents(data: TeamStatisticsLeagueModel) {
        binding?.competitionName?.text = data.leagueCaption
        binding?.competitionImage?.load(
            data.leagueLogo,
            R.drawable.ic_place_holder_transparent,
            R.drawable.ic_place_holder_transparent
        )
        // For example, a numberOfMatchesCaption of 12 becomes "12 " followed by the seasons
        // string.
        binding?.gamesNumber?.text =
            (data.numberOfMatchesCaption.toString() + " " + resources.getString(R.string.seasons))

        binding?.firstComponent?.componentTextOne?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    0
                )?.textTop ?: return
            )
        )
        // The middle value is assigned directly, so a null formattedValue clears the text rather
        // than returning.
        binding?.firstComponent?.componentTextTwo?.text =
            data.listOfComponents.getIndexOrNull(0)?.formattedValue
        binding?.firstComponent?.componentTextThree?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    0
                )?.textBottom ?: return
            )
        )
        binding?.secondComponent?.componentTextOne?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    1
                )?.textTop ?: return
            )
        )
        binding?.secondComponent?.componentTextTwo?.text =
            data.listOfComponents.getIndexOrNull(1)?.formattedValue
        binding?.secondComponent?.componentTextThree?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    1
                )?.textBottom ?: return
            )
        )
        binding?.thirdComponent?.componentTextOne?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    2
                )?.textTop ?: return
            )
        )
        binding?.thirdComponent?.componentTextTwo?.text =
            data.listOfComponents.getIndexOrNull(2)?.formattedValue
        binding?.thirdComponent?.componentTextThree?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    2
                )?.textBottom ?: return
            )
        )
        binding?.fourthComponent?.componentTextOne?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    3
                )?.textTop ?: return
            )
        )
        binding?.fourthComponent?.componentTextTwo?.text =
            data.listOfComponents.getIndexOrNull(3)?.formattedValue
        binding?.fourthComponent?.componentTextThree?.text = context?.getString(
            PreLiveEventMappedStringResources.mapToStringResource(
                data.listOfComponents.getIndexOrNull(
                    3
                )?.textBottom ?: return
            )
        )
        // Runs only when all four components were filled: the fourth card's top text is hidden
        // right after being set, and its cards layout is shown instead.
        binding?.fourthComponent?.componentTextOne?.visibility = View.GONE
        binding?.fourthComponent?.cardsLayout?.visibility = View.VISIBLE
    }
}
