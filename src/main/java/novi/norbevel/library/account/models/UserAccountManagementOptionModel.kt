/*
 * Wraps a nullable list of option items, defaulting to an empty list rather than null.
 */
package novi.norbevel.library.account.models

data class UserAccountManagementOptionModel(
    val options: List<UserAccountManagementOptionItemModel>? = listOf()
)
