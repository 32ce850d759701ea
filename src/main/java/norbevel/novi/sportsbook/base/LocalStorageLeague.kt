/*
 * Represents a league as a collapsible item whose local-storage key combines its label and bet
 * context id.
 */
package norbevel.novi.sportsbook.base

import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

data class LocalStorageLeague(val betContextId: Int, val leagueLabel: String?): ExpandCollapsedConformer {
    override var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED

    /**
     * For example, label Cup with id 12 gives Cup-12, and a null label gives null-12.
     */
    override val localStorageValueForCollapsed: String
        get() = "$leagueLabel-$betContextId"

    /**
     * copy() carries only constructor fields, so the clone's state resets to EXPANDED.
     */
    override fun clone(): ExpandCollapsedConformer {
        return copy()
    }
}
