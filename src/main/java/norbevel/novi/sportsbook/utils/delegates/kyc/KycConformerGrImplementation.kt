/*
 * Builds the two KYC document cards as lists of view models wrapped in IxrerexDocBodyModel, and
 * keeps the form's validation state. Step one is the identity step, with spinners, an expiration
 * date field and an SSN field; step two is the address step. Callers pass in one shared HashMap of
 * RegisterValidationFields keyed by sysname. updateValues, triggerValidation and
 * updateCheckBoxValue write into that map, and the next createPartOne reads it back to decide
 * whether the submit button is enabled. The private checkboxState flag, set only by
 * updateCheckBoxValue, turns off expiration date validation and feeds the button and field enabled
 * states, so step one must be rebuilt after it changes. A field passes validation when any one of
 * its regex rules matches its whole text.
 */
package norbevel.novi.sportsbook.utils.delegates.kyc

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.models.account_menu.KycGrButtonViewModel
import norbevel.novi.sportsbook.models.account_menu.KycGrExpirationDateModel
import norbevel.novi.sportsbook.models.account_menu.KycGrImageModel
import norbevel.novi.sportsbook.models.account_menu.KycGrSpinnerModel
import norbevel.novi.sportsbook.models.account_menu.KycGrTextModel
import norbevel.novi.sportsbook.models.account_menu.RegisterValidationFields
import norbevel.novi.sportsbook.models.account_menu.RegistrationInputModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.utils.MaskTransformation
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.RegexValidation
import java.util.regex.Pattern

/**
 * checkboxState lives on the instance, so its value carries from one call to the next; helpers
 * such as fetchKycIdTextBasedOnState come from KycCommonFunNeedIt.
 */
class KycConformerGrImplementation : KycCommonFunNeedIt(), KycConformer {

    //region ============== Common variable  ================//

    /**
     * Value which keeps track of the checkbox state
     * if it checked or not
     */
    private var checkboxState = false

    /**
     * Fallback regex validation for the expiration date (DDMMYYYY)
     */
    private val dateValidationRegex = listOf(
        RegexValidation(
            "date", "^(0[1-9]|[12][0-9]|3[01])(0[1-9]|1[0-2])(\\d{4})\$"
        )
    )

    /**
     * Text shown instead of the hardcoded date sent by the server
     */
    private val hardcodeDate = "DDMMYYYY"

    /**
     * Empty string validation
     */
    private val emptyStringValidation = RegexValidation(
        "empty", "^$"
    )

    //endregion

    //region ============== Conformer interface functions ================//

    /**
     * Doc Part One
     */
    override fun createPartOne(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean,
        title: Int,
        isCardClickable: Boolean,
        isStatusOk: Boolean,
        status: DocumentStatus,
        validationMap: HashMap<String, RegisterValidationFields>
    ): IxrerexDocBodyModel {
        // createStepOne returns a lambda, and invoking it with data builds the rows, reading
        // checkboxState and validationMap as they are at this moment.
        val list = createStepOne(enabledLoading, validationMap).invoke(data)
        // The card drawing shows for every id status except OK, so PENDING and NEARLY_EXPIRED
        // still show it.
        val isButtonEnable = data.documentsVerification.idVerificationStatus() != DocumentStatus.OK
        // The step one card is not clickable, while the step two card is.
        return IxrerexDocBodyModel(
            listOfDocs = list,
            title = R.string.kyc_step_one,
            shouldShowCardDraw = isButtonEnable,
            shouldBeClickableCard = false,
            document = KycDataFactory.KycDoc.IdVerificationStatus,
            status = data.documentsVerification.idVerificationStatus(),
            locators = "UploadIdDocument"
        )
    }


    /**
     * Doc Part Two
     */
    override fun createPartTwo(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean,
        title: Int,
        isCardClickable: Boolean,
        isStatusOk: Boolean,
        status: DocumentStatus
    ): IxrerexDocBodyModel {
        // createStepTwo is a stored lambda that needs no validation map, since the address step
        // has no input fields.
        val list = createStepTwo.invoke(data)
        val isButtonEnable =
            data.documentsVerification.addressVerificationStatus() != DocumentStatus.OK
        // Same shape as part one, but driven by the address verification status and with a
        // clickable card.
        return IxrerexDocBodyModel(
            listOfDocs = list,
            title = R.string.kyc_step_two,
            shouldShowCardDraw = isButtonEnable,
            shouldBeClickableCard = true,
            document = KycDataFactory.KycDoc.AddressVerificationStatus,
            status = data.documentsVerification.addressVerificationStatus(),
            locators = "UploadAddressDocument"
        )
    }

