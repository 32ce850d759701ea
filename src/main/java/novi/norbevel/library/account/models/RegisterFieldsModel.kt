/*
 * Groups one optional RegisterFieldModel per named sign-up field into a single value held in
 * read-only properties. Code that needs a field's entry reads the matching property and must
 * handle null, which marks a field for which no entry was given.
 */
package novi.norbevel.library.account.models

/**
 * Every one of the 48 parameters defaults to null, so callers pass only the fields they have by
 * name. For example, RegisterFieldsModel(email = e) holds e in email and null in the other 47. As
 * a data class, equals and hashCode compare all 48 properties, and copy(username = u) returns a
 * new instance that differs only in that property. This leaves the original untouched.
 */
data class RegisterFieldsModel(
    val email: RegisterFieldModel? = null,
    val username: RegisterFieldModel? = null,
    val password: RegisterFieldModel? = null,
    val repeatPassword: RegisterFieldModel? = null,
    val firstname: RegisterFieldModel? = null,
    val lastname: RegisterFieldModel? = null,
    val address: RegisterFieldModel? = null,
    val streetNumber: RegisterFieldModel? = null,
    val zipCode: RegisterFieldModel? = null,
    val countryId: RegisterFieldModel? = null,
    val gender: RegisterFieldModel? = null,
    val currencyId: RegisterFieldModel? = null,
    val phoneCode: RegisterFieldModel? = null,
    val city: RegisterFieldModel? = null,
    val nationalityId: RegisterFieldModel? = null,
    val mobileNumber: RegisterFieldModel? = null,
    val passwordQuestion: RegisterFieldModel? = null,
    val passwordAnswer: RegisterFieldModel? = null,
    val favoriteTeams: RegisterFieldModel? = null,
    val promoCode: RegisterFieldModel? = null,
    val male: RegisterFieldModel? = null,
    val documents: RegisterFieldModel? = null,
    val placeOfBirth: RegisterFieldModel? = null,
    val tnc: RegisterFieldModel? = null,
    val stateId: RegisterFieldModel? = null,
    val receiveNews: RegisterFieldModel? = null,
    val receiveSms: RegisterFieldModel? = null,
    val receivePhone: RegisterFieldModel? = null,
    val day: RegisterFieldModel? = null,
    val month: RegisterFieldModel? = null,
    val year: RegisterFieldModel? = null,
    val ageLimit: RegisterFieldModel? = null,
    val tin: RegisterFieldModel? = null,
    val hasAggreedOnGdpr: RegisterFieldModel? = null,
    val hasAcceptedTnCs: RegisterFieldModel? = null,
    val isAgeAppropriate: RegisterFieldModel? = null,
    val documentAuthorityCountryCode: RegisterFieldModel? = null,
    val documentExpirationDate: RegisterFieldModel? = null,
    val monthlyActivityLevel: RegisterFieldModel? = null,
    val monthlyActivityDepositsFrequency: RegisterFieldModel? = null,
    val grossAnnualSalary: RegisterFieldModel? = null,
    val otherSourcesOfWealth: RegisterFieldModel? = null,
    val residentialStatus: RegisterFieldModel? = null,
    val jobTitle: RegisterFieldModel? = null,
    val industry: RegisterFieldModel? = null,
    val valueOfOtherSourcesOfWealth: RegisterFieldModel? = null,
    val employmentStatus: RegisterFieldModel? = null,
    val nationality: RegisterFieldModel? = null
)
