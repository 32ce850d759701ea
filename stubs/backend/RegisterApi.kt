// Part of the backend stand-in (see Backend.kt): registration (the field model, the step
// validations that collect the new account's data in the session, the account creation that
// turns it into a user who is logged in), the new account's mobile check by a texted code and the
// password reset by token.
package backend

import java.util.Locale

object RegisterApi {

    private val emailRegex = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"
    private val resetTokens = java.util.concurrent.ConcurrentHashMap<String, Int>()

    private fun field(name: String, caption: String, regex: String = ".+", error: String = "Campo obligatorio", options: List<Pair<String, String>>? = null) = mapOf(
        // a field's sysname starts with a capital letter; the errors name it in lower camel case
        "sysname" to name.replaceFirstChar { it.uppercase(Locale.ROOT) }, "key" to name, "caption" to caption, "title" to caption, "hint" to caption, "hintText" to caption,
        "regex" to regex, "regexValidationErrorText" to error, "isRequired" to true, "additionalInfo" to "",
        // the app checks input with the "default" rule (the phone number with its phone code's)
        "regexValidation" to listOf(rule(if (name == "phoneCode") "+52" else "default", if (name == "phoneCode") "^\\d{10}$" else regex)),
        "options" to options?.map { (v, c) -> mapOf("sysname" to v, "value" to v, "caption" to c, "isSelected" to false) }
    )

    /** A rule in the shape the app's reset screens check input with: the whole value must match. */
    private fun rule(key: String, regex: String, parts: List<Pair<String, String>>? = null) = mapOf(
        "key" to key, "value" to regex, "multipleValidations" to parts?.map { (k, v) -> mapOf("key" to k, "value" to v) }
    )

    /** A new password: 8 characters or more, with an uppercase letter and a number. */
    private const val newPasswordRegex = "^(?=.*[A-Z])(?=.*\\d).{8,}$"

    private val fields = mapOf(
        "email" to field("email", "Correo electrónico", emailRegex, "Correo no válido"),
        "username" to field("username", "Usuario", "^[A-Za-z0-9_]{4,20}$", "De 4 a 20 letras o números"),
        "password" to field("password", "Contraseña", "^.{8,}$", "Al menos 8 caracteres"),
        "repeatPassword" to field("repeatPassword", "Repite la contraseña", "^.{8,}$", "Al menos 8 caracteres"),
        "firstname" to field("firstname", "Nombre"), "lastname" to field("lastname", "Apellidos"),
        "gender" to field("gender", "Sexo", options = listOf("M" to "Hombre", "F" to "Mujer")),
        "day" to field("day", "Día", "^\\d{1,2}$"), "month" to field("month", "Mes", "^\\d{1,2}$"), "year" to field("year", "Año", "^\\d{4}$"),
        "phoneCode" to field("phoneCode", "Código", options = listOf("+52" to "+52")), "mobileNumber" to field("mobileNumber", "Móvil", "^\\d{10}$", "10 dígitos"),
        "address" to field("address", "Dirección"), "streetNumber" to field("streetNumber", "Número"), "zipCode" to field("zipCode", "Código postal", "^\\d{5}$", "5 dígitos"),
        "city" to field("city", "Ciudad"), "promoCode" to field("promoCode", "Código promocional", ".*"),
        "hasAcceptedTnCs" to field("hasAcceptedTnCs", "Acepto los términos y condiciones", "^true$"),
        "isAgeAppropriate" to field("isAgeAppropriate", "Soy mayor de 18 años", "^true$")
    )

    private val addressFields = listOf("address", "streetNumber", "zipCode", "city")

