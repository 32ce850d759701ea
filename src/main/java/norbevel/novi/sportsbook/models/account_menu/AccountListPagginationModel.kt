/*
 * Holds Compose state for a paged account list: the loaded items, load status, last-page and
 * pagination flags, and position counters. Each value is a MutableState, so writes trigger
 * recomposition.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData

data class AccountListPagginationModel(
    val listOfCasinoHistory: MutableState<List<UserAccountListModel>> = mutableStateOf(emptyList()),
    var loadData: MutableState<LoadData> = mutableStateOf( LoadData.EMPTY),
    var isLastPage: MutableState<Boolean> = mutableStateOf(false),
    var doPagination: MutableState<Boolean> = mutableStateOf(false),
    var currentIndex: MutableState<Int> = mutableStateOf(0),
    var listItemsCount: MutableState<Int> = mutableStateOf(0),
)
