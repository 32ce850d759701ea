/*
 * An empty marker type with no data that stands for the button row.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

class BetHistoryBetsBottomSheetButtonsBinderModel
