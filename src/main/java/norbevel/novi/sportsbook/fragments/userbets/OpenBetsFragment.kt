/*
 * Shows the user's open bets in a RecyclerView and handles the actions the user takes on them. The
 * adapter is built from many item binders, each wired to callbacks from the shared
 * OpenBetsViewModel, and render() pushes that view model's list states into the adapter. The
 * partial cash-out bottom sheet is shown, updated or dismissed from partialCashoutModelLiveData.
 * Its submit, remove and dismiss events come back through the shared
 * PartialCashoutListenersViewModel and are forwarded to OpenBetsViewModel. onResume starts the
 * view model, the user and error subscriptions, and onPause stops them; the view binding exists
 * only between onCreateView and onDestroyView.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.HintConformerImpl
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentUserBetsOpenBinding
import norbevel.novi.sportsbook.fragments.PartialCashOutBottomSheet
import norbevel.novi.sportsbook.fragments.ShareBetsBottomSheetFragment
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsAccumulatorViewModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetType
import norbevel.novi.sportsbook.ui.binders.userbets.BetBottomInfoBinder
import norbevel.novi.sportsbook.ui.binders.userbets.BetsPageIndicatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetFooterButtonsBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetSummaryBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EmptyBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsBetBuilderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsBetBuilderHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsTitleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsWebViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshFragmentConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.streamErrors
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class OpenBetsFragment : BaseFragment<OpenBetsViewModel>(),
    SwipeToRefreshFragmentConformer {

    /**
     * getSharedViewModel resolves the view model through Koin in the activity's scope, so other
     * fragments of the same activity get this same instance. LazyThreadSafetyMode.NONE does no
     * locking, so the first read must happen on one thread.
     */
    override val viewModel: OpenBetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    /**
     * One instance is passed to both OpenBetsTitleBinder and BetFooterButtonsBinder, so both share
     * the same hint handling.
     */
    private val hintConformer: HintConformer by lazy { HintConformerImpl() }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_user_bets_open
    }

    /**
     * Null before onCreateView and after onDestroyView; every view access goes through it with
     * safe calls, so late callbacks do nothing instead of touching a destroyed view.
     */
    private var binding: FragmentUserBetsOpenBinding? = null
    private var adapter: AdapterBinder? = null

    override val swipeToRefreshView: SwipeRefreshLayout?
        get() = binding?.userBetsOpenSwipeRefreshLayout

    /**
     * Loading and Loaded both submit a list to the adapter, so a loading state can carry items to
     * show. Only Loading and Error turn off the refresh spinner. Any other state is ignored.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
                swipeToRefreshView?.isRefreshing = false
                adapter?.submitList(viewState.result as List<Any>)
            }

            is ViewState.Loaded<*> -> {
                onLoaded(viewState.result as List<*>)
            }

            is ViewState.Error -> {
                swipeToRefreshView?.isRefreshing = false
                onError(viewState.error)
            }
            else -> {}
        }
    }

    override fun initLayout(view: View) {
        // The adapter is created first so the list is in place before the refresh layout and the
        // colour setting are wired up.
        initRecyclerView()
        initSwipeRefreshLayout(viewModel)
        setStartDateTimeColor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserBetsOpenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer here is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not registered twice when the view is recreated.
        observeIsRefreshInProgress(viewModel, viewLifecycleOwner)

        viewModel.partialCashoutModelLiveData.observe(viewLifecycleOwner, partialModelObserver)
        // A finished cash-out has paid into the account: its funds are loaded again, as on the live event page.
        viewModel.observeCashoutFinishLiveData(viewLifecycleOwner) { (isSuccess, _) ->
            if (isSuccess) userViewModel.updateAccount()
        }

        // The partial bet item is reset before the rule is submitted, so the sheet's state is
        // cleared even if the submit fails.
        partialCashoutListenersViewModel.observeSubmitRuleLiveData(viewLifecycleOwner) {
            dismissRequestCallback()
            submitCallback(it)
        }

        partialCashoutListenersViewModel.observeSubmitPartialRuleLiveData(viewLifecycleOwner) {
            dismissRequestCallback()
            submitPartialCallback(it)
        }

        // Removing a rule does not reset the partial bet item, unlike the two submit paths above.
        partialCashoutListenersViewModel.observeRemoveRuleLiveData(viewLifecycleOwner) {
            removeRuleCallback(it)
        }

        partialCashoutListenersViewModel.observeDismissRequestUserBetsFragmentLiveData(viewLifecycleOwner) {
            dismissRequestCallback()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.init()
        // When the user becomes null, the list is replaced with an empty one so no bets from a
        // previous session stay on screen.
        userViewModel.observeUser(this) {
            if (it == null) {
                onLoaded(listOf<Any>())
            }
        }

        // The previous subscription is disposed before a new one is made, so only one error stream
        // subscription is active across repeated resumes.
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors.subscribe {
            // setErrorViewState() returns a function, which is then applied to the streamed error.
            viewModel.setErrorViewState()(it.error)
        }

        // The jobs are fired after a one-second delay. The coroutine runs in the view lifecycle's
        // scope, so it is cancelled if the view is destroyed before the delay ends.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            FairJobScheduler.shared.fireJobs()
        }

    }

    private var errorsDisposable: Disposable? = null

    /**
     * Undoes what onResume set up, in the same order of concerns: the refresh spinner, live
     * updates, the web view items, user observation and the error subscription.
     */
    override fun onPause() {
        swipeToRefreshView?.isRefreshing = false
        viewModel.stopSignalRObservation()
        adapter?.submitList(viewModel.clearWebView())
        userViewModel.stopObservation(this)
        errorsDisposable?.dispose()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initRecyclerView() {
        // Each binder handles one kind of item in the submitted list. onPinClick is shared by the
        // definition, accumulator and bet builder header binders, and onEventClick by the
        // definition and bet builder binders.
        adapter = this.getAdapterBinder(OpenBetsTitleBinder(
                viewModel.filterActionToggle(),
                viewModel.expandCollapseBets(),
                viewModel.spinnerSorting(),
                viewModel.onCompareBetsToggle(),
                hintConformer
            ),
            OpenBetsDefinitionBinder(onEventClick, viewModel.onFieldToggle(), viewModel.onPinClick()),
            BetSummaryBinder(),
            OpenBetsCashoutBinder(),
            EventOpenBetsAccumulatorBinder(
                viewModel.accumulatorExpandToggle(),
                viewModel.onPinClick(),
                OpenBetsAccumulatorViewModel()
            ),
            BetsPageIndicatorBinder(viewModel.onPagingClick()),
            LoadingBetBinder(),
            EmptyBetBinder(viewModel.onAllBetsButtonClick()),
            OpenBetsWebViewBinder(
                WeakReference(activity?.window)
                , this
            ),
            BetBottomInfoBinder(),
            OpenBetsBetBuilderHeaderBinder(viewModel.betBuilderExpandToggle(), viewModel.onPinClick()),
            OpenBetsBetBuilderBinder(onEventClick, viewModel.onFieldToggle()),
            BetFooterButtonsBinder(
                shareAction, viewModel.toggleBetNotifications(),
                viewModel.onRebetClick { rebetAction(it) }, hintConformer
            )
        )
        // If the binding is already null, the adapter is created but never attached.
        binding?.recyclerView?.adapter = adapter
    }

    private val partialCashoutListenersViewModel: PartialCashoutListenersViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) { getSharedViewModel() }

    /**
     * A null pair is ignored. The partial type selects which auto cash-out error callback the view
     * model reports failures to.
     */
    private val submitCallback: ((Pair<SubmitAutoCashOutRulesModel, PartialType>?) -> Unit) = {
        if (it != null) {
            val (model, partialType) = it
            viewModel.submitRule(model, partialCashoutListenersViewModel.getAutoCashOutErrorCallback(partialType))
        }
    }

    /**
     * The Boolean flag selects the cancel-rule error callback, matching partial versus full
     * cash-out rules.
     */
    private val removeRuleCallback: ((Pair<String, Boolean>) -> Unit) = {
        val (id, isPartialCashout) = it
        viewModel.cancelRule(id, partialCashoutListenersViewModel.getCancelRuleErrorCallback(isPartialCashout))
    }

    private val submitPartialCallback: ((SubmitPartialRuleModel) -> Unit) = {
        viewModel.submitPartialRule(it)
    }

    private val dismissRequestCallback: (() -> Unit) = {
        viewModel.resetPartialBetItem()
    }

    /**
     * Navigation data is fetched first, and the move waits until the fragment is resumed. The
     * branches are checked in order: a live horse race matches isLive first and opens the live
     * event page. A competition with a null eventRemainingClocId passes "". Any other bet type
     * returns without navigating. Exceptions thrown by navigation are printed rather than
     * propagated.
     */
    private val onEventClick: ((OpenBetClickableData) -> Unit) = {
        viewModel.fetchDataForNavigation(it) { (eventRemainingClocId) ->
            lifecycleScope.launchWhenResumed {
                val action = when {
                    it.isLive -> {
                        UserBetsFragmentContainerDirections.actionBetsPageToLiveEvent(
                            it.betContextId
                        )
                    }

                    it.isHorseRacing -> {
                        UserBetsFragmentContainerDirections.actionGlobalHorseEvent(
                            it.betContextId
                        )
                    }

                    it.openBetType == OpenBetType.EVENT -> {
                        UserBetsFragmentContainerDirections.actionBetsPageToPreLiveEvent(
                            it.betContextId
                        )
                    }

                    it.openBetType == OpenBetType.COMPETITION -> {
                        UserBetsFragmentContainerDirections.actionBetsPageToCompetition(
                            it.betContextId,
                            eventRemainingClocId ?: "",
                            false,
                            ""
                        )
                    }

                    else -> {
                        return@launchWhenResumed
                    }
                }


                try {
                    activity?.navigateToAction(action)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onLoaded(data: List<*>) {
        // The list is cast unchecked. Its element types must match the binders registered in
        // initRecyclerView.
        adapter?.submitList(data as List<Any>)
    }

    /**
     * A null model dismisses the sheet found under the "PartialCashOutSheet.TAG" tag, if one is
     * showing. A non-null model is handed to updateInstance on the child fragment manager.
     */
    private val partialModelObserver = Observer<PartialCashoutModel?> {
        if (it == null) {
            (childFragmentManager.findFragmentByTag("PartialCashOutSheet.TAG") as? PartialCashOutBottomSheet)?.let { c ->
                safeDismiss(c)
            }
        } else {
            PartialCashOutBottomSheet.updateInstance(childFragmentManager, it)
        }
    }

    private fun setStartDateTimeColor() {
        // When the fragment has no context, the colour is null, and also() still passes that null
        // to the view model.
        context?.let { ctx -> ContextCompat.getColor(ctx, R.color.colorBgLightOpaque) }.also {
            viewModel.setStartDateTimeColor()(it)
        }
    }

    /**
     * Rebet only works when the host activity is HomeScreen. In any other activity the click does
     * nothing.
     */
    private val rebetAction: ((RebetModel) -> Unit) = {
        if (activity is HomeScreen)
            (activity as HomeScreen).initRebet()(it)
    }
    /**
     * The Int from the footer binder is passed to the share sheet along with the OPEN_BET share
     * type. The sheet is shown in the child fragment manager.
     */
    private val shareAction = { it: Int ->
        ShareBetsBottomSheetFragment.newInstance(it, BetShare.OPEN_BET)
            .show(childFragmentManager, "ShareBetsBottomSheetFragment.TAG")
    }

    private fun onError(e: Throwable) {
    }
}
