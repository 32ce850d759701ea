/*
 * Holds step-two personal, currency, nationality and identity-document inputs as one immutable
 * value.
 */
package novi.norbevel.library.account.models.registration

/**
 * Both dates are nullable Triples of three strings, and every other property is also nullable with
 * no default.
 */
data class RegisterStepTwoRequestData (
    val gender: Boolean?,
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: Triple<String, String, String>?,
    val currencyId: Int?,
    val placeOfBirth:String?,
    val nationalityId:Int?,
    val documentType:Int?,
    val documentValue:String?,
    val documentAuthorityCountryCode:String?,
    val tin:String?,
    val stateId:String?,
    val documentExpirationDate:Triple<String, String, String>?,
)
