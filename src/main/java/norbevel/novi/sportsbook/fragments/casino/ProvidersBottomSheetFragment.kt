/*
 * Shows casino providers in a three-column grid inside a bottom sheet, driven by a view model
 * shared with the host activity. The origin id and skip-navigation flag come from the arguments
 * set by newInstance. onViewCreated gives the origin to the view model and resets its data.
 * onResume observes a pair of (buttons enabled, provider list) and triggers a fetch, and onPause
 * stops that observation. The clear and apply buttons respond only while the observed flag is
 * true, and onDismiss always reverts the view model to the selected-only data for the origin.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FragmentCasinoProvidersBottomSheetBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.models.casino.models.SortingOptions
import norbevel.novi.sportsbook.ui.binders.casino.ProvidersBottomSheetCasinoBinder
import norbevel.novi.sportsbook.ui.viewmodels.casino.ProvidersBottomSheetViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SortingAction
import norbevel.novi.sportsbook.ui.views.CasinoSpinnerAdapter
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProvidersBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so provider selections outlive this
     * sheet instance.
     */
    private val providersBottomViewModel by sharedViewModel<ProvidersBottomSheetViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; every access is null-safe,
     * so late callbacks become no-ops instead of touching a destroyed view.
     */
    private var binding: FragmentCasinoProvidersBottomSheetBinding? = null
    private var bottomSheetBehavior : BottomSheetBehavior<View>? = null
    /**
     * Stays null when the fragment has no arguments, which skips setOrigin, resetData, the dismiss
     * reset and the apply navigation; with arguments but no key, getInt yields 0.
     */
    private var originFragment : Int? = null
    private var skipNavigation = false

    /**
     * Runs for every dismissal path (the dismiss button, hiding, collapsing, or applying), so
     * unapplied selections are discarded unless postSelectedProviders stored them first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        originFragment?.let { providersBottomViewModel.resetDataToSelectedOnly(it) }
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // While the list is scrolled, a drag keeps the sheet expanded instead of moving it
            val relatedView = binding?.relatedMatchRecycler
            // A null binding also passes this test, because null != 0; at offset 0 (list at top) a
            // drag is left alone and can move the sheet.
            if (relatedView?.computeVerticalScrollOffset() != 0)
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                safeDismiss()
            // Treating collapse like hide means the sheet never rests half-open: any drag that
            // settles below expanded closes it.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                safeDismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originFragment = arguments?.getInt(ORIGIN)
        skipNavigation = arguments?.getBoolean(SKIP_NAV) ?: false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The sheet container only exists once the dialog is shown, so the behavior is looked up
        // here, forced to expanded, and given the callback.
        dialog?.setOnShowListener { dialogInterface ->

            val bottomSheetDialog = dialogInterface as BottomSheetDialog?

            bottomSheetDialog?.findViewById<View>(
                R.id.design_bottom_sheet
            )?.let {

                bottomSheetBehavior = BottomSheetBehavior.from(it)

                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        binding = FragmentCasinoProvidersBottomSheetBinding.inflate(inflater, container, false)


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        initClickListeners()

        initSpinnerSorting()
        // setOrigin is called before resetData, so the reset runs with the origin already recorded
        // in the view model.
        originFragment?.let {
            providersBottomViewModel.setOrigin(it)
            providersBottomViewModel.resetData(it)
        }
    }

    private fun initSpinnerSorting() {
        binding?.providers?.sortProvidersImage?.setOnClickListener { v ->
            val dialog = this.activity ?: return@setOnClickListener

            val titles = resources.getStringArray(R.array.providers_sort_array)
            handlePopUp(dialog, v, titles, providersBottomViewModel.sorting)
        }
    }

    private fun handlePopUp(activity: Activity, view: View, titles: Array<String>, selected: SortingAction){
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.custom_casino_sorting_dialog, null)
        val lstMultiChoice = customView.findViewById<ListView>(R.id.sortingListView)
        val listMultiChoiceContents = ArrayList<SortingOptions>()

        // Only the first two titles can be checked: index 0 when sorting is POPULAR, index 1 when
        // ALPHABETIC; e.g. ALPHABETIC with two titles gives [false, true].
        titles.forEachIndexed { index, title ->
            val checked =
                if (index == 0)
                    selected == SortingAction.POPULAR
                else {
                    index == 1 && selected == SortingAction.ALPHABETIC
                }
            listMultiChoiceContents.add(
                SortingOptions(
                    title,
                    checked
                )
            )

        }

        val multiChoiceListAdapter = CasinoSpinnerAdapter(activity, listMultiChoiceContents)

        lstMultiChoice.adapter = multiChoiceListAdapter

        // Passing true makes the popup focusable, and together with isOutsideTouchable a tap
        // outside closes it.
        val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Positions past 1 change nothing but still close the popup.
        lstMultiChoice.setOnItemClickListener { _, _, position, _ ->
            when(position){
                0 -> providersBottomViewModel.updateUserSorting(SortingAction.POPULAR)
                1 -> providersBottomViewModel.updateUserSorting(SortingAction.ALPHABETIC)
            }
            popupWindow.dismiss()
        }


        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(view, view.width-customView.width, 0)
    }

    override fun onResume() {
        super.onResume()
        // Observation is tied to the view lifecycle; pair.first drives the button state and
        // pair.second feeds the grid and the count label.
        providersBottomViewModel.observeProviders(viewLifecycleOwner) {
            submitList(it.second)
            binding?.providers?.count?.text = it.second.size.toString()
            updateButtonsViewState(it.first)
        }
        providersBottomViewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observe in onResume, so each resume registers afresh and fetchData runs
        // again.
        providersBottomViewModel.stopObservation(this)
    }

    override fun onDestroy() {
        // The behavior is held only through this field, so the callback is detached here to stop
        // it dismissing after destruction.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        binding = null
        super.onDestroy()
    }


    /**
     * The list is forwarded only when the adapter is an AdapterBinder; any other adapter type
     * silently drops it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun submitList(list: List<*>){
        binding?.relatedMatchRecycler?.adapter?.let {
            (it as? AdapterBinder)?.submitList(list as List<Any>)
        }
    }

    /**
     * Held as a lambda so the observer and the clear button share one toggle.
     */
    private val updateButtonsViewState = { enabledButtons: Boolean ->
        if (enabledButtons) enableButtons() else disableButtons()
    }

    /**
     * Looks up the view model's handler on every tap rather than capturing it once when the binder
     * is built.
     */
    private val providerSelected = { model: CasinoProvidersChipModel ->
        providersBottomViewModel.providerSelected().invoke(model)
    }

    private fun getBaseBottomSheetAdapterBinder(): AdapterBinder =
        this.getAdapterBinder(
            ProvidersBottomSheetCasinoBinder(
                providerSelected
            )
        )


    private fun initRecyclerView() {
        binding?.relatedMatchRecycler?.apply {
            adapter = getBaseBottomSheetAdapterBinder()
            // Three columns, vertical, not reversed.
            layoutManager = GridLayoutManager(this@ProvidersBottomSheetFragment.context, 3, GridLayoutManager.VERTICAL, false)
        }
    }


    private fun initClickListeners() {
        binding?.dismiss?.setSafeOnClickListener {
            safeDismiss()
        }
    }

    /**
     * Navigation uses the origin passed in plus a localized title, which becomes empty if the
     * context is gone; the sheet is dismissed whether or not navigation happened.
     */
    private fun goToProvidersFragmentIfNeedIt(originFragment: Int) {
        if (!skipNavigation) {
            activity?.let {
                val name = context?.getString(R.string.casino_providers_title) ?: ""
                it.navigateToAction(CasinoFragmentDirections.actionCasinoToAllGames("providers", originFragment, name))
            }
        }

        safeDismiss()
    }

    override fun getTheme(): Int = R.style.CustomTransparentBottomSheetDialogThemeBinders

    /**
     * Fades both buttons to half opacity and removes their click listeners, so taps do nothing
     * until enableButtons runs.
     */
    private fun disableButtons() {
        binding?.buttons?.secondButtonView?.animate()?.alpha(0.5F)?.setDuration(150)?.start()
        binding?.buttons?.firstButtonView?.animate()?.alpha(0.5F)?.setDuration(150)?.start()
        binding?.buttons?.buttonLeft?.setOnClickListener(null)
        binding?.buttons?.buttonRight?.setOnClickListener(null)
    }

    private fun enableButtons() {
        binding?.buttons?.firstButtonView?.animate()?.alpha(1F)?.setDuration(150)?.start()
        binding?.buttons?.secondButtonView?.animate()?.alpha(1F)?.setDuration(150)?.start()
        binding?.buttons?.buttonLeft?.setOnClickListener {
            // Disables the buttons right away instead of waiting for the next observed emission.
            providersBottomViewModel.clearProviders()
            updateButtonsViewState(false)
        }
        binding?.buttons?.buttonRight?.setOnClickListener {
            // The selection is posted before dismissal, so the onDismiss reset sees the posted
            // providers as selected.
            providersBottomViewModel.postSelectedProviders()
            originFragment?.let { origin -> goToProvidersFragmentIfNeedIt(origin) }
        }
    }



    companion object {

        private const val ORIGIN = "origin"
        private const val SKIP_NAV = "skipNav"

        /**
         * The only place ORIGIN and SKIP_NAV are written; skipNavigation defaults to false, so
         * applying navigates unless the caller opts out.
         */
        @JvmStatic
        fun newInstance(originFragment: Int, skipNavigation: Boolean = false) = ProvidersBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putInt(ORIGIN, originFragment)
                putBoolean(SKIP_NAV, skipNavigation)
            }
        }
    }
}
