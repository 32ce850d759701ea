package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

// Maps a lazy list index to the key of the item at that position.
internal class KeyAtIndex<in T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    /**
     * Throws if index is outside items, so the list size given to the lazy list must match items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
