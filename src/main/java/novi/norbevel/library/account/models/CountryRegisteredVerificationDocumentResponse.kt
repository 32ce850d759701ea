/*
 * Groups a verification document's type, value, issuing-country and optional expiry fields with
 * plain value and authority strings.
 */
package novi.norbevel.library.account.models

data class CountryRegisteredVerificationDocumentResponse (
    val documentType: RegisterFieldModel,
    val documentValue: RegisterFieldModel,
    val documentAuthorityCountryCode: RegisterFieldModel,
    val documentExpirationDate: RegisterFieldModel? = null,
    val value: String?,
    val authority : String
)
