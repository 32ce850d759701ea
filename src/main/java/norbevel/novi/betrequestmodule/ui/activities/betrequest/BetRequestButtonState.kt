/*
 * Enumerates the three display states of the bet request button.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

enum class BetRequestButtonState {
    ENABLED, DISABLED, LOADING
}
