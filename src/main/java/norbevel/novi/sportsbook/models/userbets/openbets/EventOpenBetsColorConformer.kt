/*
 * Supplies the event-page cash-out button look as a singleton. Each state maps to a pair of a
 * drawable background and a text colour resource. Only elseState uses half-transparent white text;
 * every other state uses plain white.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R
import kotlin.Pair

object EventOpenBetsColorConformer : CashoutButtonColorConformer {
    override fun erroState(): Pair<Int, Int> {
        // The error state reuses the confirmation-corners drawable rather than an error-specific
        // one.
        return Pair(R.drawable.cashout_btn_background_confirmation_corners, R.color.colorWhite)
    }

    override fun confirmationState(): Pair<Int, Int> {
        // Returns the same pair as normalState, so the two states look identical. Edit both if
        // they should differ.
        return Pair(R.drawable.event_cashout_btn_background_enable_corners, R.color.colorWhite)
    }

    override fun confirmationCancel(): Pair<Int, Int> {
        return Pair(
            R.drawable.event_cashout_btn_background_cancel_confirmation_corners,
            R.color.colorWhite
        )
    }

    override fun confirmationCashOut(): Pair<Int, Int> {
        return Pair(R.drawable.cash_out_done_corners, R.color.colorWhite)
    }

    override fun normalState(): Pair<Int, Int> {
        return Pair(R.drawable.event_cashout_btn_background_enable_corners, R.color.colorWhite)
    }

    override fun elseState(): Pair<Int, Int> {
        // The fallback pairs the disabled background with 50-alpha white text.
        return Pair(R.drawable.event_cashout_btn_background_disabled,R.color.whiteWith50Alpha)
    }
}
