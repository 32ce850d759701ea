/*
 * A min-to-max range with its award prize, type and localized key, all nullable.
 */
package novi.norbevel.library.marketing.models

data class CasinoLoyaltyMileStone(
    val min: Double?, val max: Double?, val awardPrize: Double?,
    val awardType: String?, val awardLocalizedKey: String?
)
