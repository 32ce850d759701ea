/*
 * Lists three button states: loading, disabled and enabled.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

enum class ButtonState {
    STATE_LOADING,
    STATE_DISABLED,
    STATE_ENABLED
}
