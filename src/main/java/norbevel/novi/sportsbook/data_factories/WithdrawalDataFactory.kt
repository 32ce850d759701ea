/*
 * Turns pending-withdrawal responses into display rows for a bottom sheet and for a detailed list,
 * and maps payment method codes and numeric result codes to display values. Several public members
 * return function values rather than results, so callers first get the lambda and then invoke it
 * with the response. Both converters run each withdrawal's method through paymentNames and treat a
 * null pendingWithdraws list as empty. The class holds no fields, so its members share no state.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.ButtonInfo
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.ResIcons
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawItem
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawalItemData
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawalStatusModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.toDate
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.util.Date
import kotlin.math.absoluteValue
import novi.norbevel.library.account.models.PendingWithdrawsItemResponse
import novi.norbevel.library.account.models.PendingWithdrawsResponse

class WithdrawalDataFactory {

    /**
     * The returned function takes the response paired with a flag. Because
     * isKYCRequiredForWithdrawal returns true, the status depends only on that flag. One status
     * model is built per invocation and shared by every item in the result.
     */
    fun convertWithdrawalsBottomSheetData() = fun(data: Pair<PendingWithdrawsResponse, Boolean>): List<WithdrawalItemData> {
        val pendingWithdrawalsResponse = data.first
        val isKycRequired = data.second && isKYCRequiredForWithdrawal()
        val statusModel = getWithdrawalStatus()(isKycRequired)

        return pendingWithdrawalsResponse.pendingWithdraws?.map { withdrawalToBottomSheetItem(it, statusModel) }.orEmpty()
    }


    /**
     * Builds one bottom-sheet row. If requestDate cannot be parsed with withdrawalPattern, date is
     * null and both the date and hour texts become empty strings. A missing paymentActionLogId
     * becomes 0 and a missing amount becomes 0.0. The amount is shown without its sign, so -25.5
     * becomes 25.5.
     */
    private fun withdrawalToBottomSheetItem(
        pendingWithdrawal: PendingWithdrawsItemResponse,
        statusModel: WithdrawalStatusModel
    ): WithdrawalItemData {
        val date = pendingWithdrawal.requestDate.toDate(DateFormatType.withdrawalPattern)
        val pendingName = paymentNames()(pendingWithdrawal.method)
        return WithdrawalItemData(
            method = pendingName,
            paymentId = pendingWithdrawal.paymentActionLogId?: 0,
            date = date?.toStringFormat(DateFormatType.longDateSlash).orEmpty(),
            hour = date?.toStringFormat(DateFormatType.timeformat).orEmpty(),
            amount = pendingWithdrawal.amount?.absoluteValue ?: 0.0,
            status = statusModel
        )


    }


    /**
     * The returned function picks the status look. True gives the yellow KYC-request icon and
     * text, and false gives the grey pending icon and text. Each call creates a new model.
     */
    private fun getWithdrawalStatus() = fun(isKycRequired: Boolean): WithdrawalStatusModel {
        return if (isKycRequired) {
            WithdrawalStatusModel(
                icon = R.drawable.ic_kyc_request,
                text = R.string.kyc_request,
                backgroundColor = R.color.bright_yellow_opacity_15
            )
        } else {
            WithdrawalStatusModel(
                icon = R.drawable.ic_kyc_pending_grey,
                text = R.string.kyc_pedning,
                backgroundColor = R.color.colorGreyOpaque_15_opacity
            )
        }
    }

    /**
     * Maps a numeric result code to a state: 0 is Success, -1 is Failed, -2 is NotFoundOrPending
     * and -3 is NotAllowed. Any other value, such as 1 or -4, falls through to Unknown.
     */
    fun fetchResponseState(responseValue: Int): ResponseState {
        return when (responseValue) {
            0 -> ResponseState.Success
            -1 -> ResponseState.Failed
            -2 -> ResponseState.NotFoundOrPending
            -3 -> ResponseState.NotAllowed
            else -> ResponseState.Unknown
        }
    }


    /**
     * The returned function reports isCoolOffPeriod through the optional callback before building
     * any rows. It does this even when the withdrawal list is null or empty. Each withdrawal adds
     * five rows in fixed order: an id header with rounded top corners, then date, method and
     * amount, then a closing row with rounded bottom corners. So three withdrawals give fifteen
     * items.
     */
    fun convertWithdraws(callBackForCoolOff: ((isCoolOff: Boolean) -> Unit)?) =
        fun(data: PendingWithdrawsResponse): List<WithdrawItem> {
            callBackForCoolOff?.invoke(data.isCoolOffPeriod)
            val pendingWithdrawsList = arrayListOf<WithdrawItem>()
            val df = DateFormatType.longDateWithHour
            data.pendingWithdraws?.forEach { response ->
                val date = response.requestDateUnix?.let { Date(it * 1000).toStringFormat(df) }

                pendingWithdrawsList.add(
                    WithdrawItem(
                        textRight = Pair(response.paymentActionLogId.toString(), null),
                        textLeft = R.string.withdrawal_id,
                        backgroundColor = R.color.backgroundColorItemList,
                        corners = RoundedCornerShape(4.dp, 4.dp)
                    )
                )

                pendingWithdrawsList.add(
                    WithdrawItem(
                        textRight = Pair(date, null),
                        textLeft = R.string.date_short
                    )
                )
                // The pair from paymentNames is used as textRight directly, so the row shows
                // either a literal name or a string resource id.
                pendingWithdrawsList.add(

                    WithdrawItem(
                        textRight = paymentNames()(response.method),
                        textLeft = R.string.withdrawal_method
                    )
                )
                pendingWithdrawsList.add(
                    WithdrawItem(
                        textRight = Pair((response.amount ?: 0.0).absoluteValue.currencyFormatted(), null),
                        textLeft = R.string.amount
                    )
                )
                // This closing row reuses the withdrawal_id label with an empty right text. It is
                // the only row of the five that carries the paymentActionLogId as its id together
                // with a visible button.
                pendingWithdrawsList.add(
                    WithdrawItem(
                        id = response.paymentActionLogId,
                        textRight = Pair("", null),
                        textLeft = R.string.withdrawal_id,
                        corners = RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp),
                        bottomPadding = 8,
                        buttonInfo = ButtonInfo(buttonVisibility = true)
                    )
                )

            }
            return pendingWithdrawsList
        }

    private fun isKYCRequiredForWithdrawal(): Boolean {
        return true
    }


    /**
     * The returned function matches the method code case-insensitively and returns a pair of a
     * literal name and a string resource id. At most one of the two is non-null. Unknown codes
     * pass through unchanged as the name, so "Neteller" gives ("Neteller", null), while "VisaCard"
     * gives (null, card_payment). "instantpayouts" gives (null, null). "skrill", "moneybookers"
     * and "skrill1tap" all map to "Skrill".
     */
    internal fun paymentNames() = fun(method: String): Pair<String?, Int?> {
        var name: String? = method
        var nameId: Int? = null
        when (method.lowercase()) {
            "visacard" -> {
                name = null
                nameId = R.string.card_payment
            }
            "diasmybank" -> name = "Iris"
            "instantpayouts" -> name = null
            "diasdtm" -> {
                name = null
                nameId = R.string.dias_payment
            }
            "skrill", "moneybookers" -> name = "Skrill"
            "pscpaysafecard" -> name = "paysafecard"
            "sepapayouts" -> {
                name = null
                nameId = R.string.sepa_payment
            }
            "openapi" -> {
                name = null
                nameId = R.string.bank_transfer
            }
            "aircash" -> name = "Aircash"
            "envoy" -> {
                name = null
                nameId = R.string.bank_transfer
            }
            "interacinstant" -> name = "INTERAC"
            "vivawallet" -> name = "Viva Wallet"
            "vivabank" -> name = "Viva Bank"
            "vivacash" -> name = "Viva Cash"
            "skrill1tap" -> name = "Skrill"
        }
        return Pair(name, nameId)
    }


    /**
     * Picks logo resources by the lowercased method code, with host refining the choice for cards,
     * safetypay, safetypaycash and paysafecard. Host is compared exactly, so "cl" does not match
     * "CL" and gets the default branch. Card methods outside "CL" get three icons: visa,
     * mastercard and maestro. Any method not listed gets the single mastercard icon.
     */
    private fun getExactImagesForPaymentMethod(host: String, method: String): ResIcons {
        val icons: ResIcons
        when (method.lowercase()) {
            "trustly" -> icons = ResIcons(R.drawable.trsutly_logo)
            "paypal" -> icons = ResIcons(R.drawable.ic_paypal)
            "skrill", "moneybookers" -> icons = ResIcons(R.drawable.ic_skrill)
            "sofort" -> icons = ResIcons(R.drawable.klarna_logo)
            "stpmex" -> icons = ResIcons(R.drawable.stpmex_logo)
            "entercash" -> icons = ResIcons(R.drawable.entercash_logo)
            "webpay" -> icons = ResIcons(R.drawable.webpay_logo)
            "boletorapido" -> icons = ResIcons(R.drawable.boletorapido_logo)
            "safecharge", "visacard" -> {
                icons = when (host) {
                    "CL" -> ResIcons(R.drawable.creditdebit_chile_logo)
                    else -> ResIcons(
                        R.drawable.ic_visa,
                        R.drawable.ic_mastercard,
                        R.drawable.ic_maestro
                    )
                }
            }
            "safetypay" -> {
                icons = when (host) {
                    "BR" -> ResIcons(R.drawable.safetypay_brazil_logo)
                    "CL" -> ResIcons(R.drawable.safetypay_chile_logo)
                    "EC" -> ResIcons(R.drawable.safetypay_ecuador_logo)
                    "MX" -> ResIcons(R.drawable.safetypay_mexico_logo)
                    else -> ResIcons(R.drawable.safetypay_logo)
                }
            }
            "safetypaycash" -> {
                icons = when (host) {
                    "BR" -> ResIcons(R.drawable.safetypaycash_brazil_logo)
                    "CL" -> ResIcons(R.drawable.safetypaycash_chile_logo)
                    "EC" -> ResIcons(R.drawable.safetypaycash_ecuador_logo)
                    "MX" -> ResIcons(R.drawable.safetypaycash_mexico_logo)
                    else -> ResIcons(R.drawable.safetypay_logo)
                }
            }
            "astropay" -> icons = ResIcons(R.drawable.astropay_logo)
            "bankpayouts" -> icons = ResIcons(R.drawable.bankpayouts_logo)
            "pix" -> icons = ResIcons(R.drawable.pix_logo)
            "psc", "pscpaysafecard" -> {
                icons = if (host == "MX") {
                    ResIcons(R.drawable.paysafe_mexico_logo)
                } else {
                    ResIcons(R.drawable.paysafe_logo)
                }
            }
            "okto" -> icons = ResIcons(R.drawable.okto_logo)
            "giropay" -> icons =
                ResIcons(R.drawable.giropay_logo)
            "payretailerspayouts" -> icons = ResIcons(R.drawable.payretailerspayouts_logo)
            "muchbetter" -> icons = ResIcons(R.drawable.muchbetter_logo)
            "pagoefectivo" -> icons = ResIcons(R.drawable.pagoeffectivo_white_logo)
            "neteller" -> icons = ResIcons(R.drawable.ic_neteller)
            "vivawallet" -> icons = ResIcons(R.drawable.viva_wallet_logo)
            "citizen" -> icons = ResIcons(R.drawable.citizen_logo)
            "openapi", "envoy" -> icons = ResIcons(R.drawable.banktransfer_logo)
            "moneysafe" -> icons = ResIcons(R.drawable.ic_maestro)
            "rapidtransfer" -> icons = ResIcons(R.drawable.rapidtransfer_logo)
            "ecopayz" -> icons = ResIcons(R.drawable.ecopayz_logo)
            "pixpayouts" -> icons = ResIcons(R.drawable.pix_logo)
            "applepay" -> icons = ResIcons(R.drawable.ic_apple_pay)
            "redactiva" -> icons = ResIcons(R.drawable.redactiva_logo)
            else -> icons = ResIcons(R.drawable.ic_mastercard)
        }
        return icons
    }


}
