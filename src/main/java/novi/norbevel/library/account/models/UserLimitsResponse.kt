/*
 * Reads only the "Limits" object from a JSON reply and exposes it as a public Java field.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName
import novi.norbevel.library.account.models.limits.UserLimits

data class UserLimitsResponse(
	@SerializedName("Limits")
	@JvmField
		val limits: UserLimits?
)
