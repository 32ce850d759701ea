/*
 * Lists the same three states as ButtonState, but as a separate type.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

enum class ButtonStateVerification {
    STATE_LOADING,
    STATE_DISABLED,
    STATE_ENABLED
}
