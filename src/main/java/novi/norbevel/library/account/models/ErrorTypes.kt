/*
 * Four error categories; ExceptionForgotPass picks FORGOT_PASS or NOT_HANDLE from these.
 */
package novi.norbevel.library.account.models

enum class ErrorTypes {
    NOT_HANDLE,
    LOGOUT,
    REGISTER,
    FORGOT_PASS
}
