/*
 * Adds the cell's footer-buttons model, when it has one, to the end of its view-item list. The
 * pair is passed through unchanged, so it can be composed with the other appenders.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal object AddFooterButtonsViewItem : (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(cellViewitems: Pair<OpenBetsCell, MutableList<Any>>?): Pair<OpenBetsCell, MutableList<Any>>? {
        cellViewitems?.also {
            (cell, viewItems) ->
            cell.footerButtons?.also {
                model ->
                viewItems.add(model)
            }
        }
        // A null pair gives null, so a cell dropped earlier stays absent.
        return cellViewitems
    }

}
