/*
 * Builds the POST for single-step registration, gathering every registration field into one JSON
 * object sent to the single-step validation path. Apart from dateOfBirth, each field is added only
 * when non-null. A null data object therefore yields only a dateOfBirth entry with null parts.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class SingleStepRegisterRequest(
    val data: RegisterSingleStepData?
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit

    override var path: String = "account-api/registration-singlestepinfo-validation"

    override var body: String?
        get() {
            return (
                JsonObject()
                ).also {
                    it.add(
                        "dateOfBirth",
                        data?.dateOfBirth.let { dob ->
                            JsonObject().also { json ->
                                json.addProperty("day", dob?.day)
                                json.addProperty("month", dob?.month)
                                json.addProperty("year", dob?.year)
                            }
                        }
                    )
                    // From here on, each field is left out entirely when null instead of being
                    // sent as null.
                    data?.email?.let { email -> it.addProperty("email", email) }
                    data?.password?.let { pw -> it.addProperty("password", pw) }
                    data?.gender?.let { gender -> it.addProperty("gender", gender) }
                    data?.firstname?.let { fn -> it.addProperty("firstname", fn) }
                    data?.username?.let { username -> it.addProperty("username", username) }
                    data?.lastname?.let { ln -> it.addProperty("lastname", ln) }
                    data?.phoneCode?.let { pc -> it.addProperty("phoneCode", pc) }
                    data?.mobileNumber?.let { mn -> it.addProperty("mobileNumber", mn) }
                    data?.tin?.let { tin -> it.addProperty("tin", tin) }
                    data?.countryId?.let { ci -> it.addProperty("countryId", ci) }
                    data?.currencyId?.let { ci -> it.addProperty("currencyId", ci) }
                    data?.promoCode?.let { pc -> it.addProperty("promoCode", pc) }
                    // The newsletter object is added only when bonus is non-null. Its key,
                    // NewsletterPreferences with a capital N, must match the server's name
                    // exactly.
                    data?.bonus?.let { bn ->
                        it.add(
                            "NewsletterPreferences",
                            JsonObject().also { nwlj ->
                                nwlj.addProperty("receiveNews", bn.receiveNews)
                                nwlj.addProperty("receiveSms", bn.receiveSms)
                                nwlj.addProperty("receivePhone", bn.receivePhone)
                            }
                        )
                    }
                }.toString()
        }

        set(_) = Unit
}
