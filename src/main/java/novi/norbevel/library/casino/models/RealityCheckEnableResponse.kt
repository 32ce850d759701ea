/*
 * Reads a success flag and an error object from JSON; each is null when absent.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

data class RealityCheckEnableResponse(

        @SerializedName("success")
        @JvmField
        val success: Boolean?,

        @SerializedName("error")
        @JvmField
        val error: Error?
)
