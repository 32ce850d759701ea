/*
 * Holds the screen state for a weekly availability-period form: entries for each day, the password
 * input and its optional error, an expand flag, and the result of a server call. Values that
 * depend on other fields are computed from the constructor fields.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import java.util.EnumMap

data class AvailabilityPeriodModel(
    val daysList: EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel>,
    val infoMessageView: InfoMessageViewModel = InfoMessageViewModel(),
    val passwordValue: String,
    val passwordValueError: Int? = null,
    val isExpand: Boolean,
    val limitsNotificationChangeViewModel: LimitsNotificationChangeViewModel? = null,
    val infoMessage: List<Int>? = null,
    val callResponseMessage: List<String>? = null,
    val callResponseSuccess: Boolean? = null,
    val buttonState: DetailsAccountDataFactory.ButtonState? = null
) {
    /**
     * This is set once when the object is built, and copy() builds a new object, so it always
     * matches passwordValueError.
     */
    val passwordHasError = passwordValueError != null

    /**
     * Gives a fixed Monday-to-Sunday order for reading daysList. A day missing from the map
     * returns null.
     */
    val listOfDateSysNames = listOf(
        GamblingDataFactory.DaysSysname.Monday,
        GamblingDataFactory.DaysSysname.Tuesday,
        GamblingDataFactory.DaysSysname.Wednesday,
        GamblingDataFactory.DaysSysname.Thursday,
        GamblingDataFactory.DaysSysname.Friday,
        GamblingDataFactory.DaysSysname.Saturday,
        GamblingDataFactory.DaysSysname.Sunday,
    )

    val callMessageResponseFixedToOneVal by lazy {
        val result = StringBuilder()
        // Adds a newline after every message, so ["A","B"] becomes "A\nB\n". A null or empty list
        // gives "".
        callResponseMessage?.forEach { result.append(it + "\n") }
        result.toString()
    }

    val callResponseMessageTextColor by lazy {
        // A null result counts as failure, so the colour is red unless success is exactly true.
        if (callResponseSuccess == true)
            R.color.green_bright
        else
            R.color.red
    }

    val messageForBottomSheet by lazy { R.string.message_no_internet }
}
