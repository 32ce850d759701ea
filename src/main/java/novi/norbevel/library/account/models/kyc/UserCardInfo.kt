/*
 * Gson model of one KYC card's details, with expiry month and year kept as strings and the raw
 * KycStatus number exposed as a DocumentStatus.
 */
package novi.norbevel.library.account.models.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import novi.norbevel.library.account.models.DocumentStatus

@Keep
data class UserCardInfo(

    @SerializedName("CardId") val cardId: Int?,
    @SerializedName("CardNumber") val cardNumber: String?,
    @SerializedName("Verified") val verified: Boolean?,
    @SerializedName("IsUnderReview") val isUnderReview: Boolean?,
    @SerializedName("ExpMonth") val expMonth: String?,
    @SerializedName("ExpYear") val expYear: String?,
    @SerializedName("KycStatus") val kycStatus: Int? = null,

    ) {

    /**
     * Document status
     */
    fun getCardStatus(): DocumentStatus {
        return DocumentStatus.getStatus(kycStatus)
    }
}
