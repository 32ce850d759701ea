/*
 * Groups the bet-request screen's UI state into Compose state holders, so composables that read a
 * value recompose when it changes. The model starts empty: no matches, no selection and no text,
 * unchecked, with a DISABLED button, the BETREQUEST destination and no dialog shown.
 */
package norbevel.novi.betrequestmodule.ui.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestButtonState
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel
import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * copy() reuses the same MutableState holders, so a copy and its original share and update the
 * same state.
 */
data class BetRequestViewFactoryModel(
    var matchModels: MutableState<List<BetRequestMatchModel?>> = mutableStateOf(mutableListOf()),
    var selectedMatchModel: MutableState<BetRequestMatchModel?> = mutableStateOf(null),
    var navDestination: MutableState<BetRequestViewModel.BetRequestDestinations> = mutableStateOf(BetRequestViewModel.BetRequestDestinations.BETREQUEST),
    var freeTextForBetRequest: MutableState<String?> = mutableStateOf(null),
    var isChecked: MutableState<Boolean> = mutableStateOf(false),
    var searchedText: MutableState<String?> = mutableStateOf(null),
    var buttonState: MutableState<BetRequestButtonState> = mutableStateOf(BetRequestButtonState.DISABLED),
    var sendRequestSuccess: MutableState<Boolean> = mutableStateOf(false),
    var showAlertDialog: MutableState<Boolean> = mutableStateOf(false),

): ViewFactoryModel
