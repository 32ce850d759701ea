/*
 * Builds a POST that records payment information as a JSON body of four strings: black box id,
 * transaction method, transaction id and type.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class IovationPaymentInfoRequest(private val blackBoxId: String,
                                 private val transactionMethod: String,
                                 private val transactionId: String,
                                 private val type: String
) : NoviRequest() {

    override var path = "useraccount/set-iovation-info"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val json = JsonObject()
            // Keys here start with capitals, unlike the other bodies here, and differ from the
            // field names: blackBoxId goes out as BlackBox and transactionMethod as Method.
            json.addProperty("BlackBox", blackBoxId)
            json.addProperty("Method", transactionMethod)
            json.addProperty("TransactionId", transactionId)
            json.addProperty("Type", type)
            return json.toString()
        }
        set(_) {}
}
