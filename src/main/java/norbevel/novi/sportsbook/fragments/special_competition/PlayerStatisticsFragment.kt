/*
 * Shows one player's statistics page, made of a header and three lists: market tabs, the main
 * content and inner filters. onCreate puts the player id on the view model, taken from saved state
 * or from the navigation arguments. initLayout creates or reattaches the adapters. onResume
 * registers the header observer and calls fetchData. render then feeds the lists from each
 * ViewState, while configureHeaderSection fills the header views. The swap button opens
 * TeamPlayersBottomSheet, and its selection returns through itemClicked, which replaces the player
 * id, posts a loading state, clears the old data and fetches again.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.PlayerStatisticsHeaderModel
import norbevel.novi.sportsbook.databinding.FragmentPlayerStatisticsBinding
import norbevel.novi.sportsbook.databinding.HolderTeamStatisticsLeagueComponentBinding
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsComponent
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsFilterMarketsModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.TeamStatisticsFilterItemBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.PlayerStatisticsMarketBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamStatisticsBinder
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.PlayerStatisticsViewModel
import norbevel.novi.sportsbook.utils.PreLiveEventMappedStringResources
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerStatisticsFragment :
        BaseFragment<PlayerStatisticsViewModel>(), PlayersBottomSheetClickHandler {

    companion object {
        /**
         * Bundle key for the current player id; onSaveInstanceState writes it and onCreate reads
         * it back.
         */
        private const val PLAYER_ID = "playerId"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access uses safe calls;
     * callbacks that arrive while no view exists change nothing.
     */
    private var binding: FragmentPlayerStatisticsBinding? = null
    override val viewModel: PlayerStatisticsViewModel by viewModel()
    private val args: PlayerStatisticsFragmentArgs by navArgs()

    /**
     * The adapters outlive the view: the init methods create each one only while it is null and
     * reattach it to a fresh RecyclerView that has no adapter.
     */
    private var marketTabsAdapter: AdapterBinder? = null
    private var mainAdapter: AdapterBinder? = null
    private var filterAdapter: AdapterBinder? = null

    override fun getLayoutRes() = R.layout.fragment_player_statistics

    override fun initLayout(view: View) {
        initRecyclerViews()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a saved Bundle exists it wins over the nav args; Bundle.getInt yields 0 if the key
        // was never written because playerId was null at save time.
        viewModel.playerId =
                if (savedInstanceState != null)
                    savedInstanceState.getInt(PLAYER_ID)
                else args.playerId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is written only when non-null.
        viewModel.playerId?.let {
            outState.putInt(PLAYER_ID, it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayerStatisticsBinding.inflate(layoutInflater, container, false)
        // The non-null assertion holds because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on every resume with this fragment as owner, and fetchData
        // runs on every resume, so the page reloads each time it returns to the foreground.
        viewModel.observePlayerHeaderSection(this, Observer(configureHeaderSection()))
        fetchData()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> {
                // A Loaded result is read as a Triple of main list, filter model and tabs list;
                // any element of another type becomes null through the safe casts and is passed on
                // as null.
                val triple = viewState.result as? Triple<*, *, *>
                val mainList = triple?.first as? List<Any>
                val filtersModel = triple?.second as? TeamStatisticsFilterMarketsModel
                val tabsList = triple?.third as? List<Any>
                marketTabsAdapter?.submitList(tabsList)
                mainAdapter?.submitList(mainList)
                configInnerFilters(filtersModel)
            }
            is ViewState.Loading<*> -> {
                // While loading, the state's result replaces the main list's contents; the tabs
                // and filters keep what they last showed.
                mainAdapter?.submitList(viewState.result as? List<Any>)
            }
            else -> {}
        }
    }

    /**
     * Runs on every Loaded state, so the click listener is replaced each time and the icon is
     * updated only when the model supplies one; otherwise the previous icon stays.
     */
    private fun configInnerFilters(filtersModel: TeamStatisticsFilterMarketsModel?) {
        filterAdapter?.submitList(filtersModel?.filters)
        // INVISIBLE rather than GONE keeps the container's space in the layout when it is hidden.
        binding?.expandCollapseContainer?.visibility =
                if (filtersModel?.expandCollapseVisibility == true) View.VISIBLE else View.INVISIBLE
        binding?.expandCollapseContainer?.setOnClickListener {
            viewModel.expandCollapseAction()
        }
        binding?.expandCollapseImageView?.apply {
            filtersModel?.expandedCollapsedIcon?.let { setImageResource(it) }
        }
    }

    private fun initRecyclerViews(){
        initMarketTabsRecyclerView()
        initMainRecyclerView()
        initInnerFiltersRecyclerView()
    }

    private fun initMarketTabsRecyclerView() {
        if (marketTabsAdapter == null) {
            // On a tab click the main list is emptied first, then the system name goes to the
            // function that onMarketTabSelected() returns.
            marketTabsAdapter = getAdapterBinder(PlayerStatisticsMarketBinder { sysName ->
                mainAdapter?.submitList(null)
                viewModel.onMarketTabSelected()(sysName) })
        }
        if (binding?.marketTabsRecyclerView?.adapter == null)
            binding?.marketTabsRecyclerView?.adapter = marketTabsAdapter
        if (binding?.marketTabsRecyclerView?.layoutManager == null)
            binding?.marketTabsRecyclerView?.layoutManager =
                    object : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP) {
                        override fun canScrollVertically(): Boolean =
                                true
                    }
    }

    private fun initMainRecyclerView() {
        if (mainAdapter == null)
            // These binders are the row types the main list accepts; the league binder gets the
            // view model's expandCollapseLeague handler.
            mainAdapter = getAdapterBinder(
                    LoadingBinder(),
                    PreLiveLeagueViewBinder(viewModel.expandCollapseLeague),
                    PreLiveBetViewBinder(),
                    TeamStatisticsBinder(),
                    PreliveEventFooterBinder(),
                    ImagesFooterBinder(),
                    LastLoginFooterBinder(),
                    EventEEEPFooterBinder(),
                    SponsorshipFooterBinder())
        if (binding?.mainRecyclerView?.adapter == null) {
            binding?.mainRecyclerView?.adapter = mainAdapter
            // Change animations are turned off only when the adapter is first attached to this
            // RecyclerView.
            binding?.mainRecyclerView?.disableChangeAnimation()
        }
    }

    private fun initInnerFiltersRecyclerView() {
        if (filterAdapter == null)
            filterAdapter = getAdapterBinder(
                    TeamStatisticsFilterItemBinder { })

        binding?.filterRecyclerView?.apply {
            if (layoutManager == null)
                // Horizontal list that still reports it can scroll vertically.
                layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollVertically(): Boolean = true
                }
        }

        if (binding?.filterRecyclerView?.adapter == null) {
            binding?.filterRecyclerView?.adapter = filterAdapter
        }
    }

    /**
     * Called back by TeamPlayersBottomSheet with the chosen player's id. The order matters: the
     * new id must be set before fetching, and the loading state and cleared data replace the
     * previous player's content.
     */
    override fun itemClicked(): (Int) -> Unit = {
        viewModel.playerId = it
        viewModel.postLoadingState()
        viewModel.clearCurrentPlayerData()
        fetchData()
    }

    /**
     * Returns the observer body; it does nothing when the view is gone or the header data is null.
     */
    private fun configureHeaderSection(): (PlayerStatisticsHeaderModel?) -> Unit = { headerSectionData ->
        binding?.let {
            headerSectionData?.let { data ->
                //region header section texts
                it.playerName.text = "${data.playerName} "
                // playerPosition is used as a string resource id.
                it.playerPosition.text = getString(data.playerPosition)
                // The age is formatted into the R.string.yrs resource.
                it.playerAge.text = getString(R.string.yrs, data.playerAge)
                //endregion

                //region header section images
                it.playerNationalTeamImage.also { itView ->
                    itView.isClickable = false
                    itView.load(
                            data.playerNationalTeamImageUrl,
                            R.drawable.ic_place_holder_transparent,
                            R.drawable.ic_place_holder_transparent)
                }

                it.playerLeagueTeamImage.also { itView ->
                    itView.isClickable = false
                    itView.load(data.playerLeagueTeamImageUrl,
                            R.drawable.ic_place_holder_transparent,
                            R.drawable.ic_place_holder_transparent)
                }

                it.jerseyNumber.also { itView ->
                    itView.text = data.jerseyNumber
                    // Color.parseColor throws IllegalArgumentException when the code is not a
                    // recognised color string such as "#RRGGBB".
                    itView.setTextColor(Color.parseColor(data.jerseyNumberColorCode))
                    itView.toggleView(data.jerseyVisibility)
                }

                it.playerJerseyImage.also { itView ->
                    itView.load(data.jerseyImage,
                            R.drawable.ic_place_holder_transparent,
                            R.drawable.ic_place_holder_transparent)
                    // The jersey image uses INVISIBLE when hidden, so it keeps its space, while
                    // the number's visibility goes through toggleView.
                    itView.visibility = if (data.jerseyVisibility) View.VISIBLE else View.INVISIBLE
                }
                //endregion

                //region statistic header section
                setStatisticsViewComponents(data)
                //endregion

                //region swap players action
                it.swapImageContainer.setSafeOnClickListener {
                    // Opens the team's player list; the selection comes back through itemClicked.
                    showTeamPlayersBottomSheet()
                }
                //endregion
            }
        }
    }

    /**
     * Runs only when the header carries league statistics; otherwise these views keep their
     * previous values.
     */
    private fun setStatisticsViewComponents(data: PlayerStatisticsHeaderModel?) {
        data?.playerStatisticsLeagueViewModel?.let {
            binding?.let { itBinding ->
                itBinding.competitionImage.load(
                        it.leagueLogo,
                        R.drawable.shape_normal_transparent,
                        R.drawable.shape_normal_transparent)
                itBinding.competitionName.text = it.leagueCaption
                // getQuantityString picks the plural form for the count and also formats the count
                // into it; for example, 1 selects the "one" form where the locale has one.
                itBinding.playerEntries.text = resources.getQuantityString(
                        R.plurals.pluralEntries,
                        it.matchesParticipated,
                        it.matchesParticipated)
                itBinding.timeActive.text = resources.getQuantityString(
                        R.plurals.pluralMinutesInvolved,
                        it.participationTotalDuration,
                        it.participationTotalDuration)

                // There are four fixed slots filled from the list by position; when the lookup
                // yields null, that slot's views are left as they were.
                configureStatisticsComponent(
                        it.listOfStatisticComponents.getIndexOrNull(0)
                )(itBinding.firstComponent)
                configureStatisticsComponent(
                        it.listOfStatisticComponents.getIndexOrNull(1)
                )(itBinding.secondComponent)
                configureStatisticsComponent(
                        it.listOfStatisticComponents.getIndexOrNull(2)
                )(itBinding.thirdComponent)
                configureStatisticsComponent(
                        it.listOfStatisticComponents.getIndexOrNull(3)
                )(itBinding.fourthComponent)

                // The header is shown only after its views have been filled.
                itBinding.playerPageHeader.toggleView(true)
            }
        }
    }

    /**
     * Returns a function that is applied to one slot's binding; a null component leaves that slot
     * untouched.
     */
    private fun configureStatisticsComponent(component: TeamStatisticsComponent?): (HolderTeamStatisticsLeagueComponentBinding) -> Unit =
            { factorBinding ->
                component?.let { viewModel ->
                    with(factorBinding) {
                        // The card images and the top text are mutually exclusive: exactly one of
                        // them is shown.
                        cardsLayout.toggleView(viewModel.topImagesVisibility)
                        componentTextOne.toggleView(!viewModel.topImagesVisibility)
                        componentTextTwo.text = viewModel.formattedValue
                        // If the fragment has no context, the text is set to null.
                        componentTextOne.text = context?.let {
                            // without a top text the remaining texts are left untouched
                            val top = viewModel.textTop ?: return@with
                            // The top key is mapped to a string resource id before lookup.
                            it.getString(PreLiveEventMappedStringResources.mapToStringResource(top))
                        }
                        componentTextThree.text = context?.let {
                            it.getString(PreLiveEventMappedStringResources.mapToStringResource(viewModel.textBottom))
                        }
                    }
                }
            }

    private fun showTeamPlayersBottomSheet() {
        // getDataForRelatedBs supplies the players list, the team name and an image id; a missing
        // image id is sent as -1.
        viewModel.getDataForRelatedBs().apply {
            TeamPlayersBottomSheet().also {
                // Registers this fragment so the sheet's selection reaches itemClicked.
                it.setBottomSheetClickHandler(this@PlayerStatisticsFragment)
                it.arguments = Bundle().apply {
                    putParcelableArrayList("TEAM_PLAYERS_MODELS", first)
                    putString("TEAM_NAME", second)
                    putInt("TEAM_IMAGE_ID", third ?: -1)
                }
                // The sheet is shown only while an activity is attached; otherwise nothing
                // appears.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    it.show(fragmentManager, null)
                }
            }
        }
    }

    private fun fetchData() {
        // The competition context and team ids always come from the nav args, and only the player
        // id in the view model changes, so switching players stays within the same team and
        // competition.
        viewModel.fetchPlayerData(args.competitionHistoryBetContextId, args.teamId)
    }
}
