/*
 * Lists the bet slip error kinds. Gson reads the JSON strings "0" to "4" into these constants, in
 * the order they are declared.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName

enum class BetSlipErrorType {
    @SerializedName("0")
    NoError,

    @SerializedName("1")
    NotEnoughFunds,

    @SerializedName("2")
    RejectedBets,

    @SerializedName("3")
    LossLimitBreach,

    @SerializedName("4")
    Other
}
