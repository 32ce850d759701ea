/*
 * Shows a full-screen list of market titles and odds for one live event, fed by a view model, and
 * ties it to a shared bet slip view model. newInstance stores the rotation status and event id in
 * arguments and keeps a callback. initLayout builds the adapter and wires the close, swipe and
 * expand controls, and onResume starts the observers and fetches the event. The bet slip sheet
 * state shows or closes BetslipFullScreenFragment, and onStatusReceived passes rotation changes to
 * the list and to that fragment.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentLiveEventScreenBinding
import norbevel.novi.sportsbook.ui.adapters.binders.LiveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventMarketTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventOddsEmptyFullScreenBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventFullScreenViewModel
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.fragmentActivity
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.webclients.RotationListener
import java.lang.ref.WeakReference
import novi.norbevel.library.managers.BetSlipBetType
import novi.norbevel.library.managers.BetSlipSheetState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveEventFullScreenFragment : BaseFragment<LiveEventFullScreenViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_live_event_screen
    override val viewModel: LiveEventFullScreenViewModel by viewModel()
    private val betSlipViewModel: BetSlipActionsViewModel by sharedViewModel()
    /**
     * Called with false when this fragment dismisses itself; set only in newInstance and cleared
     * in onDestroyView.
     */
    private var onAddRemoveCallback: ((Boolean) -> Unit)? = null
    /**
     * Kept on the fragment instance, so a recreated view reuses the same adapter and its binders.
     */
    private var mainAdapter: AdapterBinder? =null
    private var binding: FragmentLiveEventScreenBinding? = null

    /**
     * Lazy, so the same observer instance is passed to both observeExpandCollapse and
     * stopExpandCollapseObservation.
     */
    private val expandCollapseBtnObserver: Observer<ExpandedCollapsedState> by lazy {
        Observer {
            // A null state leaves the button icon unchanged.
            it ?: return@Observer
            binding?.headerExpandCollapseBtn?.setImageResource(if (it.isExpanded) R.drawable.ic_collapse_live_stream else R.drawable.ic_expand_live_stream)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLiveEventScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        binding?.liveEventRecyclerView?.disableChangeAnimation()
        // Built only on the first call; the empty-state binder receives the dismiss lambda so it
        // can close this fragment.
        mainAdapter =  if (mainAdapter == null)
            this.getAdapterBinder(LiveEventMarketTitleBinder({}, viewModel.handleMarketArrowClick(), {}),
                LiveEventOddsBinder(),
                LiveEventOddsEmptyFullScreenBinder(dismissEventOddsFragment()))
        else mainAdapter

        // Attaches the adapter only when the list has none, so a repeated initLayout does not
        // replace the adapter.
        if(binding?.liveEventRecyclerView?.adapter == null){
            binding?.liveEventRecyclerView?.itemAnimator = null
            binding?.liveEventRecyclerView?.adapter = mainAdapter
        }
        // dismissEventOddsFragment returns a lambda, so it has to be invoked with Unit to run.
        binding?.headerCloseBtn?.setOnClickListener { dismissEventOddsFragment()(Unit) }
        binding?.headerExpandCollapseBtnContainer?.setOnClickListener { viewModel.handleMarketsExpandCollapseState()(Unit) }
        binding?.liveEventRecyclerView?.onSwipeRight = { dismissEventOddsFragment()(Unit) }

        // Decodes the enum name stored by newInstance or onStatusReceived; if the key is absent,
        // valueOf("") throws IllegalArgumentException.
        val status = arguments?.let { RotationListener.RotationStatus.valueOf(it.getString(ROTATION_STATUS) ?: "") } as RotationListener.RotationStatus
        binding?.liveEventRecyclerView?.notifyForRotationChange()?.invoke(status)
    }



    override fun onResume() {
        super.onResume()
        // The slip is cleared first, and only after clearing completes is it switched to
        // single-bet mode for this screen.
        betSlipViewModel.clearBetSlipWithCallback(callBack = {
            betSlipViewModel.setIsFullScreenBetSlip(BetSlipBetType.SINGLE_BET_BETSLIP)
        })
        observeFullScreenSheetState()
        // Tied to viewLifecycleOwner, and also removed explicitly in onPause.
        viewModel.observeExpandCollapse(viewLifecycleOwner, expandCollapseBtnObserver)
        // getInt returns 0 when EVENT_ID is absent, so fetchData would be called with 0.
        arguments?.let { bundle ->
            viewModel.fetchData(bundle.getInt(EVENT_ID))
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores multiple-bet mode before clearing; the observers are stopped only once the
        // clear callback runs.
        betSlipViewModel.setIsFullScreenBetSlip(BetSlipBetType.MULTIPLE_BET_BETSLIP)
        betSlipViewModel.clearBetSlipWithCallback(callBack = {
            betSlipViewModel.stopFullScreenSheetStateObservation(this)
            viewModel.stopExpandCollapseObservation(expandCollapseBtnObserver)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is detached while the binding still exists, then the binding is dropped.
        binding?.liveEventRecyclerView?.detach()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onAddRemoveCallback = null
    }


    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
                // Loaded results are cast to a list and diffed by the adapter; Loading and Error
                // states leave the list as it is.
                mainAdapter?.submitList(viewState.result as List<*>)
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }


    fun onStatusReceived(status: RotationListener.RotationStatus) {
        // Stores the new status in arguments so later reads in initLayout and in the OPEN sheet
        // bundle see it.
        arguments?.putEnum(ROTATION_STATUS, status)
        binding?.liveEventRecyclerView?.notifyForRotationChange()?.let {
            it(status)
            // The bet slip fragment is notified only when the list returns a rotation handler and
            // the tagged fragment is a BetslipFullScreenFragment.
            context?.fragmentActivity()?.supportFragmentManager?.findFragmentByTag("BetSlipFullScreenFragment")?.let {
                if(it !is BetslipFullScreenFragment)return@let
                it.notifyHasRotated(status)
            }
        }
    }


    fun dismissEventOddsFragment(): (Unit) -> Unit {
        return {
            // The owner is told the fragment is going away before the removal is committed.
            onAddRemoveCallback?.let { it1 -> it1(false) }
            // commitAllowingStateLoss lets the removal run even after the activity has saved its
            // state.
            context?.fragmentActivity()?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }



    private fun observeFullScreenSheetState() {
        betSlipViewModel.observeFullScreenSheetState(viewLifecycleOwner){
            // Each emission carries the sheet type, the selected bet count and the open or close
            // state.
            val (bottomSheetType, numberOfSelectedBets,betSlipSheetState) = it
            when(betSlipSheetState) {
                BetSlipSheetState.OPEN -> {
                    // The bet slip receives the current rotation status, so it lays out in the
                    // same orientation as this list.
                    val bundle = Bundle().apply {
                        putEnum(ROTATION_STATUS, arguments?.let { args -> RotationListener.RotationStatus.valueOf(args.getString(ROTATION_STATUS) ?: "") } as RotationListener.RotationStatus)
                    }
                    BetslipFullScreenFragment.show(WeakReference(activity?.window),bundle,bottomSheetType,numberOfSelectedBets)
                }
                BetSlipSheetState.CLOSE -> {
                    // Only the selected bet count is passed when closing; other states are
                    // ignored.
                    BetslipFullScreenFragment.closeBetSlip(numberOfSelectedBets)
                }
                else -> {
                }
            }
        }
    }


    companion object {
        const val TAG = "LiveEventFullScreenFragment.TAG"
        const val EVENT_ID = "EVENT_ID"
        const val ROTATION_STATUS = "ROTATION_STATUS"

        @JvmStatic
        fun newInstance(args: Bundle, callback: (Boolean)-> Unit): LiveEventFullScreenFragment {
            return LiveEventFullScreenFragment().apply {
                // An unknown or missing status name throws here, before the fragment is returned.
                val status = RotationListener.RotationStatus.valueOf(args.getString(ROTATION_STATUS) ?: "")
                val eventId = args.getInt(EVENT_ID)

                arguments = Bundle().apply {
                    putEnum(ROTATION_STATUS, status)
                    putInt(EVENT_ID, eventId)
                }
                this.onAddRemoveCallback = callback
            }
        }
    }
}
