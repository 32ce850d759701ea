/*
 * Maps a document status to the text, icon and background color resources shown for it; only
 * DocumentStatus.OK gets the verified set, and every other status gets the pending set.
 */
package norbevel.novi.sportsbook.models.kyc

import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.DocumentStatus

data class KycStatusBinderModel(val status: DocumentStatus) {
    val statusText =if (status == DocumentStatus.OK) R.string.kyc_verified else R.string.kyc_pending
    val statusIcon =if (status == DocumentStatus.OK) R.drawable.ic_tick_green else R.drawable.ic_pending_icon_kyc_mexico
    val backgroundColor =if (status == DocumentStatus.OK) R.color.lightGreen else R.color.kycPendingMexico
}
