/*
 * Adds expanded and collapsed predicates to the state enum and builds a callback that applies a
 * state change to one item of a mutable list. The callback finds the item by equality and writes a
 * clone carrying the new state into the caller's list in place. It then returns a fresh ArrayList
 * copy of that list.
 */
package norbevel.novi.sportsbook.utils.extensions

val ExpandedCollapsedState.isExpanded: Boolean get() = this == ExpandedCollapsedState.EXPANDED
val ExpandedCollapsedState.isCollapsed: Boolean get() = !this.isExpanded
/**
 * The extension property's getter already has the JVM signature
 * isCollapsed(ExpandedCollapsedState), so this function needs another JVM name.
 */
@JvmName("isCollapsedState")
fun isCollapsed(state: ExpandedCollapsedState): Boolean = state.isCollapsed

fun <T: ExpandCollapsedConformer> updateExpandCollapseItems(items: MutableList<T>?
): (Pair<ExpandCollapsedConformer, ExpandedCollapsedState>?) -> List<T>? = { pair ->
    if (pair == null) items else {
        val itemValue = pair.first
        val expandCollapsedState = pair.second
        val indexOfItem: Int? = items?.indexOf(itemValue)
        var newItem: ExpandCollapsedConformer? = null
        // An item that is not found, or a null list, gives -1, and the list is left unchanged.
        if ((indexOfItem ?: -1) != -1) {
            val item: ExpandCollapsedConformer? = items?.getOrNull(indexOfItem!!)
            newItem = item?.let {
                // If clone returns null, the old item stays in place.
                it.clone()?.also { expand -> expand.expandedCollapsedState = expandCollapsedState }
            }
            if ((newItem != null) && (items != null)) {
                @Suppress("UNCHECKED_CAST")
                items[indexOfItem!!] = newItem as T
            }
        }
        // A copy is returned even when nothing changed, and a null list gives an empty one.
        ArrayList(items ?: emptyList())
    }
}
