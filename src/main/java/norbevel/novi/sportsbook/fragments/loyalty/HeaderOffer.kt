/*
 * Immutable offer header data with credit progress and action fields; only timeLeft cannot be
 * null.
 */
package norbevel.novi.sportsbook.fragments.loyalty

data class HeaderOffer(
    val title: String?,
    val subTitle: String?,
    val currentCredits: Int?,
    val creditsToComplete: String?,
    val timeLeft: String,
    val actionInfo: String?,
    val actionName: String?,
    val completed: Boolean?
)
