/*
 * Bundles the date picker, paginated account list and summary models for the transaction history
 * view, with a visibility flag.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * Each instance builds fresh default sub-models; hide starts true and is Compose state, so readers
 * recompose when it changes.
 */
data class TransactionHistoryAccountViewFactoryModel(
        val datePickerModel: DatePickerModel = DatePickerModel(),
        val accountListModel: AccountListPaginationModel = AccountListPaginationModel(),
        val summaryModel: SummaryModel = SummaryModel(),
        @JvmField var hide: MutableState<Boolean> = mutableStateOf(true)



) : ViewFactoryModel
