/*
 * Optional settings for the empty closed-bets view; every field defaults to null.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

data class EmptyClosedBetBinderModel(
        val textMessage: Int? = null,
        val icon: Int? = null,
        val marginTop: Float? = null,
        val textMarginTop: Float? = null,
)
