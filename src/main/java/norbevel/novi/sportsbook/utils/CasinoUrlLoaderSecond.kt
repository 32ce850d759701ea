/*
 * Loads the casino address given at construction into the generator's web view, behaving the same
 * as CasinoUrlLoaderFirst.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

internal class CasinoUrlLoaderSecond(
    private val generator: WebActionsGenerator,
    private val casinoUrl: String
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Nothing loads until the activity reaches resumed, and a pending load is cancelled on
        // destroy.
        activity.lifecycleScope.launchWhenResumed {
            generator.webView.loadUrl(casinoUrl);
        }
    }
}
