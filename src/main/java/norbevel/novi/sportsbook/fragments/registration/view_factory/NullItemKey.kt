/*
 * A key function that returns null for every item, whatever the item is.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

object NullItemKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?) = null
}
