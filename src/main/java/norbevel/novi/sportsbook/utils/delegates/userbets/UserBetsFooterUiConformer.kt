/*
 * Declares the footer button flags and date alignment that a user bets footer variant supplies.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

interface UserBetsFooterUiConformer {
    val showRebetButton: Boolean
    val showShareButton: Boolean
    val dateTextAlignment: Int
}
