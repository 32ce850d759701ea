/*
 * Shows one competition's listing in a RecyclerView fed by a single adapter binder. On every
 * resume it asks `CompetitionSingleViewModel` to fetch data for the event id, caption and special
 * flag from the navigation args. On resume it also posts the special flag and the matching special
 * leagues to the activity-scoped `HomeViewModel`. `render` pushes the list from a Loading or
 * Loaded state into the binder. On pause it stops the view model's observation. The binder
 * outlives each view, while `binding` lives only from `onCreateView` to `onDestroyView`.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentCompetitionsSingleBinding
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.CompetitionSingleTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialBetViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.CompetitionSingleViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompetitionSingleFragment : BaseFragment<CompetitionSingleViewModel>() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * a call outside that window does nothing instead of failing.
     */
    private var binding: FragmentCompetitionsSingleBinding? = null

    override val viewModel: CompetitionSingleViewModel by viewModel()
    private val homeViewModel: HomeViewModel by sharedViewModel()

    private val args: CompetitionSingleFragmentArgs? by navArgs<CompetitionSingleFragmentArgs>()

    /**
     * Falls back to -1 only when args is null; a bundle that merely lacks eventId yields 0 from
     * the Args default instead.
     */
    val eventId: Int get() = args?.eventId ?: -1

    override fun getLayoutRes(): Int = R.layout.fragment_competitions_single

    /**
     * Created once per fragment instance and kept across view recreation, so the same binder is
     * reattached to each new RecyclerView.
     */
    private var adapterBinder: AdapterBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompetitionsSingleBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; adapterBinder is deliberately kept
        // so the next view can reuse it.
        binding = null
    }


    override fun render(viewState: ViewState) {
        // Loading and Loaded are handled the same way, so a loading placeholder list replaces the
        // content and is later replaced by the loaded one. The `as?` cast passes null to
        // submitList when result is not a List. Error and other states leave the current list on
        // screen.
        when (viewState) {
            is ViewState.Loading<*> -> {
                adapterBinder?.submitList(viewState.result as? List<Any?>)
            }
            is ViewState.Loaded<*> -> {
                adapterBinder?.submitList(viewState.result as? List<Any?>)
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    override fun initLayout(view: View) {
        // The null check keeps a recreated view from building a second binder.
        // PreLiveLeagueViewBinder receives viewModel.expandCollapseLeague, so league expand and
        // collapse go back to the view model.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                LoadingBinder(),
                PreLiveLeagueViewBinder(viewModel.expandCollapseLeague),
                PreLiveBetViewBinder(),
                SpecialBetViewBinder(),
                PreliveEventOddsBinder(),
                CompetitionSingleTitleBinder(),
                PreliveEventFooterBinder(),
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder(),
            )
        }
        // A view inflated after onDestroyView has a fresh RecyclerView with no adapter, so the
        // kept binder is attached again. If the binder is not a RecyclerView.Adapter, the cast
        // yields null and no adapter is set.
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = (adapterBinder as? RecyclerView.Adapter<*>)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so returning to the fragment triggers a fresh fetch with the same
        // arguments.
        val isSpecial = args?.isSpecial ?: false
        // Resolves the league name from args into the special-league data posted to the home view
        // model.
        val leagues = SpecialLeaguesConformer.fetchSpecialLeagueBySysName(
            args?.league
        )
        viewModel.fetchDataCompetitionModel(
            eventId,
            args?.captionTitle,
            isSpecial
        )
        homeViewModel.postSpecialView(isSpecial, leagues)

    }

    override fun onPause() {
        super.onPause()
        // Balances the fetch started in onResume; observation is keyed to viewLifecycleOwner, so
        // it stops whenever the fragment leaves the foreground.
        viewModel.stopObservation(viewLifecycleOwner)
    }

}
