/*
 * Pairs each headline kind with its string form; oldType's is "old".
 */
package novi.norbevel.library.sportsbook.internal.models

enum class HeadlineSimpleType(val strType: String) {
  sportsBookApp("sportsBookApp"),
  sportsBookUrl("sportsBookUrl"),
  casinoUrl("casinoUrl"),
  casinoApp("casinoApp"),
  oldType("old"),
  none("none")
}
