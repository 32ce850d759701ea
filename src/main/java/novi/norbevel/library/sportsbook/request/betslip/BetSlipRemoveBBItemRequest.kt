/*
 * Builds a POST removing a bet builder item, with the selection and bet instance ids in a JSON
 * body and the base URL read from shared connection storage.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * Unlike BetSlipBetBuilderClearItemRequest, it sends no betslipId query parameter, so query values
 * and headers are whatever the base class provides.
 */
class BetSlipRemoveBBItemRequest(private val selectionId: String?, private val betInstanceId: String?) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var path: String = "spt/betslips/Betslip/RemoveBetBuilderItem"
    // The bet slip endpoints live under the base URL that NoviLibrary.init was given.
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseUrl

    /**
     * Null ids appear as JSON null in the body.
     */
    override var body: String?
        get() = JsonObject().apply {
            addProperty("selectionId", selectionId)
            addProperty("betInstanceId", betInstanceId)
        }.toString()
        set(value) {}
}
