/*
 * Maps an index to the content type that the given function returns for the item at that position.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

class ItemContentTypeIndexer(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>
) : (Int) -> Any? {
  override fun invoke(index: Int) = contentType(items[index])
}
