/*
 * Maps each cash-out button state to a pair of drawable background and text colour resources, as a
 * stateless singleton implementing CashoutButtonColorConformer.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R

object OpenBetsColorConformer : CashoutButtonColorConformer {

    /**
     * The error state uses a different confirmation drawable from confirmationState but the same
     * text colour.
     */
    override fun erroState() = R.drawable.cashout_btn_background_confirmation to R.color.colorWhiteOpacity80

    override fun confirmationCashOut() = R.drawable.cash_out_done_corners to R.color.colorWhite

    override fun confirmationCancel() = R.drawable.cashout_btn_background_cancel_confirmation_corners to R.color.colorPrimaryGreyDark

    override fun confirmationState() = R.drawable.cashout_btn_background_confirmation_corners to R.color.colorWhiteOpacity80

    override fun normalState() = R.drawable.cashout_btn_background_enable_corners to R.color.colorWhiteOpacity80

    override fun elseState() = R.drawable.cashout_btn_background_disabled to R.color.whiteWith40Alpha
}
