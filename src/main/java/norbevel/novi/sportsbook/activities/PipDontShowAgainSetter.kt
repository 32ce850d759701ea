/*
 * Writes the flag to the shared casino storage's pipDontShowAgain setting on every call.
 */
package norbevel.novi.sportsbook.activities

import novi.norbevel.library.casino.NoviCasinoStorage

object PipDontShowAgainSetter : (Boolean) -> Unit {
    override fun invoke(pipDontShowAgain: Boolean) {
        NoviCasinoStorage.shared.pipDontShowAgain = pipDontShowAgain
    }
}
