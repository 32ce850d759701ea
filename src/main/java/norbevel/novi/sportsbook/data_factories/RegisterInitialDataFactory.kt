/*
 * Builds the registration form's view items from the server's field configuration, folds server
 * error responses back into a per-field validation map, and turns the finished map into a
 * single-step registration request. The shared state is a map keyed by field sysname, where each
 * entry holds the entered value, whether it is validated and a message. The error handlers change
 * that map in place and return the same object, manageRegistrationData reads it (and may write
 * date-of-birth errors into it) to render items, and createRequest reads the entered values back
 * out. Server field keys are matched to local keys by upper-casing their first character.
 */
package norbevel.novi.sportsbook.data_factories

import android.app.Application
import androidx.annotation.StringRes
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.RegexValidationPasswordTitle
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelCPF
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelGender
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPassword
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncs
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncsBonus
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems
import norbevel.novi.sportsbook.fragments.registration.models.ResponsibleGamblingInputModel
import norbevel.novi.sportsbook.utils.MaskTransformation
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.registration.CPFResponseModel
import novi.norbevel.library.account.request.register.RegisterSingleStepBirthData
import novi.norbevel.library.account.request.register.RegisterSingleStepData
import novi.norbevel.library.account.request.register.RegisterSingleStepNewsletterPreferencesData

/**
 * Has no fields; every method works only on its arguments and the maps passed in, so one instance
 * can serve several forms.
 */
class RegisterInitialDataFactory {

    /**
     * Picks one error handling path for a CPF lookup response, by precedence: a "netrin" error
     * first, then an "underage" error, otherwise all field errors as generic first-step errors.
     * The passed-in map is modified and also returned.
     */
    fun manageCPFValidations(
        validationMap: LinkedHashMap<String, RegisterValidationFields>,
        data: CPFResponseModel,
        sysname: String?,
        app: Application
    ): LinkedHashMap<String, RegisterValidationFields> {
        // Assignment copies only the reference, so every write below lands in the caller's map.
        var accumulator = validationMap

        // A "netrin" error wins even when other field errors are also present; those other errors
        // are then not copied into the map at all.
        val favourableErrorExceptions = data.errors?.fields?.find { it.key == "netrin" }
        if (favourableErrorExceptions != null) {  // when NETRIN is down
            // The entry is marked validated despite carrying a message, so the field shows the
            // "netrin is down" text without blocking the form.
            accumulator = manageCustomError(sysname, app.getString(R.string.netrin_is_down), accumulator, true)
        } else {
            val underAgeError = data.errors?.fields?.find { it.key == "underage" }
            if (underAgeError != null) {
                // The server's own underage message is preferred, and the local string is used
                // only when the server sends none; the entry is marked not validated.
                val message = underAgeError.message ?: app.getString(R.string.under_age_netrin)
                accumulator = manageCustomError(sysname, message, accumulator, false)
            } else {
                // With neither special key present, every field error from the response is written
                // into the map; a null errors object leaves the map unchanged.
                accumulator = manageFirstStepErrors(data.errors, accumulator)
            }
        }

        return accumulator
    }

    /**
     * Writes one entry, under the given sysname with its first letter upper-cased, holding the
     * given validation flag and message while keeping whatever value was already entered. A null
     * sysname leaves the map untouched.
     */
    private fun manageCustomError(
        customSysname: String?,
        message: String,
        validationMap: LinkedHashMap<String, RegisterValidationFields>,
        isValidated: Boolean
    ): LinkedHashMap<String, RegisterValidationFields> {
        var accumulator = validationMap

        if (customSysname != null) {
            // Upper-cases only the first character with Locale.ROOT, so "tin" becomes "Tin" and
            // "Tin" stays "Tin"; an empty string stays empty and is used as the key.
            val sysnameCP = if (customSysname.isNotEmpty()) customSysname[0].toString().uppercase(Locale.ROOT) + customSysname.substring(1) else customSysname
            val customTin = validationMap[sysnameCP]
            // If no entry existed under that key, a new one is created with a null value.
            accumulator[sysnameCP] =
                RegisterValidationFields(isValidated, customTin?.value, message)
        }

        return accumulator
    }

