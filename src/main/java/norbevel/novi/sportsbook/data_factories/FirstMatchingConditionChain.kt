/*
 * Adds one first-match step to an existing item chain. The item first goes through the preceding
 * chain. Then the action of the first matching condition is applied, with elseFunction as the
 * fallback.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

class FirstMatchingConditionChain(
    private val thisIfElseCurriedChain: (OpenBetItem) -> OpenBetItem,
    private val conditions: Array<Pair<(OpenBetItem) -> Boolean, (OpenBetItem) -> OpenBetItem?>>,
    private val elseFunction: (OpenBetItem) -> OpenBetItem
) :
    (OpenBetItem) -> OpenBetItem {

    override fun invoke(it: OpenBetItem): OpenBetItem {
        val openBetItem = thisIfElseCurriedChain(it)

        conditions.forEach { (conditionCheck, actionTaker) ->
            if (conditionCheck(openBetItem)) {
                // elseFunction runs when the matched action returns null and also when no
                // condition matches, so it always decides the default result.
                return actionTaker(openBetItem) ?: elseFunction(openBetItem)
            }
        }

        return elseFunction(openBetItem)
    }
}
