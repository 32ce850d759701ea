/*
 * Lists the two tooltip placements that a popup position can carry.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

enum class TooltipAlignment {

    BottomCenter,
    TopCenter
}
