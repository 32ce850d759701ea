/*
 * Bottom sheet dialog that shows filter items from a shared view model in a wrapping flexbox
 * RecyclerView. In onCreate it subscribes to the view model's adapter stream, and each emission
 * installs the adapter when one is present and then submits the item list. When the dialog shows,
 * it fetches the sheet's BottomSheetBehavior, expands it and attaches a callback. That callback
 * blocks dragging while the list is scrolled and dismisses the sheet once it is collapsed or
 * hidden. onDestroy clears the list, detaches the callback and stops the observation.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetHistoryBetsBottomSheetBinding
import norbevel.novi.sportsbook.ui.viewmodels.userbets.BetHistoryBetsFiltersBottomSheetViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bottom sheet that lists the bet history filters
 */
class BetHistoryBetsFiltersBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager) =
            BetHistoryBetsFiltersBottomSheet().show(fragmentManager, TAG)

        /**
         * Collapsing the sheet, rather than dismissing it, makes the state callback call
         * safeDismiss. Nothing happens if no sheet with TAG exists or its behavior is still null.
         */
        fun hide(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? BetHistoryBetsFiltersBottomSheet)
                ?.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        const val TAG: String = "BetHistoryBetsFiltersBottomSheet.TAG"
    }

    private var binding: BetHistoryBetsBottomSheetBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the adapter binder kept in it
     * can outlive this fragment.
     */
    private val betHistoryBottomSheetViewModel: BetHistoryBetsFiltersBottomSheetViewModel by sharedViewModel()
    /**
     * Assigned only in the show listener, so it is null until the dialog first shows.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, before the view exists, is paired with stopObservation in onDestroy.
        setUpAdapter()
    }

    private fun setUpAdapter() {
        betHistoryBottomSheetViewModel.observeAdapter(this, adapterObserver)
    }

    private val adapterObserver by lazy {
        // The first element is an optional new binder; the second is the items to show.
        Observer<Pair<AdapterBinder,List<Any>>> {
            // A new binder is stored in the view model and attached to the recycler; if it is
            // null, the previously stored binder keeps being used.
            it?.first?.apply {
                betHistoryBottomSheetViewModel.setAdapter(this)
                initRecycler(this)
            }
            // Submits a mutable copy of the items; a null pair or list submits null.
            betHistoryBottomSheetViewModel.adapterBinder?.submitList(it?.second?.toMutableList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BetHistoryBetsBottomSheetBinding.inflate(layoutInflater, container, false)
        // The behavior can only be read once the dialog has created its design_bottom_sheet view,
        // hence the show listener.
        dialog?.setOnShowListener {
            (it as BottomSheetDialog?)?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheetView ->
                bottomSheetBehavior = BottomSheetBehavior.from(sheetView)
            }
            // Opens fully expanded instead of at peek height.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }
        return binding?.root
    }

    override fun getTheme(): Int = R.style.CustomTransparentBottomSheetDialogThemeBinders

    override fun onDestroy() {
        super.onDestroy()
        // The binder is held by the shared view model, so its items are cleared explicitly here.
        betHistoryBottomSheetViewModel.adapterBinder?.submitList(null)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        stopObservation()
    }

    private fun stopObservation() {
        betHistoryBottomSheetViewModel.stopAdapterObservation(this)
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging is only allowed while the list is scrolled to the top
            if(binding?.betHistoryBottomSheetRecyclerView?.computeVerticalScrollOffset() != 0){
                // For example, with a scroll offset of 120, a drag is snapped back to EXPANDED so
                // the gesture does not pull the sheet down; at offset 0 the drag proceeds.
                if(newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                safeDismiss()
            }
            // Collapsed is treated as closed, which is what makes hide() in the companion dismiss
            // the sheet.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun initRecycler(adapterBinder: AdapterBinder) {
        // A row direction with wrap lays the items out side by side, flowing onto new lines.
        binding?.betHistoryBottomSheetRecyclerView?.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        // The cast throws if the binder is not a RecyclerView.Adapter.
        binding?.betHistoryBottomSheetRecyclerView?.adapter = adapterBinder as RecyclerView.Adapter<*>
        binding?.betHistoryBottomSheetRecyclerView?.isNestedScrollingEnabled = false
        binding?.betHistoryBottomSheetRecyclerView?.disableChangeAnimation()
    }
}
