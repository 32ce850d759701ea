/*
 * Holds the Compose state for the cancel-withdraw account screen: a nullable withdraw list, a
 * cool-off flag and an error message.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * Each field is a MutableState, so writing .value updates observers in place, and a data-class
 * copy shares the same state holders.
 */
data class CancelWithdrawAccountViewFactoryModel(
    val listOfWithdraws: MutableState<List<WithdrawItem>?> = mutableStateOf(null),
    val coolOffMessage: MutableState<Boolean> = mutableStateOf(false),
    val errorMessage: MutableState<Message> = mutableStateOf(Message())
) : ViewFactoryModel
