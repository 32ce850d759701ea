/*
 * Gson model of one day's limits: a nullable all-day lockout flag plus the day's time periods,
 * held in a mutable java.util.ArrayList.
 */
package novi.norbevel.library.account.models.limits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class DayLimitsModel (
    @SerializedName("IsLockedOutAllDay") val isLockedOutAllDay : Boolean?,
    @SerializedName("LimitTimePeriod") val limitTimePeriod: ArrayList<LimitTimePeriodOptions>?
)
