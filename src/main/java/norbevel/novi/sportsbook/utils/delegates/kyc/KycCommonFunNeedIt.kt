/*
 * Maps a KYC DocumentStatus to display models for the ID and address cards. Each property is a
 * function value that builds a new KycGrTextModel: a string resource, an optional icon, a
 * background color, and sometimes a text color and a locator. The Unit-typed mappers ignore their
 * input and return a fixed success, nearly-expired or pending model. Callers pick the mapper that
 * fits the card and state; no state is shared, so calls can come in any order.
 * fetchKycIdTextBasedOnState captures a caller-given text resource and returns a mapper that only
 * decides whether an upload icon is shown.
 */
package norbevel.novi.sportsbook.utils.delegates.kyc

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.KycGrIconTextModel
import norbevel.novi.sportsbook.models.account_menu.KycGrTextModel

import novi.norbevel.library.account.models.DocumentStatus

/**
 * The class has no mutable fields, and each member turns its input into a fresh model, so the
 * result depends only on the argument passed.
 */
open class KycCommonFunNeedIt {

    /**
     * fetch valid descriptions for ID Picture Card
     */
    val fetchKycDescriptionIDModel: (kycDocumentStatus: DocumentStatus) -> KycGrTextModel = { status ->
        KycGrTextModel(
            text = when (status) {
                // OK is the only status that gets the green tick and the colored background. Every
                // status other than OK and PENDING falls to the generic else text.
                DocumentStatus.OK -> R.string.kyc_gr_id_verified
                // PENDING has no icon and a transparent background, but it keeps the normal text
                // color.
                DocumentStatus.PENDING -> R.string.kyc_pedning_for_card
                else -> R.string.kyc_else_status_text
            },
            icon = if (status == DocumentStatus.OK) R.drawable.ic_tick_green else null,
            backGroundColor = if (status == DocumentStatus.OK) R.color.result_cashed_out_based_color else R.color.transparent,
            textColor = if (status != DocumentStatus.OK && status != DocumentStatus.PENDING) {
                // Any status other than OK or PENDING is drawn in the dimmed grey. The
                // extra-description and Unit mappers never set textColor, so they use the model's
                // default.
                R.color.colorPrimaryGreyDark700opacity
            } else R.color.topTextColor
        )
    }

    /**
     * fetch extra description for ID Picture Needed
     */
    val fetchKycExtraDescriptionIDModel: (kycDocumentStatus: DocumentStatus) -> KycGrTextModel = { status ->
        KycGrTextModel(
            text = when (status) {
                // Here PENDING is the highlighted case: only it gets the warning icon and the
                // colored background. OK and every other status share the plain ID prompt, and no
                // locator is set.
                DocumentStatus.PENDING -> R.string.kyc_gr_id_pending_verification
                else -> R.string.kyc_status_id
            },
            icon = if (status == DocumentStatus.PENDING) R.drawable.warning_message else null,
            backGroundColor = if (status == DocumentStatus.PENDING) R.color.result_cashed_out_based_color else R.color.transparent,
        )
    }

    /**
     * fetch valid descriptions for ID Picture Card
     */
    val fetchKycDescriptionModelSuccess: (kycDocumentStatus: Unit) -> KycGrTextModel = {
        KycGrTextModel(
            text = R.string.kyc_gr_id_verified,
            icon = R.drawable.ic_tick_green,
            backGroundColor = R.color.result_cashed_out_based_color,
            locator = "IdDocStatus"
        )
    }

    /**
     * fetch valid descriptions for ID Picture Card
     */
    val fetchKycDescriptionModelNearlyExpired: (kycDocumentStatus: Unit) -> KycGrTextModel = {
        KycGrTextModel(
            text = R.string.kyc_nearly_expired,
            icon = R.drawable.warning_message,
            backGroundColor = R.color.result_cashed_out_based_color,
            locator = "IdKycStatus"
        )
    }

    /**
     * fetch valid descriptions for ID Picture Card
     */
    val fetchKycDescriptionModelPending: (kycDocumentStatus: Unit) -> KycGrTextModel = {
        KycGrTextModel(
            text = R.string.kyc_gr_id_pending,
            icon = null,
            backGroundColor = R.color.transparent
        )
    }

    /**
     * fetch valid descriptions for Address Card
     */
    val fetchKycDescriptionAddressModel: (kycDocumentStatus: DocumentStatus) -> KycGrTextModel = { status ->
        KycGrTextModel(
            text = when (status) {
                // Works like the ID mapper except for the OK text and the locator. OK yields
                // "AddressDocStatus", and any other status yields "AddressKycInfoText".
                DocumentStatus.OK -> R.string.address_confirmation
                DocumentStatus.PENDING -> R.string.kyc_pedning_for_card
                else -> R.string.kyc_else_status_text
            },
            icon = if (status == DocumentStatus.OK) R.drawable.ic_tick_green else null,
            backGroundColor = if (status == DocumentStatus.OK) R.color.result_cashed_out_based_color else R.color.transparent,
            textColor = if (status != DocumentStatus.OK && status != DocumentStatus.PENDING) {
                // Example: for a status other than OK or PENDING, the result is
                // kyc_else_status_text, no icon, a transparent background and grey text.
                R.color.colorPrimaryGreyDark700opacity
            } else R.color.topTextColor,
            locator = if (status != DocumentStatus.OK) "AddressKycInfoText" else "AddressDocStatus"
        )
    }

    /**
     * fetch extra description for Address Needed
     */
    val fetchKycExtraDescriptionAddressModel: (kycDocumentStatus: DocumentStatus) -> KycGrTextModel = { status ->
        KycGrTextModel(
            text = when (status) {
                // PENDING alone gets the warning icon and the colored background. The locator is
                // "AddressDocStatus" for every status, unlike in the main address mapper.
                DocumentStatus.PENDING -> R.string.kyc_gr_id_pending_verification
                else -> R.string.kyc_status_address
            },
            icon = if (status == DocumentStatus.PENDING) R.drawable.warning_message else null,
            backGroundColor = if (status == DocumentStatus.PENDING) R.color.result_cashed_out_based_color else R.color.transparent,
            locator = "AddressDocStatus"
        )
    }

    /**
     * fetch showing id text based on state
     */
    fun fetchKycIdTextBasedOnState(text: Int): (kycDocumentStatus: DocumentStatus) -> KycGrIconTextModel = {
        KycGrIconTextModel(
            icon = if (it == DocumentStatus.OK) null else R.drawable.ic_upload,
            text = text,
        )
    }

}
