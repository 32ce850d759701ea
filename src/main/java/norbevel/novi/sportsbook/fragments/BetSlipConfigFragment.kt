/*
 * Shows a bottom sheet with two switches that set how the bet slip treats odds changes. The
 * switches map to a strategy this way: "all" checked gives AcceptAny and checks and locks "high";
 * only "high" checked gives AcceptHigher; neither checked gives Reject. Each toggle reports the
 * new strategy through updateChangedOdds. The sheet opens expanded, snaps back to expanded when
 * dragged, and closes if it collapses or hides. Closing calls requestChangeUponDismissal, but only
 * for a logged-in user.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BottomBetslipConfigLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.OddsChangeStrategy

/**
 * The callbacks are held only in memory, so an instance the fragment manager recreates has none;
 * it shows the switches as they were saved, for the user's current login.
 */
class BetSlipConfigFragment(
    private val updateChangedOdds: (oddsChangeStrategy: OddsChangeStrategy) -> Unit = {},
    private val requestChangeUponDismissal: () -> Unit = {},
    private val selectedOddChange: OddsChangeStrategy = OddsChangeStrategy.AcceptAny,
    private val authenticateUser: Boolean = NoviAccountStorage.shared.userSession?.isAuthenticated == true,
) : BottomSheetDialogFragment() {

    // Valid only between onCreateView and onDestroyView, which is why every use is a safe call.
    private var binding: BottomBetslipConfigLayoutBinding? = null
    // Set only after the dialog is shown, from the dialog's own bottom-sheet view.
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    companion object {
        const val TAG = "BetSlipConfigFragment.TAG"
    }

    // Collapsing or hiding closes the sheet instead of leaving it peeking, and any drag forces it
    // back to expanded, so it never rests part way.
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> this@BetSlipConfigFragment.safeDismiss()
                BottomSheetBehavior.STATE_HIDDEN -> this@BetSlipConfigFragment.safeDismiss()
                BottomSheetBehavior.STATE_DRAGGING -> bottomSheetBehavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // nothing to do
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Uses the login state captured when the fragment was built, not the state at the moment
        // it is dismissed.
        if (authenticateUser) {
            requestChangeUponDismissal.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomBetslipConfigLayoutBinding.inflate(layoutInflater, container, false)

        // The behavior can only be found once the dialog's window holds the sheet view, so it is
        // looked up when the dialog is shown.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog?
            val bottomSheet =
                bottomSheetDialog?.findViewById<View>(norbevel.novi.sportsbook.R.id.design_bottom_sheet)
            bottomSheet?.let {
                bottomSheetBehavior = BottomSheetBehavior.from(it)
            }
            // Opening expanded matters because the callback treats a collapsed state as a request
            // to close.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Guests still see the switches, but they cannot change them.
        if (!authenticateUser) {
            binding?.switchAcceptAll?.isEnabled = false
            binding?.switchAcceptHigh?.isEnabled = false
        }
        // The saved strategy is applied before the listeners are attached, so this does not report
        // back. AcceptHigher gives "all" off and "high" on; Reject leaves both off.
        binding?.switchAcceptAll?.isChecked =
            selectedOddChange == OddsChangeStrategy.AcceptAny
        binding?.switchAcceptHigh?.isChecked = selectedOddChange == OddsChangeStrategy.AcceptHigher ||
                selectedOddChange == OddsChangeStrategy.AcceptAny

        binding?.switchAcceptAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                updateChangedOdds.invoke(OddsChangeStrategy.AcceptAny)
                // If "high" was off, checking it here fires its listener, which sees "all" on and
                // reports AcceptAny again.
                binding?.switchAcceptHigh?.isChecked = true
                binding?.switchAcceptHigh?.isEnabled = false

            } else if (binding?.switchAcceptHigh?.isChecked == true) {
                // Turning "all" off while "high" stays on falls back to AcceptHigher and unlocks
                // "high".
                updateChangedOdds.invoke(OddsChangeStrategy.AcceptHigher)
                binding?.switchAcceptHigh?.isEnabled = true


            } else {
                updateChangedOdds.invoke(OddsChangeStrategy.Reject)
                binding?.switchAcceptHigh?.isEnabled = true

            }
        }

        binding?.switchAcceptHigh?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding?.switchAcceptAll?.isChecked == true) {
                    updateChangedOdds.invoke(OddsChangeStrategy.AcceptAny)
                } else {
                    updateChangedOdds.invoke(OddsChangeStrategy.AcceptHigher)
                }

            } else if (binding?.switchAcceptAll?.isChecked == true) {
                // Keeps the rule that AcceptAny always has "high" checked. Re-checking fires this
                // listener again with isChecked true, which reports AcceptAny once more.
                updateChangedOdds.invoke(OddsChangeStrategy.AcceptAny)
                binding?.switchAcceptHigh?.isChecked = true
                binding?.switchAcceptHigh?.isEnabled = false

            } else {
                updateChangedOdds.invoke(OddsChangeStrategy.Reject)
            }
        }

        // The not-logged-in notice appears only for guests.
        binding?.layoutNotLoggedIn?.visibility = if (authenticateUser) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
