/*
 * Builds a sysname-to-caption map from a nullable option list.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.account.models.UserAccountManagementOptionItemModel

class AccountSpinnerOptions(data: List<UserAccountManagementOptionItemModel?>?) {
    var options: MutableMap<String, String?> = mutableMapOf()

    init {
        // A null list leaves the map empty, null items or fields become empty strings, and a
        // repeated sysname keeps its last caption.
        data?.forEach {
            options[it?.sysname ?: ""] = it?.caption ?: ""
        }
    }
}
