/*
 * Turns a server registration model into the ordered view items for the registration step that
 * this factory builds, then turns the filled-in values back into a step-two request.
 * manageRegistrationData walks the config strings in order and emits one block per recognised
 * element after a fixed banner and stepper. While it builds those blocks, it writes the selected
 * dropdown values into the caller's validation HashMap. createRequest returns a function that
 * later reads that same map by sysname, so both methods must be given the same map instance. Dates
 * travel as eight-digit ddMMyyyy strings, which fetchDate slices for the request and the age and
 * expiry checks use to mark entries invalid.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.fragments.registration.models.CountryIssueModel
import norbevel.novi.sportsbook.fragments.registration.models.CountryIssueWrapper
import norbevel.novi.sportsbook.fragments.registration.models.CurrencyCountryWrapper
import norbevel.novi.sportsbook.fragments.registration.models.DropDownModelSelection
import norbevel.novi.sportsbook.fragments.registration.models.EthnicityModel
import norbevel.novi.sportsbook.fragments.registration.models.PlaceOfBirthEthnicityWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelGender
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationStepperModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems
import norbevel.novi.sportsbook.fragments.registration.models.StepperStep
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.utils.MaskTransformation
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformer
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformerImp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.HashMap
import java.util.Locale
import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.registration.RegisterStepTwoRequestData
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.DateEnum
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds no state of its own apart from a lazily created conformer; every value that has to survive
 * between building the screen and building the request lives in the validation map owned by the
 * caller.
 */
class RegisterStepTwoDataFactory {

    companion object {
        /**
         * The validation map key for the birth date: the birth-date input item is created with it,
         * handleLocalExtraValidations checks it, and createRequest splits the value stored under
         * it.
         */
        const val dateOfBirthSysname = "DateOfBirth"
    }

    /**
     * Created on first use and then reused by every createInputModel call and by manageErrors for
     * the lifetime of this factory.
     */
    private val registrationConformer: RegistrationCommonConformer by lazy {
        RegistrationCommonConformerImp()
    }

    /**
     * Picks which fixed slice of an eight-character ddMMyyyy string fetchDate returns.
     */
    enum class DateEnum {
        Day,
        Month,
        Year
    }

    /**
     * The string in value, not the constant name, is what goes into the map and item sysnames; for
     * example DocumentNumber is stored under "Document" and CountryIssue under
     * "documentAuthorityCountryCode".
     */
    enum class Sysnames(val value: String) {
        DocumentType("DocumentType"),
        DocumentNumber("Document"),
        DocumentNumberId("IdCard"),
        DocumentNumberPassPort("Passport"),
        DocumentCommon("DocumentCommon"),
        Nationality("Nationality"),
        PlaceOfBirth("PlaceOfBirth"),
        PlaceOfBirthDate("PersonalBirthDate"),
        CountryIssue("documentAuthorityCountryCode"),
        CountryId("CountryId"),
        CurrencyId("CurrencyId"),
        CurrencyCountry("CurrencyCountry"),
        DocumentExpirationDate("Document.ExpirationDate")
    }

