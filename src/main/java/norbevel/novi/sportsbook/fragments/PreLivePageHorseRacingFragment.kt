/*
 * Shows the pre-live horse racing page as a list with several row types, fed by a view model that
 * is shared with the activity. Layout setup creates the adapter once and attaches it to each new
 * view, then wires pull-to-refresh and the back handler. Each resume closes the markets view on
 * the shared pre-live page model and starts a fetch. The fetch results come back through render as
 * loading or loaded states, which replace the list and stop the refresh spinner. Taps on horse
 * races open the event screen.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLivePageHorseRacingBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.ui.adapters.binders.HorseRacesDaysRowBinder
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.HorseRacingCellBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.HorseSportHeaderBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveHorseGameViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveHorseRacingViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class PreLivePageHorseRacingFragment : BaseFragment<PreLiveHorseRacingViewModel>() {
    /**
     * Koin's getSharedViewModel scopes the model to the host activity, so other screens see the
     * same horse racing state.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<PreLiveHorseRacingViewModel>() }
    private val preLiveViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<PreLivePageViewModel>() }
    /**
     * This is kept on the fragment, not the view, so the same adapter and its list survive when
     * the view is destroyed and rebuilt.
     */
    private var adapterBinder: AdapterBinder? = null
    /**
     * This is only valid between onCreateView and onDestroyView, and every use is null-safe.
     */
    private var binding: PreLivePageHorseRacingBinding? = null

    /**
     * Both the game row binder and the racing cell binder use this one callback. It does nothing
     * if the fragment is no longer attached to an activity.
     */
    private val goToHorseScreen: (HorseGameModel) -> Unit = {
        activity?.let { activity ->
            ActivityRouter.gotoEventScreen(activity, it)
        }
    }

    override fun getLayoutRes(): Int = R.layout.pre_live_page_horse_racing

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreLivePageHorseRacingBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(view: View) {
        // The adapter is built once, on the first layout pass, and later passes reuse it.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                LoadingBinder(),
                PreliveEventFooterBinder(),
                HorseSportHeaderBinder(),
                PreLiveHorseGameViewBinder(goToHorseScreen),
                HorseRacingCellBinder(RecyclerView.RecycledViewPool(), goToHorseScreen),
                HorseRacesDaysRowBinder {
                    // Picking a day in the days row asks the view model for that day's races, and
                    // the results arrive through render.
                    viewModel.getHorseRacesForSelectedDay(it)
                },
                ImagesFooterBinder(),
                LastLoginFooterBinder(),
                EventEEEPFooterBinder(),
                SponsorshipFooterBinder()
            )
        }

        // A rebuilt view starts with no adapter, so the kept adapter is attached again. An
        // existing adapter is not replaced.
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = adapterBinder
            binding?.recyclerView?.disableChangeAnimation()
        }

        binding?.preliveSwipeRefresh?.setOnRefreshListener {
            // Pull-to-refresh passes true, while onResume passes false.
            viewModel.fetchHorseRacing(true)
        }

        initBackCallBack()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, before the fetch, so returning to the page always collapses
        // the markets view.
        preLiveViewModel.closeMarketsView()
        viewModel.fetchHorseRacing(false)
    }

    override fun render(viewState: ViewState) {
        // If the result is not a list, the safe cast gives null. Only Loaded stops the refresh
        // spinner, and all other states are ignored.
        when (viewState) {
            is ViewState.Loading<*> -> adapterBinder?.submitList((viewState.result) as? List<Nothing>)
            is ViewState.Loaded<*> -> {
                binding?.preliveSwipeRefresh?.isRefreshing = false
                adapterBinder?.submitList((viewState.result) as? List<Nothing>)
            }
            else -> {
            }
        }
    }

    private fun initBackCallBack() {
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Back pops to the landing destination and keeps it on the stack.
                findNavController().popBackStack(R.id.preLivePageLanding, false)
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // each new view registers exactly one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
