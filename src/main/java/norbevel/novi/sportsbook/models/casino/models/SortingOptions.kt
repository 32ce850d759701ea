/*
 * Pairs a sorting option's display title with whether it is selected.
 */
package norbevel.novi.sportsbook.models.casino.models

data class SortingOptions(
        val title:String,
        val isSelected:Boolean
)
