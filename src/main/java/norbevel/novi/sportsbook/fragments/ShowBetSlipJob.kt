/*
 * Shows a bet slip: under a shared lock it adds a new BetSlipFragment when none carries the view
 * tag, or re-shows an existing one when forced. The lock is held across the add and a 500 ms
 * pause, so concurrent callers wait and then find the fragment by tag instead of adding a second
 * one.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.delay

suspend fun showBetSlipJob (viewId: String?, activity: FragmentActivity, force: Boolean?, betSlipId: String?, frameId: Int, closeAction: (Boolean)->Unit){
    // A null viewId falls back to the default tag, while BETSLIP_VIEW_ID still stores the raw
    // null.
    val viewIdOrDefault = viewId ?: "BetSlipFragment";
    BetSlipFragment.lock.withLock {
        val prev =
            activity.supportFragmentManager.findFragmentByTag(
                viewIdOrDefault
            );
        if (prev == null) {
            val bundle = Bundle();
            bundle.putString("BETSLIP_ID", betSlipId);
            bundle.putString("BETSLIP_VIEW_ID", viewId);
            val newBetSlipFragment = BetSlipFragment();
            newBetSlipFragment.closeAction = closeAction;
            newBetSlipFragment.arguments = bundle;
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down,
                ).add(
                    frameId, newBetSlipFragment, viewIdOrDefault
                ).commit();
            // Runs the add at once so that findFragmentByTag sees it for the next caller.
            activity.supportFragmentManager.executePendingTransactions();
            // wait before releasing the lock
            delay(500);
        } else if (force == true && prev is BetSlipFragment) {
            val betSlipFragment = prev as BetSlipFragment;
            betSlipFragment.showBetSlip();
        }
    }
}
