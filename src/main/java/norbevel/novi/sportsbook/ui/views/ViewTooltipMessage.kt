/*
 * Fills the closed-bet cash-out tooltip layout from a list of models that is read by position.
 * Index 0 and index 1 give the two date texts, and index 2 gives the cash-out label and value.
 * Index 3 fills an extra rest row, but only when the status is CASHED_OUT_PARTIAL. A null list
 * sets each text to null.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull

class ViewTooltipMessage(
    context: Context,
    text: List<ClosedBetsBottomSheetBinderModel>?,
    result: HistoryBetSettleStatus
) : LinearLayout(context) {

    private val dateTextView: TextView
    private val dateValueTextView: TextView
    private val cashOutTextView: TextView
    private val cashOutValueTextView: TextView
    private val restTextView: TextView
    private val restValueTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.holder_user_bets_closed_bet_definition_cash_out_message, this, true)
        dateTextView = findViewById(R.id.dateTextView)
        dateValueTextView = findViewById(R.id.dateValueTextView)
        cashOutTextView = findViewById(R.id.cashOutTextView)
        cashOutValueTextView = findViewById(R.id.cashOutValueTextView)
        restTextView = findViewById(R.id.restTextView)
        restValueTextView = findViewById(R.id.restValueTextView)

        // The order of the list matters. Both date views take a value field, from index 0 and
        // index 1, and neither uses a title.
        dateTextView.text = text?.getIndexOrNull(0)?.value
        dateValueTextView.text = text?.getIndexOrNull(1)?.value
        cashOutValueTextView.text = text?.getIndexOrNull(2)?.value

        // title is passed to context.getText, so it must be a string resource id. getText returns
        // a CharSequence that keeps any styling in the resource.
        cashOutTextView.text = text?.getIndexOrNull(2)?.title?.let {
            context.getText(it)
        }

        // For any other status the rest views keep their visibility from the layout. For example,
        // a four-entry list with a full cash-out status leaves index 3 unshown.
        if (result == HistoryBetSettleStatus.CASHED_OUT_PARTIAL) {
            restTextView.text = text?.getIndexOrNull(3)?.title?.let {
                context.getText(it)
            }

            restTextView.visibility = View.VISIBLE
            restValueTextView.text = text?.getIndexOrNull(3)?.value
            restValueTextView.visibility = View.VISIBLE
        }
    }
}
