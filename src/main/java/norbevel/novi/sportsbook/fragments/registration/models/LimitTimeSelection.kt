/*
 * Pairs an Int title with a limit time option and a selection flag.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class LimitTimeSelection
    (
    val title : Int,
    val optionLimitSelection : OptionLimitTimeSelection,
    val isSelected : Boolean
)
