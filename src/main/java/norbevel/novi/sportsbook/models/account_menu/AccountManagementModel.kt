/*
 * Wraps a list of AccountManagementPartsModel entries, empty by default.
 */
package norbevel.novi.sportsbook.models.account_menu

data class AccountManagementModel(val accountModels: List<AccountManagementPartsModel> = ArrayList())
