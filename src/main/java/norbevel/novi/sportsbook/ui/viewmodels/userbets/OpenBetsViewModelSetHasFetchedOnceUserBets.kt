/*
 * Sets the shared NoviAccountStorage flag that the cashout-confirmation failure handler clears, so
 * both write one piece of state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.NoviAccountStorage

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object OpenBetsViewModelSetHasFetchedOnceUserBets : (Unit) -> Unit {
    /**
     * Marks user bets as fetched once, whatever the Unit input.
     */
    override fun invoke(it: Unit) {
        NoviAccountStorage.Companion.shared.hasFetchedOnceUserBets = true
    }
}
