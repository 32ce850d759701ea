/*
 * Exposes a bet's return as a nullable Float and its price as a nullable Double.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

internal interface OpenBetsSortingConformer {
    val betReturnsNum: Float?
    val betPriceNum: Double?
}
