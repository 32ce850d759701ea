/*
 * Formats the current date in the device's default time zone as day/month/year.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import java.util.Calendar

internal object ReturnToday : () -> String {
    override fun invoke(): String {
        val todayTimestamp = Calendar.getInstance()
        val year = todayTimestamp.get(Calendar.YEAR)
        val month = todayTimestamp.get(Calendar.MONTH)
        val day = todayTimestamp.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so index 2 prints as 3; no field is zero-padded.
        return "$day/${month+1}/$year"

    }
}
