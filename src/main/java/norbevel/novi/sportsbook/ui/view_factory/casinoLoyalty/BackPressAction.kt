/*
 * Callable that triggers the dispatcher's back press, or does nothing when the dispatcher is null.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.activity.OnBackPressedDispatcher

class BackPressAction(
    private val dispatcher: OnBackPressedDispatcher?
) : () -> Unit {
    override fun invoke() {
        dispatcher?.onBackPressed()
    }
}
