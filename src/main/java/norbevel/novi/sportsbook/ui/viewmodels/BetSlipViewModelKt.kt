package norbevel.novi.sportsbook.ui.viewmodels

/**
 * The Boolean is the third element of this Triple, alongside the bets and the DeleteScenario.
 */
typealias DeleteBetSlipData = Triple<List<Bet>, DeleteScenario, Boolean>
typealias ScrollPosition = Int
typealias OpenCloseSubscriptionActions = Pair<OpenCloseActions, Bet?>
