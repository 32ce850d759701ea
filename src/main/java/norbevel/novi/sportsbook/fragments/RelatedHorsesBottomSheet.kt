/*
 * Shows a bottom sheet that lists related horse events from the shared HorseEventViewModel's
 * drop-down data and lets the user pick one. The adapter is built once in onCreate with a callback
 * that loads the chosen event and closes the sheet, while the view is rebuilt for each view
 * lifecycle. When the dialog shows, the sheet is forced to expanded and a state callback is
 * attached. That callback turns a collapse or hide into a dismissal, and it is removed in
 * onDestroy. Dismissal also stops the view model's related-games observation.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedHorsesBottomBinding
import norbevel.novi.sportsbook.ui.adapters.binders.horses.RelatedHorsesBinder
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RelatedHorsesBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so the event requested here is loaded into the activity's
     * instance rather than one owned by this sheet.
     */
    private val viewModel: HorseEventViewModel by sharedViewModel()

    private var adapterBinder: AdapterBinder? = null

    private var binding: RelatedHorsesBottomBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance rather than once per view, so the same adapter
        // outlives onDestroyView and is reattached in onViewCreated.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(RelatedHorsesBinder(updateSelectedEvent()))
        }
    }

    /**
     * Item clicks pass an Int id: the event for that id is requested from the view model, and then
     * the sheet closes.
     */
    private fun updateSelectedEvent(): (Int) -> Unit {
        return {
            viewModel.getEvent(it)
            safeDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RelatedHorsesBottomBinding.inflate(layoutInflater, container, false)

        // The behavior is read from the dialog's sheet container once the dialog is shown. If that
        // container is not found, bottomSheetBehavior stays null and both the expansion and the
        // callback registration are skipped.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog?
            val bottomSheetView =
                bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetView?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }

            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not held. Every later use of binding is
        // null-checked, including in the sheet callback.
        binding = null
    }

    override fun getTheme(): Int = R.style.CustomTransparentBottomSheetDialogThemeBinders

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissOnClick()

        binding?.relatedHorsesRecyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.relatedHorsesRecyclerView?.adapter = adapterBinder
        // Turns off nested scrolling for the list, so its scrolls are not passed on to the sheet
        // as nested scrolls.
        binding?.relatedHorsesRecyclerView?.isNestedScrollingEnabled = false
        // Each emission replaces the adapter's whole list. The cast hands the untyped list to the
        // binder.
        viewModel.observeDropDown(
            viewLifecycleOwner
        ) {
            adapterBinder?.submitList(it as List<Any>?)
        }
    }

    private fun dismissOnClick() {
        // Tapping either the root view or the dismiss button closes the sheet.
        view?.setSafeOnClickListener { safeDismiss() }
        binding?.dismiss?.setSafeOnClickListener { safeDismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the related-games observation tied to this view lifecycle once the sheet goes
        // away.
        viewModel.stopObservationRelatedGames(viewLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in the show listener, so the behavior no longer holds it.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
    }

    // Keeps the sheet expanded while the list is scrolled; dismisses it once hidden or collapsed.
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val recyclerViewOffset =
                binding?.relatedHorsesRecyclerView?.computeVerticalScrollOffset()
            // A null offset, meaning no binding, counts like a scrolled list. For example, an
            // offset of 120 when a drag starts snaps the sheet back to expanded, while an offset
            // of 0 lets the drag go on.
            if ((recyclerViewOffset != 0 || recyclerViewOffset == null) &&
                newState == BottomSheetBehavior.STATE_DRAGGING
            ) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                safeDismiss()
            }
            // The sheet opens expanded, so reaching collapsed means it was dragged down. That is
            // treated as a close, just like hidden.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object {
        const val TAG = "RelatedHorsesBottomSheet.TAG"
        private const val MODEL_ARG = "RelatedHorsesBottomSheet.MODEL_ARG"

        /**
         * Takes no arguments; the sheet gets all its data from the shared view model.
         */
        @JvmStatic
        fun newInstance(): RelatedHorsesBottomSheet = RelatedHorsesBottomSheet()
    }
}
