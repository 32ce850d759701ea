/*
 * Turns a card document's status into the status label and icon shown for it. Each is resolved
 * lazily, once, from the immutable cardStatus.
 */
package norbevel.novi.sportsbook.models.kyc

import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.DocumentStatus

data class KycCardBinderModel(
    val cardNumber: String, val cardStatus: DocumentStatus,
    val cardId: Int?
) {
    val textStatus by lazy {
        when (cardStatus) {
            // NEARLY_EXPIRED is grouped with the statuses that need a new upload, not with OK.
            DocumentStatus.NotOK, DocumentStatus.UNKNOWN, DocumentStatus.REQUIRED, DocumentStatus.NEARLY_EXPIRED -> R.string.kyc_upload
            DocumentStatus.OK -> R.string.kyc_approved
            DocumentStatus.PENDING -> R.string.kyc_pending
        }
    }
    val txtStatusImage by lazy {
        when (cardStatus) {
            DocumentStatus.NotOK, DocumentStatus.UNKNOWN, DocumentStatus.REQUIRED, DocumentStatus.NEARLY_EXPIRED -> R.drawable.ic_upload
            DocumentStatus.OK -> R.drawable.ic_check_kyc
            DocumentStatus.PENDING -> R.drawable.ic_time
        }
    }
}
