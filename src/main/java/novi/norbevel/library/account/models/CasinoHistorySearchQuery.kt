/*
 * Builds the JSON body of a paged casino history search over a date range.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonObject

open class CasinoHistorySearchQuery(
    private val startDate:String,
    private val endDate:String,
    private val startIndex: Int){

    companion object {
        /**
         * Fixed page size sent as MaxRows with every query.
         */
        const val maxRows: Int = 20
    }

    /**
     * Example: startIndex 20 yields StartIndex 20 and MaxRows 20, with the dates nested under
     * SearchInfo.
     */
    fun toJson():String{
        val jsonObject = JsonObject()
        jsonObject.addProperty("StartIndex",startIndex)
        jsonObject.addProperty("MaxRows", maxRows)
        val searchInfoObject = JsonObject().apply {
            addProperty("FromDate",startDate)
            addProperty("ToDate",endDate)
            // Asks for results in descending order.
            addProperty("DisplayAscending",false)
        }
        jsonObject.add("SearchInfo",searchInfoObject)

        return jsonObject.toString()
    }
}
