package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.extensions.smartCastTime

/**
 * The [infoText] property shows the cancellation info when there is no limit value
 * (unless the flow is available hours), otherwise the new limit info is shown.
 *
 * The [dateText] property shows the cancellation date info when there is no limit value,
 * otherwise the confirmation date info is shown.
 */
data class LimitsNotificationChangeViewModel(
    val limitValue: Int? = null,
    val id: Int? = null,
    val date: String? = null,
    val subtype: Int? = null,
    val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    val takeAction: Boolean?) {
    /**
     * A null limit with the AvailableHours flow still gets the new-limit text, unlike dateText,
     * which ignores the flow.
     */
    val infoText: Int = if (limitValue == null && flow != DetailsAccountDataFactory.FlowTriggered.AvailableHours) R.string.deposit_limit_cancelation
    else R.string.deposit_limit_daily_new_limit
    val dateValue: String? by lazy {
        // Tries the inbox-message format, then the long response format, and outputs longDate.
        // Stays null when date is null.
        date?.smartCastTime(arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs), DateFormatType.longDate)
    }
    /**
     * Depends only on whether limitValue is null, so the AvailableHours cancellation still shows
     * the cancellation date.
     */
    val dateText: Int = if (limitValue == null) R.string.deposit_limit_cancelation_at else R.string.deposit_limit_daily_confirm_date

    /**
     * Prepares the limit value, along with the measure unit being either currency or time.
     */
    val limitFormatted: Pair<String?, Int?>? by lazy {
        // Null when there is no limit, so the unit string is only read when the second value is
        // non-null. Currency values carry no unit resource.
        when {
            limitValue == null -> null
            // An Int's string form has no comma or decimals, so the cleanup calls apply a shared
            // text format.
            flow == DetailsAccountDataFactory.FlowTriggered.TimeLimits -> limitValue.toString().checkForComma().removeTrailingZeros() to R.string.daily_coupon_filter_time
            else -> limitValue.currencyFormatted() to null
        }
    }
}
