/*
 * Names the two targets a maintenance page button can lead to.
 */
package norbevel.novi.sportsbook.ui.viewmodels

sealed class MaintenancePageButtonAction {
    data object GoToCasino: MaintenancePageButtonAction()
    data object GoToSportsBook: MaintenancePageButtonAction()
}
