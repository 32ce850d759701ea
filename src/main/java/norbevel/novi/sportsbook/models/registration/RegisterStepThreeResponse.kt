/*
 * Step result holder with one nullable error message per field plus a generic one; null means no
 * message was set, and isSuccessFull stays null until assigned.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepThreeResponse {

    var genericErrorMessage: String? = null

    var callCreditErrorMessage: String? = null

    var cityErrorMessage: String? = null

    var addressErrorMessage: String? = null

    var countryErrorMessage: String? = null

    var addressCodeErrorMessage: String? = null

    var currencyErrorMessage: String? = null

    var isSuccessFull: Boolean? = null

    var phoneCodeErrorMessage: String? = null

    var postCodeErrorMessage: String? = null

    var phoneErrorMessage: String? = null
}
