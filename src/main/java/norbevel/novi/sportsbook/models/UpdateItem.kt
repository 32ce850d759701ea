/*
 * One entry in a what's new list, with an optional title and image URL.
 */
package norbevel.novi.sportsbook.models

data class UpdateItem(
    val title:String?,
    val imageUrl: String?
)
