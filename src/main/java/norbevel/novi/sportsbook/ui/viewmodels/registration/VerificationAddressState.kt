/*
 * Address check states, mapped by VerificationViewModel to an enabled or disabled button.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

enum class VerificationAddressState {
    STATE_ENABLE, STATE_DISABLED
}
