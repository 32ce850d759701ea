/*
 * Holds the two buttons of a withdrawal-cancellation confirmation: a fixed continue button and a
 * revoke button whose data sits in Compose state.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.composables.GenericButtonData

/**
 * Only cancelWithdrawalButton is a MutableState, so assigning to its value updates the UI that
 * reads it; depositButton is a plain val, and changing it takes a new model copy.
 */
data class ButtonsConformerModel(
    val depositButton: GenericButtonData = GenericButtonData(
        text = R.string.withdraw_cancellation_button_continue,
        borderColor = R.color.colorPrimaryGreyDark
    ),
    val cancelWithdrawalButton: MutableState<GenericButtonData> = mutableStateOf(
        GenericButtonData(
            text = R.string.withdrawal_revoke_selected,
            textColor = R.color.white,
            backgroundColor = R.color.colorPetrolDark
        )
    )
)
