/*
 * Bundles one tier's parts: subtitle, reward, status and progress are nullable, while the other
 * four values are always required.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class CasinoLoyaltyTierViewItem constructor(
    val tierIconBackground: Int,
    val tierTitle: Int,
    val tierSubtitle: Int?,
    val securedReward: CasinoLoyaltySecuredReward?,
    val tierInfoStatus: CasinoLoyaltyTierInfo?,
    val tierProgressView: TierProgressView?,
    val tierFooterText: Int,
    val borderedWrapper: CasinoLoyaltyWrapperWithBorder
)
