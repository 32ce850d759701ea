/*
 * Fills a share-prompt bottom sheet with texts and button visibility chosen from a
 * ShareBetSlipUserState, then wires its two buttons to pass the user's choice to HomeViewModel and
 * dismiss the sheet. Each of the three configure methods returns a lambda taking Unit rather than
 * changing the views at once, so the caller decides when the binding is filled. The binding and
 * the fragment are held through WeakReference and read again each time the lambda runs or a button
 * is clicked. If either has been cleared, the view updates or the dismissal are skipped through
 * the safe calls.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.core.view.isVisible
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BottomSheetSharePromptBinding
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipUserState
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velbetec.novilogger.managers.PrintLogger

import java.lang.ref.WeakReference

class PromptForBetSlipConformer(
    private val binding: WeakReference<BottomSheetSharePromptBinding>,
    private val bottomSheetDialogFragment: WeakReference<BottomSheetDialogFragment>,
    private val homeViewModel: HomeViewModel,
) {
    /**
     * Each of the five replace-type states shows only the replace button, with the force-replace
     * question. ADD shows both buttons. Any other state, including null, only logs and leaves the
     * texts as they were, yet both click listeners are still attached below.
     */
    fun configureViewForShareBet(state: ShareBetSlipUserState?): (Unit) -> Unit = {
        val binding = binding.get()
        val resources = bottomSheetDialogFragment.get()?.resources
        when (state) {
            ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB,
            ShareBetSlipUserState.REPLACE_AND_ENABLE_BB,
            ShareBetSlipUserState.ADD_ALL_DISABLE_BB,
            ShareBetSlipUserState.REPLACE_BB,
            ShareBetSlipUserState.REPLACE -> {
                binding?.textAskToMarkets?.text =
                    resources?.getString(R.string.what_about_markets_force_replace)
                binding?.replace?.text = resources?.getString(R.string.what_about_markets_continue)
                binding?.replace?.isVisible = true
                binding?.addToExisting?.isVisible = false
            }
            ShareBetSlipUserState.ADD -> {
                binding?.textAskToMarkets?.text = resources?.getString(R.string.what_about_markets)
                binding?.replace?.text = resources?.getString(R.string.what_about_markets_replace)
                binding?.replace?.isVisible = true
                binding?.addToExisting?.isVisible = true
            }
            else -> {
                // Unhandled states are only logged under this key, with "null" printed for a null
                // state.
                PrintLogger.simpleLog("SHARE_BETSLIP_STATE_KEY", state.toString())
            }
        }
        binding?.addToExisting?.setOnClickListener {
            // The add button always sends ADD, whatever state opened the sheet. With a null state
            // nothing is sent, but the sheet is still dismissed.
            state?.let {
                homeViewModel.handleShareBetId(state = ShareBetSlipUserState.ADD)
            }
            with(bottomSheetDialogFragment.get()) {
                this?.safeDismiss()
            }
        }
        binding?.replace?.setOnClickListener {
            state?.let {
                // Only in the ADD case are both buttons shown, so pressing replace there means a
                // plain REPLACE. Every other state is passed through unchanged; for example,
                // REPLACE_BB sends REPLACE_BB.
                val userState =
                    if (it == ShareBetSlipUserState.ADD)
                        ShareBetSlipUserState.REPLACE else it
                homeViewModel.handleShareBetId(
                    state = userState,
                )
            }
            with(bottomSheetDialogFragment.get()) {
                this?.safeDismiss()
            }
        }
    }

    /**
     * Sets the same texts and visibility on every call, whatever state is passed: the replace-bets
     * prompt with only the continue button visible.
     */
    fun configureViewForAddFromDeepLink(state: ShareBetSlipUserState?): (Unit) -> Unit = {
        val resources = bottomSheetDialogFragment.get()?.resources
        val binding = binding.get()
        binding?.replace?.text = resources?.getString(R.string.what_about_markets_continue)
        binding?.textAskToMarkets?.text = resources?.getString(R.string.replace_bets_prompt)
        binding?.replace?.isVisible = true
        binding?.addToExisting?.isVisible = false
        binding?.addToExisting?.setOnClickListener {
            homeViewModel.handleDeepLinkAdd(state = ShareBetSlipUserState.ADD)
            with(bottomSheetDialogFragment.get()) {
                this?.safeDismiss()
            }
        }
        binding?.replace?.setOnClickListener {
            // Both listeners dismiss the sheet after calling handleDeepLinkAdd, here always with
            // REPLACE.
            homeViewModel.handleDeepLinkAdd(state = ShareBetSlipUserState.REPLACE)
            with(bottomSheetDialogFragment.get()) {
                this?.safeDismiss()
            }
        }
    }

    /**
     * The tooltip is capped at two lines before any branch sets its text. Only the bet-builder and
     * max-count branches give the tooltip new text.
     */
    fun configureViewForReBet(state: ShareBetSlipUserState?): (Unit) -> Unit = {
        val binding = binding.get()
        val resources = bottomSheetDialogFragment.get()?.resources
        binding?.tooltipInfoTxt?.maxLines = 2
        when (state) {
            ShareBetSlipUserState.ADD -> {
                binding?.replace?.text = resources?.getString(R.string.what_about_markets_replace)
                binding?.replace?.isVisible = true
                binding?.addToExisting?.isVisible = true
            }
            ShareBetSlipUserState.REPLACE,
            ShareBetSlipUserState.REPLACE_BB,
            ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT,
            ShareBetSlipUserState.REPLACE_AND_ENABLE_BB,
            ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB -> {
                binding?.tooltipInfoTxt?.text = resources?.getString(R.string.bet_builder_prompt)
                binding?.replace?.text = resources?.getString(R.string.what_about_markets_continue)
                binding?.replace?.isVisible = true
                binding?.addToExisting?.isVisible = false
                // No branch in this method sets textAskToMarkets visible again, so once hidden it
                // stays hidden on this binding.
                binding?.textAskToMarkets?.isVisible = false
            }
            ShareBetSlipUserState.ADD_ALL_DISABLE_BB -> {
                binding?.replace?.text = resources?.getString(R.string.what_about_markets_continue)
                binding?.textAskToMarkets?.text =
                    resources?.getString(R.string.replace_bets_prompt)
                binding?.replace?.isVisible = true
                binding?.addToExisting?.isVisible = false
            }
            // Reached when the bet slip is at its maximum count. The tooltip explains the limit
            // and only continue, which replaces, is offered.
            ShareBetSlipUserState.REPLACE_MAX_COUNT -> {
                binding?.textAskToMarkets?.text =
                    resources?.getString(R.string.replace_bets_prompt)
                binding?.replace?.text = resources?.getString(R.string.what_about_markets_continue)
                binding?.replace?.isVisible = true
                binding?.addToExisting?.isVisible = false
                binding?.tooltipInfoTxt?.text =
                    resources?.getString(R.string.max_bets_promt_message)
            }
            else -> {
                PrintLogger.simpleLog("REBET_BETSLIP_STATE_KEY", state.toString())
            }
        }
        binding?.addToExisting?.setOnClickListener {
            state?.let {
                // Sends ADD whenever state is non-null, whichever branch was taken above.
                homeViewModel.handleRebetModel(ShareBetSlipUserState.ADD)
            }
            with(bottomSheetDialogFragment.get()) {
                this?.safeDismiss()
            }
        }
        binding?.replace?.setOnClickListener {
            state?.let {
                // ADD and REPLACE_MAX_COUNT both become REPLACE, so confirming past the max-count
                // notice reaches the view model as a plain replace. Other states such as
                // ADD_ALL_DISABLE_BB pass through as they are.
                val userState =
                    if (it == ShareBetSlipUserState.ADD
                        || it == ShareBetSlipUserState.REPLACE_MAX_COUNT
                    )
                        ShareBetSlipUserState.REPLACE else it
                homeViewModel.handleRebetModel(userState)
            }
            // Dismissal happens even when state is null and nothing was sent, so the sheet never
            // stays open after a tap.
            with(bottomSheetDialogFragment.get()) {
                this?.safeDismiss()
            }
        }
    }
}
