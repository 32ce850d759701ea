/*
 * Fills in the footer buttons of an open-bet cell from its bet: the bet id, its push-subscription
 * flag, its partial-cashout model, whether an auto-cashout rule exists, and a new
 * OpenCloseBetFooterButtons. The partial-cashout click callback given at construction goes into
 * every model built here.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel
import norbevel.novi.sportsbook.models.userbets.OpenCloseBetFooterButtons
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.utils.extensions.autoCashOutRuleExists
import norbevel.novi.sportsbook.utils.extensions.getPartialCashoutModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal class BetFooterButtonsMapper(
    private val partialButtonClickCallback: (PartialCashoutModel) -> Unit,
): (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {
    override fun invoke(betsCellPair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val betItem = betsCellPair.first
        val cell = betsCellPair.second
        cell.footerButtons = BetFooterButtonsBinderModel(
            idIssued = betItem.id,
            betNotificationEnabled = betItem.isPushNotificationSubscribed,
            partialCashoutModel = betItem.getPartialCashoutModel(),
            partialButtonClickCallback = partialButtonClickCallback,
            autoCashoutRuleExists =  betItem.autoCashOutRuleExists(),
            buttonsConformer =  OpenCloseBetFooterButtons(),
        )

        // The pair itself is returned, with the cell changed in place, so further pair-to-pair
        // mappers can run on it.
        return betsCellPair
    }
}
