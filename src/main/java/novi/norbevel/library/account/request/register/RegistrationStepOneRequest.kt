/*
 * Builds the POST request for the first registration step, sending email, username and password,
 * plus a promo code when one is given, as a JSON body to the personal-info validation path.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.registration.RegisterStepOneRequestData

internal class RegistrationStepOneRequest(
    private val registerStepOneRequestData: RegisterStepOneRequestData?
) : NoviRequest() {
    /**
     * Method is fixed at POST, and the setter ignores any assigned value.
     */
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/Registration-PersonalInfo-Validation"
    override var body: String?
        get() = with(JsonObject()) {
            addProperty("email", registerStepOneRequestData?.email)
            addProperty("username", registerStepOneRequestData?.username)
            addProperty("password", registerStepOneRequestData?.password)
            // promoCode is left out when null, whereas the three keys above are added even when
            // their value or the whole data object is null.
            registerStepOneRequestData?.promoCode?.let { addProperty("promoCode", it) }
            toString()
        }
        set(_) = Unit
}
