/*
 * Matches a price-based bonus step by equality with one chosen step, so a null chosen step matches
 * null elements.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BonusStepsPriceBased

internal class PriceBoostConditionLambda constructor(private val maxValidBonus: BonusStepsPriceBased?) :
    (BonusStepsPriceBased?) -> Boolean {
    override fun invoke(it: BonusStepsPriceBased?): Boolean = it == maxValidBonus
}
