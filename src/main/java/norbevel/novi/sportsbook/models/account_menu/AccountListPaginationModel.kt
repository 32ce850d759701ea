/*
 * Holds paging state for a list of UserAccountListModel items, each value in a Compose
 * MutableState so composables that read it recompose when it changes.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData

/**
 * Defaults start empty: no items, LoadData.EMPTY, not last page, no pagination, index and count
 * zero.
 */
data class AccountListPaginationModel(val listOfCasinoHistory: MutableState<List<UserAccountListModel>> = mutableStateOf(emptyList()),
                                      var loadData: MutableState<LoadData> = mutableStateOf(LoadData.EMPTY),
                                      var isLastPage: MutableState<Boolean> = mutableStateOf(false),
                                      var doPagination: MutableState<Boolean> = mutableStateOf(false),
                                      var currentIndex: MutableState<Int> = mutableStateOf(0),
                                      var listItemsCount:MutableState<Int> = mutableStateOf(0),
)
