/*
 * Screen model that pairs a date picker with a paginated account list, and holds a hide flag that
 * Compose observes and that starts as true.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class CasinoHistoryAccountViewFactoryModel(
    val datePickerModel: DatePickerModel = DatePickerModel(),
    val accountListModel: AccountListPaginationModel = AccountListPaginationModel(),
    @JvmField var hide: MutableState<Boolean> = mutableStateOf(true),
) : ViewFactoryModel
