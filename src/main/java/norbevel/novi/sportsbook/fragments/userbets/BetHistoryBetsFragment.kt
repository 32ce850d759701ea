/*
 * Shows the user's bet history as a paged, filterable list that is refreshed by swiping. It feeds
 * the view model's view states into one recycler adapter. Each filter change runs the same chain:
 * update the filter in BetHistoryBetsViewModel, repost the bottom-sheet models through the shared
 * BetHistoryBetsFiltersBottomSheetViewModel, then refetch. onResume starts the view model and the
 * error subscription. onPause stops both and empties the list. onDestroyView drops the binding and
 * the bottom sheet's adapter.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentBetHistoryBetsBinding
import norbevel.novi.sportsbook.ui.binders.userbets.BetBottomInfoBinder
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets.BetHistoryBetsBottomSheetButtonsBinder
import norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets.BetHistoryBottomSheetStatusFiltersBinder
import norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets.BetHistoryBsFiltersHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets.BetHistoryFiltersBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsDefinitionSingleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsTitleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedEmptyBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetSummaryBinder
import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsFiltersBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsViewModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshFragmentConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.layoutmanagers.RecyclerLinearLayoutManager
import norbevel.novi.sportsbook.utils.listeners.PaginationScrollListener

import io.reactivex.disposables.Disposable

import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest
import novi.norbevel.library.streamErrors

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BetHistoryBetsFragment : BaseFragment<BetHistoryBetsViewModel>(), SwipeToRefreshFragmentConformer {

    /**
     * Scoped to this fragment. The filters view model below is obtained with sharedViewModel,
     * which Koin scopes to the host activity so that the bottom sheet and this fragment see one
     * instance.
     */
    override val viewModel by viewModel<BetHistoryBetsViewModel>()
    private val bottomSheetFiltersViewModel by sharedViewModel<BetHistoryBetsFiltersBottomSheetViewModel>()

    override fun getLayoutRes(): Int = R.layout.fragment_bet_history_bets

    // error
    private var errorsDisposable: Disposable? = null

    // binding
    private var binding: FragmentBetHistoryBetsBinding? = null

    // adapter
    private var adapter: AdapterBinder? = null
    /**
     * Built on the first FAB tap and reused on later taps, so the bottom sheet's binders are not
     * recreated each time it opens.
     */
    private var bottomSheetAdapter: AdapterBinder? = null

    // pagination on scroll
    private var paginationScrollListener: PaginationScrollListener? = null
    /**
     * Becomes null once onDestroyView clears the binding, so the swipe-refresh helper then finds
     * no view to act on.
     */
    override val swipeToRefreshView: SwipeRefreshLayout? get() = binding?.userBetsClosedSwipeRefreshLayout

    /**
     * Runs after onCreateView has set the binding; every step here reads views through binding,
     * and a null binding would make each step do nothing.
     */
    override fun initLayout(view: View) {
        initRecyclerView()
        initSwipeRefreshLayout(viewModel)
        initFabClickListener()
        setStartDateTimeColor()
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The root is not attached here; the fragment framework adds the returned view to the
        // container.
        binding = FragmentBetHistoryBetsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Pausing the view model, dropping the error stream and submitting a null list leave
        // nothing stale on screen; onResume calls viewModel.init() to fill the list again.
        viewModel.onPause()
        errorsDisposable?.dispose()
        errorsDisposable = null
        adapter?.submitList(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the refresh-indicator observation ends with the view, not
        // with the fragment.
        observeIsRefreshInProgress(
                conformer = viewModel,
                viewLifecycleOwner = viewLifecycleOwner
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.init()
        // setup error handling in fragments
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors.subscribe {
            // setErrorViewState() returns a function, and the stream's error is passed to it, so
            // errors take the same view-state path as other results.
            viewModel.setErrorViewState().invoke(it.error)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view model outlives this view, so the adapter is removed from it
        // here.
        bottomSheetFiltersViewModel.removeAdapter()
        binding = null
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> {
                // A Loaded result carries a pair: first says whether any filter is selected, and
                // second is the full item list for the adapter.
                val result = viewState.result as Pair<Boolean, MutableList<Any>>
                adapter?.submitList(result.second)
                handleFabIcon(result.first)
            }
            is ViewState.Loading<*> -> adapter?.submitList(viewState.result as List<*>)
            is ViewState.Error -> onError(viewState.error)
            is ViewState.Message -> {}
        }
    }

    /* -------------------------*/
    /*                          */
    /*   FAB RESET SWITCH       */
    /*                          */
    /* -------------------------*/

    private fun handleFabIcon(hasFiltersSelected: Boolean) {
        // Does nothing when the binding is null, such as after onDestroyView.
        binding?.let {
            it.fabIcon?.setImageResource(
                    if (hasFiltersSelected) {
                        R.drawable.market_tuner_white_enabled
                    } else {
                        R.drawable.market_tuner_white_disabled
                    }
            )
        }
    }

    /* -------------------------*/
    /*                          */
    /*   RECYCLER               */
    /*                          */
    /* -------------------------*/

    private fun initRecyclerView() {
        // One adapter serves every row type; each binder handles the items of its own kind in the
        // list that render submits.
        adapter = getAdapterBinder(

            BetHistoryFiltersBinder(
                    onFilterClickAction = { betHistoryFilter ->
                        betHistoryFilter?.also {
                            // remove filter -> update bottom sheet -> refetch
                            val removeFilter = viewModel.removeFilterFromHeaderAndBottomSheet()
                            // Called without an adapter, so the pair posted to the shared view
                            // model carries a null adapter and only the model list is new.
                            val updateBottomSheet = proceedToBottomSheetFiltersUpdate()
                            val fetchData = viewModel.fetchDataBasedOnActiveFilters()
                            // Output of each step feeds the next. Tapping a header filter chip
                            // removes that filter, reposts the bottom-sheet models so the sheet
                            // shows it cleared, then refetches with the filters that remain.
                            fetchData.invoke(updateBottomSheet.invoke(removeFilter.invoke(it)))
                        }
                    }
            ),

            ClosedBetsTitleBinder(
                    onDateSelected = viewModel.getHistoryBets(
                            resetView = true
                    ),
                    filterActionCallBack = { },
                    arrowActionCallback = viewModel.expandCollapseBets()
            ),

            ClosedBetsHeaderBinder(
                    expandTapped = viewModel.accumulatorExpandToggle()
            ),

            ClosedBetsDefinitionSingleBinder(),

            ClosedBetBuilderItemBinder(),

            BetSummaryBinder(),

            LoadingBetBinder(),

            ClosedEmptyBetBinder(),

            BetBottomInfoBinder()

        )

        binding?.recyclerView?.adapter = adapter
        // If the recycler has no layout manager, the cast yields null and no pagination listener
        // is created.
        val layoutManager = binding?.recyclerView?.layoutManager as RecyclerLinearLayoutManager?

        layoutManager?.let {
            paginationScrollListener = object :
                    PaginationScrollListener(layoutManager = it) {
                // Both flags are read from the view model on every call, so the listener always
                // uses the current page and loading state.
                override fun isLastPage(): Boolean = viewModel.isLastPage.get()
                override fun isLoading(): Boolean = viewModel.isLoading.get()
                override fun loadMoreItems() {
                    // getNextHistoryBets() returns a function, and invoking it with Unit requests
                    // the next page.
                    viewModel.getNextHistoryBets().invoke(Unit)
                }
            }
        }

        paginationScrollListener?.let { binding?.recyclerView?.addOnScrollListener(it) }
    }

    /* -------------------------*/
    /*                          */
    /*   BOTTOM SHEET LOGIC     */
    /*                          */
    /* -------------------------*/

    private fun initBottomSheetRecyclerView() {
        // Only the first call builds the adapter; the update below runs on every call.
        if (bottomSheetAdapter == null) {
            bottomSheetAdapter = getAdapterBinder(

                BetHistoryBsFiltersHeaderBinder(),

                BetHistoryBottomSheetStatusFiltersBinder(
                        onStatusFilterClickAction = handleBsStatusFilterClick()
                ),

                BetHistoryBetsBottomSheetButtonsBinder(
                        onResetToDefaultsClickAction = handleBsResetButtonClick(),
                        onCloseClickAction = { BetHistoryBetsFiltersBottomSheet.hide(childFragmentManager) }
                )

            )
        }
        // Unlike the filter-change paths, this call passes the real adapter, so the shared view
        // model gets the adapter together with fresh models before the sheet is shown.
        proceedToBottomSheetFiltersUpdate(bottomSheetAdapter).invoke(Unit)
    }


    // this callback is passed to BetHistoryBottomSheetStatusFiltersBinder
    private fun handleBsStatusFilterClick(): (SearchBetHistoryRequest.UserBetHistoryStatus?) -> Unit = { bsStatusFilter ->
        bsStatusFilter?.also {
            // Same chain as a header chip tap, but it changes the selected status filter instead
            // of removing one.
            val updateStatusFilter = viewModel.updateBottomSheetStatusFilterModel()
            val updateBottomSheet = proceedToBottomSheetFiltersUpdate()
            val fetchData = viewModel.fetchDataBasedOnActiveFilters()
            fetchData.invoke(updateBottomSheet.invoke(updateStatusFilter.invoke(it)))
        }
    }

    /**
     * The three functions are obtained once, when the buttons binder is built; each reset tap
     * invokes those same instances.
     */
    private fun handleBsResetButtonClick(): (Unit) -> Unit {
        val resetFilters = viewModel.resetBottomSheetFiltersToDefault()
        val updateBottomSheet = proceedToBottomSheetFiltersUpdate()
        val fetchData = viewModel.fetchDataBasedOnActiveFilters()
        // Reset, repost and refetch run in that order, so the sheet shows the defaults before the
        // new data arrives.
        return { fetchData.invoke(updateBottomSheet.invoke(resetFilters.invoke(it))) }
    }


    /* -------------------------*/
    /*                          */
    /*   BS FILTERS VIEW MODEL  */
    /*                          */
    /* -------------------------*/

    private fun proceedToBottomSheetFiltersUpdate(adapterBinder: AdapterBinder? = null): (Unit) -> Unit =
            {
                val factoredData = Pair(
                        adapterBinder,
                        viewModel.getBottomSheetBinderModels()
                )
                bottomSheetFiltersViewModel.postAdapterData(factoredData as Pair<AdapterBinder, List<Any>>)
            }

    /* -------------------------*/
    /*                          */
    /*   FAB BUTTON CLICK       */
    /*                          */
    /* -------------------------*/

    private fun initFabClickListener() {
        // initBottomSheetRecyclerView runs before show, so the shared view model already holds the
        // adapter and models when the sheet opens.
        binding?.betHistoryBetsFab?.setSafeOnClickListener {
            initBottomSheetRecyclerView()
            BetHistoryBetsFiltersBottomSheet.show(childFragmentManager)
        }
    }
    /* -------------------------*/
    /*                          */
    /*   COLOR START DATETIME   */
    /*                          */
    /* -------------------------*/

    private fun setStartDateTimeColor() {
        // Nothing is set while the fragment is detached (no context).
        viewModel.setStartDateTimeColor().invoke(
            ContextCompat.getColor(
                    context ?: return,
                    R.color.colorBgLightOpaque
            )
        )
    }

    private fun onError(e: Throwable) {
    }

}
