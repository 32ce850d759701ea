/*
 * Holds visibility, colour and icon values for an odds-change display, plus an optional rejection
 * message.
 */
package norbevel.novi.sportsbook.models.betslip

data class OddChangeVisibility(
    val layoutOddChange: Int,
    val oddImgState: Int,
    val layoutReturns: Int,
    val betSlipOddPriceColor: Int,
    val oddImgStateIcon:  Int?,
    val rejectionMessage: SelectionErrorData? = null
)
