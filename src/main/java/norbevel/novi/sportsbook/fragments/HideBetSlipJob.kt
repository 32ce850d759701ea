/*
 * Waits 500 ms, then closes the bet slip for viewId.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

suspend fun hideBetSlipJob(prev: Fragment, viewId: String): Unit {
    // hide
    delay(500);
    // Throws ClassCastException if prev is not a BetSlipFragment.
    val betSlipFragment = prev as BetSlipFragment;
    betSlipFragment.closeBetSlip(viewId);
}
