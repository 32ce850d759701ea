/*
 * Wraps a single nullable betting flag, so callers must handle null as well.
 */
package novi.norbevel.library.account.models

public data class BettingAppSettingsModel(
    val bettingAllowed: Boolean?
)
