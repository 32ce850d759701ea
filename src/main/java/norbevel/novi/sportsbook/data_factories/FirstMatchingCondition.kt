/*
 * Runs an open bet item through an array of condition and action pairs, in array order, and
 * applies only the first action whose condition matches.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

class FirstMatchingCondition(
    private val conditions: Array<Pair<(OpenBetItem) -> Boolean, (OpenBetItem) -> OpenBetItem?>>
) :
    (OpenBetItem) -> OpenBetItem {

    override fun invoke(it: OpenBetItem): OpenBetItem {
        conditions.forEach { (conditionCheck, actionTaker) ->
            if (conditionCheck(it)) {
                // A null action result keeps the unchanged item, just as when no condition
                // matches.
                return actionTaker(it) ?: it
            }
        }

        return it
    }
}
