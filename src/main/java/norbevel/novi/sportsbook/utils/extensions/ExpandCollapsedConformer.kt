/*
 * Contract for items that can expand or collapse, with a clone used for state updates and a
 * storage key. An item counts as collapsed only if a non-null collection holds that key.
 */
package norbevel.novi.sportsbook.utils.extensions

interface ExpandCollapsedConformer {
    fun clone(): ExpandCollapsedConformer?
    val localStorageValueForCollapsed: String
    fun isContainedInCollapsed(collapsed: Collection<String>?) = collapsed?.contains(localStorageValueForCollapsed) == true
    var expandedCollapsedState: ExpandedCollapsedState
}
