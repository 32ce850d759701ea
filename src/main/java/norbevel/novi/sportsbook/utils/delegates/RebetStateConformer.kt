/*
 * Turns a stored rebet into bet-slip changes. postRebetBetSlip returns a callback that saves the
 * incoming RebetModel, counts the slip's current selections and asks
 * ShareBetSlipStateComputationImplConformer for a user state. From that state it either applies
 * the rebet at once through handleRebetModel or asks HomeViewModel to show a prompt tagged
 * PromptTriggerSource.REBET. handleRebetModel reads the saved rebetModel, so a non-null model must
 * be stored before it runs.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.fragments.PromptTriggerSource
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipStateComputationImplConformer
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipUserState

import com.velbetec.novilogger.managers.PrintLogger

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.managers.BetSlipSheetState

class RebetStateConformer(
    private val viewModelScope: CoroutineScope,
    internal val betSlipViewModel: BetSlipActionsViewModel,
    private val homeViewModel: HomeViewModel
) {

    /**
     * Written by the postRebetBetSlip callback and read with !! in handleRebetModel; if it is
     * still null, the launched coroutine throws before applying anything.
     */
    internal var rebetModel: RebetModel? = null

    private val shareBetSlipStateComputation by lazy {
        ShareBetSlipStateComputationImplConformer()
    }

    /**
     * Held for the body of each launched handleRebetModel block, so two clear-and-apply runs
     * cannot interleave their clearing and applying.
     */
    private val lock = ReentrantLock()

    /**
     * A null model returns without changing state, and any exception is printed, not rethrown to
     * the caller of the callback.
     */
    fun postRebetBetSlip(betSlipId: String? = null): (RebetModel?) -> Unit = postRebetBetSlip@{ rebet ->
        try {
            if (rebet == null) return@postRebetBetSlip

            this.rebetModel = rebet

            val betslipSize = betSlipViewModel.getIfBetSlipHasSelections(betSlipId)

            val hasItems = betslipSize > 0
            // Example: 3 selections already on the slip plus a rebet of size 2 gives 5, with
            // hasItems true.
            val totalItems = betslipSize + rebet.size

            val buttonsState = shareBetSlipStateComputation.handleShareBet(hasAlreadyBetslip = hasItems, totalItemsCount = totalItems, notifyMaxCount = true)

            // Branches are checked in order: ADD_ALL_WITHOUT_ALERT applies as ADD with no prompt,
            // an empty slip applies the computed state directly, a filled slip with BB-mode events
            // always prompts REPLACE, and anything else prompts with the computed state.
            if (buttonsState == ShareBetSlipUserState.ADD_ALL_WITHOUT_ALERT) {
                handleRebetModel(ShareBetSlipUserState.ADD, betSlipId)
            } else if (!hasItems) {
                handleRebetModel(buttonsState, betSlipId)
            } else if (hasItems && betSlipViewModel.getAllEventsIsBBMode().isNotEmpty()) {
                homeViewModel.postShowUserAction()
                    .invoke(Pair(ShareBetSlipUserState.REPLACE, PromptTriggerSource.REBET))
            } else {
                homeViewModel.postShowUserAction().invoke(Pair(buttonsState, PromptTriggerSource.REBET))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleRebetModel(state: ShareBetSlipUserState, betSlipId: String? = null) {
        // Runs asynchronously on the IO dispatcher, so this method returns before the rebet is
        // applied.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                lock.lock()
                // ADD keeps the existing selections, the three replace states clear first, and any
                // other state is only logged.
                when (state) {
                    ShareBetSlipUserState.ADD -> {
                        betSlipViewModel.clearSubscribers(betSlipId)
                        betSlipViewModel.applyRebet(rebetModel!!, betSlipId)
                    }
                    ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB,
                    ShareBetSlipUserState.REPLACE,
                    ShareBetSlipUserState.REPLACE_MAX_COUNT -> {
                        // For replace states, opening the sheet and applying the rebet happen
                        // inside the callback, after the clear has finished.
                        betSlipViewModel.clearSubscribersWithCallback(betSlipId) {
                            betSlipViewModel.clearSubscribers(betSlipId)
                            betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN, betSlipId)
                            betSlipViewModel.applyRebet(rebetModel!!, betSlipId)
                        }
                    }
                    else -> PrintLogger.simpleLog("handleRebetId", state.toString())
                }
            } finally {
                lock.unlock()
            }
        }
    }

}
