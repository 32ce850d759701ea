/*
 * Holds a date range and a flag as Compose MutableState, so writing .value recomposes the
 * composables reading them; as a plain class, it compares by reference.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DatePickerModel(
    var dateFrom: MutableState<String> = mutableStateOf(""),
    var dateTo: MutableState<String> = mutableStateOf(""),
    var durationSearchExceeded: MutableState<Boolean> = mutableStateOf(false)
)
