/*
 * Carries the list of casino loyalty tiers, which may be null.
 */
package novi.norbevel.library.marketing.models

data class CasinoBonusConfigResponse(val tiers: List<CasinoLoyaltyTier>?)
