/*
 * Adds the cell's button model, if it has one, to the end of the cell's view-item list. The list
 * is changed in place and the same pair is returned.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal object AddButtonToViewItems : (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(cellViewitems: Pair<OpenBetsCell, MutableList<Any>>?): Pair<OpenBetsCell, MutableList<Any>>? {
        cellViewitems?.also {
            (cell, viewItems) ->
            cell.button?.also {
                model ->
                viewItems.add(model)
            }
        }
        // A null input gives a null result; a null button leaves the list unchanged.
        return cellViewitems
    }

}
