/*
 * Turns the account-details and card responses into the KYC screen models, and gathers the extra
 * document details (expiry date, issuing country, nationality, SSN) that may be posted before the
 * Ixrerex step. Field state lives in validationMap, which the public lambdas, handleErrors,
 * createPartOne and the value getters all share through the conformer. Spinner choices go into
 * userInputs, which is read only when building the request. parseResponse builds the status
 * message, the two document steps and the cards model; triggerTheCorrectCall then either opens
 * Ixrerex or posts a KycExtraDataModelRequest.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.RegisterValidationFields
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycStatusMessageModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSuspensionReasonModel
import norbevel.novi.sportsbook.models.enums.SuspensionReason
import norbevel.novi.sportsbook.utils.delegates.kyc.KycConformer
import norbevel.novi.sportsbook.utils.delegates.kyc.KycConformerDefaultImplementation
import norbevel.novi.sportsbook.utils.extensions.capitalizeOnlyFirstLetter

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.Errors
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.kyc.KycCardsResponse
import novi.norbevel.library.account.request.userAccount.kyc.KycExtraDataModelRequest

class KycDataFactory {
    /**
     * Spinner selections keyed by the spinner's field sysname, holding the chosen option's
     * sysname; getCountryCode and getNationalityId look them up by countryDocSysname and
     * countryBorn.
     */
    private val userInputs = HashMap<String, String>()
    /**
     * Validation state per field sysname. The same map object is handed to the conformer, so its
     * changes and the ones made here stay in step.
     */
    private var validationMap: HashMap<String, RegisterValidationFields> = HashMap()
    private val conformer: KycConformer by lazy { KycConformerDefaultImplementation() }

    /**
     * When checked, any existing date entry is first marked validated and only then is the map
     * handed to the conformer. Unchecking leaves the date entry as it was.
     */
    val updateCheckBoxState: (Boolean) -> Unit = { value ->
        if (value) {
            val dateField = validationMap[dateSysname]
            // If no date entry exists yet, nothing is added.
            dateField?.let { validationMap[dateSysname] = dateField.copy(isValidated = true) }
        }
        conformer.updateCheckBoxValue(value, validationMap)
    }

    val updateValues: (Pair<String, String>) -> Unit = { value ->
        value.let { conformer.updateValues(it, validationMap) }
    }

    val validateOptions: (Triple<String, String, List<RegexValidation>>) -> Unit = {
        conformer.triggerValidation(it, validationMap)
    }

    fun triggerTheCorrectCall(
        openIxrerex: (Unit?) -> Unit,
        postInfoData: (KycExtraDataModelRequest) -> Unit,
        cashedData: LCCPDetailsResponse?
    ) {
        // The default conformer goes straight to Ixrerex and posts no extra data.
        if (conformer is KycConformerDefaultImplementation) {
            openIxrerex(Unit)
            return
        }
        // Gives a (day, month, year) triple taken from the stored expiration date, or from the
        // fallback date when none is stored.
        val date = getDateForTheCall().invoke(Unit)
        val countryCode = getCountryCode(cashedData)
        val nationality = getNationalityId(cashedData)
        val ssn = getSsn(cashedData)

        // If both the expiration date and the SSN are already prefilled by the server, nothing is
        // posted and Ixrerex is opened. Otherwise the gathered values are sent first.
        if (areAllFieldsAlreadySubmitted(cashedData)) openIxrerex(Unit) else postInfoData(
            KycExtraDataModelRequest(date, countryCode, nationality, ssn)
        )
    }

    /**
     * Returns a slicer: characters 0–1 are the day, 2–3 the month and 4–7 the year, and any extra
     * characters are ignored. A string too short for the slice throws inside substring and yields
     * "" (for example "0101" gives "" for the year). A null input gives null.
     */
    private fun fetchDate(dateEnum: DateEnum) = { date: String? ->
        try {
            when (dateEnum) {
                DateEnum.Day -> {
                    date?.substring(0, 2)
                }
                DateEnum.Month -> {
                    date?.substring(2, 4)
                }
                DateEnum.Year -> {
                    date?.substring(4, 8)
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A selection with no sysname stores "", replacing any earlier choice for that spinner.
     */
    fun spinnerSelected(): (Pair<String, RegisterOptionModel>) -> Unit = { pair ->
        userInputs[pair.first] = pair.second.sysname ?: ""
    }

    /**
     * The three parts are built independently. enabledLoading reaches only step one, because step
     * two is always built with false. The KYC status callback fires while the first part is being
     * built.
     */
    fun parseResponse(
        data: LCCPDetailsResponse,
        cardsData: KycCardsResponse,
        suspensionReason: String?,
        enabledLoading: Boolean = false,
        kycStatusCallback: ((Boolean) -> Unit)?
    ): Triple<KycStatusMessageModel, List<IxrerexDocBodyModel>, CardsViewModel> {
        return Triple(
            handleKycStatusMessageModel(data, suspensionReason, kycStatusCallback),
            handleIxrerexFilesModel(data, enabledLoading),
            handleCardsViewModel(cardsData)
        )
    }

    private fun handleKycStatusMessageModel(
        data: LCCPDetailsResponse,
        suspensionReason: String?,
        kycStatusCallback: ((Boolean) -> Unit)?
    ): KycStatusMessageModel {
        // A recognised suspension reason replaces the summary. An unrecognised one maps to null
        // and falls through to the summary.
        if (!suspensionReason.isNullOrEmpty())
            handlesKycSuspensionReasonModel(suspensionReason)?.let { return it }

        return handleKycSummaryModel(data, kycStatusCallback)
    }

    private fun handleKycSummaryModel(
        data: LCCPDetailsResponse,
        kycStatusCallback: ((Boolean) -> Unit)?
    ): KycSummaryModel {
        val needVerify = NoviAccountStorage.shared.needVerify()
        // stays true only when KYC is verified but the source of wealth is not
        var kycDidRegister = true
        // Source of wealth counts as satisfied when it is OK or UNKNOWN. Any other status, or a
        // missing verification object, counts as not satisfied.
        val sowVerificationStatus =
            data.documentsVerification?.sowVerificationStatus() == DocumentStatus.OK ||
                    data.documentsVerification?.sowVerificationStatus() == DocumentStatus.UNKNOWN

        // Receives true only when the KYC status is OK. A null documentsVerification gives false.
        kycStatusCallback?.invoke(data.documentsVerification?.kycVerificationStatus() == DocumentStatus.OK)
        // Cases: KYC OK and SOW satisfied gives the check icon with hasInfoMessage = needVerify.
        // KYC OK with SOW not satisfied gives the warning icon with hasInfoMessage left true. Any
        // other KYC status, null included, gives the pending text with hasInfoMessage =
        // needVerify.
        val (color, text, image) = when (data.documentsVerification?.kycVerificationStatus()) {
            DocumentStatus.OK -> {
                if (sowVerificationStatus) {
                    kycDidRegister = needVerify
                    Triple(
                        R.color.grey_light_slight_trans,
                        R.string.kyc_verified,
                        R.drawable.ic_check_kyc
                    )
                } else
                    Triple(
                        R.color.grey_light_slight_trans,
                        R.string.kyc_verified,
                        R.drawable.warning_message
                    )
            }
            else -> {
                kycDidRegister = needVerify
                Triple(
                    R.color.grey_light_slight_trans,
                    R.string.kyc_pending,
                    R.drawable.warning_message
                )
            }
        }

        return KycSummaryModel(
            icon = image,
            text = text,
            backGroundColor = color,
            hasInfoMessage = kycDidRegister,
            infoMessageText = R.string.lccp_banner_view_text,
            locator = "GeneralKycStatus"
        )
    }

    /**
     * Only KYCREG and KYCREG60 produce a model. KYCREG also carries a title and annotated text;
     * KYCREG60 carries text only.
     */
    private fun handlesKycSuspensionReasonModel(suspensionReason: String): KycSuspensionReasonModel? {
        return when (suspensionReason) {
            SuspensionReason.KYCREG.type -> {
                KycSuspensionReasonModel(
                    suspensionReason = suspensionReason,
                    title = R.string.non_kyc_user_warning,
                    text = R.string.non_kyc_user_info,
                    annotatedText = R.string.non_kyc_user_info_annotation
                )
            }
            SuspensionReason.KYCREG60.type -> {
                KycSuspensionReasonModel(
                    suspensionReason = suspensionReason,
                    text = R.string.kycreg_60_info_new
                )
            }
            else -> null
        }
    }

    /**
     * Produces the ID step and the address step in that order. Cards are clickable only with the
     * default conformer. A missing verification object makes each status UNKNOWN and isStatusOk
     * false. Only step one gets validationMap, so field errors appear there.
     */
    private fun handleIxrerexFilesModel(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean = false
    ): List<IxrerexDocBodyModel> {
        return listOf(
            conformer.createPartOne(
                data = data,
                enabledLoading = enabledLoading,
                title = R.string.kyc_step_one,
                isCardClickable = conformer is KycConformerDefaultImplementation,
                isStatusOk = (data.documentsVerification
                    ?.idVerificationStatus() == DocumentStatus.OK),
                status = data.documentsVerification?.idVerificationStatus() ?: DocumentStatus.UNKNOWN,
                validationMap
            ),
            conformer.createPartTwo(
                data = data,
                enabledLoading = false,
                title = R.string.kyc_step_two,
                isCardClickable = conformer is KycConformerDefaultImplementation,
                isStatusOk = (
                        data.documentsVerification
                            ?.addressVerificationStatus() == DocumentStatus.OK),
                status = data.documentsVerification?.addressVerificationStatus() ?: DocumentStatus.UNKNOWN
            )
        )
    }

    private fun handleCardsViewModel(data: KycCardsResponse): CardsViewModel {
        // Only a non-null empty list takes this branch. A null list falls through and gives a
        // model whose cardsWrapperModel is null.
        if (data.userCards?.isEmpty() == true)
            return CardsViewModel(
                titleText = R.string.kyc_methods,
                infoMessage = R.string.kyc_no_card,
                icon = R.drawable.ic_card
            )

        return CardsViewModel(
            cardsWrapperModel = data.userCards?.map {
                KycCardModel(
                    cardNumber = it?.userCardInfo?.cardNumber ?: "",
                    cardsVerification = it?.userCardInfo?.kycStatus,
                    infoMessage =
                    when (DocumentStatus.getStatus(it?.userCardInfo?.kycStatus)) {
                        DocumentStatus.OK -> R.string.kyc_approved
                        DocumentStatus.PENDING -> R.string.kyc_pedning
                        else -> R.string.kyc_upload
                    },
                    icon = when (DocumentStatus.getStatus(it?.userCardInfo?.kycStatus)) {
                        DocumentStatus.OK -> R.drawable.ic_kyc_success_icon
                        DocumentStatus.PENDING -> R.drawable.ic_kyc_pending_icon
                        else -> R.drawable.ic_upload
                    },
                    cardId = it?.userCardInfo?.cardId,
                    drawLinesOnCard = when (DocumentStatus.getStatus(it?.userCardInfo?.kycStatus)) {
                        DocumentStatus.OK, DocumentStatus.PENDING -> false
                        else -> true
                    }
                )
            },
            infoMessage = R.string.kyc_methods,
            icon = R.drawable.ic_card
        )
    }

    /**
     * With no stored date or value, "01012999" is sliced, giving ("01", "01", "2999").
     */
    private fun getDateForTheCall() = { _: Unit ->
        val dateField = validationMap[dateSysname]
        val date = dateField?.value ?: "01012999"
        val day = fetchDate(DateEnum.Day).invoke(date)
        val month = fetchDate(DateEnum.Month).invoke(date)
        val year = fetchDate(DateEnum.Year).invoke(date)
        Triple(day.orEmpty(), month.orEmpty(), year)
    }

    /**
     * Priority: the user's spinner choice, then the option matching the server prefill, then the
     * first option, then "". Matching is done on the option sysname, but the result is the
     * option's countrySysname.
     */
    private fun getCountryCode(data: LCCPDetailsResponse?): String {
        val userInput =
            data?.fields?.documentAuthorityCountryCode?.options?.find { it.sysname == userInputs[countryDocSysname] }?.countrySysname
        val server =
            data?.fields?.documentAuthorityCountryCode?.options?.find { it.sysname == data.fields?.documentAuthorityCountryCode?.preFillValue }?.countrySysname
        return userInput ?: server
            ?: data?.fields?.documentAuthorityCountryCode?.options?.get(0)?.countrySysname ?: ""
    }

    /**
     * Same priority as getCountryCode, but the result is the matched option's value.
     */
    private fun getNationalityId(data: LCCPDetailsResponse?): String {
        val userInput =
            data?.fields?.nationalityId?.options?.find { it.sysname == userInputs[countryBorn] }?.value
        val server =
            data?.fields?.nationalityId?.options?.find { it.sysname == data.fields?.nationalityId?.preFillValue }?.value
        return userInput ?: server
            ?: data?.fields?.nationalityId?.options?.get(0)?.value ?: ""
    }

    private fun getSsn(data: LCCPDetailsResponse?): String {
        val ssnFromServer = data?.fields?.ssn?.preFillValue
        // Any non-null prefill wins over user input, even a blank one.
        if (ssnFromServer != null)
            return ssnFromServer

        val ssnUserInput = validationMap[ssnSysname]
        return ssnUserInput?.value ?: ""
    }

    enum class DateEnum {
        Day, Month, Year
    }

    enum class KycDoc {
        IdVerificationStatus, AddressVerificationStatus, SowVerificationStatus,
        OtherDocsVerificationStatus, CardVerificationStatus
    }

    /**
     * Copies server field errors into validationMap so the rebuilt models show them. A key such as
     * "ssn" is capitalized to "Ssn" to match the sysnames below. Entries with a null key are
     * skipped.
     */
    fun handleErrors(errors: Errors?) {
        errors?.fields?.forEach {
            val key = it.key ?: return@forEach
            val field = key.capitalizeOnlyFirstLetter() ?: ""

            val validationField = validationMap[field]
            // For an existing field, isValidated becomes true only for GenericError and false
            // otherwise, and the value is kept. An unknown key gets a new validated entry with an
            // empty value and the message.
            val updatedField = validationField?.copy(
                isValidated = field == genericError,
                responseError = it.message,
            ) ?: RegisterValidationFields(
                isValidated = true,
                value = "",
                responseError = it.message,
            )

            validationMap[field] = updatedField
        }
    }

    /**
     * True only when both prefills are non-blank. Here blank counts as missing, unlike getSsn,
     * which accepts any non-null prefill.
     */
    private fun areAllFieldsAlreadySubmitted(data: LCCPDetailsResponse?): Boolean {
        val dateFromServer = data?.fields?.documentExpirationDate?.preFillValue
        val ssnFromServer = data?.fields?.ssn?.preFillValue

        if (!dateFromServer.isNullOrBlank() && !ssnFromServer.isNullOrBlank())
            return true

        return false
    }

    /**
     * Keys shared by validationMap, userInputs and handleErrors; they must equal the capitalized
     * field keys the server sends.
     */
    companion object {
        //register options sysnames
        val dateSysname = "DocumentExpirationDate"
        val ssnSysname = "Ssn"
        val countryDocSysname = "DocumentAuthorityCountryCode"
        val countryBorn = "NationalityId"
        val genericError = "GenericError"
    }

}
