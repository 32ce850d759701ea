/*
 * Maps a quarter number and its score info to false and the next quarter while ignoring the score
 * info, so 3 gives (false, 4).
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo

internal object NextQuarterMapper : (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int> {
    override fun invoke(pair: Pair<Int, GameCommonQuarterScoreInfo?>): Pair<Boolean, Int> {
        val (currentQuarter, _) = pair
        return false to (currentQuarter + 1)
    }
}
