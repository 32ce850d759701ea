/*
 * Gson reply model listing the user's KYC cards; an absent UserCards key leaves userCards null,
 * not empty.
 */
package novi.norbevel.library.account.models.kyc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KycCardsResponse(

    @SerializedName("UserCards") val userCards: List<KycUsersCard>?

)
