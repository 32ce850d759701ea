/*
 * Toggles an item between expanded and collapsed and keeps the caller's collapsed set in step by
 * adding or removing the item's storage key.
 */
package norbevel.novi.sportsbook.utils.extensions

class AddRemoveFromCollapsedDelegate : AddRemoveFromCollapsedConformer {
    override fun addOrRemoveFromCollapsed(
        collapsedItems: MutableSet<String>
    ): (market: ExpandCollapsedConformer) -> Pair<ExpandCollapsedConformer, ExpandedCollapsedState>? {
        // The lambda changes the set it was built with, so every call shares and updates that one
        // set. An expanded item gains its key and becomes COLLAPSED; any other item loses its key
        // and becomes EXPANDED.
        return { market ->
            (listOf(
                ({ market.expandedCollapsedState.isExpanded }) to {
                    collapsedItems += market.localStorageValueForCollapsed
                    market to ExpandedCollapsedState.COLLAPSED
                },
                ({ !market.expandedCollapsedState.isExpanded }) to {
                    collapsedItems -= market.localStorageValueForCollapsed
                    market to ExpandedCollapsedState.EXPANDED
                }
            ).firstNotNullOfOrNull {
                if (it.first()) it.second() else null
            })
        }
    }
}
