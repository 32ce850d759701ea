/*
 * Shows the cash-out rules of one bet as rows in a bottom sheet that the user cannot drag by
 * default. Binders build the rows and are wired to listeners from PartialCashOutConformer, which
 * this class implements with its own view model and one shared with the activity. The list comes
 * from the Loaded state of its view model. The shared view model also switches dragging on and off
 * for the headline row and can ask the sheet to close; closing, in turn, signals the screen below
 * through it. updateInstance either opens a new sheet with the model as its argument or pushes the
 * model into the sheet already shown under TAG.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.BottomSheetPartialCashOutBinding
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.ApplyPartialCashOutBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.AutoCashOutBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.PartialCashOutBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.PartialCashOutHeadlineBinder
import norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders.StopLossCashOutBinder
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The cash-out rules of one open bet: a partial cash-out, an auto cash-out threshold and a stop
 * loss. The rows report to [PartialCashOutConformer]; the rules the user applies go to the
 * screen below through the shared [PartialCashoutListenersViewModel].
 */
class PartialCashOutBottomSheet : BottomSheetDialogFragment(), PartialCashOutConformer {

    /**
     * Scoped to this sheet; it holds the rows' data.
     */
    override val viewModel: PartialCashOutViewModel by viewModel()

    /**
     * Shared with the activity, so the screen below and this sheet talk through one instance.
     */
    override val listenersViewModel: PartialCashoutListenersViewModel by sharedViewModel()

    private var binding: BottomSheetPartialCashOutBinding? = null

    private var adapterBinder: AdapterBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetPartialCashOutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            // The sheet follows a drag only from its headline, so the rows' sliders keep theirs.
            isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (adapterBinder == null) {
            // Built once per fragment instance and reused when the view is recreated. The last
            // lambda, given to the apply row, closes the sheet.
            adapterBinder = getAdapterBinder(
                PartialCashOutHeadlineBinder(listenersViewModel.getDragBottomSheetCallback()),
                PartialCashOutBinder(
                    partialCashoutListener,
                    partialCashoutProgressListener,
                    partialCashoutAmountListener,
                    getPartialCashoutKeyboardListener(PartialType.PARTIALCASHOUT)
                ),
                AutoCashOutBinder(
                    autoCashOutSwitchListener,
                    autoCashoutAmountListener,
                    removeRuleActionListener,
                    getPartialCashoutKeyboardListener(PartialType.AUTOCASHOUT),
                    partialAutoCashoutProgressListener
                ),
                StopLossCashOutBinder(
                    stopLossCashoutListener,
                    stopLossUserAmountListener,
                    removeRuleActionListener,
                    getPartialCashoutKeyboardListener(PartialType.STOPLOSSCASHOUT),
                    partialStopLossCashoutProgressListener
                ),
                ApplyPartialCashOutBinder(
                    partialApplyButtonListener,
                    partialApplyButtonActionListener
                ) { safeDismiss() }
            )
        }
        binding?.partialCashoutRecycler?.adapter = adapterBinder

        // Any value other than true, null included, leaves the sheet not draggable.
        listenersViewModel.observeDragBottomSheetCallback(viewLifecycleOwner) { draggable ->
            (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable == true
        }
        listenersViewModel.observeDismissRequestPartialBottomSheetLiveData(viewLifecycleOwner) {
            safeDismiss()
        }
        // Other states leave the list as it is. A result that is not a List is submitted as null.
        viewModel.observe(viewLifecycleOwner) { viewState ->
            if (viewState is ViewState.Loaded<*>) {
                adapterBinder?.submitList(viewState.result as? List<Any>)
            }
        }

        // Only on first creation; after a restore the argument is not loaded into the view model
        // again.
        if (savedInstanceState == null) {
            arguments?.getParcelable<PartialCashoutModel>(MODEL)?.let { initData(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The open bet is let go, so the screen below stops sending it here.
        listenersViewModel.getDismissRequestUserBetsFragmentCallback().invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The key that updateInstance uses to find an open sheet.
         */
        const val TAG = "PartialCashOutSheet.TAG"
        private const val MODEL = "PARTIAL_CASHOUT_MODEL"

        /**
         * Opens the sheet for [model], or refreshes the one already open with its new values.
         */
        fun updateInstance(fragmentManager: FragmentManager, model: PartialCashoutModel) {
            // A sheet that is already open takes the new values, and no second sheet opens.
            val current = fragmentManager.findFragmentByTag(TAG) as? PartialCashOutBottomSheet
            if (current != null) {
                current.updateData(model)
                return
            }
            // With the state saved, show would throw, so the update is dropped.
            if (fragmentManager.isStateSaved) return
            PartialCashOutBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(MODEL, model) }
            }.show(fragmentManager, TAG)
        }
    }
}
