/*
 * Named options for how a rejected bet placement is handled.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetRejectionHandlingOption {
    Normal,
    AcceptLimited,
    AcceptSuggested,
    ReferAcceptLimited,
    ReferAllOrNothing
}
