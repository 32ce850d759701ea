/*
 * Bet types, each paired with a fixed integer from AllTypes as 0 to BetBuilder as 4.
 */
package novi.norbevel.library.sportsbook.request.userBets

enum class UserBetHistoryType(val value: Int) {
    AllTypes(0),
    Single(1),
    Multiple(2),
    Accumulator(3),
    BetBuilder(4),
}
