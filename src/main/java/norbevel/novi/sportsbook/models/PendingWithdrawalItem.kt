/*
 * Wraps a pending withdrawal response as a WITHDRAWAL_ITEM list model. Each raw field becomes a
 * display value once, at construction, and compareContent checks those values plus id.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.util.Date
import novi.norbevel.library.account.models.PendingWithdrawsItemResponse

class PendingWithdrawalItem(data: PendingWithdrawsItemResponse) : LocalModel(data.paymentActionLogId
        ?: 0, Type.WITHDRAWAL_ITEM){
    val walletId= data.walletActionId ?:0

    /**
     * Known method codes map to a display caption; any other value, null included, passes through
     * unchanged.
     */
    var getCaption = when (data.method) {
        "DIASDTM" -> "DIAS"
        "Envoy" -> "Bank Transfer"
        "OpenApi" -> "Bank Transfer"
        "DIASMyBank" -> "Iris"
        else -> data.method
    }

    val method = getCaption

    val amount = data.amount?:0.0

    /**
     * The request time is in seconds, so it is multiplied by 1000 for Date's milliseconds. A
     * missing time shows as "undefined".
     */
    val dateString = if(data.requestDateUnix != null)
        Date(data.requestDateUnix!!*1000).toStringFormat(DateFormatType.longDateAndShortTimeSlash)?:""
    else "undefined"

    /**
     * walletId plays no part in this check.
     */
    override fun compareContent(item: Any?): Boolean {
        return  item is PendingWithdrawalItem
                && item.method == method
                && item.amount == amount
                && item.dateString == dateString
                && item.id == id
    }
}
