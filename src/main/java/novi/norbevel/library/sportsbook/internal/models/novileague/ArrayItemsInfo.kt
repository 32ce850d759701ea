/*
 * Holds one description-and-prize text pair; HowTo keeps a list of these.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class ArrayItemsInfo (
    val description : String,
    val prize : String
)
