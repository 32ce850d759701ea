/*
 * Int aliases that give bet-slip action values readable type names.
 */
package norbevel.novi.sportsbook.ui.viewmodels

typealias AcceptBetSlipPriceChanges = Int
typealias DeleteSelectedBets = Int
typealias DeleteAllBets = Int
