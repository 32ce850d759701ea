/*
 * Holds an id with an array of text lines. Equality compares the array by reference, not by its
 * contents.
 */
package norbevel.novi.sportsbook.models

data class TooltipModel(
  val id: Int,
  val infos: Array<String>
)
