/*
 * Hosts the virtual sports web view and connects its JavaScript-side callbacks to the bet slip
 * manager, so that placing or removing a virtual bet in the page updates the shared bet slip. The
 * binding is inflated in onCreateView. initLayout registers the back handler and subscribes to the
 * manager's virtuals clear stream, whose events are passed back into the page as JavaScript. Each
 * onResume re-attaches the toggle, remove and scroll callbacks, re-initialises the web view and
 * shows the virtuals FAB. onPause disposes the subscription and destroys the web view, and
 * onDestroyView hides the FAB and drops the binding.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLivePageVirtualsBinding
import norbevel.novi.sportsbook.models.betslip2.ToggleBetData
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.views.VirtualsFabAction

import io.reactivex.disposables.Disposable

import novi.norbevel.library.managers.BetSlipManagerHandler

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PreLiveVirtualsFragment : BaseFragment<PreLivePageViewModel>() {

    /**
     * Scoped to the activity by Koin's sharedViewModel, so the FAB and markets state posted here
     * are seen by other fragments of the same activity.
     */
    override val viewModel: PreLivePageViewModel by sharedViewModel()
    private val betSlipActions: BetSlipActionsViewModel by sharedViewModel()

    /**
     * Set in onCreateView and nulled in onDestroyView; every use goes through ?. so calls outside
     * the view lifecycle do nothing.
     */
    private var binding: PreLivePageVirtualsBinding? = null

    private var disposableDeleteBetSlip: Disposable? = null

    override fun getLayoutRes()= R.layout.pre_live_page_virtuals


    override fun initLayout(view: View) {
        initBackCallBack()
        observeClear()
    }

    private fun observeClear() {
        // If no bet slip manager exists, nothing is subscribed and the stored disposable becomes
        // null; a null first element of the pair is sent to the page as an empty string.
        val disposable = BetSlipManagerHandler.getBetSlipManager()?.streamClearBetSlipVirtuals
            ?.subscribe { pair ->
                binding?.noviVirtualSportsView?.evaluateJs(pair.first.orEmpty() to pair.second)
            }
        // Dispose any earlier subscription before replacing it, so only one subscription forwards
        // clear events at a time.
        disposableDeleteBetSlip?.dispose()
        disposableDeleteBetSlip = disposable
    }

    override fun render(viewState: ViewState) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = setupBinding(layoutInflater, container)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // The callbacks and initWebView are applied on every resume because onPause destroys the
        // web view.
        viewModel.closeMarketsView()
        binding?.noviVirtualSportsView?.actionToggle(actionToggleBet)
        binding?.noviVirtualSportsView?.actionRemove(actionRemove)
        binding?.noviVirtualSportsView?.initWebView()
        binding?.noviVirtualSportsView?.actionScrollVirtuals(actionScrollCasinoVirtuals)
        viewModel.postVirtualsFab(true)
    }

    override fun onPause() {
        super.onPause()
        disposableDeleteBetSlip?.dispose()
        binding?.noviVirtualSportsView?.destroy()
    }

    fun clearVirtualSelection(compositeId: String) {
        binding?.noviVirtualSportsView?.clearVirtualSelection(compositeId)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.noviVirtualSportsView?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Counterpart of postVirtualsFab(true) in onResume, hiding the FAB once the view is gone.
        viewModel.postVirtualsFab(false)
        binding?.noviVirtualSportsView?.dispose()
        binding = null
    }

    /**
     * adds back button functionality that enables to go back to the preLivePageLanding
     */
    private fun initBackCallBack() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // popBackStack with inclusive false keeps preLivePageLanding as the top destination.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.preLivePageLanding, false)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private val actionScrollCasinoVirtuals: (VirtualsFabAction) -> Unit = {
        viewModel.postVirtualsFab(expandOrShrink = it)
    }

    private val actionToggleBet: (ToggleBetData) -> Unit = {
        BetSlipManagerHandler.toggleBet(
            it.betContextId,
            it.price,
            it.marketInstanceId,
            it.betInstanceId
        )
    }

    private fun setupBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ) = PreLivePageVirtualsBinding.inflate(layoutInflater, container, false)

    /**
     * Only bets already in the slip are removed. For betContextId 12 and betInstanceId 345,
     * compositeId is "e12-345". If the selection has no marketId, the lambda returns without
     * removing anything.
     */
    private val actionRemove: (ToggleBetData) -> Unit = actionRemove@{ toggleItemData ->
        val betSlipSelection =
            BetSlipManagerHandler.getBetSlipManager()?.getSelection(toggleItemData.betInstanceId)
        if (betSlipSelection != null)
            BetSlipManagerHandler.getBetSlipManager()?.removeBet(
                selectionId = betSlipSelection.id,
                compositeId = "e" + betSlipSelection.betContextId + "-" + betSlipSelection.betInstanceState?.betInstanceId,
                marketId = betSlipSelection.betInstanceState?.marketId ?: return@actionRemove,
                marketInstanceId = betSlipSelection.betInstanceState?.marketInstanceId,
                betContextId = betSlipSelection.betContextId.toString()
            )
    }
}
