/*
 * Builds the display items for a document-and-country bottom sheet from a verification response
 * and validates the document expiration date entered there. parseResponse chains four list
 * builders, each of which appends to one shared list and returns it, so the order of items is
 * fixed. The builders also fill the caller's validation map in place. The docExpModel field
 * carries state across calls: parseResponse sets its regex and caption, and later calls to
 * performDocExpRegexValidation or handleUserErrors replace it with their results.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.models.account_menu.CountryRegisteredVerificationListModel
import norbevel.novi.sportsbook.models.account_menu.CountryRegistrationTextModel
import norbevel.novi.sportsbook.models.account_menu.DateEditTextBinderModel
import norbevel.novi.sportsbook.utils.extensions.capitalizeOnlyFirstLetter

import java.util.regex.Pattern

import novi.norbevel.library.account.models.CountryRegisteredVerificationDocumentResponse
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.RegistrationErrorFields

/**
 * Holds state between calls through docExpModel, so one instance should serve one sheet and should
 * not be shared across screens.
 */
class CountrySelectionBottomSheetDataFactory {

    /**
     * Every change replaces this model through copy, which builds a new instance, so the object
     * added to the list by parseResponse keeps its earlier values.
     */
    private var docExpModel = DateEditTextBinderModel()

    /**
     * The validation map passed in is changed in place: the document type key is always written,
     * and the document number key is written when a prefill exists.
     */
    fun parseResponse(
        data: CountryRegisteredVerificationDocumentResponse,
        selectedCountry: SelectedCountryInfo?,
        validation: java.util.HashMap<String, RegisterValidationFields>,
        sysnameOptionModelDocument: RegisterOptionModel?,
    ): List<Any> {
        val parsedList = mutableListOf<Any>()
        // Items are appended in order: document info, expiration date, country title, country list
        createInfoModel(data, selectedCountry, validation, sysnameOptionModelDocument)(parsedList)
            .let(createDocExpDateModel(data))
            .let(createTitleInfoModel(data, selectedCountry))
            .let(createListModel(data, selectedCountry))
        return parsedList
    }

    /**
     * If preFillValue is non-empty, the country counts as already verified and its name is the
     * caption of the option whose countrySysname equals the prefill, or empty when no option
     * matches. Otherwise it is not verified, the sysname comes from the first selected option
     * (empty if none), and the name is null.
     */
    fun filterSelectedCountry(): (RegisterFieldModel) -> SelectedCountryInfo {
        return { documentAuthorityCountryCode ->
            val isAlreadyVerified = true
            if (documentAuthorityCountryCode.preFillValue.isNullOrEmpty().not()) {
                val countryName =
                    documentAuthorityCountryCode.options?.firstOrNull { item ->
                        item.countrySysname == documentAuthorityCountryCode.preFillValue
                    }?.caption.orEmpty()
                SelectedCountryInfo(
                    countryAlreadyVerified = isAlreadyVerified,
                    selectedCountryName = countryName,
                    selectedCountrySysname = documentAuthorityCountryCode.preFillValue.orEmpty()
                )
            } else {
                SelectedCountryInfo(
                    countryAlreadyVerified = false,
                    selectedCountrySysname = documentAuthorityCountryCode.options?.find { it.isSelected }?.countrySysname.orEmpty(),
                    selectedCountryName = null,
                )
            }
        }
    }

    /**
     * The first element of the triple is ignored, the second decides whether to validate at all,
     * and the third is the entered text. Results are (valid, message resource, server message): no
     * validation gives all nulls and returns false; empty text gives (false, empty_field); other
     * text must match docExpModel.regex and not be expired.
     */
    fun performDocExpRegexValidation(): (Triple<String, Boolean, String>) -> Boolean {
        return { triple: Triple<String, Boolean, String> ->
            val (_, canPerformValidation, pattern) = triple
            val performValidation = if (canPerformValidation) {
                val isFieldEmpty = pattern.isEmpty()
                val result = if (isFieldEmpty) {
                    Triple(false, R.string.empty_field, null)
                } else {
                    // The regex is set by createDocExpDateModel, so parseResponse must run first
                    // for this check to use "^.{8}$". For example, "12032030" has eight characters
                    // and passes the pattern, while "1203203" fails.
                    val compiledPattern = Pattern.compile(docExpModel.regex.orEmpty())
                    val matches =
                        compiledPattern.matcher(pattern).matches() && !pattern.isDocumentExpired()
                    Triple(matches, R.string.document_exp_error, null)
                }
                result
            } else {
                val result = Triple(null, null, null)
                result
            }
            // Both the result and the raw text are stored, so the model always reflects the most
            // recent input, even when validation was skipped.
            docExpModel = docExpModel.copy(
                dateValidationResult = performValidation,
                value = pattern
            )
            performValidation.first ?: false
        }
    }

