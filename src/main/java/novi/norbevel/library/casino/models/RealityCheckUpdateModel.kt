/*
 * Reads a success flag, a Result and an error object from JSON; each stays null when its key is
 * absent.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

data class RealityCheckUpdateModel(

    @SerializedName("success")
    @JvmField
    val success: Boolean?,

    @SerializedName("result")
    @JvmField
    val result: Result?,

    @SerializedName("error")
    @JvmField
    val error: Error?
)
