/*
 * Holds per-user options: country, intent, document code and type, profile id and a
 * data-extraction flag.
 */
package novi.norbevel.library.account.models

/**
 * All six values default to null, so any subset can be given by name.
 */
data class IxrerexUserSettings(
    val country: String? = null,
    val intent: String? = null,
    val customDocumentCode: String? = null,
    val documentType: String? = null,
    val userProfileId: Int? = null,
    val dataExtraction: Boolean? = null
)