    /**
     * Function which needs to be called on checkbox
     * state change
     */
    override fun updateCheckBoxValue(
        value: Boolean, validationMap: HashMap<String, RegisterValidationFields>
    ) {
        // The flag is stored before validating, so the date rule below and later builds see the
        // new state.
        checkboxState = value
        // Only unchecking re-validates. The date's current value, or an empty string when it has
        // no entry, is checked against the local fallback pattern. For example, unchecking with no
        // date typed stores isValidated = false for the date, which disables submit until a valid
        // DDMMYYYY value is entered.
        if (!value) validateOptions(validationMap).invoke(
            Triple(
                first = KycDataFactory.dateSysname,
                second = validationMap[KycDataFactory.dateSysname]?.value ?: "",
                third = dateValidationRegex,
            )
        )
    }

    /**
     * Function which needs to be called on input values update
     */
    override fun updateValues(
        userInpt: Pair<String, String>, validationMap: HashMap<String, RegisterValidationFields>
    ) {
        // Only keys already in the map are updated, and copy keeps the stored isValidated. An
        // unknown key is ignored because the ?. chain yields null and nothing is put.
        val (key, value) = userInpt
        validationMap[key]?.copy(
            value = value
        )?.let { validationMap[key] = it }
    }

    /**
     * Function which needs to be called when we want to trigger validations
     */
    override fun triggerValidation(
        triple: Triple<String, String, List<RegexValidation>?>,
        validationMap: HashMap<String, RegisterValidationFields>,
    ) {
        val (sysname, value, regexList) = triple
        // While the no-expiration checkbox is checked, date input is not validated, so the date
        // entry keeps whatever state it had.
        if (sysname == KycDataFactory.dateSysname && checkboxState) return
        // The Pair the lambda returns is discarded here; only its write into validationMap
        // matters.
        validateOptions(validationMap).invoke(triple)
    }

    //endregion

    //region ============== Creates ================//

