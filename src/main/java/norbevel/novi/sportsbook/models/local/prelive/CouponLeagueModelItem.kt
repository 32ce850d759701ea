/*
 * Joins a league item with its stored league record so that it can take part in expand and
 * collapse handling. The collapsed-state key and the membership test both come from
 * localStorageLeague.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.base.LocalStorageLeague
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

data class CouponLeagueModelItem(val leagueModelItem: LeagueModelItem,
                                 val localStorageLeague: LocalStorageLeague,
                                 override var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED):ExpandCollapsedConformer{
    /**
     * The data-class copy is shallow: the clone shares leagueModelItem and localStorageLeague and
     * starts with the current expandedCollapsedState.
     */
    override fun clone(): ExpandCollapsedConformer {
        return copy()
    }

    override val localStorageValueForCollapsed: String
        get() = localStorageLeague.localStorageValueForCollapsed

    /**
     * The answer comes from localStorageLeague, so this item's own expandedCollapsedState does not
     * affect it.
     */
    override fun isContainedInCollapsed(collapsed: Collection<String>?): Boolean {
        return localStorageLeague.isContainedInCollapsed(collapsed)
    }
}
