/*
 * Two nullable consent flags read from JSON, where an explicit JSON null replaces the false
 * default.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName

data class UserGDPRRModel(
	@SerializedName("ProfileCreation")
	val profileCreation: Boolean? = false,

	@SerializedName("SocialCookies")
	val socialCookies: Boolean? = false
)
