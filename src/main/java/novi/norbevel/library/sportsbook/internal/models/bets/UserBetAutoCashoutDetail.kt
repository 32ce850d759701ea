/*
 * Gson-mapped auto-cashout details of a user bet: creation time text and cashout limit.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.annotations.SerializedName

open class UserBetAutoCashoutDetail {
    @SerializedName("created")
    val dataTime: String? = null

    @SerializedName("autoCashoutLimit")
    val limit: Double? = null
}
