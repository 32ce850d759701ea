/*
 * Builds the POST request for the second registration step from non-null step-two data. The result
 * is a JSON object with names, gender, a nested date of birth and, when a document type is set, a
 * nested document block. Optional identity fields are added only when non-null, while firstname,
 * lastname and gender are added in every case. The getter has no cache, so the body is rebuilt on
 * each read.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.registration.RegisterStepTwoRequestData

internal class RegistrationStepTwoRequest(
    private val registerStepTwoRequestData: RegisterStepTwoRequestData
) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) = Unit
    override var path = "useraccount/Registration-AccountInfo-Validation"

    override var body: String?
        get() = with(
            JsonObject()
        ) {
            // Each ?.let line leaves its key out entirely when the value is null, instead of
            // sending null.
            registerStepTwoRequestData.currencyId?.let { addProperty("currencyId", it) }
            addProperty("firstname", registerStepTwoRequestData.firstName)
            addProperty("lastname", registerStepTwoRequestData.lastName)
            addProperty("gender", registerStepTwoRequestData.gender)
            registerStepTwoRequestData.placeOfBirth?.let { addProperty("placeOfBirth", it) }
            registerStepTwoRequestData.nationalityId?.let { addProperty("nationalityId", it) }
            registerStepTwoRequestData.documentAuthorityCountryCode?.let {
                addProperty("documentAuthorityCountryCode", it)
            }
            registerStepTwoRequestData.tin?.let { addProperty("tin", it) }
            registerStepTwoRequestData.stateId?.let { addProperty("stateId", it) }

            val dateOfBirthJson = JsonObject()
            // A null dateOfBirth falls back to three empty strings, so dateOfBirth is present in
            // every body, e.g. {"day":"","month":"","year":""}. The Triple is read in day, month,
            // year order.
            val (
                day,
                month,
                year
            ) = registerStepTwoRequestData.dateOfBirth ?: Triple("", "", "")

            dateOfBirthJson.addProperty("day", day)
            dateOfBirthJson.addProperty("month", month)
            dateOfBirthJson.addProperty("year", year)
            add("dateOfBirth", dateOfBirthJson)

            registerStepTwoRequestData.documentType?.let {
                // The document id is sent as a number, converted from documentType with toInt().
                val documentType = it.toInt()
                val document = JsonObject()
                document.addProperty("id", documentType)

                document.addProperty("value", registerStepTwoRequestData.documentValue)
                // documentAuthorityCountryCode can appear twice: at top level only when it is
                // non-null, and inside document even when it is null.
                document.addProperty(
                    "authorityCountryCode",
                    registerStepTwoRequestData.documentAuthorityCountryCode
                )
                val documentExpirationDateJson = JsonObject()
                // The expiration date uses the same empty-string fallback as dateOfBirth, so every
                // document block carries an expirationDate object.
                val (
                    ed_day,
                    ed_month,
                    ed_year
                ) = registerStepTwoRequestData.documentExpirationDate ?: Triple("", "", "")
                documentExpirationDateJson.addProperty("day", ed_day)
                documentExpirationDateJson.addProperty("month", ed_month)
                documentExpirationDateJson.addProperty("year", ed_year)
                document.add("expirationDate", documentExpirationDateJson)
                add("document", document)
            }
            toString()
        }
        set(_) = Unit
}