    /**
     * This function takes a validationMap and data returned from a server and updates the
     * validationMap with error messages. Normally the data returned from server doesn't
     * have the same sysnames as the local elements are having in ui. to achieve this we have to
     * update the the sysnames
     *
     * @param data Error object to get errors values from firsts step of registrations
     * @param validationMap The existing map for validating and storing form data, key is the form
     * field sysname, which contains sysname, isValidated and a message
     *
     * @return The same map, with updated error messages for fields that do not pass
     * validation checks.
     */
    fun manageFirstStepErrors(
        data: Errors?,
        validationMap: LinkedHashMap<String, RegisterValidationFields>
    ): LinkedHashMap<String, RegisterValidationFields> {
        // Each server field with a non-null key is stored under its capitalised key, for example
        // "email" becomes "Email", and is always marked not validated while the existing value is
        // kept. If the same key appears twice, the later message overwrites the earlier one.
        data?.fields?.forEach { field ->
            if (field.key != null) {
                // Only the first character changes; the rest of the key keeps its casing, so
                // "firstName" becomes "FirstName".
                val key = if (field.key!!.isNotEmpty())
                    field.key!![0].toString().uppercase(Locale.ROOT) + field.key!!.substring(1)
                else field.key
                val existingValue = validationMap[key]
                // A key that has no local entry still gets one, with a null value and the server
                // message.
                validationMap[key!!] =
                    RegisterValidationFields(false, existingValue?.value, field.message)
            }
        }
        return validationMap
    }

    /**
     * This function takes a validationMap and data returned from a server and puts a date of
     * birth error of the registration response on the "Tin" entry of the validationMap.
     *
     * @param cpfResponse Returned response from CPF api call
     * @param validationMap The existing map for validating and storing form data, key is the form
     * field sysname, which contains sysname, isValidated and a message
     * @param data Response of the registration call
     *
     * @return The same map, with updated error messages for fields that do not pass
     * validation checks.
     */
    fun manageCustomErrorCPFAddress(
        validationMap: LinkedHashMap<String, RegisterValidationFields>,
        cpfResponse: CPFResponseModel?,
        data: RegistrationResponse?
    ): LinkedHashMap<String, RegisterValidationFields> {

        // Only the first "dateOfBirth" field error is read; the cpfResponse argument takes no part
        // in the result.
        val dateOfBirthError = data?.errors?.fields?.find { it.key == "dateOfBirth" }
        if (dateOfBirthError != null) {
            val tin = validationMap["Tin"]
            // The error is shown on the "Tin" entry rather than on a birth date field, with the
            // typed value kept and the entry marked not validated.
            validationMap["Tin"] =
                RegisterValidationFields(false, tin?.value, dateOfBirthError.message)
        }

        return validationMap
    }

