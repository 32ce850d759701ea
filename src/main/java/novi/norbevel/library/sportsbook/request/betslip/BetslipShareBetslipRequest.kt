/*
 * Builds the POST body that shares a betslip. Each map entry becomes an item holding a compositeId
 * and a price, and the items are wrapped together with the isBetBuilder flag. The body is rebuilt
 * on every read, and the setters for method and body ignore assignments.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class BetslipShareBetslipRequest(
    val shareBetslipMap: Map<String, Double>?,
    val isBetBuilder: Boolean
) : NoviRequest() {

    override var path: String = "betslip/shareBetslip"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val itemsArray = JsonArray()
            // A null map still sends the items key, as an empty array, e.g.
            // {"items":[],"isBetBuilder":false}.
            shareBetslipMap?.entries?.forEach {
                val item = JsonObject()
                item.addProperty("compositeId", it.key)
                item.addProperty("price", it.value)
                itemsArray.add(item)
            }

            val requestBody = JsonObject()
            requestBody.add("items", itemsArray)
            requestBody.addProperty("isBetBuilder", isBetBuilder)

            return requestBody.toString()
        }
        set(value) {}
}
