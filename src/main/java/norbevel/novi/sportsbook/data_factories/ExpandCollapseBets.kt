/*
 * Records one cell's expanded state in the factory's shared expandedBets, keyed by openBetId. The
 * value is true only when the state given at construction is EXPANDED, and false for any other
 * state.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal class ExpandCollapseBets(private val factory : OpenBetsDataFactory, private val state : LeagueToggleState) : (OpenBetsCell) -> Unit {
    override fun invoke(it: OpenBetsCell) {
        factory.expandedBets.put(it.openBetId, state == LeagueToggleState.EXPANDED)
    }
}
