/*
 * Maps an index to a key computed from it and items[index].
 */
package norbevel.novi.sportsbook.ui.view_factory

class IxrerexItemKey(private val key: (Int, Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
