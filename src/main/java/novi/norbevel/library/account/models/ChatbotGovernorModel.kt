/*
 * Pairs a support flag with an optional string-to-string map of ids.
 */
package novi.norbevel.library.account.models

data class ChatbotGovernorModel(
    val isSupported: Boolean,
    val ids: Map<String, String>?,
)
