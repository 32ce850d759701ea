/*
 * Builds the POST request for the third registration step, putting address, phone, newsletter
 * choices and consent flags into one JSON object. The getter has no cache, so the object is
 * rebuilt from the data on each read of body. Every key is added whether or not its value is null,
 * so a null data object still gives all keys, each with a null value.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.registration.RegisterStepThreeRequestData

internal class RegistrationStepThreeRequest(
    private val registerThreeRequestData: RegisterStepThreeRequestData?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/Registration-AdditionalPersonalInfo-Validation"
    override var body: String?
        get() = with(JsonObject()) {
            addProperty("promoCode", registerThreeRequestData?.promoCode)
            addProperty("streetNumber", registerThreeRequestData?.streetNumber)
            addProperty("address", registerThreeRequestData?.address)
            addProperty("zipCode", registerThreeRequestData?.zipCode)
            addProperty("city", registerThreeRequestData?.city)
            addProperty("phoneCode", registerThreeRequestData?.phoneCode)
            addProperty("mobileNumber", registerThreeRequestData?.mobileNumber)
            // The three newsletter flags are nested under their own object, e.g.
            // {"newsletterPreferences":{"receiveNews":true,"receiveSms":false,"receivePhone":false}},
            // not placed at top level.
            add("newsletterPreferences", JsonObject().apply {
                addProperty("receiveNews", registerThreeRequestData?.receiveNews)
                addProperty("receiveSms", registerThreeRequestData?.receiveSms)
                addProperty("receivePhone", registerThreeRequestData?.receivePhone)
            })
            addProperty("hasAcceptedTnCs", registerThreeRequestData?.hasAcceptedTnCs)
            addProperty("isAgeAppropriate", registerThreeRequestData?.isAgeAppropriate)
            // Key strings must match the server's field names exactly, so changing any of them
            // changes what the request sends.
            addProperty(
                "hasAggreedOnGdpr", registerThreeRequestData
                    ?.hasAggreedOnGdpr
            )
            toString()
        }
        set(_) = Unit
}
