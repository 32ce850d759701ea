/*
 * Holds a mutable bet-builder mode; equality and hash use only that mode.
 */
package norbevel.novi.sportsbook.models

data class BetBuilderModel(
    var mode: BetBuilderModeState
) {
    override fun equals(other: Any?): Boolean {
        return other is BetBuilderModel && other.mode == mode
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }
}