    /**
     * Finds a server error whose capitalized key equals the DocumentExpirationDate sysname and
     * stores its message as a failed result with no resource id. The lambda returns true only when
     * such an error exists; a null or empty list returns false and leaves the model unchanged.
     */
    fun handleUserErrors(): (List<RegistrationErrorFields>?) -> Boolean {
        return {
            val errorMessage = it?.find { field ->
                field.key.capitalizeOnlyFirstLetter() == RegisterStepTwoDataFactory.Sysnames.DocumentExpirationDate.toString()
            }?.message

            if (errorMessage != null) {
                docExpModel =
                    docExpModel.copy(dateValidationResult = Triple(false, null, errorMessage))
            }

            errorMessage != null
        }
    }

    /**
     * Adds the expiration date item only when the response has a documentExpirationDate field.
     * Otherwise the list passes through unchanged and docExpModel keeps no regex.
     */
    private fun createDocExpDateModel(
        data: CountryRegisteredVerificationDocumentResponse
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            data.documentExpirationDate?.let { documentExpirationDate ->
                docExpModel = docExpModel.copy(
                    regex = "^.{8}$",
                    caption = documentExpirationDate.caption,
                    localCaption = R.string.document_exp_date_caption
                )
                it.add(docExpModel)
            }
            it
        }
    }

    /**
     * Creates one wrapper item that combines the document type picker and the document number
     * input. The validation map entries written here are later read by the input model through the
     * same keys.
     */
    private fun createInfoModel(
        data: CountryRegisteredVerificationDocumentResponse,
        selectedCountry: SelectedCountryInfo?,
        hashMap: java.util.HashMap<String, RegisterValidationFields>,
        sysnameOptionModelDocument: RegisterOptionModel?,
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            // The document type is chosen in this order: the explicit option passed in, then the
            // selected option of documentValue, then the first documentType option. It is null
            // only when all three are missing.
            val selectedDocumentType = sysnameOptionModelDocument
                ?: data.documentValue.options?.find { it.isSelected }
                ?: data.documentType?.options?.firstOrNull()

            hashMap[RegisterStepTwoDataFactory.Sysnames.DocumentType.value] =
                RegisterValidationFields(
                    selectedDocumentType != null,
                    value = selectedDocumentType?.value
                )

            // Only regex rules whose key equals the chosen type's sysname are kept. So for a null
            // type, only rules whose key is null would match.
            val regexModel = data.documentType.regexValidation?.filter {
                it.key == selectedDocumentType?.sysname
            }

            // The input key depends on the type: an ID type maps to DocumentNumberId, a passport
            // type to DocumentNumberPassPort, and any other type or a null type to the generic
            // DocumentNumber.
            val regexSysname =
                if (selectedDocumentType?.sysname.capitalizeOnlyFirstLetter() == RegisterStepTwoDataFactory.Sysnames.DocumentNumberId.value) {
                    RegisterStepTwoDataFactory.Sysnames.DocumentNumberId.value
                } else if (selectedDocumentType?.sysname.capitalizeOnlyFirstLetter() == RegisterStepTwoDataFactory.Sysnames.DocumentNumberPassPort.value) {
                    RegisterStepTwoDataFactory.Sysnames.DocumentNumberPassPort.value
                } else {
                    RegisterStepTwoDataFactory.Sysnames.DocumentNumber.value
                }

            // A prefilled number is marked valid up front, under the same key the input and
            // wrapper read below.
            if (data.documentValue.preFillValue != null) {
                hashMap[regexSysname] = RegisterValidationFields(
                    true,
                    value = data.documentValue.preFillValue
                )
            }

            // extraSysname forces the input's sysname and validation lookup to regexSysname, not
            // to documentValue's own sysname.
            val documentNumberModel = (createInputModel(
                hashMap = hashMap,
                regexValidation = regexModel,
                shouldForceColor = false,
                keyboardType = KeyboardType.Text,
                regexValidationErrorMessage = data.documentType.regexValidationErrorText,
                additionalTitle = R.string.document_number_additional_caption,
                imeAction = ImeAction.Done,
                extraSysname = regexSysname,
                shouldRemoveWhiteSpaceAndCapitalize = true
            ))(data.documentValue)

            val wrapperModel = TypeOfDocumentWrapper(
                sysname = RegisterStepTwoDataFactory.Sysnames.DocumentCommon.value,
                isRequired = true,
                validationField = hashMap[regexSysname],
                typeOfDocumentModel = TypeOfDocumentModel(
                    sysname = RegisterStepTwoDataFactory.Sysnames.DocumentType.value,
                    caption = R.string.type_of_document,
                    options = data.documentType?.options,
                    selected = selectedDocumentType
                ),
                numberOfDocumentModel = documentNumberModel
            )

            it.add(wrapperModel)

            it
        }
    }

    private fun createTitleInfoModel(
        data: CountryRegisteredVerificationDocumentResponse,
        selectedCountry: SelectedCountryInfo?,
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            // A null selectedCountry also counts as not verified, so the title is shown whenever
            // verification is not confirmed as true.
            if (selectedCountry?.countryAlreadyVerified != true) {
                val countryTitle = CountryRegistrationTextModel(
                    textInfo = data.documentAuthorityCountryCode.additionalInfo,
                    title = data.documentAuthorityCountryCode.caption
                )
                it.add(countryTitle)
            }

            it
        }
    }

    private fun createListModel(
        data: CountryRegisteredVerificationDocumentResponse,
        selectedCountry: SelectedCountryInfo? = null
    ): (MutableList<Any>) -> MutableList<Any> {
        return {
            // Skipped for verified countries, so the verified case shows no title and no list.
            if (selectedCountry?.countryAlreadyVerified != true) {
                val countriesList = data.documentAuthorityCountryCode.options?.map { option ->
                    CountryRegisteredVerificationListModel(
                        sysname = option.sysname,
                        caption = option.caption,
                        value = option.value,
                        countrySysname = option.countrySysname,
                        isSelected = if (selectedCountry?.selectedCountrySysname != null) {
                            selectedCountry.selectedCountrySysname == option.countrySysname
                        } else {
                            option.isSelected
                        }
                    )
                }.orEmpty()

                it.addAll(countriesList)
            }

            it
        }
    }

    /**
     * Returns a mapper from a field model to an input model. A null field gives empty caption,
     * hint and sysname unless extraSysname is given.
     */
    private fun createInputModel(
        hashMap: HashMap<String, RegisterValidationFields>,
        regexValidation: List<RegexValidation>?,
        shouldForceColor: Boolean,
        keyboardType: KeyboardType?,
        regexValidationText: String? = null,
        regexValidationErrorMessage: String? = null,
        additionalTitle: Int?,
        imeAction: ImeAction,
        extraSysname: String?,
        shouldRemoveWhiteSpaceAndCapitalize: Boolean,
    ): (RegisterFieldModel?) -> RegistrationInputModel {
        return {
            RegistrationInputModel(
                sysname = extraSysname ?: it?.sysname.orEmpty(),
                caption = it?.caption.orEmpty(),
                additionalTitle = additionalTitle,
                hint = it?.hintText.orEmpty(),
                shouldForceColor = shouldForceColor,
                keyboardType = keyboardType ?: KeyboardType.Text,
                imeAction = imeAction,
                regexValidation = regexValidation ?: it?.regexValidation.orEmpty(),
                regexValidationErrorMessage = regexValidationErrorMessage,
                prefilValue = it?.preFillValue,
                isRequired = it?.isRequired == true,
                validationField = hashMap[extraSysname ?: it?.sysname],
                shouldRemoveWhiteSpaceAndCapitalize = shouldRemoveWhiteSpaceAndCapitalize
            )
        }
    }
}
