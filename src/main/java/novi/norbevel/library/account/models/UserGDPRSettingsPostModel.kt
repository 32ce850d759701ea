/*
 * Wraps a settings save reply made of a success flag, a message and the two consent flags under
 * the "Model" key.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName

data class UserGDPRSettingsPostModel(
	@SerializedName(value="Success")
	val success: Boolean? = false,

	@SerializedName(value="Message")
	val message: String? = "",

	@SerializedName(value="Model")
	val model: UserGDPRRModel? = null
)
