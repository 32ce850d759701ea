/*
 * Builds the first registration step's screen and request from the server's field definitions. The
 * screen is a banner item followed by one input item per configured element, in the config set's
 * iteration order. A validation map keyed by field sysname is the shared state.
 * manageRegistrationData reads it to show each field's current state, createRequest reads the
 * entered values from it, and manageErrors passes server errors and the map to the shared
 * conformer and returns its result. Configured element strings that match none of email, username,
 * password and offer produce no item.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.fragments.registration.models.RegexValidationPasswordTitle
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPassword
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformer
import norbevel.novi.sportsbook.utils.delegates.RegistrationCommonConformerImp

import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.registration.RegisterStepOneRequestData

class RegisterStepOneDataFactory {

    /**
     * Created on first use and shared by the input-model builders and the error mapping.
     */
    private val registrationConformer: RegistrationCommonConformer by lazy {
        RegistrationCommonConformerImp()
    }

    /**
     * Creates a list of registration view items based on the provided data.
     *
     * @param serverRegisterModel The ServerRegisterModel containing the registration data.
     * @param validation The HashMap containing registration field validations.
     * @param passwordValidation The HashMap containing password validations.
     * @param configs the configured registration fields
     * @return A list of RegistrationViewItems representing the registration view items.
     */
    fun manageRegistrationData(
        serverRegisterModel: ServerRegisterModel?,
        validation: HashMap<String, RegisterValidationFields>,
        passwordValidation: HashMap<String, Boolean>,
        configs: Set<String>
    ): List<RegistrationViewItems> {
        val registrationViewItems = mutableListOf<RegistrationViewItems>()
        val banner = serverRegisterModel?.banner
        // The banner item is added even when the model or its banner is null, so the list always
        // has at least one element.
        val registrationBannerModel = RegistrationBannerModel(
            banner
        )
        registrationViewItems.add(registrationBannerModel)
        configs.forEach {
            when (it) {
                RegistrationElements.EMAIL.value -> {
                    val emailField = serverRegisterModel?.fields?.email
                    // createInputModel returns a builder function that is applied to the field.
                    // The cast throws if that builder yields anything other than a
                    // RegistrationInputModel.
                    val inputModel = registrationConformer.createInputModel(
                        validation,
                        shouldForceColor = false,
                        additionalTitle = null
                    )(emailField) as RegistrationInputModel
                    registrationViewItems.add(inputModel)
                }

                RegistrationElements.USERNAME.value -> {
                    val username = serverRegisterModel?.fields?.username
                    // Unlike email, the username field gets an extra title resource, which is
                    // passed as additionalTitle.
                    val inputModel = registrationConformer.createInputModel(
                        validation,
                        shouldForceColor = false,
                        additionalTitle = R.string.username_valid
                    )(username) as RegistrationInputModel
                    registrationViewItems.add(inputModel)

                }

                RegistrationElements.PASSWORD.value -> {
                    // Only the regex entry keyed "default" is used; any other entries in
                    // regexValidation are ignored.
                    val regexValidations =
                        serverRegisterModel?.fields?.password?.regexValidation?.firstOrNull { it.key == "default" }
                    // Each entry of that entry's multipleValidations map becomes a
                    // RegexValidation. The list is empty when there is no default entry or no map.
                    val regexValidationModels =
                        regexValidations?.multipleValidations?.map {
                            RegexValidation(it.key, it.value)
                        }?.toMutableList() ?: mutableListOf()
                    // Each rule gets a display title: "length", "number" and "uppercase" map to
                    // their own strings, and any other key falls back to R.string.other_item. Its
                    // pass state comes from passwordValidation under the same key and is null if
                    // that key has not been evaluated.
                    val regexValidationModelsPassword =
                        regexValidationModels.map {
                            RegexValidationPasswordTitle(
                                when (it.key) {
                                    "length" -> {
                                        R.string.length_regex
                                    }

                                    "number" -> {
                                        R.string.number_regex
                                    }

                                    "uppercase" -> {
                                        R.string.uppercase_regex
                                    }

                                    else -> {
                                        R.string.other_item
                                    }
                                },
                                passwordValidation[it.key],
                                it.value
                            )
                        }
                    val otherRegexValidation = regexValidations
                    // This is appended after the titles were built, so the regex list ends up one
                    // element longer than the title list. For example, the rules "length" and
                    // "number" give 2 titles and 3 regex entries. When there is no default entry,
                    // the appended item uses empty strings.
                    regexValidationModels.add(
                        RegexValidation(
                            otherRegexValidation?.key ?: "", otherRegexValidation?.value ?: ""
                        )
                    )

                    // A missing sysname or an absent map entry leaves the password item without
                    // validation state.
                    val registrationValidationField =
                        validation[serverRegisterModel?.fields?.password?.sysname]
                    // When at least one rule title exists, the additional info is passed as null,
                    // because the rule checklist takes its place. When there are no titles, the
                    // additional info is used, or an empty string if it is missing.
                    val registratonInputModel = RegistrationInputModelPassword(
                        serverRegisterModel?.fields?.password?.sysname ?: "",
                        serverRegisterModel?.fields?.password?.caption ?: "",
                        serverRegisterModel?.fields?.password?.hintText ?: "",
                        if (regexValidationModelsPassword.isNotEmpty()) null else serverRegisterModel?.fields?.password?.additionalInfo
                            ?: "",
                        null,
                        serverRegisterModel?.fields?.password?.preFillValue ?: "",
                        serverRegisterModel?.fields?.password?.isRequired ?: false,
                        serverRegisterModel?.fields?.password?.regexValidationErrorText ?: "",
                        regexValidationModels,
                        regexValidationModelsPassword,
                        registrationValidationField
                    )
                    registrationViewItems.add(registratonInputModel)

                }

                RegistrationElements.OFFER.value -> {

                    val field = serverRegisterModel?.fields?.promoCode
                    // Unlike the email and username items, shouldForceColor is left at the
                    // conformer's default here.
                    val inputModel = registrationConformer.createInputModel(
                        validation,
                        additionalTitle = R.string.valid_promo
                    )(field) as RegistrationInputModel
                    registrationViewItems.add(inputModel)

                }
            }
        }
        return registrationViewItems
    }

    /**
     * Creates a function to generate a RegisterStepOneRequestData object based on the provided validation map.
     *
     * @param validationMap The HashMap containing registration field validations.
     * @param configs The configured registration fields; the offer code is only sent when the offer field is configured.
     * @return A function that takes a ServerRegisterModel as input and returns a RegisterStepOneRequestData object.
     */
    fun createRequest(
        validationMap: HashMap<String, RegisterValidationFields>,
        configs: Set<String>
    ): (ServerRegisterModel) -> RegisterStepOneRequestData {
        // Each value is looked up in the validation map by that field's sysname, so a field with
        // no entry, or a null model, yields null for it.
        fun registrationRequest(registrationData: ServerRegisterModel?): RegisterStepOneRequestData {
            // The promo code is sent only when the offer element is configured; otherwise it is
            // null even if the map holds a value for it.
            return RegisterStepOneRequestData(
                email = validationMap[registrationData?.fields?.email?.sysname]?.value,
                username = validationMap[registrationData?.fields?.username?.sysname]?.value,
                password = validationMap[registrationData?.fields?.password?.sysname]?.value,
                promoCode = if (configs.contains(RegistrationElements.OFFER.value)) validationMap[registrationData?.fields?.promoCode?.sysname]?.value else null,
            )
        }
        // The returned reference is typed to take a non-null ServerRegisterModel, although the
        // local function also accepts null.
        return ::registrationRequest
    }

    /**
     * Manages errors and updates the validationMap with error messages.
     *
     * @param errors The Errors object containing error details.
     * @param validationMap The HashMap containing registration field validations.
     * @return The updated validationMap with error messages.
     */
    fun manageErrors(
        errors: Errors?,
        validationMap: HashMap<String, RegisterValidationFields>
    ): HashMap<String, RegisterValidationFields> {
        return registrationConformer.manageErrors(errors, validationMap)
    }

}
