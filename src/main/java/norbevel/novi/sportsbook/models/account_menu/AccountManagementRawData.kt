/*
 * Mutable holder for nullable account-management options, which start out null until assigned.
 */
package norbevel.novi.sportsbook.models.account_menu

import novi.norbevel.library.account.models.AccountManagementOptions

data class AccountManagementRawData(

    @JvmField var accountManagementRawOptions: AccountManagementOptions? = null
)
