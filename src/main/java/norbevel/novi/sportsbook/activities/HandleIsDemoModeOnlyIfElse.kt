/*
 * Runs the action of the first condition that accepts the isReal flag. Each action returns
 * non-null Unit, so only the first match runs, and an empty array always falls back to demo.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.toggleView

class HandleIsDemoModeOnlyIfElse(
    private val conditions: Array<Pair<(Boolean) -> Boolean, (Boolean) -> Unit>>,
    private val activity: CasinoGameActivity
) : (Boolean) -> Unit by { isReal ->
    conditions.firstNotNullOfOrNull { (condition, action) ->
        if (condition(isReal)) action.invoke(isReal) else null
    } ?: with(activity) {
        // No condition matched: fall back to the demo game
        demoGameFirstSelected()
        toastDelegate.cancelPreviousAndMakeText(R.string.playing_with_demo_money)
        // Unlike the apply variant, this fallback passes false to toggleView whatever the pip
        // mode.
        binding.imgFavouritesLayout.toggleView(false)
    }
}
