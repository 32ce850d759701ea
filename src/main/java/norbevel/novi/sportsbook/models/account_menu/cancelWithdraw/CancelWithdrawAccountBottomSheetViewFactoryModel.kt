/*
 * Holds the UI state for a bottom sheet of withdrawals to cancel: the list, the totals, a result
 * message and the button pair.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * listOfWithdrawals starts as null rather than an empty list, which keeps "not loaded" apart from
 * "nothing to cancel"; both totals start as empty strings.
 */
data class CancelWithdrawAccountBottomSheetViewFactoryModel(
    val listOfWithdrawals: MutableState<List<WithdrawalItemData>?> = mutableStateOf(null),
    val totalAmount: MutableState<String> = mutableStateOf(""),
    val totalRoundedAmount: MutableState<String> = mutableStateOf(""),
    val resultMessage: MutableState<Message> = mutableStateOf(Message()),
    val buttonsConformer: ButtonsConformerModel = ButtonsConformerModel()
) : ViewFactoryModel
