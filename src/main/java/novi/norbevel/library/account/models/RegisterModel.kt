/*
 * Carries a registration result: success flag, message, raw JSON field errors and a status URL.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonElement

data class RegisterModel(
    val success: Boolean?,
    val message: String?,
    val fieldErrors: JsonElement?,
    val checkUserStatusUrl: String?
)
