/*
 * Chooses how a shared bet slip is applied. handleShareBetId branches on three facts: whether a BB
 * context id is held, whether shared ids arrived, and whether a slip already exists. It hands one
 * leftover case to handleShareBet, which compares the item count with the configured maximum.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import novi.norbevel.library.sportsbook.SportBookStorage

class ShareBetSlipStateComputationImplConformer : ShareBetSlipStateComputationConformer {

    override fun handleShareBetId(
        hasAlreadyBetslip: Boolean,
        sharedBBBetContextId: List<String>?,
        betslipAtBBBetContextId: String?,
        totalItemsCount: Int,
        notifyMaxCount: Boolean
    ): ShareBetSlipUserState {
        // Only null counts as having no token; an empty string still counts as held.
        val hasBBinToken = betslipAtBBBetContextId != null
        // A null or an empty list both count as no ids received.
        val hasBBIdsReceived = sharedBBBetContextId.isNullOrEmpty().not()
        return if (hasBBinToken && hasBBIdsReceived.not() && hasAlreadyBetslip.not()) {
            ShareBetSlipUserState.ADD_ALL_DISABLE_BB_WITHOUT_ALERT
        } else if (hasBBinToken && hasBBIdsReceived.not() && hasAlreadyBetslip) {
            ShareBetSlipUserState.ADD_ALL_DISABLE_BB
        } else if (hasBBinToken && hasBBIdsReceived && sharedBBBetContextId!!.contains(betslipAtBBBetContextId)) {
            ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB
        } else if (hasBBinToken && hasBBIdsReceived && sharedBBBetContextId?.contains(betslipAtBBBetContextId) == false
        ) {
            ShareBetSlipUserState.REPLACE_BB
        } else if (hasBBinToken.not() && hasBBIdsReceived && hasAlreadyBetslip.not()) {
            ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT
        } else if (hasBBinToken.not() && hasBBIdsReceived.not() && hasAlreadyBetslip.not()) {
            ShareBetSlipUserState.ADD_ALL_WITHOUT_ALERT
        } else if (hasBBinToken.not() && hasBBIdsReceived && hasAlreadyBetslip) {
            ShareBetSlipUserState.REPLACE_AND_ENABLE_BB
        } else {
            // Tracing every combination shows this is reached only when there is no token, no ids
            // and an existing slip, so handleShareBet always gets hasAlreadyBetslip true from
            // here.
            handleShareBet(hasAlreadyBetslip, totalItemsCount, notifyMaxCount)
        }

    }

    override fun handleShareBet(
        hasAlreadyBetslip: Boolean,
        totalItemsCount: Int,
        notifyMaxCount: Boolean
    ): ShareBetSlipUserState {
        // Example: with maxBetItems 20, or no configuration so the fallback 20 applies, a count of
        // 20 already counts as exceeding because the test is >=. Without an existing slip the
        // limit is never checked.
        val totalItemsExceedsMaxLimit = if (hasAlreadyBetslip) {
            (totalItemsCount >= (SportBookStorage.configuration?.betSlip?.maxBetItems ?: 20))
        } else {
            false
        }

        return if (totalItemsExceedsMaxLimit) {
            // notifyMaxCount decides whether the over-limit case is reported as REPLACE_MAX_COUNT
            // or as plain REPLACE.
            if (notifyMaxCount)
                ShareBetSlipUserState.REPLACE_MAX_COUNT
            else
                ShareBetSlipUserState.REPLACE

        } else {
            if (hasAlreadyBetslip) ShareBetSlipUserState.REPLACE
            ShareBetSlipUserState.ADD

        }


    }


}