    /**
     * Produces the ordered list the form renders: a banner item first, then one item per
     * recognised entry in configs, in the set's iteration order. Field captions, hints and regexes
     * come from the server model; the current state of each field comes from validation. The
     * BIRTHDATE and CPF branches may also write a date-of-birth error into validation before
     * building their items.
     */
    fun manageRegistrationData(
        serverRegisterModel: ServerRegisterModel?,
        cpfAdditionalInfo: CPFResponseModel?,
        bonusOfferData: BonusOfferData?,
        passwordValidation: HashMap<String, Boolean>,
        validation: HashMap<String, RegisterValidationFields>,
        app: Application,
        configs: Set<String>,
        isCPFLoading: Boolean = false
    ): List<RegistrationViewItems> {
        val toReturnLst = mutableListOf<RegistrationViewItems>()
        val banner = serverRegisterModel?.banner

        // The banner item is added even when the server model or its banner is null, so the list
        // is never empty.
        toReturnLst.add(
            RegistrationBannerModel(
                banner = banner
            )
        )
        // Config strings that match no RegistrationElements value add nothing, and a config string
        // listed once yields exactly one item.
        for (item in configs) {
            if (item == RegistrationElements.USERNAME.value) toReturnLst.add(createInputModel(
                validation = validation,
                additionalTitle = R.string.username_valid
            )(serverRegisterModel?.fields?.username))
            else if (item == RegistrationElements.EMAIL.value) toReturnLst.add(createInputModel(
                validation = validation,
                additionalTitle = R.string.enter_valid_email
            )(serverRegisterModel?.fields?.email))
            else if (item == RegistrationElements.GENDER.value) {
                // isMale stays null when there is no entry for the gender sysname, and is true
                // only when the entry is validated and its value is exactly "male".
                val temp = validation[serverRegisterModel?.fields?.gender?.sysname]
                toReturnLst.add(RegistrationInputModelGender(
                    sysname = serverRegisterModel?.fields?.gender?.sysname,
                    validationField = validation[serverRegisterModel?.fields?.gender?.sysname],
                    isMale = if (temp != null) temp.isValidated && temp.value == "male" else null
                ))
            } else if (item == RegistrationElements.FIRSTNAME.value) toReturnLst.add(createInputModel(validation = validation)(
                serverRegisterModel?.fields?.firstname
            ))
            else if (item == RegistrationElements.LASTNAME.value) toReturnLst.add(createInputModel(validation = validation)(
                serverRegisterModel?.fields?.lastname
            ))
            else if (item == RegistrationElements.PASSWORD.value) {
                // Takes the per-rule checks from the "default" password regex entry and copies
                // them into a mutable list; a missing field or a missing entry gives an empty
                // list.
                val list =
                    serverRegisterModel?.fields?.password?.regexValidation?.find { it.key == "default" }?.multipleValidations
                        ?.map {
                            RegexValidation(
                                it.key,
                                it.value
                            )
                        }
                        ?.toMutableList() ?: mutableListOf()

                // Builds the checklist rows shown under the password field, each with a title by
                // rule key ("length", "number", "uppercase", anything else as a generic title) and
                // a pass flag from passwordValidation, which is null for keys not yet checked.
                val temporaryRegexList = list.map {
                    @StringRes val title: Int = when (it.key) {
                        "length" -> R.string.length_regex
                        "number" -> R.string.number_regex
                        "uppercase" -> R.string.uppercase_regex
                        else -> R.string.other_item
                    }
                    RegexValidationPasswordTitle(
                        title,
                        passwordValidation[it.key],
                        it.value
                    )
                }
                val temp =
                    serverRegisterModel?.fields?.password?.regexValidation?.find { it.key == "default" }
                // The "default" pattern itself is appended only after the checklist was built, so
                // it validates input without getting a checklist row; when no "default" entry
                // exists, an entry with empty key and pattern is appended.
                list.add(
                    RegexValidation(
                        temp?.key ?: "",
                        temp?.value ?: ""
                    )
                )

                // The password model receives both lists: the full one, including the appended
                // default, for validation, and the titled one for display.
                toReturnLst.add(
                    RegistrationInputModelPassword(
                        sysname = (serverRegisterModel?.fields?.password?.sysname ?: ""),
                        caption = (serverRegisterModel?.fields?.password?.caption ?: ""),
                        hint = (serverRegisterModel?.fields?.password?.hintText ?: ""),
                        additionalInfo = (serverRegisterModel?.fields?.password?.additionalInfo
                            ?: ""),
                        additionalTitle = null,
                        prefilValue = serverRegisterModel?.fields?.password?.preFillValue ?: "",
                        isRequired = serverRegisterModel?.fields?.password?.isRequired ?: false,
                        regexValidationErrorMessage =
                        (serverRegisterModel?.fields?.password?.regexValidationErrorText
                            ?: ""),
                        list,
                        temporaryRegexList,
                        validationField = validation[serverRegisterModel?.fields?.password?.sysname]
                    )
                )
            } else if (item == RegistrationElements.BIRTHDATE.value) {
                // The hint joins the server's day, month and year hint texts with slashes; a
                // missing hint text appears in the string as "null".
                val birthDate =
                    "${serverRegisterModel?.fields?.day?.hintText}/${serverRegisterModel?.fields?.month?.hintText}/${serverRegisterModel?.fields?.year?.hintText}"
                // The date is read from the "DateOfBirth" entry, which the model below validates
                // and displays.
                val dateString: String? =
                    validation["DateOfBirth"]?.value

                // Flags the date only when it is exactly 8 characters and not over 18. For example
                // "01012015" parses as 1 January 2015, fails the age test and gets the error,
                // while "0101" is left for the length regex below to reject.
                if (!isEighteenYearsOld(dateString) && dateString != null && dateString.length == 8) {
                    // Writing the error into the map before the model is built lets the item
                    // created below display it straight away.
                    validation["DateOfBirth"] =
                        RegisterValidationFields(
                            false,
                            dateString,
                            app.getString(R.string.date_of_birth_wrong_nz)
                        )
                }

                // The 8-character regex checks the raw digits, while the "##/##/####" mask shows
                // them as a date, so "25121990" appears as 25/12/1990.
                toReturnLst.add(
                    RegistrationInputModel(
                        sysname = "DateOfBirth",
                        caption = null,
                        hint = birthDate,
                        additionalTitle = R.string.over_18,
                        R.string.account_details_birthdate,
                        prefilValue = "",
                        isRequired = true,
                        regexValidationErrorMessage = app.getString(R.string.date_of_birth_wrong_nz),
                        regexValidation = listOf(RegexValidation("date", "^.{8}$")),
                        keyboardType = KeyboardType.Number,
                        validationField = validation["DateOfBirth"],
                        visualTransformation = MaskTransformation("##/##/####")
                    )
                )
            } else if (item == RegistrationElements.MOBILE.value) {
                // Only the first phone code option is used, both for the caption shown beside the
                // field and to pick the regex.
                val countryCodes = serverRegisterModel?.fields?.phoneCode?.options?.firstOrNull()
                // Picks the phone regex whose key equals that option's caption; when none matches,
                // an empty RegexValidation is used instead of the mobile field's own regex list.
                val regex =
                    serverRegisterModel?.fields?.phoneCode?.regexValidation?.find { it.key == countryCodes?.caption }
                        ?: RegexValidation()
                // The phone code's regexValidationErrorText becomes the mobile field's error
                // message, overriding the mobile field's own text.
                val phonePreFix = serverRegisterModel?.fields?.phoneCode?.regexValidationErrorText

                toReturnLst.add(
                    createInputModel(
                        validation = validation,
                        regexValidation = listOf(regex),
                        extraInfo = countryCodes?.caption,
                        keyboardType = KeyboardType.Number,
                        regexValidationText = phonePreFix
                    )(serverRegisterModel?.fields?.mobileNumber)
                )
            } else if (item == RegistrationElements.OFFER.value) toReturnLst.add(
                createInputModel(
                    validation = validation,
                    additionalTitle = R.string.valid_promo
                )(serverRegisterModel?.fields?.promoCode)
            )
            else if (item == RegistrationElements.TNCS.value) toReturnLst.add(
                RegistrationInputModelTncs(
                    sysname = serverRegisterModel?.fields?.tnc?.sysname ?: "",
                    isRequired = false,
                    ageLimit = serverRegisterModel?.fields?.ageLimit?.preFillValue ?: " 18",
                    validationField = validation[serverRegisterModel?.fields?.tnc?.sysname],
                    bonusOfferData = bonusOfferData
                )
            )
            else if (item == RegistrationElements.BONUS.value) toReturnLst.add(
                RegistrationInputModelTncsBonus(
                    sysname = "bonus",
                    isRequired = false,
                    bonusOfferData = bonusOfferData
                )
            )
            else if (item == RegistrationElements.RESPONSIBLE_GAMBLING.value) toReturnLst.add(
                ResponsibleGamblingInputModel(R.string.account_open_consent_plain)
            )
            else if (item == RegistrationElements.CPF.value) {
                // The CPF item is built from the server's tin field, and its validation entry is
                // looked up under that raw sysname.
                val tin = serverRegisterModel?.fields?.tin
                val tinValidation = validation[tin?.sysname]
                // The presence of a "netrin" error in the CPF lookup response drives both the
                // isNetrinDown flag and the manual fields below.
                val appropriateGender =
                    cpfAdditionalInfo?.errors?.fields?.find { it.key == "netrin" }
                // Manual entry is offered only when the CPF number itself is validated and the
                // "netrin" error is present.
                val isAppropriateGender =
                    tinValidation != null && tinValidation.isValidated && appropriateGender != null
                toReturnLst.add(
                    RegistrationInputModelCPF(
                        sysname = tin?.sysname ?: "",
                        caption = tin?.caption ?: "",
                        hint = tin?.hintText ?: "",
                        additionalTitle = R.string.cpf_valid,
                        prefilValue = tin?.preFillValue ?: "",
                        isRequired = tin?.isRequired ?: false,
                        regexValidationErrorMessage = tin?.regexValidationErrorText ?: "",
                        regexValidation = tin?.regexValidation ?: listOf(),
                        cpfAdditionalInfo = cpfAdditionalInfo,
                        keyboardType = KeyboardType.Number,
                        validationField = validation[tin?.sysname],
                        isNetrinDown = appropriateGender != null,
                        isLoading = isCPFLoading
                    )
                )

                // Adds gender, first name, last name and birth date fields right after the CPF
                // item, so details can be typed in by hand; these items appear in addition to any
                // separately configured GENDER, FIRSTNAME or LASTNAME items.
                if (isAppropriateGender) {
                    val genderValidation = validation[serverRegisterModel?.fields?.gender?.sysname]
                    toReturnLst.add(
                        RegistrationInputModelGender(
                            sysname = serverRegisterModel?.fields?.gender?.sysname,
                            validationField = validation[serverRegisterModel?.fields?.gender?.sysname],
                            isMale = if (genderValidation != null) genderValidation.isValidated && genderValidation.value == "male" else null
                        )
                    )

                    // shouldForceColor is passed to the model as
                    // shouldRemoveWhiteSpaceAndCapitalize for these manually entered names.
                    toReturnLst.add(createInputModel(
                        validation = validation,
                        shouldForceColor = true
                    )(serverRegisterModel?.fields?.firstname))
                    toReturnLst.add(createInputModel(
                        validation = validation,
                        shouldForceColor = true
                    )(serverRegisterModel?.fields?.lastname))

                    val birthDate =
                        "${serverRegisterModel?.fields?.day?.hintText}/${serverRegisterModel?.fields?.month?.hintText}/${serverRegisterModel?.fields?.year?.hintText}"
                    // Unlike the BIRTHDATE branch, this date is stored under the server's year
                    // sysname, not under "DateOfBirth"; createRequest reads either key.
                    val dateString: String? =
                        validation[serverRegisterModel?.fields?.year?.sysname]?.value

                    // Same 8-character and age check as above, but with the other error string and
                    // writing to the year sysname's entry, or to the key "" when that sysname is
                    // null.
                    if (!isEighteenYearsOld(dateString) && dateString != null && dateString.length == 8) {
                        validation[serverRegisterModel?.fields?.year?.sysname ?: ""] =
                            RegisterValidationFields(
                                false,
                                dateString,
                                app.getString(R.string.date_of_birth_wrong)
                            )
                    }

                    toReturnLst.add(
                        RegistrationInputModel(
                            sysname = serverRegisterModel?.fields?.year?.sysname ?: "",
                            caption = app.getString(R.string.account_date_of_birth),
                            hint = birthDate,
                            additionalTitle = R.string.over_18,
                            prefilValue = "",
                            isRequired = true,
                            regexValidationErrorMessage = app.getString(R.string.date_of_birth_wrong),
                            regexValidation = listOf(RegexValidation("date", "^.{8}$")),
                            keyboardType = KeyboardType.Number,
                            validationField = validation[serverRegisterModel?.fields?.year?.sysname],
                            shouldRemoveWhiteSpaceAndCapitalize = true,
                            visualTransformation = MaskTransformation("##/##/####")
                        )
                    )
                }
            }
        }

        return toReturnLst
    }

