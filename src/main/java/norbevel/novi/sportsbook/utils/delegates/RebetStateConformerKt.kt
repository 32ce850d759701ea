/*
 * Lets a share-bet state skip its alert: the two WITHOUT_ALERT states always do, while
 * REPLACE_ALL_FOR_SAME_BB and REPLACE_BB do so only when no bet slip exists yet.
 */
@file:JvmName("RebetStateConformerKt")

package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipUserState

fun ShareBetSlipUserState.showNoAlert(hasAlreadyBetSlip: Boolean): Boolean {
    return (this == ShareBetSlipUserState.ADD_ALL_DISABLE_BB_WITHOUT_ALERT
            || this == ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT
            || this == ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB && !hasAlreadyBetSlip
            || this == ShareBetSlipUserState.REPLACE_BB && !hasAlreadyBetSlip)
}
