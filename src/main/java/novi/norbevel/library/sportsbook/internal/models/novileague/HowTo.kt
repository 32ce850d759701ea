/*
 * Holds content text plus a list of description-and-prize items.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class HowTo (
    val content : String,
    val arrayItems : List<ArrayItemsInfo>,
)
