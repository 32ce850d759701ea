/*
 * Adds the cell's collapsed model, if present, to its view-item list and returns the same pair.
 * The input and output types match, so it chains with the other appenders.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal object AddCollapsedToViewItems : (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(cellViewitems: Pair<OpenBetsCell, MutableList<Any>>?): Pair<OpenBetsCell, MutableList<Any>>? {
        cellViewitems?.also {
            (cell, viewItems) ->
            cell.collapsed?.also {
                model ->
                viewItems.add(model)
            }
        }
        // Null in gives null out, so a filtered cell skips this step.
        return cellViewitems
    }

}
