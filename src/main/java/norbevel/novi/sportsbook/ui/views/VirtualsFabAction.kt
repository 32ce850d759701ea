/*
 * Defines two constants, SHRINK and EXPAND, with no fields or behaviour.
 */
package norbevel.novi.sportsbook.ui.views

enum class VirtualsFabAction {

    SHRINK,
    EXPAND
}
