package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest
import java.util.Calendar
import java.util.Date

/**
 * Search query object for search bet history
 */
open class BetHistorySearchQuery {
    companion object {
        /**
         * Max rows in one call
         */
        const val maxRows = 20
    }

    /**
     * Start index for search results
     */
    var startIndex: Int

    /**
     * Bets with matches starting date Search Duration = None  search\page parameters and SearchInfo values are ignored
     * Search Duration = Custom – has to specify SearchInfo parameters
     * Search Duration = Preset periods - SearchInfo parameters has no effect
     */

    var duration: Int = 4

    /**
     *  bets with matches starting date  -  DateFrom/ DateTo values which search is performed.
     */

    var dateFrom: Calendar = Calendar.getInstance()


    /**
     *  bets with matches starting date  -  DateFrom/ DateTo values which search is performed.
     */
    var dateTo: Calendar = Calendar.getInstance()


    /**
     * Status of bets according to their current state of handling and results (settlement - final determination of either winner or loser)
     */
    var betStatus: SearchBetHistoryRequest.UserBetHistoryStatus?

    /** Type of bet */
    var betTypeList: List<Int> = ArrayList<Int>()

    /**
     * Only the date part of each Date is used later; toJson sends day, month and year and drops
     * the time.
     */
    constructor(startDate: Date, endDate: Date, startIndex: Int, status: SearchBetHistoryRequest.UserBetHistoryStatus?, betType: List<Int>) {

        this.startIndex = startIndex
        this.dateFrom = Calendar.getInstance()
        dateFrom.time = startDate
        this.dateTo = Calendar.getInstance()
        dateTo.time = endDate
        this.betStatus = status
        this.betTypeList = betType
    }

    /**
     * Parse BetHistorySearchQuery to json
     */
    fun toJson(): String{

        val query = JsonObject()

        // Duration defaults to 4, which is never changed by the constructor.
        query.addProperty("Duration", duration)
        // startIndex counts pages, so the offset sent is page times maxRows; page 2 becomes row
        // 40.
        query.addProperty("StartIndex", startIndex * maxRows)
        query.addProperty("MaxRows", maxRows)

        val dateFrom = JsonObject()

        dateFrom.addProperty("Day", this.dateFrom.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, so January (0) is sent as 1.
        dateFrom.addProperty("Month", 1 + this.dateFrom.get(Calendar.MONTH))
        dateFrom.addProperty("Year", this.dateFrom.get(Calendar.YEAR))

        val dateTo = JsonObject()

        dateTo.addProperty("Day", this.dateTo.get(Calendar.DAY_OF_MONTH))
        dateTo.addProperty("Month", 1 + this.dateTo.get(Calendar.MONTH))
        dateTo.addProperty("Year", this.dateTo.get(Calendar.YEAR))

        query.add("DateFrom", dateFrom)
        query.add("DateTo", dateTo)

        val searchInfo = JsonObject()

        // Status is left out of SearchInfo when betStatus is null, rather than sent as null.
        if (this.betStatus != null){
            searchInfo.addProperty("Status", this.betStatus!!.value)
        }

        val typeArray = JsonArray()

        for(type in betTypeList){
            // Bet types are sent as strings, so 3 becomes "3"; an empty list still sends an empty
            // Type array.
            typeArray.add(type.toString())
        }
        searchInfo.add("Type", typeArray)
        query.add("SearchInfo", searchInfo)

        return query.toString()
    }

}
