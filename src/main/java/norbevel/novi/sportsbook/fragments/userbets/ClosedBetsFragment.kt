/*
 * Shows the user's closed bets in a RecyclerView fed by a view model that the fragment shares with
 * its host activity. render() passes the list from each Loaded or Loading state to the adapter
 * built in initRecyclerView. A scroll listener asks the view model for the next page when the view
 * model is not loading and not on its last page. The view model is started in onResume and paused
 * in onPause, where the list is also cleared. An error-stream subscription lives between those
 * same two calls, and the binding lives from onCreateView to onDestroyView.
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
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentUserBetsClosedBinding
import norbevel.novi.sportsbook.fragments.ShareBetsBottomSheetFragment
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.ui.binders.userbets.BetBottomInfoBinder
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsDefinitionAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsDefinitionSingleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsTitleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedEmptyBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetFooterButtonsBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetSummaryBinder
import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshFragmentConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.layoutmanagers.RecyclerLinearLayoutManager
import norbevel.novi.sportsbook.utils.listeners.PaginationScrollListener

import io.reactivex.disposables.Disposable

import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.streamErrors

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment showing the user's closed bets as a paginated, pull-to-refresh list.
 */
class ClosedBetsFragment : BaseFragment<ClosedBetsViewModel>(), SwipeToRefreshFragmentConformer {
    /**
     * Kept so that each resume can drop an earlier subscription before it makes a new one, and so
     * that onPause can stop errors arriving while the fragment is not resumed.
     */
    private var errorsDisposable: Disposable? = null

    /**
     * sharedViewModel scopes the instance to the host activity, so it and its paging state outlive
     * this fragment's view.
     */
    override val viewModel: ClosedBetsViewModel by sharedViewModel()
    // getters
    override fun getLayoutRes(): Int =
        R.layout.fragment_user_bets_closed
    /**
     * This is null once onDestroyView has cleared the binding, so the refresh delegate then finds
     * no view.
     */
    override val swipeToRefreshView: SwipeRefreshLayout? get() = binding?.userBetsClosedSwipeRefreshLayout
    // binding
    private var binding: FragmentUserBetsClosedBinding? = null
    // adapters
    private var adapter: AdapterBinder? = null
    /**
     * Kept as a field so onDestroyView can remove the exact instance that was added.
     */
    private var paginationScrollListener: PaginationScrollListener? = null

    /**
     * Relies on the binding already set by onCreateView; without it the recycler and refresh-view
     * lookups return null and nothing is wired.
     */
    override fun initLayout(view: View) {
        initRecyclerView()
        initSwipeRefreshLayout(viewModel)
        setStartDateTimeColor()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentUserBetsClosedBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observe the refresh indicator
        observeIsRefreshInProgress(viewModel, viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        viewModel.init()
        // Disposing first means at most one subscription is ever active, even if onResume runs
        // twice.
        errorsDisposable?.dispose()
        // The error carried by each event goes to the handler that setErrorViewState returns.
        errorsDisposable = streamErrors.subscribe { viewModel.setErrorViewState().invoke(it.error) }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // Emptying the adapter stops stale rows from showing; fresh rows come back through render
        // after the next init.
        adapter?.submitList(null)
        errorsDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listener must be removed before the binding is nulled, because afterwards the
        // RecyclerView can no longer be reached.
        paginationScrollListener?.let {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
        paginationScrollListener = null
        binding = null
    }

    /**
     * Loading states also carry a list, which is shown as it is. Message states change nothing.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> adapter?.submitList(viewState.result as List<*>)
            is ViewState.Loading<*> -> adapter?.submitList(viewState.result as List<*>)
            is ViewState.Error -> onError(viewState.error)
            is ViewState.Message -> {
            }
        }
    }

    private fun onError(e: Throwable) {
    }

    private fun initRecyclerView() {

        // Each binder handles one kind of row. The title binder receives the view model's
        // reset-reload, filter and expand/collapse handlers, and the footer binder receives the
        // share and rebet actions.
        adapter = getAdapterBinder(
            ClosedBetsTitleBinder(viewModel.getHistoryBets(resetView = true), viewModel.filterActionToggle(), viewModel.expandCollapseBets()),
            ClosedBetsHeaderBinder(viewModel.accumulatorExpandToggle()),
            ClosedBetsDefinitionSingleBinder(),
            ClosedBetsDefinitionAccumulatorBinder(),
            ClosedBetBuilderItemBinder(),
            BetSummaryBinder(),
            LoadingBetBinder(),
            ClosedEmptyBetBinder(),
            BetBottomInfoBinder(),
            BetFooterButtonsBinder(shareAction = shareAction, rebetAction = viewModel.onRebetClick { rebetAction(it) })

        )

        binding?.recyclerView?.adapter = adapter

        // With `as RecyclerLinearLayoutManager?`, a missing layout manager yields null and no
        // paging listener is added, but a layout manager of another type throws.
        val linearLayoutManager = binding?.recyclerView?.layoutManager as RecyclerLinearLayoutManager?
        if (linearLayoutManager != null) {
            paginationScrollListener =
                object : PaginationScrollListener(linearLayoutManager) {

                    // Both flags are read live from the view model on each call, so the listener
                    // keeps no paging state of its own.
                    override fun isLastPage(): Boolean = viewModel.isLastPage.get()

                    override fun isLoading(): Boolean = viewModel.isLoading.get()


                    override fun loadMoreItems() {
                        // getNextHistoryBets returns a handler, and invoking it with Unit requests
                        // the next page.
                        viewModel.getNextHistoryBets().invoke(Unit)
                    }
                }
        }
        paginationScrollListener?.let {
            binding?.recyclerView?.addOnScrollListener(it)
        }
    }

    private fun setStartDateTimeColor() {
        // Passes null when the fragment has no context; otherwise it passes the resolved colour
        // value.
        viewModel.setStartDateTimeColor().invoke(context?.let { ContextCompat.getColor(it, R.color.colorBgLightOpaque) })
    }

    /**
     * Only a HomeScreen host receives the rebet model; with any other activity the click does
     * nothing.
     */
    private val rebetAction: (RebetModel) -> Unit = { rebetModel: RebetModel ->
        if (activity is HomeScreen) {
            (activity as HomeScreen).initRebet().invoke(rebetModel)
        }
    }

    /**
     * The tag is the literal text shown, so any lookup by tag must use exactly that string.
     */
    private val shareAction: (betId: Int) -> Unit = { betId: Int ->
        ShareBetsBottomSheetFragment.newInstance(betId, BetShare.CLOSED_BET)
            .show(childFragmentManager, "ShareBetsBottomSheetFragment.TAG")
    }
}
