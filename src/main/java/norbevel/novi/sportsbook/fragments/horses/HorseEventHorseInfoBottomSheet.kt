/*
 * Shows a bottom sheet with details for one horse. The horse header parcel passed in the arguments
 * is used with the shared HorseEventViewModel to get the horse info model and its bet item, which
 * then fill a header section and two recycler lists. onCreate reads the argument and queries the
 * view model, onCreateView inflates the layout and sets up the sheet behavior once the dialog
 * shows, and onViewCreated attaches the adapters before submitting data. The sheet opens expanded
 * with dragging disabled, and a move to collapsed or hidden dismisses it.
 */
package norbevel.novi.sportsbook.fragments.horses

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HorseEventHorseInfoBottomSheetLayoutBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoHeaderModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.InfoOddHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventHorseInfoCommentModelBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventHorseInfoEmptyViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventHorseInfoFormItemBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventHorseInfoHeaderItemBinder
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.ui.views.PreliveHorseInfoOddViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HorseEventHorseInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {
        //Static Properties
        const val TAG = "HorseEventHorseInfoBottomSheet.TAG"

        const val HORSE_INFO_ARG = "HORSE_INFO_ARG"

        @JvmStatic
        fun newInstance(args: Bundle): HorseEventHorseInfoBottomSheet {
            return HorseEventHorseInfoBottomSheet().apply {
                // The as? cast gives null when the parcel is missing or of another type, and that
                // null is still stored, so onCreate later finds no model and uses an empty id.
                val infoOddModel = args.getParcelable<Parcelable>(HORSE_INFO_ARG) as? InfoOddHeaderModel
                arguments = Bundle().apply {
                    putParcelable(HORSE_INFO_ARG, infoOddModel)
                }
            }
        }
    }

    /**
     * Null before onCreateView and after onDestroy; every use goes through ?. so calls outside
     * that window do nothing.
     */
    private var binding: HorseEventHorseInfoBottomSheetLayoutBinding? = null

    //ViewModels
    val viewModel: HorseEventViewModel by sharedViewModel()

    //Adapter binders list
    private var headerAdapter: AdapterBinder? = null
    /**
     * Both adapters are kept in fields so initRecyclerViews reuses them through ?: when the view
     * is created again.
     */
    private var infoFormAdapter: AdapterBinder? = null

    //Models
    private var model: HorseEventHorseInfoModel? = null
    private var infoOddHeaderModel: InfoOddHeaderModel? = null
    private var betItem: BetItem? = null

    //Properties
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Held in a field so that onDestroy removes the same instance that the show listener added.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Snapping back to expanded stops the sheet from resting part way, on top of
                // isDraggable being false.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    safeDismiss()
                }
                // Both collapsed and hidden end the fragment instead of leaving a peeking sheet.
                BottomSheetBehavior.STATE_COLLAPSED -> safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        infoOddHeaderModel = arguments?.getParcelable(HORSE_INFO_ARG)
        // A null code is passed as an empty string; a null header model leaves model null, so the
        // header binds blanks and the form list is skipped.
        model = infoOddHeaderModel?.let { viewModel.convertToHorseInfo(it.code ?: "") }
        // The odd is looked up even without a header model, using an empty id in that case.
        betItem = viewModel.getOddForHorseInfo(infoOddHeaderModel?.id ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HorseEventHorseInfoBottomSheetLayoutBinding.inflate(inflater, container, false)
        // The design_bottom_sheet view and its behavior are looked up only once the dialog is
        // shown, so the state, the drag lock and the callback are applied in this listener.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog?
            d?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.isDraggable = false
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }
        // Tapping dismissInternalView closes the sheet through the same path as a hide.
        binding?.root?.findViewById<View>(R.id.dismissInternalView)?.setSafeOnClickListener {
            safeDismiss()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must be attached before the bind calls so that submitList has a list to fill.
        initRecyclerViews()
        bindInfoHeader(model?.infoHeaderModel)
        model?.let { bindInfoFormCell(it) }
    }

    override fun onDestroy() {
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        binding = null
        super.onDestroy()
    }

    private fun initRecyclerViews() {
        // The form adapter built below mixes comment, form and empty-view rows in one list.
        headerAdapter = headerAdapter ?: getAdapterBinder(HorseEventHorseInfoHeaderItemBinder())
        binding?.header?.infoRecyclerView?.let {
            // Only set when empty, so an adapter already attached to the view is not replaced.
            if (it.adapter == null) {
                it.adapter = headerAdapter as RecyclerView.Adapter<*>
            }
        }
        infoFormAdapter = infoFormAdapter ?: getAdapterBinder(
            HorseEventHorseInfoCommentModelBinder(),
            HorseEventHorseInfoFormItemBinder(),
            HorseEventHorseInfoEmptyViewBinder()
        )
        binding?.infoFormRecyclerView?.let {
            if (it.adapter == null) {
                it.adapter = infoFormAdapter as RecyclerView.Adapter<*>
            }
        }
    }

    private fun bindInfoHeader(model: HorseEventHorseInfoHeaderModel?) {
        binding?.header?.let {
            it.horseName.text = model?.name ?: ""
            it.jokeyAndTrainerText.text = getString(
                R.string.horse_event_horse_info_jockey_and_trainer_text,
                model?.jockeyInfo?.first,
                model?.jockeyInfo?.second
            )
            val url = SportsUtils.getHorseImageUrl(model?.image ?: "")
            // If the image URL fails URLUtil's check, for example when no image name is given, a
            // placeholder drawable is shown instead.
            if (URLUtil.isValidUrl(url)) {
                it.horseBetImg.load(url)
            } else {
                it.horseBetImg.load(R.drawable.ic_horse_no_img)
            }
            headerAdapter?.submitList(model?.detailsList)
            it.horseBetOddView.apply {
                bind(PreliveHorseInfoOddViewModel(betItem))
                // The odd view is bound even when betItem is null, but with no id it is made
                // invisible, which still keeps its space in the layout.
                visibility = if (infoOddHeaderModel?.id == null) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    private fun bindInfoFormCell(model: HorseEventHorseInfoModel) {
        // Runs only when model is non-null; the rows come from the view model's
        // convertToHorseInfoFormList.
        infoFormAdapter?.submitList(viewModel.convertToHorseInfoFormList())
    }
}
