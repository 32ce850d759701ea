/*
 * Pairs a mutable list of loyalty milestone views with one progress bar view.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class TierProgressView(
    val milestoneView: MutableList<CasinoLoyaltyMilestoneView>,
    val progressBarView: CasinoLoyaltyProgressBarView
)
