/*
 * Holds startup switches for the iOS review state, a forced Android update with its URL, and a
 * SignalR core toggle; all fields are nullable.
 */
package novi.norbevel.library.consul_configuration.responses

data class ConsulStartupConfigResponse(
    val iosUnderReview: Boolean?,
    val underReviewiosVersion: String?,
    val forceAndroidDownloadUpdate: Boolean?,
    val androidUpdateUrl: String?,
    val accountSignalRCoreEnable: Boolean?
)