    /**
     * Parses an 8-digit ddMMyyyy string and reports whether that date lies strictly more than 18
     * years before today. Null returns false.
     */
    private fun isEighteenYearsOld(dateString: String?): Boolean {
        if (dateString == null) return false
        try {
            val formatter = DateTimeFormatter.ofPattern("ddMMyyyy")
            val currentDate = LocalDate.now()

            val date = LocalDate.parse(dateString, formatter)

            // The comparison is strict, so someone whose 18th birthday is today is still reported
            // as not eighteen; a birthday one day earlier passes.
            return date.isBefore(currentDate.minusYears(18))
        } catch (e: Exception) {
            // Any parse failure, such as "ab012000", lands here and returns false, so callers that
            // check length first will flag such an 8-character string as under age.
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns a function that maps one server field to an input model. Explicit arguments win over
     * the field's own data: regexValidation replaces the field's regex list and
     * regexValidationText replaces its error text. A null field gives empty strings, not required,
     * and no validation entry; keyboardType defaults to Ascii.
     */
    private fun createInputModel(
        validation: HashMap<String, RegisterValidationFields>,
        regexValidation: List<RegexValidation>? = null,
        shouldForceColor: Boolean = false,
        extraInfo: String? = null,
        keyboardType: KeyboardType? = null,
        visualTransformation: VisualTransformation? = VisualTransformation.None,
        regexValidationText: String? = null,
        @StringRes additionalTitle: Int? = null
    ): (RegisterFieldModel?) -> RegistrationInputModel = { it: RegisterFieldModel? ->
        RegistrationInputModel(
            sysname = it?.sysname ?: "",
            caption = it?.caption ?: "",
            hint = it?.hintText ?: "",
            additionalTitle = additionalTitle,
            prefilValue = it?.preFillValue ?: "",
            isRequired = it?.isRequired ?: false,
            regexValidationErrorMessage = regexValidationText
                ?: (it?.regexValidationErrorText ?: ""),
            regexValidation = regexValidation ?: it?.regexValidation ?: listOf(),
            keyboardType = keyboardType ?: KeyboardType.Ascii,
            validationField = validation[it?.sysname],
            extraInfo = extraInfo,
            shouldRemoveWhiteSpaceAndCapitalize = shouldForceColor,
            visualTransformation = visualTransformation ?: VisualTransformation.None
        )
    }

    /**
     * Returns a function that flips the one channel named by the chosen option and keeps the other
     * channels; with no previous data, unchanged channels default to true and the flipped one to
     * true as well. For example, previous email true with EMAIL chosen gives email false, with sms
     * and phone kept; a null option flips nothing.
     */
    fun createBonusOfferData(bonusOfferData: BonusOfferData?, wantsBonus: Boolean): (BonusOptions?) -> BonusOfferData = {
        when (it) {
            BonusOptions.PHONE -> BonusOfferData(
                wantsBonus,
                emailOffer = bonusOfferData?.emailOffer ?: true,
                smsOffer = bonusOfferData?.smsOffer ?: true,
                phoneCallOffer = !(bonusOfferData?.phoneCallOffer ?: false)
            )

            BonusOptions.EMAIL -> BonusOfferData(
                wantsBonus,
                emailOffer = !(bonusOfferData?.emailOffer ?: false),
                smsOffer = bonusOfferData?.smsOffer ?: true,
                phoneCallOffer = bonusOfferData?.phoneCallOffer ?: true
            )

            BonusOptions.SMS -> BonusOfferData(
                wantsBonus,
                emailOffer = bonusOfferData?.emailOffer ?: true,
                smsOffer = !(bonusOfferData?.smsOffer ?: false),
                phoneCallOffer = bonusOfferData?.phoneCallOffer ?: true
            )

            else -> BonusOfferData(
                wantsBonus,
                emailOffer = bonusOfferData?.emailOffer ?: true,
                smsOffer = bonusOfferData?.smsOffer ?: true,
                phoneCallOffer = bonusOfferData?.phoneCallOffer ?: true
            )
        }
    }

    /**
     * The gender from the CPF lookup takes precedence; otherwise the result is false only for the
     * exact value "male", so a null or any other value gives true.
     */
    internal fun getGender(cpfAdditionalInfo: CPFResponseModel?, genderValue: String?): Boolean =
        if (cpfAdditionalInfo?.gender != null)
            cpfAdditionalInfo.gender!!
        else genderValue != "male"

    /**
     * Returns a function that builds the request from the server model and the map. Fields whose
     * element is not in configs are sent as null; configured ones fall back to "" when no value is
     * stored, except promoCode, which may stay null. First and last names are always sent,
     * preferring the CPF lookup's names.
     */
    fun createRequest(
        validationMap: HashMap<String, RegisterValidationFields>,
        bonusOfferData: BonusOfferData?,
        cpfAdditionalInfo: CPFResponseModel?,
        configs: Set<String>
    ): (ServerRegisterModel?) -> RegisterSingleStepData = { it: ServerRegisterModel? ->

        val (day, month, year) = if(cpfAdditionalInfo?.birthDate != null){
            // When the CPF lookup has a birth date, its parts are sent as text; a missing part
            // becomes the string "null" through toString on a nullable value.
            Triple(
                cpfAdditionalInfo.birthDate?.day.toString(),
                cpfAdditionalInfo.birthDate?.month.toString(),
                cpfAdditionalInfo.birthDate?.year.toString()
            )
        } else {
            // Without a CPF birth date, the "DateOfBirth" entry is used first and the year
            // sysname's entry second, matching the two places manageRegistrationData stores typed
            // dates; with neither, all three parts become "".
            val birthDate = validationMap["DateOfBirth"]?.value
                ?: validationMap[it?.fields?.year?.sysname]?.value
            Triple(
                fetchDate(DateEnum.Day)(birthDate) ?: "",
                fetchDate(DateEnum.Month)(birthDate) ?: "",
                fetchDate(DateEnum.Year)(birthDate) ?: ""
            )
        }


        RegisterSingleStepData(
            email = if (configs.contains(RegistrationElements.EMAIL.value)) (validationMap[it?.fields?.email?.sysname]?.value
                ?: "") else null,
            password = if (configs.contains(RegistrationElements.PASSWORD.value)) validationMap[it?.fields?.password?.sysname]?.value
                ?: "" else null,
            gender = if (configs.contains(RegistrationElements.GENDER.value)) getGender(
                cpfAdditionalInfo,
                validationMap[it?.fields?.gender?.sysname]?.value
            ) else null,
            firstname = cpfAdditionalInfo?.firstName
                ?: validationMap[it?.fields?.firstname?.sysname]?.value,
            username = if (configs.contains(RegistrationElements.USERNAME.value)) validationMap[it?.fields?.username?.sysname]?.value
                ?: "" else null,
            lastname = cpfAdditionalInfo?.lastName
                ?: validationMap[it?.fields?.lastname?.sysname]?.value,
            dateOfBirth = RegisterSingleStepBirthData(
                day,
                month,
                year
            ),
            phoneCode = if (configs.contains(RegistrationElements.MOBILE.value)) it?.fields?.phoneCode?.options?.firstOrNull()?.value
                ?: "" else null,
            mobileNumber = if (configs.contains(RegistrationElements.MOBILE.value)) validationMap[it?.fields?.mobileNumber?.sysname]?.value
                ?: "" else null,
            promoCode = if (configs.contains(RegistrationElements.OFFER.value)) validationMap[it?.fields?.promoCode?.sysname]?.value else null,
            tin = if (configs.contains(RegistrationElements.CPF.value)) validationMap[it?.fields?.tin?.sysname]?.value
                ?: "" else null,
            bonus = if (configs.contains(RegistrationElements.BONUS.value)) RegisterSingleStepNewsletterPreferencesData(
                receiveNews = bonusOfferData?.emailOffer ?: false,
                receiveSms = bonusOfferData?.smsOffer ?: false,
                receivePhone = bonusOfferData?.phoneCallOffer ?: false
            ) else null,
            currencyId = it?.fields?.currencyId?.options?.firstOrNull()?.value,
            countryId = it?.fields?.countryId?.options?.firstOrNull()?.value
        )
    }

    /**
     * Returns a function that slices one part out of a ddMMyyyy string; null input gives null.
     * Non-null input must have at least 8 characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    internal fun fetchDate(dateEnum: DateEnum): (String?) -> String? {
        return {
            when (dateEnum) {
                // For "25121990" the day slice is "25", the month slice "12" and the year slice
                // "1990".
                DateEnum.Day -> it?.substring(0, 2)
                DateEnum.Month -> it?.substring(2, 4)
                DateEnum.Year -> it?.substring(4, 8)
            }
        }
    }

    /**
     * Selects which slice fetchDate returns.
     */
    enum class DateEnum {
        Day,
        Month,
        Year
    }
}
