/*
 * Holds one day tab's title and its mutable selected flag.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

data class HorseRacesDayTabModel(val title: String, var isSelected: Boolean)
