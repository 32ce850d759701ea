/*
 * Carries one color resource id for an event bet request.
 */
package norbevel.novi.sportsbook.models

data class EventBetRequestViewModel(
    val textColorRes : Int
)
