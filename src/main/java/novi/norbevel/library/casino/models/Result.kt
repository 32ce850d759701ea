/*
 * Holds the single numeric value read from the JSON key "pnL".
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

data class Result(

        @SerializedName("pnL")
        @JvmField
        val pnL: Double?
)
