/*
 * Wraps the JSON object under the lowercase "fields" key as a Fields value.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName

data class UserInput(
    @SerializedName("fields")
    val fields: Fields
)
