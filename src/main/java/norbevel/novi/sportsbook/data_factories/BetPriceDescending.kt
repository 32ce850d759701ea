/*
 * Sorts open-bet cells by bet price, highest first. Each cell's price starts as the price of its
 * first bet definition. It is replaced by the accumulator cell's price when there is an
 * accumulator cell, and then by the bet builder cell's price when there is a bet builder cell.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel

/**
 * Sort data by bet price
 */
class BetPriceDescending : Comparator<OpenBetsCell> {
    override fun compare(p0: OpenBetsCell, p1: OpenBetsCell): Int {
        val cellOrder1 = p1.run {
            // A first definition that is not an OpenBetsDefinitionBinderModel gives a null
            // starting price.
            var price: Double? = (betDefinitions?.first() as? OpenBetsDefinitionBinderModel)?.betPriceNum

            if (accumulatorCell != null) {
                price = accumulatorCell?.betPriceNum
            }

            // Checked last, so a bet builder cell's price wins over both other sources, even when
            // that price is null.
            if (betBuilderCell != null) {
                price = betBuilderCell?.betPriceNum
            }

            price
        }
        val cellOrder2 = p0.run {
            var price: Double? = (betDefinitions?.first() as? OpenBetsDefinitionBinderModel)?.betPriceNum

            if (accumulatorCell != null) {
                price = accumulatorCell?.betPriceNum
            }

            if (betBuilderCell != null) {
                price = betBuilderCell?.betPriceNum
            }

            price
        }

        // p1's price comes first, which gives descending order. compareValues ranks null below any
        // number, so priceless cells sort last. For example, p0 at 1.5 and p1 at 3.0 give a
        // positive result, so p1 comes first.
        return compareValues(cellOrder1, cellOrder2)
    }
}
