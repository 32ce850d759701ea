/*
 * Reorders open-bet cells according to the sort type given at construction. Null or empty input
 * gives null, and a sort type without a branch here returns the list unchanged. Time and MaxBet
 * delegate to the date and price comparators.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsShortType

internal class ShortOpenBets(private val shortType: OpenBetsShortType): (List<OpenBetsCell>?) -> List<OpenBetsCell>?{

    override fun invoke(list: List<OpenBetsCell>?): List<OpenBetsCell>? {
        if(list.isNullOrEmpty()) return null
        return when(shortType){
            OpenBetsShortType.Time -> {
                list.sortedWith(BottomPlacementDateDescending())
            }
            OpenBetsShortType.MaxBet -> {
                list.sortedWith(BetPriceDescending())
            }
            OpenBetsShortType.MaxReturn -> {
                // The lambda reads returns from the second argument into a and from the first into
                // b, so compareValues(a, b) sorts by highest return first. For returns of 10 and
                // 25, the 25 cell comes first. Because compareValues ranks null lowest, cells
                // without returns end up last. For each cell, a bet builder's returns take
                // precedence over an accumulator's, which take precedence over the first bet
                // definition's.
                list.sortedWith {
                    cell1, cell ->
                    var a = (cell.betDefinitions?.first() as? OpenBetsDefinitionBinderModel)?.betReturnsNum
                    cell.accumulatorCell?.let{
                        a = it.betReturnsNum
                    }
                    cell.betBuilderCell?.let{
                        a = it.betReturnsNum
                    }
                    var b = (cell1.betDefinitions?.first() as? OpenBetsDefinitionBinderModel)?.betReturnsNum
                    cell1.accumulatorCell?.let{
                        b = it.betReturnsNum
                    }
                    cell1.betBuilderCell?.let{
                        b = it.betReturnsNum
                    }
                    compareValues(a,b)
                }
            }
            else -> {
                list
            }
        }
    }
}
