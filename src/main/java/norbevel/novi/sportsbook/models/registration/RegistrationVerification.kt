/*
 * Mutable result: the success and resend flags default to false, and the section and message
 * default to null.
 */
package norbevel.novi.sportsbook.models.registration

import norbevel.novi.sportsbook.data_factories.Section

class RegistrationVerification {
    var isSuccess = false
    var section: Section? = null
    var isResend = false
    var message: String? = null
}
