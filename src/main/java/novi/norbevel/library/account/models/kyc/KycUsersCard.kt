/*
 * Gson model pairing a card's provider name with its card details; either field may arrive null.
 */
package novi.norbevel.library.account.models.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KycUsersCard(

    @SerializedName("Provider") val provider: String?,

    @SerializedName("UserCardInfo") val userCardInfo: UserCardInfo?

)
