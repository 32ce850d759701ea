package novi.norbevel.library.account.models

/**
 * The user's last known position, sent with login, auto-login and registration.
 */
data class LocationInfos(
    val latitude: Double,
    val longitude: Double
)
