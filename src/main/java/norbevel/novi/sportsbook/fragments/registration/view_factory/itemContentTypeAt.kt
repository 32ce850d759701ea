/*
 * Turns an item-based content-type function into an index-based one.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

fun itemContentTypeAt(contentType: (Any?)->Any?, items: List<Any?>): (Int) -> Any? {
    return { contentType(items[it]) }
}
