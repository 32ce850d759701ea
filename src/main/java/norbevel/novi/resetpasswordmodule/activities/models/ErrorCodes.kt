/*
 * Error codes as enum constants; parse turns a string into its constant, or prints the exception
 * message and returns null.
 */
package norbevel.novi.resetpasswordmodule.activities.models

enum class ErrorCodes {
    CUSTOMER_NOT_FOUND,
    TOKEN_GENERATION_ON_COOLDOWN,
    ERROR_TOKEN_GENERATION_FAILED_ATTEMPT_LOCKED,
    TOKEN_GENERATION_FAILED_ATTEMPT_ON_COOLDOWN,
    ACCOUNT_RESTRICTIONS_APPLY,
    TOKEN_COULD_NOT_BE_REDEEMED;

    object shared {
        fun parse(it: String): ErrorCodes? {
            return try {
                // valueOf needs an exact, case-sensitive constant name, so "customer_not_found"
                // yields null.
                ErrorCodes.valueOf(it)
            } catch (e: Exception) {
                print(e.message)
                null
            }
        }
    }
}
