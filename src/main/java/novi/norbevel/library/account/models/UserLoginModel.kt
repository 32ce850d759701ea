/*
 * Holds a login reply and keeps the session as raw JSON so that it can be read in two ways.
 * getSession builds a new GenericUserModel on every call, while getServerUserModel maps the same
 * JSON once with Gson and caches the result.
 */
package novi.norbevel.library.account.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class UserLoginModel(
	@SerializedName("UserSessionModel")
	private val userSessionModel: JsonElement? = null,

	@SerializedName("Success")
	val success: Boolean? = false,

	@SerializedName("authToken")
	val autoLoginToken: String? = null,

	@SerializedName("ShowNoDepositers")
	val showNoDepositors: Boolean? = false,

	@SerializedName("UserState")
	val userState: String? = null,

	@SerializedName("_Message")
	val message: String? = null
) {
	private var serverUserModelInst: ServerUserModel? = null

	fun getSession(): GenericUserModel? {
		// The object check keeps arrays, primitives and JSON null away from the deserializer,
		// which receives a null type and a null context.
		return if (this.userSessionModel != null && this.userSessionModel.isJsonObject)
			GenericUserModel.Deserializer().deserialize(this.userSessionModel, null, null)
		else
			null
	}

	fun getServerUserModel(): ServerUserModel? {
		if (this.serverUserModelInst == null) {
			// Gson returns null for a null element, so the cache stays empty and this mapping
			// repeats on each call.
			this.serverUserModelInst = Gson().fromJson(this.userSessionModel, ServerUserModel::class.java)
		}
		return this.serverUserModelInst
	}
}
