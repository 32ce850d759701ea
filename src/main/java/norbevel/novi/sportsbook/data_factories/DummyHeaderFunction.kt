/*
 * Pairs a history item with a null second value, so the header data has nothing in its second
 * slot.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

internal object DummyHeaderFunction : Function1<UserBetHistoryItem, Pair<UserBetHistoryItem, Nothing?>> {
    override operator fun invoke(data: UserBetHistoryItem): Pair<UserBetHistoryItem, Nothing?> {
        return data to null
    }
}
