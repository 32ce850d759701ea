/*
 * Shows a bottom sheet that stays fully expanded and cannot be dragged. Its list rows come from a
 * LiveNotificationViewModel shared through Koin's sharedViewModel. The view model is observed in
 * onViewCreated, and render submits a list only for a Loaded state, so Loading and Error leave the
 * current rows in place. The button binder receives closeDialog, which lets a row close the sheet.
 * When the dialog shows, its design_bottom_sheet view gets a behavior that is forced expanded and
 * watched by a callback that reverses drags and dismisses on hide.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.binders.liveEventNotification.LiveNotificationBottomSheetBinder
import norbevel.novi.sportsbook.ui.binders.liveEventNotification.LiveNotificationBottomSheetButtonBinder
import norbevel.novi.sportsbook.ui.binders.liveEventNotification.LiveNotificationBottomSheetTitleBinder
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class LiveEventNotificationBottomSheet : BaseBottomSheet() {

    /**
     * Stays null until the show listener runs, so every use goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    private val viewModel by sharedViewModel<LiveNotificationViewModel> { parametersOf(context) }

    /**
     * Handed to the button binder so a button row can dismiss the sheet. The Unit parameter fits
     * the binder's callback shape.
     */
    private val closeDialog: (Unit) -> Unit = {
        safeDismiss()
    }

    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder {
        return this.getAdapterBinder(LiveNotificationBottomSheetBinder(),
            LiveNotificationBottomSheetButtonBinder(closeDialog),
            LiveNotificationBottomSheetTitleBinder()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observe(viewLifecycleOwner, ::render)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is registered here, but the sheet view and its behavior are looked up only
        // when the dialog is actually shown.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Turning off dragging works with the callback below to keep the sheet pinned at
                // STATE_EXPANDED.
                bottomSheetBehavior?.isDraggable = false
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        // Safe calls mean no click handler is attached if binding or dismissInternalView is absent
        // at this point.
        binding?.root?.findViewById<View>(R.id.dismissInternalView)?.setSafeOnClickListener {
            safeDismiss()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {}
            is ViewState.Error -> {}
            is ViewState.Loaded<*> -> {
                val result = viewState.result
                // A Loaded result that is not a List becomes an empty list, which clears the rows.
                // The element type is not checked.
                submitList((result as? List<Any>).orEmpty())
            }
            else -> {}
        }
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any drag that still starts is snapped back to expanded, a second guard next to
            // isDraggable = false.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Reaching the hidden state dismisses the dialog, so the fragment never remains open
            // behind an invisible sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

}
