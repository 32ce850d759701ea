/*
 * Describes a GET to the poker OTP verification path, taking no arguments and keeping the base
 * sessionLess value.
 */
package novi.norbevel.library.marketing.request

import novi.norbevel.library.NoviRequest

class PokerVerificationRequest : NoviRequest() {
    // Always GET; assignments are ignored.
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "account-api/poker-otp-verification"
}
