/*
 * Runs the action of the first pair whose condition accepts the isReal flag. Each action returns
 * Unit, which is non-null, so the search stops at that first match; only an unmatched flag reaches
 * the demo fallback.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.R

class CallBackUrlSecondGameIfElse(
    private val conditions: Array<Pair<(Boolean?) -> Boolean, (Boolean?) -> Unit>>,
    private val activity: CasinoGameActivity
) : (Boolean?) -> Unit by { isReal ->
    conditions.firstNotNullOfOrNull { (condition, action) ->
        if (condition(isReal)) action.invoke(isReal)
        else null
    } ?: with(activity) {
        // No condition matched: fall back to the demo game
        demoGameSecondSelected()
        toastDelegate.cancelPreviousAndMakeText(R.string.playing_with_demo_money)
    }
}
