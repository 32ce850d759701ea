package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo

/**
 * check whether the current quarter is before half time
 * @param pair first number is the quarterId
 */
internal object LiveEventDataFactoryIsQuarterBeforeHalfTime :
    Function1<Pair<Int, GameCommonQuarterScoreInfo?>, Boolean> {
    /**
     * Only quarter ids 0 and 1 count as before half time; the score info in the pair is not used.
     */
    override fun invoke(pair: Pair<Int, GameCommonQuarterScoreInfo?>) =
        pair.first < 2
}
