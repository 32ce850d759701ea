/*
 * Lists the four score buttons, home or away, up or down.
 */
package norbevel.novi.sportsbook.ui.models.exact_score

enum class ClickOrigin {
    HomeUp, HomeDown, AwayUp, AwayDown
}
