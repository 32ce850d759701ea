/*
 * Pairs a promotion sysname and title with a mutable, nullable selection flag.
 */
package norbevel.novi.sportsbook.models.casino.models

data class PromotionsSelection(
    val sysname: String?,
    var isSelected: Boolean?,
    val title: String?
)
