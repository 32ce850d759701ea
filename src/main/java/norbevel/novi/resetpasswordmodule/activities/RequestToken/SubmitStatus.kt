/*
 * Names the states tracked when submitting a reset-token request.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

enum class SubmitStatus {
    CoolDown, Success, None, Inactive, AttemptsLocked, FailedAttempts
}
