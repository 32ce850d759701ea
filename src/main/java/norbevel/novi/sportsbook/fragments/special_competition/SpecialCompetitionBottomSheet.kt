/*
 * Shows either the teams of a competition or a team's last results in an expanded bottom sheet.
 * The ORIGIN argument chooses which, and defaults to TEAMS. For OTHER, the form data comes from
 * the arguments. For the other origins it comes from the view model of a parent
 * TeamStatisticsFragment, so the sheet must be shown as that page's child to get data. The view
 * model then emits a model for the title and column header and a list of rows; fetchData runs
 * last, after all inputs and observers are set. A tapped team is forwarded to
 * teamsBottomSheetClickHandler, and the sheet closes.
 */
package norbevel.novi.sportsbook.fragments.special_competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.SpecialCompetitionBottomSheetBinding
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamBsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamResultsBsBinder
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.ResultsBsStaticViewsModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.SpecialCompetitionOrigin
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamFormMatchesOtherRootData
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamStatisticsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sheet of a competition team: the teams of the competition to switch to (origin "TEAMS"),
 * the team's last results ("RESULTS", both from the team statistics page) or the last results of
 * a team of a special coupon ("OTHER", with its form matches in the arguments).
 */
class SpecialCompetitionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Koin supplies this view model for the fragment. Its origin and input data are filled in by
     * onViewCreated before fetchData runs.
     */
    private val viewModel: SpecialCompetitionBottomSheetViewModel by viewModel()

    /**
     * Set by the page that opens the sheet; a team tapped in the list goes to it.
     */
    var teamsBottomSheetClickHandler: TeamsBottomSheetClickHandler? = null

    /**
     * Non-null only while the view exists. Every access uses ?.
     */
    private var binding: SpecialCompetitionBottomSheetBinding? = null

    private var adapterBinder: AdapterBinder? = null

    /**
     * The handler is a plain field, not part of the arguments, so it is null unless the opener
     * sets it; a tap then only dismisses the sheet.
     */
    private val teamClicked: (Int) -> Unit = { teamId ->
        teamsBottomSheetClickHandler?.teamClicked()?.invoke(teamId)
        safeDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpecialCompetitionBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens at full height. With skipCollapsed, dragging down dismisses instead of
            // stopping at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Origins are compared by the enum's toString text, so the argument must hold that exact
        // string. A missing ORIGIN means TEAMS.
        val origin = arguments?.getString(ORIGIN) ?: SpecialCompetitionOrigin.TEAMS.toString()
        viewModel.origin = origin
        // The OTHER origin never reads the parent page, so the sheet works from any host.
        if (origin == SpecialCompetitionOrigin.OTHER.toString()) {
            viewModel.originOtherTeamFormData =
                arguments?.getParcelable<TeamFormMatchesOtherRootData>(FORM_MATCHES_OTHER_ORIGIN_DATA)
        } else {
            // The team page that opened the sheet holds the competition's statistics.
            viewModel.optaTeamStatisticsModel =
                (parentFragment as? TeamStatisticsFragment)
                    ?.getViewModel<TeamStatisticsViewModel>()
                    ?.bottomSheetCreateData()
        }

        // Created once per fragment instance and reused when the view is rebuilt.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(TeamBsBinder(teamClicked), TeamResultsBsBinder())
        }
        binding?.bsRecyclerView?.adapter = adapterBinder
        binding?.dismiss?.setOnClickListener { safeDismiss() }

        // This observer drives the title row and the column header, separately from the list.
        viewModel.observeStaticPartBottomSheet(viewLifecycleOwner) { bindStaticViews(it) }
        viewModel.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Loaded<*>) {
                // The loading bar is hidden only when a Loaded state arrives, so it stays up
                // through any other state.
                binding?.bottomSheetLoadingBar?.visibility = View.GONE
                adapterBinder?.submitList(viewState.result as? List<Any>)
            }
        }
        // Called last, so origin and its data are set and both observers are in place.
        viewModel.fetchData()
    }

    /**
     * With no titleModel, the title row is hidden.
     */
    private fun bindStaticViews(model: ResultsBsStaticViewsModel?) {
        val title = model?.titleModel
        binding?.resultsBsTitleStatic?.root?.visibility = if (title == null) View.GONE else View.VISIBLE
        title?.let {
            binding?.resultsBsTitleStatic?.title?.text = it.titleText
            binding?.resultsBsTitleStatic?.icon?.load(
                it.prefixIcon,
                R.drawable.ic_place_holder_transparent,
                R.drawable.ic_place_holder_transparent
            )
            // secondaryTitleText is a string resource id. With no id, the text is emptied, not
            // left as it was.
            binding?.resultsBsTitleStatic?.secondaryTitle?.text =
                it.secondaryTitleText?.let { res -> getString(res) } ?: ""
        }
        // The column captions show only above a list of results.
        val header = model?.headerRowModel.takeIf { viewModel.origin != SpecialCompetitionOrigin.TEAMS.toString() }
        // For TEAMS the header is dropped even when the model has one. Example: origin TEAMS with
        // a headerRowModel present still gives GONE.
        binding?.resultsBsHeaderRowStatic?.root?.visibility = if (header == null) View.GONE else View.VISIBLE
        header?.let {
            binding?.resultsBsHeaderRowStatic?.headerItem1?.setText(it.headerItem1Text)
            binding?.resultsBsHeaderRowStatic?.headerItem2?.setText(it.headerItem2Text)
            binding?.resultsBsHeaderRowStatic?.headerItemCards?.setText(it.headerItemCardsText)
            binding?.resultsBsHeaderRowStatic?.headerItem4?.setText(it.headerItem4Text)
            binding?.resultsBsHeaderRowStatic?.headerItem5?.setText(it.headerItem5Text)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old views; the adapter survives for the next
        // view.
        binding = null
    }

    companion object {
        /**
         * These keys are public because the opener builds the argument bundle itself.
         */
        const val ORIGIN = "ORIGIN"
        const val FORM_MATCHES_OTHER_ORIGIN_DATA = "FORM_MATCHES_OTHER_ORIGIN_DATA"
    }
}
