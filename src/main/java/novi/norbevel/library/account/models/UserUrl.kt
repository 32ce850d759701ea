package novi.norbevel.library.account.models

/**
 * Urls for opening different pages in the web version of the cabinet [ServerUrl].
 * The value can be null
 *
 */
data class UserUrl(
    val deposit: ServerUrl? = null,
    val withdrawal: ServerUrl? = null,
    val livechat: ServerUrl? = null,
)
