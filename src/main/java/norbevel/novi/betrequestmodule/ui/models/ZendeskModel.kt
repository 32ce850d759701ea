package norbevel.novi.betrequestmodule.ui.models

/**
 * What a bet request sends to support: who asks, the text of the request and the event it is
 * about.
 */
data class ZendeskModel(
    val profileID: Int?,
    val username: String?,
    val email: String?,
    val freeText: String?,
    val sportName: String?,
    val eventName: String?,
    val eventID: Int?,
    val leagueName: String?,
)
