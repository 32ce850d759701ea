/*
 * Builds a POST that shares a bet slip, turning the model's plain selections and bet-builder
 * selections into one JSON selections array. Plain selections come first, each with a single
 * betInstance object; bet-builder selections follow, each with a betInstances array. The slip id
 * goes in the query as betslipId.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipShareDataModel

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

            shareDataModel.selectionsShare.forEach {
                val selection = JsonObject()
                // The backslash stops Kotlin from reading a string template, so the key is written
                // literally as $type.
                selection.addProperty("\$type", it.type)
                selection.addProperty("betContextId",  it.betContextId)

                val betInst = JsonObject()
                betInst.addProperty("marketInstanceId",  it.betInstance.marketInstanceId)
                betInst.addProperty("betInstanceId",  it.betInstance.betInstanceId)
                selection.add("betInstance", betInst)
                selections.add(selection)
            }

            shareDataModel.selectionsShareBetBuilder.forEach {
                val selection = JsonObject()
                selection.addProperty("\$type", it.type)
                selection.addProperty("betContextId", it.betContextId)

                val array = JsonArray()

                it.betInstances.forEach {inst->
                    val betInst = JsonObject()
                    betInst.addProperty("marketInstanceId",  inst.marketInstanceId)
                    betInst.addProperty("betInstanceId",  inst.betInstanceId)
                    array.add(betInst)
                    // The same array is set under betInstances on every pass, so the key appears
                    // only when the selection has at least one instance; an empty instance list
                    // leaves it out.
                    selection.add("betInstances", array)
                }

                selections.add(selection)
            }

            // With both lists empty the body is {"selections":[]}.
            jo.add("selections", selections)

            return jo.toString()
        }
        set(_) = Unit

}
