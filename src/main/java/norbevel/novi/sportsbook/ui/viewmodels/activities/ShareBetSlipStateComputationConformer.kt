/*
 * Contract for turning a shared bet slip's situation into a ShareBetSlipUserState. One method
 * weighs BB context ids, and the other weighs only an existing slip and the item count against a
 * maximum.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

interface ShareBetSlipStateComputationConformer {

    fun handleShareBetId(
        hasAlreadyBetslip: Boolean,
        sharedBBBetContextId: List<String>?,
        betslipAtBBBetContextId: String?,
        totalItemsCount: Int,
        notifyMaxCount: Boolean
    ): ShareBetSlipUserState

    fun handleShareBet(
        hasAlreadyBetslip: Boolean,
        totalItemsCount: Int,
        notifyMaxCount: Boolean
    ): ShareBetSlipUserState


}
