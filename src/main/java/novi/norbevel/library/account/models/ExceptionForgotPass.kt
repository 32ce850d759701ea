/*
 * An exception that tags itself FORGOT_PASS when built from a message, and NOT_HANDLE when it
 * wraps a cause.
 */
package novi.norbevel.library.account.models

class ExceptionForgotPass : Exception {
    val code: ErrorTypes

    constructor(message: String) : super(message) {
        this.code = ErrorTypes.FORGOT_PASS
    }
    constructor(cause: Throwable) : super(cause) {
        this.code = ErrorTypes.NOT_HANDLE
    }
}