    /**
     * Creates step one
     * This step is the first edittext layout
     */
    private fun createStepOne(
        enabledLoading: Boolean = false,
        validationMap: HashMap<String, RegisterValidationFields>,
    ) = { data: LCCPDetailsResponse ->
        val list = mutableListOf<Any>()
        val kycState = data.documentsVerification.idVerificationStatus()
        list.add(
            KycGrImageModel(
                image = R.drawable.ic_kyc_id
            )
        )
        list.add(
            fetchKycIdTextBasedOnState(
                text = R.string.withdrawal_id
            ).invoke(
                kycState
            )
        )


        if (kycState == DocumentStatus.PENDING) {
            // A pending status adds a description row right after the title, and later adds a
            // warning banner below the button.
            list.add(fetchKycDescriptionModelPending.invoke(Unit))
        }

        // ID document Area
        val idAuthorityContent = data.fields?.documentAuthorityCountryCode
        val idAuthorityList = idAuthorityContent?.options
        val idAuthrorityListDefaultValue = idAuthorityContent?.preFillValue
        val idAuthrorityPreChosenCountry = idAuthorityList?.find {
            // The preselected authority is the option whose countrySysname equals the server
            // prefill, else the first option. The spinner stays editable only when there is no
            // prefill.
            it.countrySysname == idAuthrorityListDefaultValue
        } ?: idAuthorityList?.get(0)
        list.add(
            KycGrSpinnerModel(
                caption = idAuthorityContent?.caption,
                options = idAuthorityList,
                fraction = 1f,
                selected = idAuthrorityPreChosenCountry,
                isEnabled = idAuthrorityListDefaultValue.isNullOrBlank(),
                validationField = null,
                isRequired = true,
                sysname = idAuthorityContent?.sysname ?: KycDataFactory.countryDocSysname
            )
        )

        // Expiration document Area
        val expirationDocContent = data.fields?.documentExpirationDate
        val expirationDocSysName = expirationDocContent?.sysname ?: KycDataFactory.dateSysname
        val expirationDocServerRegexList = expirationDocContent?.regexValidation
        val expirationDocRegexList = if (expirationDocServerRegexList.isNullOrEmpty()) {
            // Server rules win when present; a missing or empty list falls back to the local
            // DDMMYYYY pattern.
            dateValidationRegex
        } else {
            expirationDocServerRegexList
        }

        val expirationDocTextDefaultValue =
            expirationDocContent?.preFillValue.removeDateSymbol().checkIfItIsTheHardCodeDate()

        list.add(
            KycGrExpirationDateModel(
                expirationModel = RegistrationInputModel(
                    sysname = expirationDocSysName,
                    caption = expirationDocContent?.caption,
                    hint = expirationDocContent?.hintText ?: "",
                    additionalTitle = null,
                    prefilValue = expirationDocTextDefaultValue,
                    isRequired = true,
                    regexValidationErrorMessage = expirationDocContent?.regexValidationErrorText,
                    regexValidation = expirationDocRegexList,
                    keyboardType = KeyboardType.Number,
                    shouldForceColor = false,
                    validationField = validationMap[expirationDocSysName],
                    visualTransformation = MaskTransformation("##/##/####"),
                    regexValidationErrorMessageLocal = R.string.register_invalid_date,
                    imeAction = ImeAction.Next,
                    isEnabled = expirationDocContent?.preFillValue.isNullOrBlank() && !checkboxState
                ),
                hasExpirationDate = checkboxState || expirationDocTextDefaultValue == hardcodeDate,
                enabledCheckBox = expirationDocContent?.preFillValue.isNullOrBlank()
            )
        )

        //Passport nationality Document Area
        val nationalityContent = data.fields?.nationalityId
        val nationalityList = nationalityContent?.options
        val nationalityDefaultValue = nationalityContent?.preFillValue
        val preChosenNationality = nationalityList?.find {
            // Nationality is matched on the option's value, not on countrySysname as the authority
            // spinner is. No match selects the first option.
            it.value == nationalityDefaultValue
        } ?: nationalityList?.get(0)
        list.add(
            KycGrSpinnerModel(
                caption = nationalityContent?.caption,
                options = nationalityList,
                fraction = 1f,
                selected = preChosenNationality,
                isEnabled = nationalityDefaultValue.isNullOrBlank(),
                validationField = null,
                isRequired = true,
                sysname = nationalityContent?.sysname ?: KycDataFactory.countryBorn
            )
        )

        //region ================ SSN => TAX STATUS ===============//

        var regexValidation = mutableListOf<RegexValidation>()
        data.fields?.ssn?.regexValidation?.let {
            // The server's SSN rules come first. The empty-string rule appended after them lets a
            // blank SSN pass, since any one matching rule is enough.
            regexValidation.addAll(it)
        }
        regexValidation.add(emptyStringValidation)

        val optional = R.string.kyc_doc_optional
        list.add(
            RegistrationInputModel(
                sysname = data.fields?.ssn?.sysname ?: KycDataFactory.ssnSysname,
                caption = data.fields?.ssn?.caption,
                hint = data.fields?.ssn?.hintText ?: "",
                additionalTitle = optional,
                prefilValue = data.fields?.ssn?.preFillValue,
                isRequired = true,
                regexValidationErrorMessage = data.fields?.ssn?.regexValidationErrorText,
                regexValidation = regexValidation,
                keyboardType = KeyboardType.Number,
                shouldForceColor = false,
                validationField = validationMap[KycDataFactory.ssnSysname],
                visualTransformation = VisualTransformation.None,
                regexValidationErrorMessageLocal = null,
                imeAction = ImeAction.Done,
                isEnabled = data.fields?.ssn?.preFillValue.isNullOrBlank()
            )
        )

        //endregion
        val btnState =  fetchButtonStateBasedOnKycState(
            kycState, data, checkboxState, validationMap
        )

        list.add(KycGrButtonViewModel(
            caption = R.string.kyc_submit,
            sysname = "stepOne",
            isEnabled = btnState,
            isLoading = enabledLoading,
            errorMessageSystem = validationMap[KycDataFactory.genericError]?.responseError
        ))

        // PENDING - "ID Document pending verification"
        if (kycState == DocumentStatus.PENDING) {
            // Pending verification adds a warning banner below the submit button.
            list.add(
                KycGrTextModel(
                    text = R.string.kyc_gr_id_pending_verification,
                    icon = R.drawable.warning_message,
                    backGroundColor = R.color.result_cashed_out_based_color,
                    locator = "IdDocStatus"
                )
            )
        }

        // SUCCESS - "All steps completed"
        if (kycState == DocumentStatus.OK) {
            // OK and NEARLY_EXPIRED each add one status row at the end; other statuses add none
            // here.
            list.add(fetchKycDescriptionModelSuccess.invoke(Unit))
        }

        // NEARLY_EXPIRED - "ID Document nearly expired"
        if (kycState == DocumentStatus.NEARLY_EXPIRED) {
            list.add(fetchKycDescriptionModelNearlyExpired.invoke(Unit))
        }

        list

    }

