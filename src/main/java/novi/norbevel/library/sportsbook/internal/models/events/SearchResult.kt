/*
 * Open search-result model whose getPath renders the optional path as text, returning an empty
 * string when none is set.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class SearchResult {
    private var path: SearchResultPath? = null
    val betContextId: Int = -1
    val caption: String = ""
    val sportSysname: String = ""
    val isLive: Boolean? = false
    val dateTime: String = ""

    fun getPath(): String {
        return path?.getString() ?: ""
    }
}
