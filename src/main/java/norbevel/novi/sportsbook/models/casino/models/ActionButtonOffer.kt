/*
 * Optional name and link for an offer's action button.
 */
package norbevel.novi.sportsbook.models.casino.models

data class ActionButtonOffer(
    val actionName: String?,
    val actionLink: String?
)
