/*
 * Holds the result of an account limits request: a success flag, errors, messages and the wrapped
 * limits.
 */
package novi.norbevel.library.account.responses

import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.limits.Errors

data class UserAccountLimitsResponseModel(
    val success: Boolean? = false,
    val errors: Errors?,
    val messages: ArrayList<String?>? = ArrayList<String?>(),
    val limitsModel: LimitsWrapperModel? = null
)
