package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel

/**
 * Shares a bet slip by posting its selections, both single picks and bet-builder groups, as one
 * combined "selections" array.
 */
class BetSlipShareAddRequest(private val shareDataModel: BetSlipShareDataModel,val betSlipId: String?): NoviRequest() {

    override var path: String = "spt/betslips/SharedBetSlip/Add"
    override var queryParameter: Map<String, String>? = mutableMapOf("betslipId" to (betSlipId ?: ""))

    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var body: String?
        get() {
            val jo = JsonObject()
            val selections = JsonArray()

            // Single selections come first, each with one nested betInstance object.
            shareDataModel.selectionsShare.forEach {
                val b = JsonObject()
                // The "$type" key is escaped so Kotlin does not treat it as string interpolation.
                b.addProperty("\$type", it.type)
                b.addProperty("betContextId",  it.betContextId)

                val betInst = JsonObject()
                betInst.addProperty("marketInstanceId",  it.betInstance.marketInstanceId)
                betInst.addProperty("betInstanceId",  it.betInstance.betInstanceId)
                b.add("betInstance", betInst)
                selections.add(b)
            }

            // Bet-builder selections follow the single ones, each carrying a "betInstances" array
            // instead of one betInstance.
            shareDataModel.selectionsShareBetBuilder.forEach {
                val b1 = JsonObject()
                b1.addProperty("\$type", it.type)
                b1.addProperty("betContextId", it.betContextId)

                val array = JsonArray()

                it.betInstances.forEach {inst->
                    val b2 = JsonObject()
                    b2.addProperty("marketInstanceId",  inst.marketInstanceId)
                    b2.addProperty("betInstanceId",  inst.betInstanceId)
                    array.add(b2)
                    // Re-adding the same array each pass leaves a single "betInstances" key that
                    // holds every instance.
                    b1.add("betInstances", array)
                }

                selections.add(b1)
            }

            jo.add("selections", selections)

            return jo.toString()
        }
        set(_) = Unit

}
