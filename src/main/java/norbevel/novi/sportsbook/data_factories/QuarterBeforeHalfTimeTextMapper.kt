/*
 * Maps a quarter pair to (false, its Int component plus one). For example, (1, info) gives (false,
 * 2), and the score info is ignored.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo

internal object QuarterBeforeHalfTimeTextMapper :
    Function1<Pair<Int, GameCommonQuarterScoreInfo?>, Pair<Boolean, Int>> {
    override fun invoke(quarter: Pair<Int, GameCommonQuarterScoreInfo?>): Pair<Boolean, Int> {
        return false to quarter.first + 1
    }
}
