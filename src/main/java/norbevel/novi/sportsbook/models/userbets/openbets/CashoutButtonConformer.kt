/*
 * Builds the display model for one bet's cashout button from an open bet and a cashout state, and
 * derives from that state which views show, which colors apply, what text the button carries and
 * what clicks do. The secondary constructor maps an OpenBetItem into plain fields, and the getters
 * and functions then read only `state` and those fields. Because `state` is a val and the enabled
 * flag and click model are lazy, a new state needs a new instance, such as a data class copy. A
 * click either passes the bet id, bet amount and state to the callback, or cancels a pending
 * confirmation through CashoutManager.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.text.SpannableStringBuilder
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.CashoutButtonViewType
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.util.Locale
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

/**
 * cashoutReturns and betAmount are private and are read only by the button text and click model
 * builders; the other fields are read by the binder through the getters below.
 */
data class CashoutButtonConformer(

    val id: Int, //betId
    val state: CashoutStates? = null,
    var errorMessage:String? = null,

    val buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates?>?) -> Unit,

    val cashoutProgressBarPercentage: Int,

    val isCashoutAvailable: Boolean,
    private val cashoutReturns: Double,
    private val betAmount: Double?,
    val dateIssued: String,
    val idIssued: String,

    val colorConf: CashoutButtonColorConformer,

    val amount: String?,
    val cashOutAmount: String?,
    val betDiscount: Double?,
    var showRebetButton: Boolean
) {
    /**
     * Cashout counts as available only when the bet is unsettled and its payout factor is nonzero.
     * The percentage is truncated, so 49.9 becomes 49 and gets the yellow bar. cashOutAmount
     * treats a null net return or discount as 0, so a net return of 12.0 with a discount of 2.0
     * gives 10.0. A missing placement date gives an empty dateIssued, and this path always shows
     * the rebet button.
     */
    constructor(
        data: OpenBetItem,
        state: CashoutStates? = null,
        errorMessage:String? = null,

        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates?>?) -> Unit,
        colorConf: CashoutButtonColorConformer
    ) : this(
        data.id,
        state,
        errorMessage,
        buttonClickCallback,
        data.cashoutPercentage.toInt(),
        isCashoutAvailable = data.getUserBetSettleStatus() == UserBetSettleStatus.Unsettled && data.cashoutPayoutFactor != 0.0,
        cashoutReturns = data.cashoutReturns,
        betAmount = data.betAmount,
        dateIssued = data.placementDate?.toStringFormat(DateFormatType.longDateAndShortTimeSlash,
            Locale.getDefault()) ?: "",
        idIssued = "#${data.id}",
        colorConf = colorConf,
        amount = data.cashoutReturns.currencyFormatted(),
        cashOutAmount = ((data.cashoutNetReturns ?: 0.0) - (data.betCostDiscount ?: 0.0)).currencyFormatted(),
        betDiscount = data.betCostDiscount,
        showRebetButton = true
    )

    //region dynamic views hide/show

    val amountCashOut
        get() = if (state == CashoutStates.DONE) cashOutAmount else amount

    /**
     * The cashout image shows only in DONE, the same state in which amountCashOut switches from
     * the returns amount to the net amount.
     */
    val cashOutImgVisibility: Int
        get() = when (state) {
            CashoutStates.DONE -> VISIBLE
            else -> GONE
        }

    //endregion

    //CASHOUT BUTTON
    val isCashoutButtonEnabled by lazy { getIsCashoutButtonEnabled(isCashoutAvailable)(state) }

    /**
     * The first matching branch wins. DONE with cashout still available reaches normalState,
     * because confirmationCashOut needs the button disabled. ERROR on a disabled button reaches
     * elseState.
     */
    fun getBackgroundResourceAndTextColorPair(): Pair<Int, Int> = when {
        isCashoutButtonEnabled && state == CashoutStates.ERROR -> colorConf.erroState()
        !isCashoutButtonEnabled && state == CashoutStates.DONE -> colorConf.confirmationCashOut()
        isCashoutButtonEnabled && state == CashoutStates.CONFIRMATION -> colorConf.confirmationState()
        isCashoutButtonEnabled -> colorConf.normalState()
        else -> colorConf.elseState()
    }

    /**
     * The boundary is inclusive, so 50 gives the green bar and 49 gives the yellow one.
     */
    fun cashoutProgressBarProgressDrawable() = if (cashoutProgressBarPercentage >= 50) R.drawable.shape_progress_rounded_green else R.drawable.shape_progress_rounded_yellow

    /**
     * LOADING shows the spinner in place of the button, since cashoutButtonVisibility is its exact
     * complement.
     */
    fun buttonLoadingVisibility() = if (state == CashoutStates.LOADING) VISIBLE else GONE
    fun buttonCancellationVisibility() = if (state == CashoutStates.CONFIRMATION) VISIBLE else GONE
    fun cashoutButtonVisibility() = if (state != CashoutStates.LOADING) VISIBLE else GONE
    fun errorTextViewVisibility() = if (state == CashoutStates.ERROR) VISIBLE else GONE

    /**
     * The text is returned as a lambda with a GetStringDelegate receiver, so the caller supplies
     * string lookup when it invokes it.
     */
    fun cashoutButtonText(cashoutViewType: CashoutButtonViewType): GetStringDelegate.() -> CharSequence? =
        { getCashoutButtonText(cashoutViewType, cashoutReturns, isCashoutAvailable, state == CashoutStates.DISABLED, state == CashoutStates.DONE, state == CashoutStates.CONFIRMATION, state == CashoutStates.ERROR, this) }

    fun buttonTextSize(cashoutViewType: CashoutButtonViewType) = if (cashoutViewType == CashoutButtonViewType.EXPANDED) R.dimen.cashout_button_expanded_text_size_medium else R.dimen.cashout_button_collapsed_text_size

    /**
     * The collapsed line height applies only to a collapsed button in a null or DEFAULT state, and
     * null tells the caller to keep its default.
     */
    fun buttonTextLineHeight(cashoutViewType: CashoutButtonViewType): Int? = if (cashoutViewType == CashoutButtonViewType.COLLAPSED && (state == null || state == CashoutStates.DEFAULT)) {
        R.dimen.cashout_button_collapsed_line_height
    } else {
        null
    }
    fun buttonTextLineHeightMultiplier(cashoutViewType: CashoutButtonViewType): Int? = if (cashoutViewType == CashoutButtonViewType.COLLAPSED && (state == null || state == CashoutStates.DEFAULT)) {
        R.dimen.cashout_button_collapsed_line_height_multiplier
    } else {
        null
    }

    /**
     * Outside CONFIRMATION this listener does nothing.
     */
    fun cancelClickLister(): View.OnClickListener = View.OnClickListener {
        if (state == CashoutStates.CONFIRMATION) {
            CashoutManager.cancelConfirmation(id)
        }
    }

    /**
     * The callback receives the lazily built click model together with this instance's state.
     */
    fun buttonClickListener(): View.OnClickListener = View.OnClickListener {
        buttonClickCallback(Pair(cashoutButtonClickModel, state))
    }

    //models
    private val cashoutButtonClickModel by lazy { CashoutButtonClickModel(id, betAmount) }

    companion object {
        private fun getCashoutButtonText(
                cashoutViewType: CashoutButtonViewType,
                cashoutReturns: Double,
                isCashoutAvailable: Boolean,
                isDisabled: Boolean,
                isDone: Boolean,
                isConfirmation: Boolean,
                isError: Boolean,
                getStringDelegate: GetStringDelegate
        ): CharSequence? {

            // The error text is used only while cashout is available. ERROR with cashout
            // unavailable skips DONE and CONFIRMATION, fails the availability check, and ends at
            // "not available".
            val errorSatateButtonEnabled = (isError && isCashoutAvailable)

            // Priority runs DISABLED, then available error, DONE, CONFIRMATION, then the cashout
            // label. DISABLED therefore overrides every other flag.
            return when {

                isDisabled -> getStringDelegate.getString(R.string.cashout_not_available)
                errorSatateButtonEnabled -> getStringDelegate.getString(R.string.accept_changes_partial_cashout)
                isDone -> getStringDelegate.getString(R.string.completed)
                isConfirmation -> getStringDelegate.getString(R.string.cashout_confirmation_msg)
                isCashoutAvailable -> getCashoutReturnsString(cashoutViewType, cashoutReturns, getStringDelegate)
                else -> getStringDelegate.getString(R.string.cashout_not_available)
            }
        }

        /**
         * The label is followed by a newline for the two-line collapsed button, or by a space for
         * the expanded one.
         */
        private fun getCashoutReturnsString(cashoutViewType: CashoutButtonViewType, cashoutReturns: Double, getStringDelegate: GetStringDelegate): CharSequence {
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(getStringDelegate.getString(R.string.user_bets_cashout))
            if (cashoutViewType == CashoutButtonViewType.COLLAPSED) {
                stringBuilder.append("\n")
            } else {
                stringBuilder.append(" ")
            }
            return stringBuilder
        }

        /**
         * Curried over availability. The button is enabled only when cashout is available and the
         * state is null, DEFAULT, CONFIRMATION, ERROR or DONE, so LOADING and DISABLED always
         * disable it.
         */
        private fun getIsCashoutButtonEnabled(
            isCashoutAvailable: Boolean
        ): (state: CashoutStates?) -> Boolean = {

            (it == null || it == CashoutStates.DEFAULT || it == CashoutStates.CONFIRMATION || it == CashoutStates.ERROR || it == CashoutStates.DONE) && isCashoutAvailable
        }
    }
}
