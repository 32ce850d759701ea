// Part of the backend stand-in (see Backend.kt): the KYC calls of the account menu: the user's document
// statuses and cards, the ID-scan SDK session settings, and the scan results the app reports back.
package backend

import java.util.concurrent.ConcurrentHashMap

object KycApi {

    /** Document status codes per user (0 unknown/to upload, 1 OK, 2 not OK, 3 pending, 4 required). */
    private val documents = ConcurrentHashMap<Int, MutableMap<String, Int>>()

    fun reset() = documents.clear()

    fun status(profileId: Int): MutableMap<String, Int> =
        documents.getOrPut(profileId) { mutableMapOf("id" to 0, "address" to 0) }

    private fun field(sysname: String, caption: String, value: String?) =
        mapOf("sysname" to sysname, "caption" to caption, "hint" to caption, "preFillValue" to value, "isRequired" to true)

    /** The personal and address data the user gave at registration, prefilled in the KYC form. */
    private fun fields(u: User): Map<String, Any?> {
        val k = Store.config("kyc").getAsJsonObject(u.username)
        fun v(name: String) = k?.get(name)?.asString
        return mapOf(
        "taxId" to field("TaxId", "RFC", v("taxId")),
        "curp" to field("Curp", "CURP", v("curp")),
        "jobTitle" to field("JobTitle", "Ocupación", v("jobTitle")),
        "nationality" to field("Nationality", "Nacionalidad", "MX"),
        "nationalityId" to field("NationalityId", "Nacionalidad", "MX"),
        "zipCode" to field("ZipCode", "Código postal", u.postCode),
        "city" to field("City", "Ciudad", u.city),
        "streetName" to field("StreetName", "Calle", u.address),
        "streetNumber" to field("StreetNumber", "Número", v("streetNumber")),
        "district" to field("District", "Colonia", v("district")),
        "municipality" to field("Municipality", "Municipio", u.city)
        )
    }

    fun handle(req: Req, s: Session): Res? {
        val p = req.lower
        if (p != "useraccount/kycusermodel" && p != "pay/api/cards/usercards" && !p.startsWith("useraccount/ixrerex-")) return null
        val u = Store.user(s.profileId) ?: return Res.unauthorized()
        val docs = status(u.profileId)
        return when {
            p == "useraccount/kycusermodel" -> Res.ok(
                mapOf(
                    "documentsVerification" to mapOf(
                        "id" to docs["id"], "address" to docs["address"], "email" to 1, "age" to 1, "kyc" to 0, "sow" to 0, "otherDocs" to 0
                    ),
                    "fields" to fields(u)
                )
            )
            p == "pay/api/cards/usercards" -> Res.ok(mapOf("UserCards" to emptyList<Any>()))
            // a new scan session: the SDK token the app hands to the scan screen
            p.endsWith("-settings") -> Res.ok(
                mapOf(
                    "ixrerexResult" to mapOf("success" to true, "transactionId" to Store.nextId(), "sdkToken" to "kyc-sdk-${u.profileId}-${Store.nextId()}"),
                    "accessToken" to "kyc-access-${u.profileId}"
                )
            )
            // the scan's result: a successful scan leaves the document pending review
            p.endsWith("-verification") -> {
                val doc = if (p == "useraccount/ixrerex-id-verification") "id" else "address"
                val success = req.str("transactionStatus") == "SUCCESS"
                if (success) docs[doc] = 3
                Res.ok(mapOf("success" to success))
            }
            else -> null
        }
    }
}
