/*
 * Lists the three states a promotion button can be in.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PromotionButtonState {
    STATE_ACTIVE, STATE_CLOSED, STATE_COMPLETED
}
