/*
 * Builds the JSON request body for a transaction history search with Gson's JsonObject. The
 * constructor stores the dates and start index. toJson adds the paging fields, then a nested
 * Day/Month/Year object for each date, and returns the serialized string.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonObject
import java.util.Calendar

/*
Request Body:
{
  "Duration": 4,
  "StartIndex": 1,
  "MaxRows": 100,
  "DateFrom": { "Day": dd, "Month": MM, "Year": yyyy },
  "DateTo": { "Day": dd, "Month": MM, "Year": yyyy }
}
*/
open class TransactionHistorySearchQuery(startDate: Calendar, endDate: Calendar, startIndex: Int) {

    companion object {
        /**
         * Page size sent as MaxRows in every body, whatever the instance.
         */
        const val maxRows = 100
    }

    /**
     * Mutable, so it can be changed before toJson; defaults to 4.
     */
    var duration = 4
    private val startIndex = startIndex
    /**
     * Calendars are held by reference, so later changes to them show up in toJson.
     */
    private val startDate = startDate
    private val endDate = endDate

    fun toJson(): String {
        val bodyObj = JsonObject()
        bodyObj.addProperty("Duration", this.duration)
        bodyObj.addProperty("StartIndex", this.startIndex)
        bodyObj.addProperty("MaxRows", maxRows)

        val fromObj = JsonObject()
        fromObj.addProperty("Day", this.startDate.get(Calendar.DAY_OF_MONTH))
        fromObj.addProperty("Month", this.startDate.get(Calendar.MONTH) + 1) // Calendar month is 0 based
        fromObj.addProperty("Year", this.startDate.get(Calendar.YEAR))

        val toObj = JsonObject()
        toObj.addProperty("Day", this.endDate.get(Calendar.DAY_OF_MONTH))
        toObj.addProperty("Month", this.endDate.get(Calendar.MONTH) + 1) // Calendar month is 0 based
        toObj.addProperty("Year", this.endDate.get(Calendar.YEAR))

        bodyObj.add("DateFrom", fromObj)
        bodyObj.add("DateTo", toObj)

        return bodyObj.toString()
    }
}
