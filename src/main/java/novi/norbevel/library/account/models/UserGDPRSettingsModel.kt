/*
 * Carries the same two flags under the same JSON keys as UserGDPRRModel, but as a separate type.
 */
package novi.norbevel.library.account.models

import com.google.gson.annotations.SerializedName

data class UserGDPRSettingsModel(
	@SerializedName("ProfileCreation")
	val profileCreation: Boolean? = false,

	@SerializedName("SocialCookies")
	val socialCookies: Boolean? = false
)
