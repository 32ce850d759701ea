/*
 * An immutable FAQ section with a title, a description and a non-null list of items.
 */
package novi.norbevel.library.casino.response

import java.util.ArrayList

data class RowItemBingoFAQ(
    val title: String?,
    val description: String?,
    val items: ArrayList<RowItemBingoFAQItem>
)