    /**
     * Creates step two
     * This step is the upload document layout
     */
    private val createStepTwo = { data: LCCPDetailsResponse ->
        val list = mutableListOf<Any>()
        val kycStatus = data.documentsVerification.addressVerificationStatus()
        list.add(
            KycGrImageModel(
                image = R.drawable.ic_kyc_address
            )
        )
        list.add(
            fetchKycIdTextBasedOnState(
                text = R.string.kyc_address
            ).invoke(
                kycStatus
            )
        )

        list.add(
            fetchKycDescriptionAddressModel.invoke(kycStatus)
        )

        if (kycStatus != DocumentStatus.OK) {
            // The extra address description is added for every status except OK, so a verified
            // address shows only the image, title and description.
            list.add(fetchKycExtraDescriptionAddressModel.invoke(kycStatus))
        }
        list
    }

    //endregion

    //region ============== Helpers ================//

    /**
     *  Returns whether the submit button is clickable, based on the kyc state
     */
    private fun fetchButtonStateBasedOnKycState(
        status: DocumentStatus,
        data: LCCPDetailsResponse,
        checkboxState: Boolean,
        validationMap: HashMap<String, RegisterValidationFields>
    ): Boolean {
        return when (status) {
            // OK, PENDING and NEARLY_EXPIRED disable submit when both the date and the SSN are
            // prefilled. Any other status uses the rule that enables submit in that case.
            DocumentStatus.OK, DocumentStatus.PENDING, DocumentStatus.NEARLY_EXPIRED -> checksIfUserCanUpdateFields(
                data, checkboxState, validationMap
            )

            else -> checkIfUserHasAlreadyUpdatedTheFields(
                data, checkboxState, validationMap
            )
        }
    }


    /**
     * This function knows if user can update the fields
     */
    private fun checksIfUserCanUpdateFields(
        data: LCCPDetailsResponse,
        checkboxState: Boolean,
        validationMap: HashMap<String, RegisterValidationFields>
    ): Boolean {
        // Starts from the checkbox, and that value stands when the map is empty and the else
        // branch is not taken.
        var isClickable = checkboxState

        val expirationDate =
            data.fields?.documentExpirationDate?.preFillValue

        // With both the expiration date and the SSN prefilled there is nothing left to edit, so
        // submit is off.
        if (!expirationDate.isNullOrBlank() && !data.fields?.ssn?.preFillValue.isNullOrBlank()) {
            return false
        }

        // For example, with no date prefilled, the box checked and an empty map, the else branch
        // runs and enables submit. With no date prefilled, the box unchecked and an empty map,
        // isClickable stays false.
        if (!expirationDate.isNullOrBlank() || !checkboxState || validationMap.isNotEmpty()) {
            if (validationMap.isNotEmpty()) {
                // Once any field has been validated, the result comes from the whole-map check
                // combined with the date rules.
                isClickable = mandatoryFieldsAreFiled(
                    data, checkboxState, validationMap
                ).invoke(checkSuccessValidation(validationMap))
            }
        } else {
            isClickable = true
        }

        return isClickable

    }

    /**
     * Used for statuses other than OK, PENDING and NEARLY_EXPIRED; here fully prefilled data
     * enables submit instead of disabling it.
     */
    private fun checkIfUserHasAlreadyUpdatedTheFields(
        data: LCCPDetailsResponse,
        checkboxState: Boolean,
        validationMap: HashMap<String, RegisterValidationFields>
    ): Boolean {

        var isClickable = true

        val expirationDate =
            data.fields?.documentExpirationDate?.preFillValue

        // When both the date and the SSN are prefilled, submit is enabled.
        if (!expirationDate.isNullOrBlank() && !data.fields?.ssn?.preFillValue.isNullOrBlank()) {
            return isClickable
        }

        // When the date is prefilled, the SSN is not and nothing has been validated yet, this
        // condition is false and submit stays enabled.
        if (expirationDate.isNullOrBlank() || validationMap.isNotEmpty()) {
            when (validationMap.isEmpty()) {
                // With no validation yet and no prefilled date, only a checked box enables submit.
                true -> isClickable = checkboxState
                false -> {
                    isClickable = mandatoryFieldsAreFiled(
                        data,
                        checkboxState,
                        validationMap
                    ).invoke(checkSuccessValidation(validationMap))
                }
            }
        }
        return isClickable
    }

