/*
 * Adapts a per-item key function into a lookup by index; the index must be within items.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

internal class SelfExclusionItemsKey(
    private val key: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
