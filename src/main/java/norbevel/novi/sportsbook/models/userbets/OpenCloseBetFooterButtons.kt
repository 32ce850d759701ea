/*
 * Holds the colour and drawable resource IDs for styling a bet's rebet, share, partial cashout and
 * notification footer buttons, and implements BetFooterButtonsConformer. Every property has a
 * default, so an instance built with no arguments gives the grey set, and the data-class copy()
 * can override single values. The background drawables come in start, end and full-radius
 * variants.
 */
package norbevel.novi.sportsbook.models.userbets

import norbevel.novi.sportsbook.R

data class OpenCloseBetFooterButtons(
    override val rebetTextColor: Int = R.color.colorPrimaryGreyDark,
    override val rebetBackgroundColor: Int = R.color.grey_light_ten_percent_trans,
    override val rebetWithShareBackground: Int = R.drawable.bet_footer_button_radius_start,
    override val shareTextColor: Int = R.color.colorPrimaryGreyDark,
    override val shareBackgroundColor: Int = R.color.grey_light_ten_percent_trans,
    override val onlyShareBackground: Int = R.drawable.bet_footer_button_full_radius,
    override val shareWithRebetBackground: Int = R.drawable.bet_footer_button_radius_end,
    override val partialCashoutIcon: Int = R.drawable.ic_cog_grey,
    override val partialCashoutIconActive: Int = R.drawable.ic_cog_grey_active,
    override val notificationIcon: Int = R.drawable.ic_alert_off_dark,
    override val notificationIconActive: Int = R.drawable.ic_alert_on_dark,
    override val partialCashoutBackgroundColor: Int = R.color.grey_light_ten_percent_trans,
    override val notificationBackgroundColor: Int = R.color.grey_light_ten_percent_trans
): BetFooterButtonsConformer
