/*
 * Request body for changing user limits, one optional SingleChangeLimit per limit kind; every
 * field defaults to null, so callers set only the kinds they change.
 */
package novi.norbevel.library.account.models.limits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeUserLimitRequestModel(
    @SerializedName("DepositLimits") val depositLimits: SingleChangeLimit? = null,
    @SerializedName("LossLimits") val lossLimits: SingleChangeLimit? = null,
    @SerializedName("TimeLimits") val timeLimits: SingleChangeLimit? = null,
    @SerializedName("AvailabilityLimits") val availabilityLimits: SingleChangeLimit? = null
)
