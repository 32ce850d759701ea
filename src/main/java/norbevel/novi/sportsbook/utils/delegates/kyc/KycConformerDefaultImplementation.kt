/*
 * Builds the two KYC document cards, identity first and then address, from an LCCPDetailsResponse.
 * Each private step lambda reads one verification status from documentsVerification. It turns that
 * status into an ordered list: an icon, a title and description that depend on the status, and an
 * extra item only when the status is not OK. createPartOne and createPartTwo wrap those lists with
 * the step label, document kind, status and upload action name.
 */
package norbevel.novi.sportsbook.utils.delegates.kyc

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.models.account_menu.KycGrImageModel
import norbevel.novi.sportsbook.models.account_menu.RegisterValidationFields
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.RegexValidation

class KycConformerDefaultImplementation :
    KycConformer, KycCommonFunNeedIt() {

    /**
     * Item order is fixed: image, title, description, then an optional extra item. An OK status
     * yields three entries and any other status yields four.
     */
    private val createStepOne: ((LCCPDetailsResponse) -> List<Any>) = { data ->
        mutableListOf<Any>().apply {
            // The status is read once and reused, so every item in the list reflects the same
            // value.
            val statusNow = data.documentsVerification.idVerificationStatus()
            add(KycGrImageModel(R.drawable.ic_kyc_id))
            add(
                fetchKycIdTextBasedOnState(R.string.withdrawal_id).invoke(
                    statusNow
                )
            )

            add(fetchKycDescriptionIDModel.invoke(statusNow))
            if (statusNow != DocumentStatus.OK) {
                // NEARLY_EXPIRED gets its own notice, called with Unit rather than the status, in
                // place of the extra description. For example, NEARLY_EXPIRED yields image, title,
                // description and the nearly-expired notice.
                if (statusNow == DocumentStatus.NEARLY_EXPIRED)
                    add(fetchKycDescriptionModelNearlyExpired.invoke(Unit))
                else
                    add(fetchKycExtraDescriptionIDModel.invoke(statusNow))
            }
        }
    }

    /**
     * Same shape as step one but without the nearly-expired branch, so NEARLY_EXPIRED, like any
     * non-OK status, appends the extra address description.
     */
    private val createStepTwo: ((LCCPDetailsResponse) -> List<Any>) = { data ->
        mutableListOf<Any>().apply {
            val statusNow = data.documentsVerification.addressVerificationStatus()
            add(KycGrImageModel(R.drawable.ic_kyc_address))

            add(
                fetchKycIdTextBasedOnState(R.string.kyc_address).invoke(
                    statusNow
                )
            )
            add(fetchKycDescriptionAddressModel.invoke(statusNow))
            if (statusNow != DocumentStatus.OK)
                add(fetchKycExtraDescriptionAddressModel.invoke(statusNow))
        }
    }

    override fun createPartOne(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean,
        title: Int,
        isCardClickable: Boolean,
        isStatusOk: Boolean,
        status: DocumentStatus,
        validationMap: HashMap<String, RegisterValidationFields>
    ): IxrerexDocBodyModel {
        // The third argument is true whenever the identity status is anything but OK, and the
        // fourth is always true. The status passed on is the one read from data.
        return IxrerexDocBodyModel(
            createStepOne(data),
            R.string.kyc_step_one,
            data.documentsVerification.idVerificationStatus() != DocumentStatus.OK,
            true,
            KycDataFactory.KycDoc.IdVerificationStatus,
            data.documentsVerification.idVerificationStatus(),
            "UploadIdDocument"
        )
    }

    override fun createPartTwo(
        data: LCCPDetailsResponse,
        enabledLoading: Boolean,
        title: Int,
        isCardClickable: Boolean,
        isStatusOk: Boolean,
        status: DocumentStatus
    ): IxrerexDocBodyModel {
        // Mirrors createPartOne for the address document. The flag is true for any non-OK address
        // status, paired with AddressVerificationStatus and the UploadAddressDocument action name.
        return IxrerexDocBodyModel(
            createStepTwo(data),
            R.string.kyc_step_two,
            data.documentsVerification.addressVerificationStatus() != DocumentStatus.OK,
            true,
            KycDataFactory.KycDoc.AddressVerificationStatus,
            data.documentsVerification.addressVerificationStatus(),
            "UploadAddressDocument"
        )
    }

    override fun triggerValidation(
        triple: Triple<String, String, List<RegexValidation>?>,
        validationMap: HashMap<String, RegisterValidationFields>
    ) {
    }

    override fun updateValues(
        value: Pair<String, String>,
        validationMap: HashMap<String, RegisterValidationFields>
    ) {

    }

    override fun updateCheckBoxValue(
        value: Boolean,
        validationMap: HashMap<String, RegisterValidationFields>
    ) {

    }
}
