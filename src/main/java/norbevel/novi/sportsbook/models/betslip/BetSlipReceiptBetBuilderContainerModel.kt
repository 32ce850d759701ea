/*
 * Holds a bet-builder receipt's selections with their team caption, and isLast flags the final
 * container.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipReceiptBetBuilderContainerModel(
        val bets : List<BetSlipReceiptBetBuilderItem> ,
        val betSlipBetBuilderTeamCaptionModel :  BetSlipBetBuilderTeamCaptionModel,
        val isLast: Boolean = false
)
