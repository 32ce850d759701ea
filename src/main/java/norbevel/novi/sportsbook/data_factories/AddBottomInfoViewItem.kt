/*
 * Adds the cell's bottom-info model to its view-item list when one is present, and returns the
 * same pair. Its input and output types match, so it can be composed with the other appenders.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal object AddBottomInfoViewItem : (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    override fun invoke(cellViewitems: Pair<OpenBetsCell, MutableList<Any>>?): Pair<OpenBetsCell, MutableList<Any>>? {
        cellViewitems?.also {
            (cell, viewItems) ->
            cell.bottomInfo?.also {
                model ->
                viewItems.add(model)
            }
        }
        // A null pair comes back as null, so a dropped cell stays dropped.
        return cellViewitems
    }

}
