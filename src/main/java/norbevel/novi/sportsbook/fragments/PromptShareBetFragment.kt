/*
 * Shows a bottom-sheet prompt that is kept fully expanded and is dismissed when it hides or
 * collapses. newInstance stores a user state and a trigger source in the arguments. onViewCreated
 * reads them back and lets the lazily built PromptForBetSlipConformer set up the view for that
 * source. The binding exists only between onCreateView and onDestroyView, so the conformer must
 * first be touched inside that window.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BottomSheetSharePromptBinding
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipUserState
import norbevel.novi.sportsbook.utils.delegates.PromptForBetSlipConformer
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromptShareBetFragment : BottomSheetDialogFragment() {

    private val homeViewModel: HomeViewModel by sharedViewModel()
    private var binding: BottomSheetSharePromptBinding? = null

    /**
     * The lazy block runs on first access and dereferences binding with !!, so it must not be
     * reached before onCreateView assigns it.
     */
    private val promptForBetSlipConformer by lazy {
        PromptForBetSlipConformer(
            binding!!.weakSelf(),
            this.weakSelf(),
            homeViewModel
        )
    }

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Dragging snaps the sheet back to expanded, so the user cannot pull it partway. Reaching
     * hidden or collapsed closes the dialog.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING ->
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.STATE_HIDDEN ->
                    safeDismiss()
                BottomSheetBehavior.STATE_COLLAPSED ->
                    safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the grey bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeGrey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = BottomSheetSharePromptBinding.inflate(layoutInflater, container, false)

        // The behavior exists only once the dialog is showing, so it is looked up through the
        // sheet container in the show listener.
        dialog?.setOnShowListener {
            (it as BottomSheetDialog?)?.findViewById<View>(R.id.design_bottom_sheet)?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; later binding?. calls become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valueOf needs the stored string to be an exact constant name; an absent key becomes an
        // empty string, which valueOf rejects with IllegalArgumentException.
        val state =
            arguments?.let {
                ShareBetSlipUserState.valueOf(
                    it.getString(
                        SHARE_BETSLIP_STATE_KEY
                    ) ?: ""
                )
            }

        val triggerSource =
            arguments?.let {
                PromptTriggerSource.valueOf(
                    it.getString(
                        PROMPT_TRIGGER_SOURCE
                    ) ?: ""
                )
            }

        // Applies every view configuration whose trigger source matches the one passed in.
        listOf(
            { _: Any? -> triggerSource == PromptTriggerSource.SHAREBET } to
                promptForBetSlipConformer.configureViewForShareBet(state),
            { _: Any? -> triggerSource == PromptTriggerSource.REBET } to
                promptForBetSlipConformer.configureViewForReBet(state),
            { _: Any? -> triggerSource == PromptTriggerSource.DEEP_LINK_ADD } to
                promptForBetSlipConformer.configureViewForAddFromDeepLink(
                    state
                )
        ).forEach { (cond, action) ->
            if (cond(Unit)) {
                action(Unit)
            }
        }

        binding?.cancel?.setOnClickListener { safeDismiss() }
    }

    companion object {
        /**
         * dismiss can find the prompt only if it was added under this tag.
         */
        const val TAG = "PromptShareBetFragment.TAG"
        private const val SHARE_BETSLIP_STATE_KEY = "SHARE_BETSLIP_STATE_KEY"
        private const val PROMPT_TRIGGER_SOURCE = "PROMPT_TRIGGER_SOURCE"

        @JvmStatic
        fun newInstance(data: Pair<ShareBetSlipUserState, PromptTriggerSource>) =
            PromptShareBetFragment().apply {
                arguments = Bundle().apply {
                    putEnum(SHARE_BETSLIP_STATE_KEY, data.first)
                    putEnum(PROMPT_TRIGGER_SOURCE, data.second)
                }
            }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager?) {
            val promptFragment: BottomSheetDialogFragment? =
                fragmentManager?.findFragmentByTag(TAG) as? PromptShareBetFragment
            promptFragment?.safeDismiss()
        }
    }
}
