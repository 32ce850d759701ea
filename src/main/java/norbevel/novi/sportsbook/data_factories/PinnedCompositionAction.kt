/*
 * Unpins a cell, then passes it with the shared definitions list through the composition.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import kotlin.Pair

internal class PinnedCompositionAction(
    private val betDefinitionsList: List<Any>,
    private val betDefinitionComposition: (Pair<OpenBetsCell, List<Any>>) -> Pair<OpenBetsCell, List<Any>>
) : (OpenBetsCell) -> Unit {
    override fun invoke(cell: OpenBetsCell) {
        // Cleared first so the composition sees the cell already unpinned.
        cell.apply { isPinned = false }
        // The returned pair is dropped; only side effects remain.
        Pair(cell, betDefinitionsList).let(betDefinitionComposition)
    }
}
