/*
 * Groups the result, user settings, general settings, access token and card id into one
 * configuration; every value defaults to null.
 */
package novi.norbevel.library.account.models

/**
 * Only cardId is a var, so it is the one value that can change after construction.
 */
data class IxrerexConfiguration(
    val ixrerexResult: IxrerexResult? = null,
    val userSettings: IxrerexUserSettings? = null,
    val ixrerexSettings: IxrerexSettings? = null,
    val accessToken: String? = null,
    var cardId: Int? = null
)
