/*
 * Adds the cell's header model to its view-item list when the header is non-null, and returns the
 * same pair. The list is changed in place.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal object AddHeaderToViewItems : (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(cellViewitems: Pair<OpenBetsCell, MutableList<Any>>?): Pair<OpenBetsCell, MutableList<Any>>? {
        cellViewitems?.also {
            (cell, viewItems) ->
            cell.header?.also {
                model ->
                viewItems.add(model)
            }
        }
        // Null input passes through as null, so a removed cell remains removed.
        return cellViewitems
    }

}
