/*
 * Both fields fall back to defaults when omitted, yet still accept explicit nulls.
 */
package novi.norbevel.library.account.models

data class GeneralApiModel(
    val success: Boolean? = false,
    val message: String? = ""
)
