package norbevel.novi.sportsbook.models

/**
 * Holds a pair of odds bounds; nothing here enforces that from is at most to.
 */
data class OddRange(val from: Float, val to: Float)