    fun handle(req: Req, s: Session): Res? = when (req.lower) {
        "useraccount/registration-get-model" -> Res.ok(mapOf("fields" to fields))
        "useraccount/registration-personalinfo-validation", "useraccount/registration-accountinfo-validation",
        "useraccount/registration-additionalpersonalinfo-validation", "account-api/registration-singlestepinfo-validation" -> validate(req, s)
        "useraccount/registration-createaccount" -> create(s)
        "useraccount/post-registration/get-verification-model" -> Store.user(s.profileId)?.let { u ->
            Res.ok(mapOf("success" to true, "mobileNumber" to u.phone, "mobileVerification" to !u.mobileVerified, "emailVerification" to false))
        } ?: Res.ok(errors("genericError" to "No session"))
        "useraccount/post-registration/send-verification" -> Res.ok(mapOf("success" to (sendCode(s) != null)))
        "useraccount/post-registration/resend-verification-code" ->
            if (req.str("codeType") == "mobile" && sendCode(s) != null) Res.ok(errors("mobileResend" to "Te enviamos un código nuevo") + ("success" to true) + ("session" to AccountApi.sessionModel(s)))
            else Res.ok(errors("genericError" to "Nothing to verify") + ("session" to AccountApi.sessionModel(s)))
        "useraccount/post-registration/submit-verification-codes" -> Store.user(s.profileId)?.let { u ->
            val right = u.verificationCode != null && req.str("smsCode") == u.verificationCode
            if (right) { u.mobileVerified = true; u.verificationCode = null }
            // here the flags tell what got verified (the model's tell what is still to verify)
            val answer = mapOf("success" to right, "mobileVerification" to right, "emailVerification" to false)
            Res.ok(if (right) answer else errors("mobile" to "El código no es correcto") + answer)
        } ?: Res.ok(errors("genericError" to "No session"))
        // the address check of the verification step: the address fields (and the country, which the app only shows) ...
        "account-api/get-address-model" -> Store.user(s.profileId)?.let { u ->
            Res.ok(mapOf("isAddressOk" to listOf(u.address, u.city, u.postCode).none(String::isBlank), "fields" to addressFields.associateWith { fields[it] } +
                ("countryId" to field("countryId", "País", options = listOf("MX" to "México")))))
        } ?: Res.ok(errors("genericError" to "No session"))
        // ... addresses known to the stand-in (its users') that hold the typed text ...
        "account-api/reverse-geolocation" -> Res.ok(mapOf("locations" to Store.data.users.map { it.address to it }.filter { (a, _) -> a.isNotBlank() && a.contains(req.str("address").orEmpty(), true) }
            .map { (a, u) -> mapOf("address" to a, "city" to u.city, "postCode" to u.postCode, "country" to "México") }.distinct()))
        // ... and the address given, checked by the model's rules and kept on the user
        "account-api/submit-address" -> Store.user(s.profileId)?.let { u ->
            val given = addressFields.associateWith { req.str(it).orEmpty() }
            val problems = given.filter { (k, v) -> !(fields[k]!!["regex"] as String).toRegex().matches(v) }.map { (k, _) -> k to (fields[k]!!["regexValidationErrorText"] as String) }
            if (problems.isEmpty()) { u.address = "${given["address"]} ${given["streetNumber"]}"; u.city = given["city"]!!; u.postCode = given["zipCode"]!! }
            Res.ok((if (problems.isEmpty()) mapOf("success" to true) else errors(*problems.toTypedArray())) + ("session" to AccountApi.sessionModel(s)))
        } ?: Res.ok(errors("genericError" to "No session"))
        "account-api/password-recovery-via-token-model" -> Res.ok(mapOf("fields" to mapOf(
            "email" to fields["email"]!! + ("regexValidation" to listOf(rule("email", emailRegex))),
            "mobileNumber" to fields["mobileNumber"],
            // The app checks the mobile number with the rule of the chosen phone code.
            "phoneCode" to fields["phoneCode"]!! + ("regexValidation" to listOf(rule("+52", "^\\d{10}$")))
        )))
        "account-api/generate-password-reset-token" -> {
            val u = Store.data.users.firstOrNull { it.email.equals(req.str("email"), true) || (req.str("mobileNumber") != null && it.phone == req.str("mobileNumber")) }
            if (u != null) {
                // The real API mails or texts the token; the stand-in writes it to its output.
                val token = "%06d".format(Locale.ROOT, (100000..999999).random())
                resetTokens[token] = u.profileId
                println("backend stand-in: password reset token for ${u.username}: $token")
            }
            Res.ok(if (u != null) mapOf("success" to true) else errors("email" to "No account with these details"))
        }
        "account-api/peek-password-reset-token" ->
            Res.ok(if (resetTokens.containsKey(req.str("passwordresettoken"))) mapOf("success" to true) else errors("passwordResetToken" to "The code is not valid"))
        "account-api/redeem-password-reset-token-model" -> Res.ok(mapOf("fields" to mapOf(
            "password" to fields["password"]!! + ("regexValidation" to listOf(rule("password", newPasswordRegex, listOf(
                "length" to "^.{8,}$", "uppercase" to "^.*[A-Z].*$", "number" to "^.*\\d.*$"
            )))),
            "passwordResetToken" to field("passwordResetToken", "Código", "^\\d{6}$")
        )))
        "account-api/redeem-password-reset-token" -> {
            val u = resetTokens[req.str("passwordResetToken")]?.let(Store::user)
            val password = req.str("password").orEmpty()
            when {
                u == null -> Res.ok(errors("passwordResetToken" to "The code is not valid"))
                !password.matches(newPasswordRegex.toRegex()) -> Res.ok(errors("password" to "At least 8 characters, an uppercase letter and a number"))
                else -> {
                    u.password = password
                    resetTokens.values.removeAll { it == u.profileId }
                    val token = java.util.UUID.randomUUID().toString()
                    Store.tokens[token] = u.profileId
                    Res.ok(mapOf("success" to true, "autoLoginToken" to token))
                }
            }
        }
        else -> null
    }

