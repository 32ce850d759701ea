/*
 * Maps an index to the key that the given function returns for the item at that position.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

class ItemKeyIndexer(
  private val key: (Any?) -> Any,
  private val items: List<Any?>
) : (Int) -> Any {
  override fun invoke(index: Int) = key(items[index])
}
