/*
 * Discards the incoming pair and returns whatever pair results from invoking the factory's
 * setIsQuarterHalfTimeText result with Unit.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.GameCommonQuarterScoreInfo

internal class QuarterHalfTimeTextMapperAlt(private val factory: LiveEventDataFactory) :
    (Pair<Int, GameCommonQuarterScoreInfo?>) -> Pair<Boolean, Int> {
    override fun invoke(it: Pair<Int, GameCommonQuarterScoreInfo?>): Pair<Boolean, Int> {

        return with(factory) {
            setIsQuarterHalfTimeText()(Unit)
        }
    }
}
