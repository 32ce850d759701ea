/*
 * Builds callbacks that toggle the bet builder for an event, either directly or after a
 * bottom-sheet confirmation. The callback from showAlert shows a confirmation sheet. The sheet's
 * positive action dismisses it and toggles the bet builder through the view model, and its dismiss
 * callback forces the bet builder unchecked. The activity is weakly referenced, so once it is gone
 * the sheet is never shown.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.BetBuilderBottomMessageFragment
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import java.lang.ref.WeakReference

class BetBuilderImpl(
    private val activity: WeakReference<FragmentActivity>,
    internal val betSlipViewModel: BetSlipActionsViewModel,
) : BetBuilderConformer {
    /**
     * Cancel only closes the sheet; any unchecking comes from the sheet's dismiss callback.
     */
    private val bottomSheetActionCancel: (bottomSheet: BetBuilderBottomMessageFragment) -> Unit = {
        it.safeDismiss()
    }

    override fun showAlert(eventId: Int): (Unit) -> Unit {
        return {
            val title = activity.get()?.resources?.getString(R.string.title_message_bet_builder_lose_bets)
            val betBuilderMessageFragment = BetBuilderBottomMessageFragment(
                title = title,
                actionPositive = Pair(activity.get()?.resources?.getString(R.string.okay), bottomSheetActionProceed(eventId)),
                actionNegative = Pair(activity.get()?.resources?.getString(R.string.cancel), bottomSheetActionCancel),
            ).onDismissCallback {
                betSlipViewModel.forceUncheckBetBuilder()
            }
            activity.get()?.supportFragmentManager?.let {
                betBuilderMessageFragment.show(it, BetBuilderBottomMessageFragment::class.java.name)
            }
        }
    }

    private fun bottomSheetActionProceed(eventId: Int): (BetBuilderBottomMessageFragment) -> Unit {
        return {
            it.safeDismiss()
            betSlipViewModel.toggleBetBuilder(eventId)
        }
    }

    /**
     * The Boolean argument is ignored, so each call toggles the current state.
     */
    override fun onBetBuilderToggle(eventId: Int): (Boolean) -> Unit {
        return {
            betSlipViewModel.toggleBetBuilder(eventId)
        }
    }
}
