/*
 * Forwards user input from the partial cash-out UI (switch toggles, typed amounts, slider
 * progress, keyboard visibility and button presses) to PartialCashOutViewModel, tagged with the
 * PartialType it belongs to: AUTOCASHOUT, PARTIALCASHOUT or STOPLOSSCASHOUT. Implementers supply
 * only viewModel and listenersViewModel, and every listener is a default getter that builds a
 * fresh lambda on each access. listenersViewModel provides the submit, remove, submit-partial and
 * dismiss callbacks that button actions pass to setButtonStateAction.
 */
package norbevel.novi.sportsbook.fragments

import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType

interface PartialCashOutConformer {

    val viewModel : PartialCashOutViewModel
    val listenersViewModel  : PartialCashoutListenersViewModel
    /**
     * The Boolean is passed through unchanged as the on/off status of the AUTOCASHOUT type.
     */
    val autoCashOutSwitchListener: (Boolean) -> Unit
        get() = {
            viewModel.handlePartialTypeStatus(PartialType.AUTOCASHOUT, it)
        }

    val autoCashoutAmountListener: (String) -> Unit
        get() = { autoCashOutAmount ->
            viewModel.setUserAmountForPartialType(PartialType.AUTOCASHOUT,autoCashOutAmount)
        }

    /**
     * The four callbacks are read from listenersViewModel when the lambda runs, not when it is
     * created, and go in the fixed order submit, remove, submit-partial, dismiss.
     */
    val partialApplyButtonActionListener: (PartialButtonState) -> Unit
        get() = { partialButtonState ->
            viewModel.setButtonStateAction(partialButtonState,listenersViewModel.getSubmitRuleCallback(),listenersViewModel.getRemoveRuleCallback(),listenersViewModel.getSubmitPartialRuleCallback(),listenersViewModel.getDismissRequestPartialBottomSheetCallback())
        }
    /**
     * Only records the new button state; unlike partialApplyButtonActionListener, it passes no
     * callbacks and so triggers no action.
     */
    val partialApplyButtonListener: (PartialButtonState) -> Unit
        get() = { buttonState ->
            run {
                viewModel.setButtonState(buttonState)
            }
        }

    val partialAutoCashoutProgressListener: (Float) -> Unit
        get() = {
            viewModel.setUserPercentageForPartialCashOut(it,PartialType.AUTOCASHOUT)
        }
    val partialCashoutAmountListener: (String) -> Unit
        get() = { partialCashOutAmount ->
            viewModel.setUserAmountForPartialType(PartialType.PARTIALCASHOUT,partialCashOutAmount)
        }

    /**
     * A function rather than a property because the PartialType is chosen by the caller, so one
     * call gives a keyboard listener for any of the three types.
     */
    fun getPartialCashoutKeyboardListener(type : PartialType): (Boolean) -> Unit {
        return {
            viewModel.handlePartialTypeKeyboardStatus(type,it)
        }
    }

    val partialCashoutListener: (Boolean) -> Unit
        get() = {
            viewModel.handlePartialTypeStatus(PartialType.PARTIALCASHOUT, it)
        }
    val partialCashoutProgressListener: (Float) -> Unit
        get() = {
            viewModel.setUserPercentageForPartialCashOut(it,PartialType.PARTIALCASHOUT)
        }
    val partialStopLossCashoutProgressListener: (Float) -> Unit
        get() = {
            viewModel.setUserPercentageForPartialCashOut(it,PartialType.STOPLOSSCASHOUT)
        }

    /**
     * The PartialType argument is ignored: the state is first set to REMOVE_RULE, then the action
     * runs with that same state and the usual four callbacks.
     */
    val removeRuleActionListener: (PartialType) -> Unit
        get() = {
            viewModel.setButtonState(PartialButtonState.REMOVE_RULE)
            viewModel.setButtonStateAction(PartialButtonState.REMOVE_RULE,listenersViewModel.getSubmitRuleCallback(),listenersViewModel.getRemoveRuleCallback(),listenersViewModel.getSubmitPartialRuleCallback(),listenersViewModel.getDismissRequestPartialBottomSheetCallback())
        }

    val stopLossCashoutListener: (Boolean) -> Unit
        get() = {
            viewModel.handlePartialTypeStatus(PartialType.STOPLOSSCASHOUT, it)
        }
    val stopLossUserAmountListener: (String) -> Unit
        get() = { stopLossAmount ->
            viewModel.setUserAmountForPartialType(PartialType.STOPLOSSCASHOUT,stopLossAmount)
        }
    /**
     * Both data entry points delegate directly, so initData and updateData differ only in which
     * view model method receives the model.
     */
    fun updateData(data : PartialCashoutModel)
        {
            viewModel.updateData(data)
        }
    fun initData(data : PartialCashoutModel)
        {
            viewModel.initData(data)
        }
}
