/*
 * Supplies the drawable and colour resource IDs for an event bet's footer buttons (rebet, share,
 * partial cashout and notification) through BetFooterButtonsConformer. Rebet and share each have
 * their own background drawables for being shown together or alone. Partial cashout and
 * notification each have an inactive and an active icon. All four background colours default to
 * the same colour resource.
 */
package norbevel.novi.sportsbook.models.userbets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import norbevel.novi.sportsbook.R

/**
 * Every parameter has a default, so a caller can build it with no arguments or override single
 * resources by name, and copy() derives variants. Equality compares all thirteen IDs.
 */
data class EventBetFooterButtons(
    @ColorRes override val rebetTextColor: Int = R.color.colorWhite,
    @ColorRes override val rebetBackgroundColor: Int = R.color.whiteWith8Alpha,
    @DrawableRes override val rebetWithShareBackground: Int = R.drawable.bet_footer_button_radius_start,
    @ColorRes override val shareTextColor: Int = R.color.colorWhite,
    @ColorRes override val shareBackgroundColor: Int = R.color.whiteWith8Alpha,
    @DrawableRes override val onlyShareBackground: Int = R.drawable.bet_footer_button_full_radius,
    @DrawableRes override val shareWithRebetBackground: Int = R.drawable.bet_footer_button_radius_end,
    @DrawableRes override val partialCashoutIcon: Int = R.drawable.ic_cog_white,
    @DrawableRes override val partialCashoutIconActive: Int = R.drawable.ic_cog_white_active,
    @DrawableRes override val notificationIcon: Int = R.drawable.ic_alert_white,
    @DrawableRes override val notificationIconActive: Int = R.drawable.ic_alert_on_light,
    @ColorRes override val partialCashoutBackgroundColor: Int = R.color.whiteWith8Alpha,
    @ColorRes override val notificationBackgroundColor: Int = R.color.whiteWith8Alpha
) : BetFooterButtonsConformer
