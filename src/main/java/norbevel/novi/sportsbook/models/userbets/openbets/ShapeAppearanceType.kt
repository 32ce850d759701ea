/*
 * Names four appearance variants for open-bet shapes, ranging from normal to no rounding.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

enum class ShapeAppearanceType {
    NORMAL, ONLY_TOP, NO_ROUNDED, BB_COMBO
}
