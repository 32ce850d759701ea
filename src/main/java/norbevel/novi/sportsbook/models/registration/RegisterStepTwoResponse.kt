/*
 * Step result holder: per-field error messages start null, and isSuccessFull stays null until set,
 * apart from true or false.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepTwoResponse {

    var genericErrorMessage: String? = null

    var dateOfBirthErrorMessage: String? = null

    var firstNameErrorMessage: String? = null

    var genderErrorMessage: String? = null

    var countryErrorMessage: String? = null

    var lastNameErrorMessage: String? = null

    var currencyErrorMessage: String? = null

    var isSuccessFull: Boolean? = null
}
