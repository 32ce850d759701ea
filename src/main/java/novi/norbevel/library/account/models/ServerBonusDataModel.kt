/*
 * Immutable bonus record whose defaults (empty sysname, zero amounts) allow construction with no
 * arguments.
 */
package novi.norbevel.library.account.models

data class ServerBonusDataModel(
    @JvmField val sysname: String = "",
    @JvmField val bonusMoney: Double = 0.0,
    @JvmField val bonusCredits: Double = 0.0,
    @JvmField val bonusTarget: Double = 0.0,
)
