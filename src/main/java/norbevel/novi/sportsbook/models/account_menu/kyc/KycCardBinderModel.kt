/*
 * Maps a card's DocumentStatus to a string resource and a drawable, each computed once on first
 * access and then cached.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.DocumentStatus

data class KycCardBinderModel(
    val cardNumber: String,
    val cardStatus: DocumentStatus,
    val cardId: Int?
) {

    /**
     * Four statuses share the upload text, and because this when has no else branch, any new
     * DocumentStatus needs a case here.
     */
    val textStatus by lazy {
        when (cardStatus) {
                DocumentStatus.UNKNOWN, DocumentStatus.NEARLY_EXPIRED, DocumentStatus.REQUIRED, DocumentStatus.NotOK -> R.string.kyc_upload
                DocumentStatus.OK -> R.string.kyc_approved
                DocumentStatus.PENDING -> R.string.kyc_pending
            }
    }

    /**
     * Uses the same status grouping as textStatus, so change both together.
     */
    val txtStatusImage by lazy {
        when (cardStatus) {
                DocumentStatus.UNKNOWN, DocumentStatus.NEARLY_EXPIRED, DocumentStatus.REQUIRED, DocumentStatus.NotOK -> R.drawable.ic_upload
                DocumentStatus.OK -> R.drawable.ic_check_kyc
                DocumentStatus.PENDING -> R.drawable.ic_time
            }
    }
}
