/*
 * Maps each verification reason to the string value it carries.
 */
package novi.norbevel.library.account.request.register

enum class VerificationReason(val value: String) {
    REGISTRATION("registration"),
    POKER("Poker")
}
