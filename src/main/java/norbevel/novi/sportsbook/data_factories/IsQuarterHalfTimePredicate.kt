/*
 * Returns true only when the pair's Int component equals 2. The score info in the second component
 * is never read.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo

internal object IsQuarterHalfTimePredicate : Function1<Pair<Int, GameCommonQuarterScoreInfo?>, Boolean> {
    override fun invoke(quarter: Pair<Int, GameCommonQuarterScoreInfo?>): Boolean {
        return quarter.first == 2
    }
}
