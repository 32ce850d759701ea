/*
 * Two states for a submit button: enabled or disabled.
 */
package norbevel.novi.sportsbook.models.limits

enum class SubmitButtonState {
    Enabled,
    Disabled
}
