/*
 * Shows one team's statistics in a bottom sheet that opens fully expanded. The parcelable given to
 * newInstance supplies the caption, the badge and the team and context ids. onViewCreated binds
 * the header and builds a horizontal tab list and a vertical content list. It subscribes to the
 * view model's tabs, sticky header visibility and view state, and only then asks for data, so the
 * first result already has its observers in place. A player tapped in the content list opens that
 * player's page with the same ids and closes the sheet.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentSpecialStatsLayoutBinding
import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.special_competition.SpecialCompetitionBsStaticHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.EventMarketFilterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.SpecialViewExcelBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.StatisticsProgressBarBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamResultsBsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamStatisticsBinder
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialStatsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The statistics of a team of a live or pre-live event (from the event header): its statistics,
 * its players and its last results, one tab each.
 */
class LiveAndPreLiveSpecialStatsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Koin supplies this view model for the fragment. It feeds the tabs and the content, and holds
     * the switches for vertical scrolling and the sticky header.
     */
    private val viewModel: SpecialStatsViewModel by viewModel()

    /**
     * Set only between onCreateView and onDestroyView. Every use goes through ?., so a callback
     * that arrives after the view is gone does nothing.
     */
    private var binding: FragmentSpecialStatsLayoutBinding? = null

    /**
     * The adapters belong to the fragment rather than the view. They are created once and survive
     * when the view is rebuilt.
     */
    private var tabsAdapter: AdapterBinder? = null

    private var statsAdapter: AdapterBinder? = null

    /**
     * Read from the arguments on first use. Without newInstance this is null: the header stays
     * empty and no data is fetched.
     */
    private val dataForUi: DataNeedItForSpecialUiBottomSheet? by lazy {
        arguments?.getParcelable(DATA_FOR_UI)
    }

    /**
     * A player opens that player's statistics page.
     */
    private val onPlayerClicked: (Int) -> Unit = { playerId ->
        val data = dataForUi
        if (data?.teamId != null && data.competitionHistoryBetContextId != null) {
            // Both ids travel with the player id, so the player page is scoped to the same team
            // and context. If either id is missing, the tap does nothing.
            val bundle = Bundle().apply {
                putInt("teamId", data.teamId)
                putInt("playerId", playerId)
                putInt("competitionHistoryBetContextId", data.competitionHistoryBetContextId)
            }
            // The controller is looked up on the activity through the host's id, not through this
            // sheet's own view.
            activity?.findNavController(R.id.nav_host_container)
                ?.navigate(R.id.playerStatisticsFragment, bundle)
            // Dismissed after navigating, so the sheet does not stay open over the player page.
            safeDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpecialStatsLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens at full height. With skipCollapsed, dragging down dismisses the sheet instead
            // of stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.countryText?.text = dataForUi?.teamCaption
        binding?.countryLogo?.load(
            dataForUi?.badgeUrl,
            R.drawable.ic_place_holder_transparent,
            R.drawable.ic_place_holder_transparent
        )
        binding?.dismiss?.setOnClickListener { safeDismiss() }
        // Sets the column captions from a default model and hides the row. The sticky visibility
        // observer below decides when the row shows.
        bindStaticHeader(SpecialCompetitionBsStaticHeaderModel())

        // The null checks keep the existing adapters, and the lists they hold, when the view is
        // recreated.
        if (tabsAdapter == null) {
            tabsAdapter = getAdapterBinder(EventMarketFilterBinder(viewModel.onMarketInitializationOrChange()))
        }
        if (statsAdapter == null) {
            statsAdapter = getAdapterBinder(
                StatisticsProgressBarBinder(),
                TeamStatisticsBinder(),
                SpecialViewExcelBinder(onPlayerClicked),
                TeamResultsBsBinder()
            )
        }
        binding?.horizontalRecycler?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.horizontalRecycler?.adapter = tabsAdapter
        // canScrollVertically is asked on every scroll attempt, so the view model's switch takes
        // effect without replacing the layout manager.
        binding?.verticalRecycler?.layoutManager = object : LinearLayoutManager(context) {
            // The players table scrolls sideways, so the list keeps still under it.
            override fun canScrollVertically() = viewModel.isVerticalScrollEnable()
        }
        binding?.verticalRecycler?.adapter = statsAdapter

        // Every observer is tied to viewLifecycleOwner, so it stops at onDestroyView, when binding
        // is cleared.
        viewModel.observeMarkets(viewLifecycleOwner) { tabsAdapter?.submitList(it) }
        // A null value counts as hidden.
        viewModel.observeStickyViewVisibility(viewLifecycleOwner) { visible ->
            binding?.resultsBsHeaderRowStatic?.root?.visibility =
                if (visible == true) View.VISIBLE else View.GONE
        }
        // Only Loaded states change the list; any other state leaves the current content in place.
        // If the result is not a List, the safe cast hands null to submitList.
        viewModel.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Loaded<*>) {
                statsAdapter?.submitList(viewState.result as? List<Any>)
            }
        }

        val teamId = dataForUi?.teamId
        val competitionHistoryBetContextId = dataForUi?.competitionHistoryBetContextId
        // Data is requested only when both ids are present, and only after all observers are
        // registered.
        if (teamId != null && competitionHistoryBetContextId != null) {
            viewModel.fetchData(teamId, competitionHistoryBetContextId)
        }
    }

    /**
     * Sets each caption from the model's string resources on the static header row, then hides the
     * row until the view model reports it visible.
     */
    private fun bindStaticHeader(model: SpecialCompetitionBsStaticHeaderModel) {
        binding?.resultsBsHeaderRowStatic?.let {
            it.headerItem1.setText(model.headerItem1Text)
            it.headerItem2.setText(model.headerItem2Text)
            it.headerItemCards.setText(model.headerItemCardsText)
            it.headerItem4.setText(model.headerItem4Text)
            it.headerItem5.setText(model.headerItem5Text)
            it.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the old views; the adapters stay for the next
        // view.
        binding = null
    }

    companion object {
        private const val DATA_FOR_UI = "DATA_FOR_UI"

        /**
         * The only place that writes DATA_FOR_UI, since that key is private.
         */
        fun newInstance(dataForUi: DataNeedItForSpecialUiBottomSheet): LiveAndPreLiveSpecialStatsBottomSheetFragment {
            return LiveAndPreLiveSpecialStatsBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelable(DATA_FOR_UI, dataForUi) }
            }
        }
    }
}
