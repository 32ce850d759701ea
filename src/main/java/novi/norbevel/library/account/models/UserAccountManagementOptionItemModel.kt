/*
 * Holds one option's caption and sysname, both nullable and defaulting to null.
 */
package novi.norbevel.library.account.models

data class UserAccountManagementOptionItemModel(
    val caption: String? = null,
    val sysname: String? = null
)
