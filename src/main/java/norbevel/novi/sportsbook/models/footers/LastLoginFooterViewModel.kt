/*
 * Holds a last-login string and derives a text color and a formatted date from it. A light
 * background gets footerColorLight, and any other background gets white.
 */
package norbevel.novi.sportsbook.models.footers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import novi.norbevel.library.account.NoviAccountStorage

data class LastLoginFooterViewModel(
    val isOnLightBackground: Boolean = false,
    val lastLogin: String?) {

    val textColor = if (isOnLightBackground) R.color.footerColorLight else R.color.white

    /**
     * Passes both input patterns to smartCastTime, in order. It asks for day-first long output
     * with the hour, in the account's current locale, with getTimezone on. A null lastLogin gives
     * null.
     */
    val lastLoginFormatted: String? = if (lastLogin != null) {
        val formatterHierarchy =
            arrayOf(
                DateFormatType.responseLongWithoutMs,
                DateFormatType.responseLongWithoutMsFallback
            )

        smartCastTime(
            time = lastLogin,
            inputFormat = formatterHierarchy,
            outputFormat = DateFormatType.longDateWithHourWithDayFirst,
            locale = NoviAccountStorage.shared.currentLocale,
            getTimezone = true
        )
    } else { null }
}
