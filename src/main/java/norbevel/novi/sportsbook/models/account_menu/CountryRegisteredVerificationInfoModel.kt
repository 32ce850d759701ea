/*
 * Immutable record of document type, document id and issuing country, each paired with a value
 * string; the country fields are optional.
 */
package norbevel.novi.sportsbook.models.account_menu

data class CountryRegisteredVerificationInfoModel(
    val documentType: String?,
    val documentTypeValue: String?,
    val documentId: Int?,
    val documentIdValue: String?,
    val countryOfIssue: String? = null,
    val countryOfIssueValue: String? = null
)
