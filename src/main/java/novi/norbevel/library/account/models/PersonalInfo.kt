/*
 * Groups personal details as nullable strings, each defaulting to an empty string when omitted.
 */
package novi.norbevel.library.account.models

data class PersonalInfo(
    val taxId: String? = "",
    val jobTitle: String? = "",
    val district: String? = "",
    val curp: String? = "",
    val nationality: String? = "",
    val municipality: String? = ""
)
