/*
 * Turns a bet's settle status into the arguments ClosedBetsResultTextView.bind expects.
 * getClosedBetsResultViewArgs maps a HistoryBetSettleStatus to a triple of label string,
 * background drawable and trailing icon, while textToSpannableAndAddFont wraps the label in a span
 * carrying the chosen font. They combine as bind(style, font)(closedBetsResultViewArgs(status)).
 */
@file:JvmName("ClosedBetsResultTextViewKt")

package norbevel.novi.sportsbook.ui.views.openBet

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.views.CustomTypefaceSpan

internal fun textToSpannableAndAddFont(context: Context, font: Int): (String) -> SpannableString = {
    SpannableString(it).apply {
        // The span covers the whole string; the exclusive flags keep text inserted at either edge
        // unstyled.
        this.setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(context, font)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The settle-status mapper, ready to call: closedBetsResultViewArgs(status).
 */
@get:JvmName("closedBetsResultViewArgsProperty")
val closedBetsResultViewArgs get() = getClosedBetsResultViewArgs()

/**
 * Each read of closedBetsResultViewArgs calls this and builds a new lambda.
 */
fun getClosedBetsResultViewArgs(): (HistoryBetSettleStatus?) -> Triple<Int?, Int?, Int?> = { status ->
    when (status) {
        HistoryBetSettleStatus.CASHED_OUT -> Triple(R.string.user_bets_cashout, R.drawable.closed_bet_text_grey_bg, null)
        HistoryBetSettleStatus.CASHED_OUT_PARTIAL -> Triple(R.string.partial_cash_out_title, R.drawable.closed_bet_text_grey_bg, R.drawable.ic_info_white_blue)
        HistoryBetSettleStatus.AUTO_CASH_OUT -> Triple(R.string.auto_cash_out_title, R.drawable.closed_bet_text_grey_bg, R.drawable.ic_info_white_blue)
        HistoryBetSettleStatus.STOP_LOSS_CASH_OUT -> Triple(R.string.stop_loss_cashout_title, R.drawable.closed_bet_text_grey_bg, R.drawable.ic_info_white_blue)
        HistoryBetSettleStatus.WON,
        HistoryBetSettleStatus.HALF_LOST_HALF_VOID,
        HistoryBetSettleStatus.HALF_WON_HALF_VOID -> Triple(R.string.user_bets_defitinios_won, R.drawable.shape_rounded_transparent, null)
        HistoryBetSettleStatus.LOST -> Triple(R.string.user_bets_lost, R.drawable.closed_bet_text_red_bg, null)
        // RETURN and UNSETTLED share a label with no background or icon; unlisted statuses and
        // null get all nulls, so bind hides the view.
        HistoryBetSettleStatus.RETURN,
        HistoryBetSettleStatus.UNSETTLED -> Triple(R.string.Even_Return, null, null)
        else -> Triple(null, null, null)
    }
}
