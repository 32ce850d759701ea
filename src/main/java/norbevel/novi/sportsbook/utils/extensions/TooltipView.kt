/*
 * Inflates the shared tooltip layout and adds one content view to its item container, returning
 * the root for the caller to show. One variant adds a plain text item; the other adds a
 * closed-bets message built from a model list and a settle status.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.ViewTooltipItem
import norbevel.novi.sportsbook.ui.views.ViewTooltipMessage

fun Context.getTooltipView(data: String): ViewGroup {
    // Inflating with a null parent returns an unattached root and drops its layout params; the
    // cast throws if the root is not a ConstraintLayout.
    return (LayoutInflater.from(this).inflate(R.layout.view_game_tooltip, null, false) as ConstraintLayout).run {
        findViewById<LinearLayout>(R.id.tooltip_item_cnt).addView(ViewTooltipItem(this@getTooltipView, data))
        this
    }
}

fun Context.getTooltipViewClosedBets(
    data: List<ClosedBetsBottomSheetBinderModel>?,
    result: HistoryBetSettleStatus
): ViewGroup {
    return (LayoutInflater.from(this).inflate(R.layout.view_game_tooltip, null, false) as ConstraintLayout).run {
        findViewById<LinearLayout>(R.id.tooltip_item_cnt).addView(
            ViewTooltipMessage(this@getTooltipViewClosedBets, data, result)
        )
        this
    }
}
