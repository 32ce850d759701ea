/*
 * Groups nullable duration and reason option lists, each defaulting to an empty list.
 */
package novi.norbevel.library.account.models

data class UserAccountManagementCloseAccountModel(
        val durationOptions: List<UserAccountManagementOptionItemModel>? = emptyList(),
        val reasonOptions: List<UserAccountManagementOptionItemModel>? = emptyList()
)