    /** A new 4-digit code (not the last one) for an unverified user; the real API texts it, the stand-in writes it to its output. */
    private fun sendCode(s: Session): String? {
        val u = Store.user(s.profileId)?.takeIf { !it.mobileVerified } ?: return null
        return generateSequence { "%04d".format(Locale.ROOT, (0..9999).random()) }.first { it != u.verificationCode }.also {
            u.verificationCode = it
            println("backend stand-in: verification code for ${u.username}: $it")
        }
    }

    private fun errors(vararg fields: Pair<String, String>) = mapOf(
        "success" to false,
        "errors" to mapOf("fields" to fields.map { (k, m) -> mapOf("key" to k, "message" to m, "errorCode" to "Invalid", "data" to listOf<Any>()) })
    )

    /** A step's fields are checked against the model's rules and kept in the session for the account creation. */
    private fun validate(req: Req, s: Session): Res {
        val given = mutableMapOf<String, String>()
        req.json.entrySet().forEach { (k, v) ->
            when {
                v.isJsonPrimitive -> given[k] = v.asString
                v.isJsonObject && k.contains("birth", true) -> v.asJsonObject.entrySet().forEach { (dk, dv) -> given[dk] = dv.asString }
                v.isJsonObject -> v.asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.forEach { (dk, dv) -> given[dk] = dv.asString }
            }
        }
        // a field the step doesn't show is sent empty (step two always sends a birth date): not given
        given.values.removeAll(String::isEmpty)
        val problems = given.mapNotNull { (k, v) ->
            val rule = (fields[k]?.get("regex") as String?)?.toRegex()
            when {
                rule != null && !rule.matches(v) -> k to (fields[k]!!["regexValidationErrorText"] as String)
                k == "username" && Store.data.users.any { it.username.equals(v, true) } -> k to "El usuario ya existe"
                k == "email" && Store.data.users.any { it.email.equals(v, true) } -> k to "El correo ya está registrado"
                k == "repeatPassword" && v != (given["password"] ?: s.registration["password"]) -> k to "Las contraseñas no coinciden"
                else -> null
            }
        }
        if (problems.isNotEmpty()) return Res.ok(errors(*problems.toTypedArray()) + ("session" to AccountApi.sessionModel(s)))
        s.registration.putAll(given)
        return Res.ok(mapOf("success" to true, "session" to AccountApi.sessionModel(s)))
    }

    /** The collected data become a user with an empty wallet, and the session logs in as that user. */
    private fun create(s: Session): Res {
        val r = s.registration
        // the single-step form has no username: the email is the login there
        if (r["username"].isNullOrBlank()) r["email"]?.let { r["username"] = it }
        val missing = listOf("username", "password", "email").filter { r[it].isNullOrBlank() }
        if (missing.isNotEmpty()) return Res.ok(errors(*missing.map { it to "Campo obligatorio" }.toTypedArray()) + ("session" to AccountApi.sessionModel(s)))
        if (Store.data.users.any { it.username.equals(r["username"], true) }) return Res.ok(errors("username" to "El usuario ya existe") + ("session" to AccountApi.sessionModel(s)))
        val u = User().apply {
            profileId = (Store.data.users.maxOfOrNull { it.profileId } ?: 1000) + 1
            username = r["username"]!!; password = r["password"]!!; email = r["email"]!!
            firstName = r["firstname"].orEmpty(); lastName = r["lastname"].orEmpty(); phone = r["mobileNumber"].orEmpty()
            address = r["address"].orEmpty(); city = r["city"].orEmpty(); postCode = r["zipCode"].orEmpty()
            birthDate = listOf(r["year"], r["month"], r["day"]).joinToString("-")
            mobileVerified = false
        }
        synchronized(Store.data) { Store.data.users.add(u) }
        r.clear()
        s.profileId = u.profileId
        s.loginAt = System.currentTimeMillis()
        return Res.ok(mapOf("success" to true, "session" to AccountApi.sessionModel(s)))
    }
}
