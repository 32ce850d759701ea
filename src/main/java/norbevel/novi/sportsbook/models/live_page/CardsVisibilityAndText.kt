/*
 * Holds home and away card counts, with optional display text for each side.
 */
package norbevel.novi.sportsbook.models.live_page

data class CardsVisibilityAndText(val home: Int,
                                  val away: Int,
                                  val homeTxt: String? = null,
                                  val awayTxt: String? = null)