    /**
     * This function knows if the mandatory fields are filled that
     * a user needs to filled the expiration date
     */
    private fun mandatoryFieldsAreFiled(
        data: LCCPDetailsResponse,
        checkboxState: Boolean,
        validationMap: HashMap<String, RegisterValidationFields>
    ) = { successValidation: Boolean ->
        var isAvailable = successValidation
        if (successValidation) {
            //Cases: User gave expiration date. User didn't have expiration date
            if (checkboxState) {
                // A checked box means no date is required, so a passing form is enough.
                isAvailable = true
            } else {
                // With the box unchecked, the result starts from whether the server prefilled a
                // date.
                isAvailable = !data.fields?.documentExpirationDate?.preFillValue.isNullOrBlank()
                        || checkboxState

                // A date entry in the map overrides the prefill: its isValidated decides, and null
                // counts as not filled. Under the fallback pattern, 31132024 fails because the
                // month is 13, so submit is off.
                if (validationMap[KycDataFactory.dateSysname] != null) {
                    isAvailable = validationMap[KycDataFactory.dateSysname]?.isValidated ?: false
                }
            }
        }
        isAvailable
    }

    /**
     * Checks if date is the hardcoded one ("01012999") then is going to return "DDMMYYYY"
     */
    private fun String?.checkIfItIsTheHardCodeDate(): String? {
        // For example, the prefill 01/01/2999 becomes 01012999 after removeDateSymbol and is shown
        // as DDMMYYYY, which also sets hasExpirationDate in step one.
        return if (this == "01012999") hardcodeDate else this
    }

    private fun String?.removeDateSymbol(): String? {
        // Strips slashes so a prefill in dd/mm/yyyy form becomes the bare digits that the
        // ##/##/#### mask expects; null passes through.
        return this?.replace("/", "")
    }

    /**
     * This function triggers every time we want to validate a registration text field
     */
    private fun validateOptions(
        validationMap: HashMap<String, RegisterValidationFields>
    ) = { triple: Triple<String, String, List<RegexValidation>?>? ->
        if (triple == null) {
            // A null triple validates nothing and reports failure without touching the map.
            Pair(false, HashMap<String, Boolean>())
        } else {
            val (sysname, value, regexList) = triple
            val correctnessOfRegex = this.validate(value, regexList)
            // Each rule key maps to its own match, and the field passes if any rule matched. For
            // example, an empty SSN fails the server rules but matches the empty rule, so it
            // passes.
            val successValidation = validationPassed().invoke(correctnessOfRegex)

            // A blank SSN that passed is stored with isValidated = null, so it is neither valid
            // nor invalid. checkSuccessValidation then ignores it, which keeps the optional SSN
            // from blocking submit.
            if (sysname == KycDataFactory.ssnSysname && successValidation && value.isNullOrBlank()) {
                validationMap[sysname] =
                    RegisterValidationFields(isValidated = null, value)
            } else {
                // Every other field, and any non-blank SSN, overwrites its entry with the pass
                // result and the new value.
                validationMap[sysname] =
                    RegisterValidationFields(isValidated = successValidation, value)
            }
            // Returns the overall result and the per-rule map; the callers in this class ignore
            // it.
            Pair(successValidation, correctnessOfRegex)
        }
    }

    /**
     * Matches the text against every regex and keeps the result per regex key
     */
    private fun validate(text: String, regex: List<RegexValidation>?): HashMap<String, Boolean> {
        // With no rules the result is an empty map, which validationPassed treats as failure.
        if (regex == null) return HashMap()
        val map = HashMap<String, Boolean>()
        for (validation in regex) {
            // matches() needs the whole text to fit the pattern. A repeated key keeps the result
            // of the last rule, and each pattern is compiled again on every call.
            map[validation.key] = Pattern.compile(validation.value).matcher(text).matches()
        }
        return map
    }

    /**
     * Triggers almost every time we want our screen to check if the whole form is filled.
     */
    private val checkSuccessValidation = { validationMap: HashMap<String, RegisterValidationFields> ->
        validationMap.isNotEmpty() && validationMap.keys.firstOrNull {
            // Passes only when the map has at least one entry and none is false; null entries from
            // a blank SSN count as passing. An empty map fails.
            validationMap[it]?.isValidated == false
        } == null
    }

    /**
     * Any single true result is enough, and an empty map gives false.
     */
    private fun validationPassed() = { data: HashMap<String, Boolean> ->
        data.containsValue(true)
    }

    //endregion


}
