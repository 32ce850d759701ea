package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

// Maps a lazy list index to the content type of the item at that position.
internal class ContentTypeAtIndex<in T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : Function1<Int, Any?> {
    /**
     * Throws for an index outside items, like KeyAtIndex.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
