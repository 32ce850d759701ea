/*
 * Pairs a tier's localized name key with its milestones, and either may be null.
 */
package novi.norbevel.library.marketing.models

data class CasinoLoyaltyTier(val nameLocalizedKey: String?, val levels: List<CasinoLoyaltyMileStone>?)
