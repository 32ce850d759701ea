/*
 * Top-level open-bets response: a floored funds figure plus an optional OpenBetsView.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

open class OpenBetsModel {
    val fundsFloored: Double? = 0.0
    val openBets: OpenBetsView? = null
}
