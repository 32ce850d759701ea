/*
 * Groups three nullable limit sets read from the "Limits", "EnforcedLimits" and "UserRequests"
 * JSON keys, and @JvmField makes each one a public Java field.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName
import novi.norbevel.library.account.models.limits.UserLimits
import novi.norbevel.library.account.models.limits.UserRequests

data class UserDepositLimitModel(
	@SerializedName("Limits")
	@JvmField
		val limits: UserLimits?,
	@SerializedName("EnforcedLimits")
	@JvmField
		val enforcedLimits: UserLimits?,
	@SerializedName("UserRequests")
	@JvmField
		val userRequests: UserRequests?
)
