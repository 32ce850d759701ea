/*
 * Holds a single mutable color int for a fouls pointer.
 */
package norbevel.novi.sportsbook.models

data class BasketballFoulsModel(
    var pointerColor: Int
)
