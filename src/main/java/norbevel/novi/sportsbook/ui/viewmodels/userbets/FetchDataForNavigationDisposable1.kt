/*
 * Wraps an action that takes a navigation triple paired with a flag, and forwards each pair to it
 * unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

internal class FetchDataForNavigationDisposable1
    (val action: (Pair<Triple<String, Boolean?, String?>, Boolean?>) -> Unit) :
    (Pair<Triple<String, Boolean?, String?>, Boolean?>) -> Unit {
    override fun invoke(p1: Pair<Triple<String, Boolean?, String?>, Boolean?>) {
        action.invoke(p1)
    }
}
