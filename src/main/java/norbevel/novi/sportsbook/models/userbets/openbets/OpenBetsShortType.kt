/*
 * Lists three open-bet sort orders, each with a fixed position from 0 to 2.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

enum class OpenBetsShortType(val position: Int) {
    Time(0),
    MaxBet(1),
    MaxReturn(2)
}
