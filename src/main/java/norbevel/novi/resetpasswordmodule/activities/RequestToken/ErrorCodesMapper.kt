/*
 * Maps error fields to an ErrorCodes value by parsing the error code's string form.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.resetpasswordmodule.activities.models.ErrorCodes
import novi.norbevel.library.account.models.RegistrationErrorFields

internal object ErrorCodesMapper : (RegistrationErrorFields) -> ErrorCodes? {
    override fun invoke(registrationErrorFields: RegistrationErrorFields): ErrorCodes? {
        // A null errorCode becomes the text "null".
        return ErrorCodes.shared.parse("${registrationErrorFields.errorCode}")
    }
}
