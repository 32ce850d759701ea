/*
 * Groups four DocumentStatus values (id, address, sow, other documents) into one KYC_DOCUMENTS
 * list model.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.account.models.DocumentStatus

class KycDocuments(
        val idVerificationStatus: DocumentStatus,
        val addressVerificationStatus: DocumentStatus,
        val sowVerificationStatus: DocumentStatus,
        val otherDocsVerificationStatus: DocumentStatus
) : LocalModel(type = Type.KYC_DOCUMENTS) {
    /**
     * Returns false for every argument, so no two instances ever count as having equal content.
     */
    override fun compareContent(other: Any?): Boolean {
        return false
    }
}
