/*
 * OTP check states that VerificationViewModel turns into button changes or completion.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

enum class VerificationOTPState {
    STATE_INIT, STATE_COMPLETED, STATE_ERROR
}
