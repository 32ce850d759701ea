/*
 * An immutable FAQ entry that pairs an optional caption with its description.
 */
package novi.norbevel.library.casino.response

data class RowItemBingoFAQItem(
    val bingoCaption: String?,
    val bingoDescription: String?
)
