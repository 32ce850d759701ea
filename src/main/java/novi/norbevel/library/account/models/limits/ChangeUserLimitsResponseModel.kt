/*
 * Reply to a limit change; success is a non-null Boolean, and errors may be null when the reply
 * carries no Errors object.
 */
package novi.norbevel.library.account.models.limits

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ChangeUserLimitsResponseModel(
    @SerializedName("Success") val success : Boolean,
    @SerializedName("Errors") val errors: Errors?
)
