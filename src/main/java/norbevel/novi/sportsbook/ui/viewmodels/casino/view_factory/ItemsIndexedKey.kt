/*
 * Turns an (index, item) key function into a lookup by index alone; the index must be within
 * items.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

class ItemsIndexedKey(
    private val key: ((index: Int, item: Any) -> Any),
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
