/*
 * Names the two slots of a nullable Double pair: first is tax info, second is tax bonus.
 */
package norbevel.novi.sportsbook.utils.extensions

import kotlin.Pair

fun Pair<Double?, Double?>.getTaxInfo() : Double? {
    return first
}

fun Pair<Double?, Double?>.getTaxBonus() : Double? {
    return second
}
