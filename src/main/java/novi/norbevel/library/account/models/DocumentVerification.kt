/*
 * Holds nullable integer status codes per verification area and turns each into a DocumentStatus
 * through DocumentStatus.getStatus, so a null or unlisted code reads as UNKNOWN.
 */
package novi.norbevel.library.account.models

data class DocumentVerification(
    val address: Int?,
    val age: Int?,
    val email: Int?,
    val id: Int?,
    val kyc: Int?,
    val sow: Int?,
    val otherDocs: Int?
){
    fun addressVerificationStatus() =
        DocumentStatus.getStatus(address)

    fun emailVerificationStatus() =
        DocumentStatus.getStatus(email)

    fun idVerificationStatus() =
        DocumentStatus.getStatus(id)

    fun kycVerificationStatus() =
        DocumentStatus.getStatus(kyc)

    fun sowVerificationStatus() =
        DocumentStatus.getStatus(sow)

    fun otherDocsVerificationStatus() =
        DocumentStatus.getStatus(otherDocs)
}
