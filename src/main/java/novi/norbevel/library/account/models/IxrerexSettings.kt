/*
 * Holds a company name and a process callback URL, both nullable.
 */
package novi.norbevel.library.account.models

/**
 * Both values default to null, so it can be built empty.
 */
data class IxrerexSettings(
    val companyName: String? = null,
    val processCallbackUrl: String? = null
)