    /**
     * Explicit selection parameters win over the options the server marks isSelected. Config
     * strings that match no branch add nothing, so the result always starts with banner and
     * stepper and then follows the configs' iteration order. The validation map is mutated in
     * place: currency, nationality, document type, issuing country and state entries are written,
     * and birth or expiry date entries may be switched to not validated.
     */
    fun manageRegistrationData(
        serverRegisterModel: ServerRegisterModel?,
        validation: HashMap<String, RegisterValidationFields>,
        sysnameOptionModelDocument: RegisterOptionModel?,
        sysnameOptionModelNationality: RegisterOptionModel?,
        sysnameOptionModelCountryIssued: RegisterOptionModel?,
        placeOfBirthSelected: RegisterOptionModel?,
        currencyIdSelected: RegisterOptionModel?,
        sysnameOptionState: RegisterOptionModel?,
        configs: Set<String>,
    ): List<RegistrationViewItems> {

        // index is increased after every add, so it always equals finalList.size and each
        // add(index++, …) appends at the end.
        var index = 0
        val finalList = mutableListOf<RegistrationViewItems>()

        // BANNER
        finalList.add(
            index++,
            RegistrationBannerModel(
                serverRegisterModel?.banner
            )
        )

        // Stepper
        finalList.add(
            index++,
            RegistrationStepperModel(
                step = StepperStep.FIRST
            )
        )

        configs.forEach {
            when (it) {
                RegistrationElements.GENDER.value -> {
                    val sysname = serverRegisterModel?.fields?.gender?.sysname
                    // The gender entry is keyed by the server's gender sysname. isMale is null
                    // when there is no entry, and true only when the entry is validated and its
                    // value is exactly "male".
                    val fields = validation[sysname]
                    finalList.add(
                        index++,
                        RegistrationInputModelGender(
                            sysname = sysname,
                            isMale = fields?.let { it.isValidated && it.value == "male" },
                            validationField = validation[sysname]
                        )
                    )
                }
                // createInputModel returns a builder function that is applied to the server field;
                // the as-cast throws ClassCastException if that builder yields a different item
                // type.
                RegistrationElements.FIRSTNAME.value -> {
                    val firstName = serverRegisterModel?.fields?.firstname
                    finalList.add(
                        index++,
                        registrationConformer.createInputModel(
                            validation,
                            shouldForceColor = false,
                            additionalTitle = null
                        ).invoke(firstName) as RegistrationInputModel
                    )
                }
                RegistrationElements.LASTNAME.value -> {
                    val lastName = serverRegisterModel?.fields?.lastname
                    finalList.add(
                        index++,
                        registrationConformer.createInputModel(
                            validation,
                            shouldForceColor = false,
                            additionalTitle = null
                        ).invoke(lastName) as RegistrationInputModel
                    )
                }
                RegistrationElements.BIRTHDATE.value -> {
                    // Joins the server's day, month and year hints with " / ", the same separator
                    // as the input mask; a missing field or hint is interpolated as the text
                    // "null".
                    val hintTextDate =
                        "${serverRegisterModel?.fields?.day?.hintText} / ${serverRegisterModel?.fields?.month?.hintText} / ${serverRegisterModel?.fields?.year?.hintText}"

                    // Runs before the item is built, so the validationField read from the map
                    // below already reflects the over-18 rule for any eight-character value the
                    // user has entered.
                    handleLocalExtraValidations(dateOfBirthSysname)(validation)

                    finalList.add(
                        index++,
                        RegistrationInputModel(
                            shouldForceColor = true,
                            sysname = dateOfBirthSysname,
                            additionalTitle = null,
                            hint = hintTextDate,
                            regexValidationErrorMessageLocal = R.string.over_18,
                            extraInfo = "",
                            shouldRemoveWhiteSpaceAndCapitalize = false,
                            keyboardType = KeyboardType.Number,
                            regexValidation = listOf(
                                RegexValidation(
                                    key = "date",
                                    value = "^.{8}$"
                                )
                            ),
                            imeAction = ImeAction.Done,
                            validationField = validation[dateOfBirthSysname],
                            visualTransformation = MaskTransformation(
                                "## / ## / ####"
                            ),
                            captionLocal = R.string.account_date_of_birth,
                            isRequired = true,
                            maxCharLimit = 8
                        )
                    )
                }
                RegistrationElements.CURRENCY_COUNTRY.value -> {
                    val dropDownCountry = serverRegisterModel?.fields?.countryId
                    val dropDownCurrency = serverRegisterModel?.fields?.currencyId
                    // Falls back to the server option flagged isSelected and, unlike the document
                    // type, never to the first option, so this can be null and the CurrencyId
                    // entry is then stored as not validated.
                    val optionSelectedCurrency = currencyIdSelected ?: dropDownCurrency?.options?.firstOrNull { it.isSelected }
                    // Written into the shared map so createRequest can read the chosen currency.
                    validation[Sysnames.CurrencyId.value] = RegisterValidationFields(
                        isValidated = optionSelectedCurrency != null,
                        value = optionSelectedCurrency?.value
                    )

                    // The combined currency and place-of-birth row is always given a fixed
                    // validated entry with a null value, independent of the map. Its
                    // place-of-birth dropdown uses countryId options, preferring
                    // placeOfBirthSelected over the server-selected option.
                    finalList.add(
                        index++,
                        CurrencyCountryWrapper(
                            sysname = Sysnames.CurrencyCountry.value,
                            true,
                            validationField = RegisterValidationFields(
                                true,
                                null
                            ),
                            currency = DropDownModelSelection(
                                sysname = dropDownCurrency?.sysname,
                                caption = R.string.currency,
                                options = dropDownCurrency?.options,
                                selected = optionSelectedCurrency,
                                fraction = 0.3f,
                            ),
                            placeOfBirth = DropDownModelSelection(
                                sysname = dropDownCountry?.sysname,
                                caption = R.string.place_of_birth,
                                options = dropDownCountry?.options,
                                selected = placeOfBirthSelected ?: dropDownCountry?.options?.firstOrNull { it.isSelected },
                                fraction = 1.0f,
                            )
                        )
                    )
                }

                RegistrationElements.PLACE_OF_BIRTH_COUNTRY.value -> {
                    val fields = serverRegisterModel?.fields
                    // The place-of-birth text input comes from the conformer, which is given the
                    // whole validation map to draw its state from.
                    val inputModel = registrationConformer.createInputModel(
                        validation,
                        shouldForceColor = false,
                        additionalTitle = null
                    ).invoke(fields?.placeOfBirth) as RegistrationInputModel
                    val optionsNationality = fields?.nationalityId?.options

                    // Priority is the caller's nationality choice, then the server's isSelected
                    // option; there is no first-option fallback.
                    val optionSelectedNationality = sysnameOptionModelNationality ?: optionsNationality?.firstOrNull { it.isSelected }
                    val fieldValueNationality = RegisterValidationFields(
                        isValidated = optionSelectedNationality != null,
                        value = optionSelectedNationality?.value
                    )
                    // createRequest reads this Nationality entry and converts its value with
                    // toIntOrNull, so a non-numeric option value reaches the request as null.
                    validation[Sysnames.Nationality.value] = fieldValueNationality

                    // The wrapper is named with the PersonalBirthDate sysname, but its validation
                    // state is read from the PlaceOfBirth key.
                    finalList.add(
                        index++,
                        PlaceOfBirthEthnicityWrapper(
                            sysname = Sysnames.PlaceOfBirthDate.value,
                            true,
                            validationField = validation[Sysnames.PlaceOfBirth.value],
                            placeOfBirth = inputModel,
                            ethnicity =
                            EthnicityModel(
                                sysname = fields?.nationalityId?.sysname ?: "",
                                caption = R.string.nationality,
                                options = optionsNationality,
                                selected = optionSelectedNationality
                            )
                        )
                    )
                }

                // Both document configs share this branch; only DOCUMENT_NUMBER can add the expiry
                // date and issuing-country items further down.
                RegistrationElements.DOCUMENT_NUMBER.value, RegistrationElements.DOCUMENT_NUMBER_STAND_ALONE.value -> {
                    val fields = serverRegisterModel?.fields
                    val documentType = fields?.documents

                    //Calculating and putting selectedOption into map
                    val optionSelectedDocument = sysnameOptionModelDocument ?: documentType?.options?.firstOrNull { it.isSelected } ?: documentType?.options?.firstOrNull()
                    val validationFieldsDocument = RegisterValidationFields(
                        isValidated = optionSelectedDocument != null,
                        value = optionSelectedDocument?.value
                    )
                    // Stored under DocumentType so that createRequest can send it as the numeric
                    // document type.
                    validation[Sysnames.DocumentType.value] = validationFieldsDocument

                    // Keeps only the regex rules whose key equals the selected option's sysname;
                    // the result is null when the server sends no document field or no rule list.
                    val regexFilter = documentType?.regexValidation?.filter {
                        it.key == optionSelectedDocument?.sysname
                    }
                    // Upper-cases only the first character, so "passport" becomes "Passport"; an
                    // empty or null sysname is passed through unchanged.
                    val finalStringSysname = if (optionSelectedDocument?.sysname?.isNotEmpty() == true) {
                        optionSelectedDocument.sysname!!.substring(0, 1)
                            .uppercase(Locale.ROOT) + optionSelectedDocument.sysname!!.substring(1)
                    } else {
                        optionSelectedDocument?.sysname
                    }

                    // Only an exact "Passport" after capitalising picks the Passport key; every
                    // other type, including one capitalised to "IdCard", uses "Document". That is
                    // the first key createRequest tries.
                    val documentSysName: String = if (finalStringSysname == Sysnames.DocumentNumberPassPort.value) Sysnames.DocumentNumberPassPort.value else Sysnames.DocumentNumber.value
                    // documentSysName is passed as extraSysname, and the wrapper below reads its
                    // validation state from the map under that same key.
                    val inputDocumentModel = registrationConformer.createInputModel(
                        validation,
                        shouldForceColor = false,
                        keyboardType = KeyboardType.Text,
                        additionalTitle = R.string.document_number_additional_caption,
                        imeAction = ImeAction.Done,
                        extraSysname = documentSysName,
                        regexValidation = regexFilter,
                        shouldRemoveWhiteSpaceAndCapitalize = true
                    ).invoke(documentType) as RegistrationInputModel

                    finalList.add(
                        index++,
                        TypeOfDocumentWrapper(
                            sysname = Sysnames.DocumentCommon.value,
                            true,
                            validationField = validation[documentSysName],
                            typeOfDocumentModel = TypeOfDocumentModel(
                                sysname = Sysnames.DocumentType.value,
                                caption = R.string.type_of_document,
                                options = documentType?.options,
                                selected = optionSelectedDocument
                            ),
                            numberOfDocumentModel = inputDocumentModel
                        )
                    )

                    val dropDownDocument = fields?.documentAuthorityCountryCode
                    // Expiry date and issuing country are added only when the server marks the
                    // authority country as required and the current config is DOCUMENT_NUMBER, not
                    // the stand-alone variant.
                    if (dropDownDocument?.isRequired == true && it == RegistrationElements.DOCUMENT_NUMBER.value) {
                        val handledHintText =
                            "${fields?.day?.hintText} / ${fields?.month?.hintText} / ${fields?.year?.hintText}"

                        // Marks a complete eight-character expiry date that is already past as not
                        // validated before the item reads its validation entry.
                        handleLocalExtraValidations(Sysnames.DocumentExpirationDate.value)(validation)
                        finalList.add(
                            index++,
                            RegistrationInputModel(
                                sysname = Sysnames.DocumentExpirationDate.value,
                                additionalTitle = null,
                                hint = handledHintText,
                                regexValidationErrorMessage = null,
                                extraInfo = "",
                                shouldForceColor = false,
                                regexValidation = listOf(
                                    RegexValidation(
                                        key = "DocExpDate",
                                        value = "^.{8}$"
                                    )
                                ),
                                visualTransformation = MaskTransformation(
                                    "## / ## / ####"
                                ),
                                validationField = validation[Sysnames.DocumentExpirationDate.value],
                                keyboardType = KeyboardType.Number,
                                maxCharLimit = 8,
                                imeAction = ImeAction.Done,
                                captionLocal = R.string.document_exp_date_caption,
                                regexValidationErrorMessageLocal = R.string.document_exp_error,
                                isRequired = true
                            )
                        )

                        // The issuing country comes from the caller's choice or the server's
                        // isSelected option, with no first-option fallback, so it can be null.
                        val optionSelectedCountryIssued = sysnameOptionModelCountryIssued ?: dropDownDocument.options?.firstOrNull { it.isSelected }
                        finalList.add(
                            index++,
                            CountryIssueWrapper(
                                sysname = Sysnames.DocumentCommon.value,
                                true,
                                validationField = validation[inputDocumentModel.sysname],
                                countryIssue = CountryIssueModel(
                                    sysname = Sysnames.CountryIssue.value,
                                    caption = dropDownDocument.caption ?: "",
                                    options = dropDownDocument.options,
                                    selected = optionSelectedCountryIssued
                                )
                            )
                        )

                        // Stores the option's sysname rather than its value; createRequest matches
                        // this sysname against the options again to obtain countrySysname.
                        val fieldValueCountryIssued = RegisterValidationFields(
                            isValidated = optionSelectedCountryIssued != null,
                            value = optionSelectedCountryIssued?.sysname
                        )
                        validation[Sysnames.CountryIssue.value] = fieldValueCountryIssued
                    }
                }
                RegistrationElements.TIN.value -> {
                    val tin = serverRegisterModel?.fields?.tin
                    finalList.add(
                        index++,
                        registrationConformer.createInputModel(
                            validation,
                            shouldForceColor = false,
                            additionalTitle = null
                        ).invoke(tin) as RegistrationInputModel
                    )
                }

                RegistrationElements.STATE.value -> {
                    val dropDownState = serverRegisterModel?.fields?.stateId
                    // The state falls back to the first server option when nothing was chosen.
                    val optionSelectedState = sysnameOptionState ?: dropDownState?.options?.firstOrNull()

                    // Always stored as validated, even when no option exists. A missing state
                    // sysname makes "" the key, while createRequest looks the state up by the
                    // server sysname.
                    validation[dropDownState?.sysname ?: ""] = RegisterValidationFields(
                        isValidated = true,
                        value = optionSelectedState?.value
                    )
                    finalList.add(
                        index++,
                        DropDownModelSelection(
                            sysname = dropDownState?.sysname,
                            caption = null,
                            captionPlain = dropDownState?.caption,
                            options = dropDownState?.options,
                            selected = optionSelectedState,
                            fraction = 1.0f,
                            validationField = validation[dropDownState?.sysname ?: ""]
                        )
                    )
                }

            }
        }
        return finalList
    }

