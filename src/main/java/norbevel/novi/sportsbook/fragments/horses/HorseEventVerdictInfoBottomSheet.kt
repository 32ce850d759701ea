/*
 * Shows verdict info for a horse event in a bottom sheet that opens fully expanded and cannot be
 * dragged. newInstance copies the model into the fragment arguments, onCreate reads it back, and
 * onViewCreated binds it into the inflated layout. The sheet behaviour is only obtained when the
 * dialog is shown, so the state callback and onDestroy work through a nullable reference that
 * stays null until then. Collapsing or hiding the sheet dismisses the fragment.
 */
package norbevel.novi.sportsbook.fragments.horses

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HorseEventVerdictInfoBottomSheetLayoutBinding
import norbevel.novi.sportsbook.models.horses.HorseEventVerdictInfoModel
import norbevel.novi.sportsbook.utils.extensions.removeHorseEventVerdictSpecialCharacters
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HorseEventVerdictInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in the show listener. It is null before the dialog is shown or when the sheet view is
     * not found, and then the ?. calls on it do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var model: HorseEventVerdictInfoModel? = null
    private var binding: HorseEventVerdictInfoBottomSheetLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Null when no arguments were set or the stored value is null. The views then get a hidden
        // logo layout and empty info text.
        model = arguments?.getParcelable(VERDICT_INFO_ARG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HorseEventVerdictInfoBottomSheetLayoutBinding.inflate(inflater, container, false)

        // The sheet lookup waits until show time, when the dialog holds the bottom sheet container
        // that BottomSheetBehavior.from needs.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.isDraggable = false
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // imageLogo only decides visibility. The logo shown is always the fixed
            // ic_verdict_racingpost drawable, and none is set while the fragment has no context.
            if (model?.imageLogo.isNullOrEmpty()) {
                verdictLayout.visibility = View.GONE
            } else {
                verdictLayout.visibility = View.VISIBLE
                verdictLogo.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_verdict_racingpost) })
            }
            // A missing model or subtitle gives empty text.
            infoText.text = model?.subTitleInfo ?: ""
            content.text = model?.content.removeHorseEventVerdictSpecialCharacters()
        }
    }

    override fun onDestroy() {
        // Detaches the callback so the behaviour no longer calls into this fragment once it is
        // destroyed.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        binding = null
        super.onDestroy()
    }

    private var bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Dragging snaps the sheet back to expanded
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Collapse and hide both close the fragment through safeDismiss. Other states,
                // such as settling or expanded, are ignored.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    safeDismiss(this@HorseEventVerdictInfoBottomSheet)
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    safeDismiss(this@HorseEventVerdictInfoBottomSheet)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            /*Do Nothing*/
        }
    }

    companion object {

        const val VERDICT_INFO_ARG = "VERDICT_INFO_ARG"
        const val TAG = "HorseEventVerdictInfo.TAG"

        @JvmStatic
        fun newInstance(args: Bundle) =
            HorseEventVerdictInfoBottomSheet().apply {
                // as? turns a value of any other Parcelable type into null, and the new arguments
                // then hold null. For example, a bundle built for a different model gives a sheet
                // with a hidden logo layout and empty info text.
                val model = args.getParcelable<Parcelable>(VERDICT_INFO_ARG) as? HorseEventVerdictInfoModel
                arguments =
                    Bundle().apply { putParcelable(VERDICT_INFO_ARG, model) }
            }
    }
}
