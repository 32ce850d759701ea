/*
 * Describes one jackpot entry as Gson reads it from JSON; every field starts null and stays null
 * when its key is missing.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

class JackpotItems {
    @SerializedName("demoplayallowed")
    @JvmField
    var demoPlayAllowed: Boolean? = null

    /**
     * Kept as a nullable Double, so a missing amount reads as null rather than zero.
     */
    @SerializedName("amount")
    @JvmField
    var amount: Double? = null

    @SerializedName("jackpotid")
    @JvmField
    var jackpotId: String? = null

    @SerializedName("sysname")
    @JvmField
    var sysname: String? = null

    @SerializedName("caption")
    @JvmField
    var caption: String? = null

    @SerializedName("providercaption")
    @JvmField
    var providerCaption: String? = null

    @SerializedName("bannerurl")
    @JvmField
    var bannerUrl: String? = null
}
