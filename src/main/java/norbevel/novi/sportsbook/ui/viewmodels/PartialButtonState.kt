/*
 * Enumerates nine named states for a partial button, with no behavior attached.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PartialButtonState {
    CONFIRM,
    PENDING_ACCEPT_CHANGES,
    ACCEPTED_CHANGES,
    APPLY,
    NON_APPLICABLE,
    SUBMITTED,
    PENDING_REMOVE_RULE,
    REMOVE_RULE,
    CLOSE,
}
