package norbevel.novi.sportsbook.models.userbets

/**
 * Supplies the colours, icons and backgrounds for the footer buttons, so each screen can style
 * them differently.
 */
interface BetFooterButtonsConformer {
        val rebetTextColor : Int
        val shareTextColor : Int
        val rebetBackgroundColor : Int
        val notificationBackgroundColor : Int
        val partialCashoutBackgroundColor : Int
        val shareBackgroundColor : Int
        val notificationIcon : Int
        val notificationIconActive : Int
        val partialCashoutIcon : Int
        val partialCashoutIconActive : Int
        val onlyShareBackground: Int // when there is only a share
        val shareWithRebetBackground : Int // when there is a rebet and share
        val rebetWithShareBackground : Int // when there is a rebet and share but no other button
}
