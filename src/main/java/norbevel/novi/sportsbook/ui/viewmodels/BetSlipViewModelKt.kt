package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.Bet

/**
 * The Boolean is the third element of this Triple, alongside the bets and the DeleteScenario.
 */
typealias DeleteBetSlipData = Triple<List<Bet>, DeleteScenario, Boolean>
typealias ScrollPosition = Int
typealias OpenCloseSubscriptionActions = Pair<OpenCloseActions, Bet?>

/** How bets leave the bet slip; no scenario is named anywhere yet. */
enum class DeleteScenario

/** Opening or closing a subscription for a bet. */
enum class OpenCloseActions { OPEN, CLOSE }
