/*
 * Request form of a day's limits, sending its slots under LimitTimeSlots, with a dateSysname that
 * Kotlin requires to be non-null.
 */
package novi.norbevel.library.account.models.limits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DayLimitsModelRequest(
    @SerializedName("IsLockedOutAllDay") val isLockedOutAllDay : Boolean?,
    @SerializedName("LimitTimeSlots") val limitTimeSlots: List<LimitTimeSlotsRequest>?,
    @SerializedName("DateSysname") val dateSysname: String
)
