/*
 * Builds the POST that closes the user's account. It sends the duration option, reason option and
 * password as JSON, plus an optional expiration date split into day, month and year. The body is
 * rebuilt from the constructor values on each read, and values assigned to method or body are
 * discarded.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import java.util.Calendar
import java.util.Date

class CloseAccountRequest(private val durationOption: String,
                          private val reasonOption: String,
                          private val password: String,
                          private val closeAccountExpirationDate: Date?) : NoviRequest() {

    override var path = "useraccount/close-account"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() {
            val json = JsonObject()
            json.addProperty("durationOption", durationOption)
            json.addProperty("reasonOption", reasonOption)
            json.addProperty("password", password)

            // When no expiration date is given, the closeAccountExpirationDate key is left out
            // entirely.
            closeAccountExpirationDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it

                val dateJson = JsonObject()
                dateJson.addProperty("day", calendar.get(Calendar.DAY_OF_MONTH))
                // Calendar months start at zero, so a date in March reads 2 here and is sent as 3.
                dateJson.addProperty("month", calendar.get(Calendar.MONTH) + 1)
                dateJson.addProperty("year", calendar.get(Calendar.YEAR))

                json.add("closeAccountExpirationDate", dateJson)
            }

            return json.toString()
        }
        set(_) {}
}
