/*
 * Step result holder whose nullable Booleans stay null until assigned, so each reads as unset,
 * true or false; message strings also start null.
 */
package norbevel.novi.sportsbook.models.registration

class RegisterStepFourResponse {

    var emailMessage: String? = null

    var phoneVerified: Boolean? = null

    var emailVerified: Boolean? = null

    var mobileMessage: String? = null

    var phoneSectionVisibility: Boolean? = null

    var isSuccessFull: Boolean? = null

    var emailSectionVisibility: Boolean? = null

    var throwableError: Boolean? = null

    var genericErrorMessage: String? = null
}
