package norbevel.novi.sportsbook.fragments.registration.view_factory

/**
 * Turns an item-based key function into an index-based one.
 */
fun itemKeyAt(key: (Any?)->Any, items: List<Any?>): (Int) -> Any = { key(items[it]) }
