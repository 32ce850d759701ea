/*
 * Variant of the limit-change request that carries plain Double amounts, adds TurnOver, and has no
 * availability limit; every field defaults to null.
 */
package novi.norbevel.library.account.models.limits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangeUserLimitRequestModelBonus(
    @SerializedName("DepositLimits") val depositLimits: Double? = null,
    @SerializedName("LossLimits") val lossLimits: Double? = null,
    @SerializedName("TimeLimits") val timeLimits: Double? = null,
    @SerializedName("TurnOver") val turnOver: Double? = null
)
