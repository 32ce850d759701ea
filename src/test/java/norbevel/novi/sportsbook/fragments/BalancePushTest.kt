/*
 * Checks that a wallet change made directly on the backend reaches the shown balance through a
 * FundsChanged push. The test logs in as demo, sees $500.00, takes 10 off through AccountApi, and
 * then waits up to 30 s for $490.00.
 */
package norbevel.novi.sportsbook.fragments

import novi.norbevel.library.account.NoviAccountStorage
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The balance follows the server's FundsChanged push on the account hub. Its own class, so the
 * login it checks is the first one of the app process, as after a cold start.
 */
class BalancePushTest : BettingTest() {

    @Test
    fun aFundsChangeOnTheServerShowsInTheBalanceAfterAnAutoLogin() {
        openHome("demo", "Demo1234!")
        waitText("$500.00")
        val profileId = NoviAccountStorage.shared.userSession!!.profileId
        // a bet placed on another device takes 10 off the wallet
        backend.AccountApi.move(backend.Store.user(profileId)!!, -10.0, "Bet")
        // the server tells the account channel again until the app has joined it
        assertTrue("no $490.00 in ${driver.texts()}", driver.waitFor(30_000) {
            // waitFor runs this block on every poll, so the push is sent again each time until the
            // text appears.
            backend.Hubs.pushAccount(profileId, "FundsChanged")
            driver.texts().any { "$490.00" in it }
        })
    }
}
