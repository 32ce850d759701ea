/*
 * True only when the pair's cell has its openBetId in the collapsed id list; a null pair gives
 * false.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

class CollapsedBetFilter(private val collapsedBetIds: List<Int>) : (Pair<OpenBetsCell, List<Any>>?) -> Boolean {

    override fun invoke(it: Pair<OpenBetsCell, List<Any>>?) = it?.first?.let {
        collapsedBetIds.contains(it.openBetId)
    } ?: false
}
