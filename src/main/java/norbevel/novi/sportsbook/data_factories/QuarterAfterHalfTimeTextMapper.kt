/*
 * Maps a quarter pair to (false, its Int component) with no change to the number. For example, (3,
 * info) gives (false, 3), and the score info is ignored.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo

internal object QuarterAfterHalfTimeTextMapper :
    Function1<Pair<Int, GameCommonQuarterScoreInfo?>, Pair<Boolean, Int>> {
    override fun invoke(quarter: Pair<Int, GameCommonQuarterScoreInfo?>): Pair<Boolean, Int> {
        return false to quarter.first
    }
}
