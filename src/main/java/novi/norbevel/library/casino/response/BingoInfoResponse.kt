/*
 * Wraps the bingo FAQ rows in a non-null ArrayList that can be changed in place.
 */
package novi.norbevel.library.casino.response

data class BingoInfoResponse (
    val rowItems: ArrayList<RowItemBingoFAQ>
)
