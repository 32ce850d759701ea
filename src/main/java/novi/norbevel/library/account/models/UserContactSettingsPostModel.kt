/*
 * Holds a JSON reply of a success flag, message text and an existing model, filled by Gson through
 * the annotated keys.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName

data class UserContactSettingsPostModel(
	@SerializedName(value="Success")
	val success: Boolean? = false,

	@SerializedName(value="Message")
	val message: String? = "",

	@SerializedName(value="ExistingModel")
	val existingModel: ExistingModel? = null
)
