/*
 * Holds two verification flags as a KYC_STATUS list model, plus an info-message flag taken from
 * shared account storage.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.account.NoviAccountStorage

class KycStatusModel (
        val isVerified: Boolean,
        val isSowVerified: Boolean
) : LocalModel(type = Type.KYC_STATUS) {

    /**
     * Evaluated once at construction, so later storage changes don't update an existing instance.
     */
    val hasInfoMessage = NoviAccountStorage.shared.needVerify()

    override fun compareContent(other: Any?): Boolean {
        return false
    }
}
