/*
 * Logs in as a user, checks that the Sports tab's landing fragment is already resumed when
 * openHome returns, then waits for a backend league and the user's 500.00 balance.
 */
package norbevel.novi.sportsbook.fragments

import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * Pre-live betting as a user does it, against the backend stand-in: the Sports tab first.
 */
class PreLiveBettingTest : BettingTest() {

    @Test
    fun sportsTabShowsTheLeaguesOfTheBackend() {
        openHome("demo", "Demo1234!")
        assertNotNull(shown<PreLivePageLandingFragment>())
        waitText("Liga MX")
        // the logged-in user's balance stands in the toolbar
        waitText("$500.00")
    }
}
