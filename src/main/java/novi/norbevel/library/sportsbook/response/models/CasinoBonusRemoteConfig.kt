/*
 * Pairs one Bonus500 and one BonusVIP; both are non-null, unlike most fields here.
 */
package novi.norbevel.library.sportsbook.response.models

data class CasinoBonusRemoteConfig(
        @JvmField val bonus500: Bonus500,
        @JvmField val bonusVIP: BonusVIP
)
