/*
 * Shows a pending limit change and reports cancel clicks through a listener. bind() stores the
 * amount and type, then the date, then the id, and the date step reads the stored amount to choose
 * its texts. A click on the cancel text sends the bound id and limit type to confirmationListener
 * with CANCEL.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.limits.LimitTypes

class LimitConfirmationView : ConstraintLayout, View.OnClickListener {

    enum class LimitConfirmationCode {

        CANCEL,
        ACTIVATE

    }

    constructor(context: Context) :
            super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
    }

    /**
     * Holds the new limit amount as text and its type. It is null before bind, and a null or empty
     * amount makes the view show a cancellation instead of a new limit.
     */
    private var newLimitAnType: Pair<String, LimitTypes>? = null

    /**
     * Holds the creation time until bind supplies a date.
     */
    private var activationDate: Date = Calendar.getInstance().time

    var confirmationListener: LimitConfirmationListener? = null

    /**
     * Sent back as the first element of the pair on a cancel click; it is zero until bind runs.
     */
    var limitationId: Int = 0

    private val txtCancel: TextView
    private val txtNewLimitValue: TextView




    private val txtNewLimit: TextView
    private val txtDate: TextView



    interface LimitConfirmationListener {
        fun onLimitActionClick(pair: Pair<Int, LimitTypes?>, code: LimitConfirmationCode)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_limit_confirmation, this, true)
        // No parent exists yet during init, so rootView resolves to this view and the lookups find
        // the freshly inflated children.
        txtCancel = rootView.findViewById<TextView>(R.id.limit_cancel_txt)
        txtCancel.setOnClickListener(this)
        txtNewLimitValue = rootView.findViewById<TextView>(R.id.txtNewLimitValue)
        txtNewLimit = rootView.findViewById<TextView>(R.id.limit_new_limit_txt)
        txtDate = rootView.findViewById<TextView>(R.id.limit_confirm_date_txt)
    }

    private fun setActivationDate(value: Date) {
        // Both branches format the date with the same pattern and show the cancel text. Only the
        // empty-amount branch also swaps the label to the cancellation string.
        if (newLimitAnType?.first.isNullOrEmpty()) {
            txtNewLimit.text = context.resources.getText(R.string.deposit_limit_cancelation)
            txtDate.text = context.resources.getString(R.string.deposit_limit_cancelation_at,
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(value.time))
            txtCancel.visibility = View.VISIBLE
            activationDate = value
        } else {
            val newDateText = context.resources.getString(R.string.deposit_limit_cancelation_at,
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(value.time))
            txtDate.text = newDateText
            txtCancel.visibility = View.VISIBLE
            activationDate = value
        }
    }

    private fun setNewLimitAnType(value: Pair<String, LimitTypes>?) {
        // The texts change only for a non-empty amount, but the pair is stored either way, and
        // setActivationDate then reads it.
        if (!value?.first.isNullOrEmpty()) {
            txtNewLimit.text = context.resources.getText(R.string.deposit_limit_daily_new_limit)
            val newLimitText = handleNewLimit().invoke(value)
            txtNewLimitValue.text = newLimitText
            txtNewLimitValue.setTypeface(null, Typeface.BOLD)
        }
        newLimitAnType = value
    }

    fun bind(limitAndType: Pair<String, LimitTypes>, date: Date, id: Int) {
        // The limit must be stored before the date, or setActivationDate would branch on the
        // previous value.
        setNewLimitAnType(limitAndType)
        setActivationDate(date)
        limitationId = id
    }



    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.limit_cancel_txt -> {
                confirmationListener?.onLimitActionClick(Pair(limitationId, newLimitAnType?.second ?: null), LimitConfirmationCode.CANCEL)
            }

        }

    }

    private fun handleNewLimit(): (Pair<String, LimitTypes>?) -> String {
        // Returns a formatter rather than a string. The amount goes through checkForComma and
        // removeTrailingZeros, then gets the time-unit string for TimeLimits or the session
        // currency symbol otherwise, with a leading space.
        return { data ->
            when{
                data?.second==LimitTypes.TimeLimits ->
                 " ${data?.first.checkForComma().removeTrailingZeros()} ${context.resources.getString(R.string.daily_coupon_filter_time)}"
                else -> " ${data?.first.checkForComma().removeTrailingZeros()} ${NoviAccountStorage.shared.userSession?.currencySymbol}"
            }
        }
    }
}
