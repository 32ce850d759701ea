/*
 * Carries a bet id, whether that bet is open, and whether its items are shown.
 */
package norbevel.novi.sportsbook.models

data class UserBetItemToggle(val isOpenBet:Boolean, val showItems:Boolean, val id:Int)
