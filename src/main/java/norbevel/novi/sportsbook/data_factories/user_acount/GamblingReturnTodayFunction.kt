package norbevel.novi.sportsbook.data_factories.user_acount

import java.util.Calendar

internal object GamblingReturnTodayFunction : () -> String {
    /**
     * Builds today's date in the device's default time zone as day/month/year without zero
     * padding, for example 5/3/2024.
     */
    override fun invoke(): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, so the month is shifted for display
        return "$day/" + (month + 1) + "/$year"
    }
}