    /**
     * Parses ddMMyyyy with java.time and requires the date to be strictly before today minus 18
     * years, so someone whose 18th birthday is today gets false. A null value, or text that does
     * not fit the pattern, also gives false.
     */
    fun isEighteenYearsOld(dateString: String?): Boolean {
        dateString ?: return false
        return try {
            val formatter = DateTimeFormatter.ofPattern("ddMMyyyy")
            val date = LocalDate.now()
            LocalDate.parse(dateString, formatter).isBefore(date.minusYears(18))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The returned function reads the map only when it is invoked, so it sees whatever the user
     * has entered and manageRegistrationData has written up to that moment.
     */
    fun createRequest(
        validationMap: HashMap<String, RegisterValidationFields>,
        configs: Set<String>,
    ): (ServerRegisterModel?) -> RegisterStepTwoRequestData {
        return { model: ServerRegisterModel? ->
            val gender = model?.fields?.gender?.sysname
            val genderValidationFields = validationMap[gender]
            // Each part is sliced from the stored ddMMyyyy string; a missing entry or a value that
            // is too short gives "".
            val dateOfBirthDay = validationMap[dateOfBirthSysname]?.value
                .let { it.fetchDate(DateEnum.Day) }
            val dateOfBirthMonth = validationMap[dateOfBirthSysname]?.value
                .let { it.fetchDate(DateEnum.Month) }
            val dateOfBirthYear = validationMap[dateOfBirthSysname]?.value
                .let { it.fetchDate(DateEnum.Year) }

            val dateOfBirthComplete = Triple(dateOfBirthDay, dateOfBirthMonth, dateOfBirthYear)
            // Yields true or false when gender is configured, falling back to false without an
            // entry, and null when gender is not configured.
            val hasGenderCheck =
                if (configs.contains(RegistrationElements.GENDER.value)) genderValidationFields?.isValidated ?: false else null
            val lastName = if (configs.contains(RegistrationElements.LASTNAME.value)) {
                validationMap[model?.fields?.lastname?.sysname]?.value
            } else null

            val firstName = if (configs.contains(RegistrationElements.FIRSTNAME.value)) {
                validationMap[model?.fields?.firstname?.sysname]?.value
            } else null

            val birthDate =
                if (configs.contains(RegistrationElements.BIRTHDATE.value)) dateOfBirthComplete else null
            // Takes the chosen currency from the map, then the server-selected option, then the
            // first option.
            val currencyId = validationMap[Sysnames.CurrencyId.value]?.value?.toIntOrNull()
                ?: model?.fields?.currencyId?.options?.firstOrNull { it.isSelected }?.value?.toIntOrNull()
                ?: model?.fields?.currencyId?.options?.firstOrNull()?.value?.toIntOrNull()
            // When the place-of-birth element is configured, the typed PlaceOfBirth entry is used;
            // otherwise the value of the server's selected countryId option is used.
            val placeOfBirth =
                if (configs.contains(RegistrationElements.PLACE_OF_BIRTH_COUNTRY.value)) {
                    validationMap[Sysnames.PlaceOfBirth.value]?.value
                } else model?.fields?.countryId?.options?.firstOrNull { it.isSelected }?.value

            val stateId =
                if (configs.contains(RegistrationElements.STATE.value)) {
                    // The state is looked up under the server's state sysname, the same key
                    // manageRegistrationData writes unless that sysname is null.
                    validationMap[model?.fields?.stateId?.sysname]?.value
                } else null

            val tin = if (configs.contains(RegistrationElements.TIN.value)) {
                validationMap[model?.fields?.tin?.sysname]?.value
            } else null

            // Converts the stored option value to Int; a missing or non-numeric value becomes
            // null.
            val nationalityId =
                if (configs.contains(RegistrationElements.PLACE_OF_BIRTH_COUNTRY.value)) {
                    validationMap[Sysnames.Nationality.value]?.value?.toIntOrNull()
                } else null

            val documentTypeSelectedNumber =
                if (configs.contains(RegistrationElements.DOCUMENT_NUMBER.value) || configs.contains(
                        RegistrationElements.DOCUMENT_NUMBER_STAND_ALONE.value
                    )
                ) {
                    validationMap[Sysnames.DocumentType.value]?.value?.toIntOrNull()
                } else null

            val documentNumber =
                if (configs.contains(RegistrationElements.DOCUMENT_NUMBER.value) || configs.contains(
                        RegistrationElements.DOCUMENT_NUMBER_STAND_ALONE.value
                    )
                ) {
                    // The first non-null entry wins, in the order Document, IdCard, Passport;
                    // manageRegistrationData only ever builds the input for "Document" or
                    // "Passport".
                    validationMap[Sysnames.DocumentNumber.value]?.value
                        ?: validationMap[Sysnames.DocumentNumberId.value]?.value
                        ?: validationMap[Sysnames.DocumentNumberPassPort.value]?.value
                } else null

            // Finds the option whose sysname equals the stored CountryIssue value and sends that
            // option's countrySysname; there is no match, and so null, when nothing was selected.
            val countryId = if (configs.contains(RegistrationElements.DOCUMENT_NUMBER.value)) {
                model?.fields?.documentAuthorityCountryCode?.options?.firstOrNull {
                    it.sysname == validationMap[Sysnames.CountryIssue.value]?.value
                }
                    ?.takeIf { configs.contains(RegistrationElements.DOCUMENT_NUMBER.value) }
                    ?.countrySysname
            } else {
                null
            }

            // This is built whenever DOCUMENT_NUMBER is configured, even when the expiry item was
            // not shown; in that case each part is "".
            val documentExpirationDate = if (configs.contains(RegistrationElements.DOCUMENT_NUMBER.value)) {
                val documentExpirationDateDay =
                    validationMap[Sysnames.DocumentExpirationDate.value]?.value
                        .let { it.fetchDate(DateEnum.Day) }
                val documentExpirationDateMonth =
                    validationMap[Sysnames.DocumentExpirationDate.value]?.value
                        .let { it.fetchDate(DateEnum.Month) }
                val documentExpirationDateYear =
                    validationMap[Sysnames.DocumentExpirationDate.value]?.value
                        .let { it.fetchDate(DateEnum.Year) }
                Triple(
                    first = documentExpirationDateDay,
                    second = documentExpirationDateMonth,
                    third = documentExpirationDateYear
                )
            } else null
            RegisterStepTwoRequestData(
                gender = hasGenderCheck,
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = birthDate,
                currencyId = currencyId,
                tin = tin,
                nationalityId = nationalityId,
                documentType = documentTypeSelectedNumber,
                documentValue = documentNumber,
                documentAuthorityCountryCode = countryId,
                placeOfBirth = placeOfBirth,
                stateId = stateId,
                documentExpirationDate = documentExpirationDate
            )
        }
    }

    /**
     * Delegates entirely to the conformer with the same map, so server errors are merged into the
     * map that manageRegistrationData and createRequest share.
     */
    fun manageErrors(
        errors: Errors?,
        validationMap: HashMap<String, RegisterValidationFields>,
    ): HashMap<String, RegisterValidationFields> {
        return registrationConformer.manageErrors(errors, validationMap)
    }


    /**
     * Returns a function, so the check runs against whichever map it is applied to. It can only
     * mark an entry as not validated, never validated. It acts only on non-empty eight-character
     * values for the two date sysnames, and any other sysname never errors.
     */
    private fun handleLocalExtraValidations(fieldSysName: String?): (HashMap<String, RegisterValidationFields>) -> Unit {
        return { validationMap: HashMap<String, RegisterValidationFields> ->
            if (fieldSysName != null) {
                val field = validationMap[fieldSysName]
                val fieldValue = field?.value
                val hasError = if (fieldSysName == Sysnames.DocumentExpirationDate.value) {
                    fieldValue?.isNotEmpty() == true && fieldValue.length == 8 && fieldValue.isDocumentExpired()
                } else if (fieldSysName == dateOfBirthSysname) {
                    fieldValue?.isNotEmpty() == true && fieldValue.length == 8 && !isEighteenYearsOld(fieldValue)
                } else {
                    false
                }

                // The entered value is kept, so the field still shows the user's text while being
                // flagged.
                if (hasError) {
                    validationMap[fieldSysName] = RegisterValidationFields(
                        isValidated = false,
                        value = fieldValue
                    )
                }
            }
        }
    }
}

/**
 * Slices fixed positions of a ddMMyyyy string: "15062001" gives "15", "06" and "2001". A null
 * receiver gives "", and a string too short for the slice throws inside try and also gives "".
 */
fun String?.fetchDate(dateEnum: DateEnum): String {
    return when(dateEnum){
        DateEnum.Day ->
            try {this?.substring(0,2) ?: ""} catch (ex: Exception){ "" }
        DateEnum.Month -> try {this?.substring(2,4) ?: ""} catch (ex: Exception){ "" }
        DateEnum.Year -> try {this?.substring(4,8) ?: ""} catch (ex: Exception){ "" }
    }
}

/**
 * Uses a default, lenient SimpleDateFormat with the default locale. The parsed date is at midnight
 * and the comparison is against the current time, so a document expiring today already counts as
 * expired. Any parse failure is also treated as expired.
 */
fun String.isDocumentExpired(datePattern: String = "ddMMyyyy"): Boolean {

    return try {

        val inputDate = SimpleDateFormat(datePattern, Locale.getDefault())
        val todayDate = Calendar.getInstance()
        val cal = Calendar.getInstance()

        // A null parse result returns true straight away, which counts as expired.
        cal.time = inputDate.parse(this) ?: return true

        cal.before(todayDate)

    } catch (ex: Exception) {
        ex.printStackTrace()
        true
    }
}
