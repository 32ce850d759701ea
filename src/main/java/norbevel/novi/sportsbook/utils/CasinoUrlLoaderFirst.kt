/*
 * Loads the casino address given at construction into the generator's web view.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

internal class CasinoUrlLoaderFirst(
    private val generator: WebActionsGenerator,
    private val casinoUrl: String
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The load waits until the activity is resumed and is dropped if the activity is destroyed
        // first.
        activity.lifecycleScope.launchWhenResumed {
            generator.webView.loadUrl(casinoUrl);
        }
    }
}
