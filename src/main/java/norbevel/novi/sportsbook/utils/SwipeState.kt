/*
 * Swipe phases that SwipeRightHelper reports to the row's view holder.
 */
package norbevel.novi.sportsbook.utils

enum class SwipeState {
    swiped,
    initial,
    stopedExpandedSwiping,
    stopedCollapsedSwiping,
    overSwiped
}
