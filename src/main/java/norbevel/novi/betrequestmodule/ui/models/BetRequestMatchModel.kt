/*
 * Holds one match's values for bet requests, with a default for every field, so callers may set
 * any subset.
 */
package norbevel.novi.betrequestmodule.ui.models

data class BetRequestMatchModel(
    val betContextId: Int = -1,
    val caption: String? = "",
    val awayTeam: String? = "",
    val dateTime: String? = "",
    val path: String? = null,
    val icon: Int = -1,
    val sport: String? = null,
)
