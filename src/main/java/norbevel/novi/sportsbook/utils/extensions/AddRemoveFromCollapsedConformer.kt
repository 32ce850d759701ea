/*
 * Declares a factory for a function that toggles an item's collapsed state against a shared set of
 * keys.
 */
package norbevel.novi.sportsbook.utils.extensions

interface AddRemoveFromCollapsedConformer {
    fun addOrRemoveFromCollapsed(
        collapsedItems: MutableSet<String>
    ): (item: ExpandCollapsedConformer) -> Pair<ExpandCollapsedConformer, ExpandedCollapsedState>?
}
