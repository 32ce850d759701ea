/*
 * The two display states of an expandable item.
 */
package norbevel.novi.sportsbook.utils.extensions

enum class ExpandedCollapsedState {
    EXPANDED, COLLAPSED
}
