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

    /** The identity documents taken: id, sysname, caption and the rule of the number. */
    private val documentTypes = listOf(
        listOf("1", "IdCard", "INE", "^[A-Z0-9]{18}$"), listOf("2", "Passport", "Pasaporte", "^[A-Z0-9]{9}$")
    )
    private val documentCountries = listOf("MX" to "México", "US" to "Estados Unidos", "ES" to "España")

    /** The form of the document and the country that issued it, with what the user gave before. */
    private fun verificationDocument(u: User) = mapOf(
        "documentType" to mapOf(
            "sysname" to "DocumentType", "caption" to "Tipo de documento", "regexValidationErrorText" to "Número no válido",
            "options" to documentTypes.map { (id, sysname, caption) -> mapOf("sysname" to sysname, "caption" to caption, "value" to id) },
            "regexValidation" to documentTypes.map { mapOf("key" to it[1], "value" to it[3]) }
        ),
        "documentValue" to mapOf(
            "sysname" to "Document", "caption" to "Número de documento", "hintText" to "Número de documento", "isRequired" to true,
            "preFillValue" to u.verificationDocument?.get("value")
        ),
        "documentAuthorityCountryCode" to mapOf(
            "sysname" to "DocumentAuthorityCountryCode", "caption" to "País que emitió el documento", "additionalInfo" to "Elige el país de tu documento",
            "preFillValue" to u.verificationDocument?.get("country"),
            "options" to documentCountries.map { (code, name) -> mapOf("sysname" to code, "countrySysname" to code, "caption" to name, "value" to code) }
        ),
        "documentExpirationDate" to mapOf("sysname" to "Document.ExpirationDate", "caption" to "Fecha de vencimiento"),
        "value" to u.verificationDocument?.get("value"), "authority" to u.verificationDocument?.get("country").orEmpty()
    )

    /** A document of a known type whose number follows its rule, from a listed country, not expired, is kept. */
    private fun submitDocument(u: User, req: Req): Res {
        val type = documentTypes.firstOrNull { it[0] == req.str("id") }
        val value = req.str("value").orEmpty()
        val country = req.str("authorityCountryCode").orEmpty()
        val date = req.json.getAsJsonObject("expirationDate")
        val expires = runCatching {
            java.time.LocalDate.of(date.get("year").asString.toInt(), date.get("month").asString.toInt(), date.get("day").asString.toInt())
        }.getOrNull()
        val problem = when {
            type == null -> "documentType" to "Elige un tipo de documento"
            !value.matches(type[3].toRegex()) -> "document" to "Número no válido"
            documentCountries.none { it.first == country } -> "documentAuthorityCountryCode" to "Elige un país"
            expires == null || !expires.isAfter(java.time.LocalDate.now()) -> "document.ExpirationDate" to "El documento está vencido"
            else -> null
        }
        if (problem != null) return Res.ok(mapOf(
            "success" to false,
            "errors" to mapOf("fields" to listOf(mapOf("key" to problem.first, "message" to problem.second, "errorCode" to "Invalid", "data" to listOf<Any>())))
        ))
        synchronized(u) {
            u.verificationDocument = mapOf("type" to type!![1], "value" to value, "country" to country, "expires" to expires.toString())
            u.verificationDocumentRequired = false
        }
        return Res.ok(mapOf("success" to true))
    }

    fun handle(req: Req, s: Session): Res? {
        val p = req.lower
        if (p != "useraccount/kycusermodel" && p != "pay/api/cards/usercards" && !p.startsWith("useraccount/ixrerex-") &&
            !p.endsWith("-verification-document")) return null
        val u = Store.user(s.profileId) ?: return Res.unauthorized()
        val docs = status(u.profileId)
        return when {
            p == "account-api/get-verification-document" -> Res.ok(verificationDocument(u))
            p == "account-api/submit-verification-document" -> submitDocument(u, req)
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
