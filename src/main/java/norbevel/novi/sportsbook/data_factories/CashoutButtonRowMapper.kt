/*
 * Sets the cashout button of an open-bet cell by giving a CashoutButtonConformer the bet, the
 * first rejection message among its bet definitions and the open-bets colour scheme. The conformer
 * reports taps as a nullable pair with a nullable state, and the lambda turns that into the
 * non-null pair the outer callback takes. The pair is returned unchanged for further chaining.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsColorConformer
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal class CashoutButtonRowMapper(
    private val buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit
) : (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {
    override fun invoke(betsCellPair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val openBetItem = betsCellPair.first
        val cell = betsCellPair.second
        // Takes the first definition whose rejection message is not null; the result is null when
        // betDefinitions is null or no definition has one.
        val rejectionMessage =
            openBetItem.betDefinitions?.find { it.rejectionMessage != null }?.rejectionMessage
        cell.button = OpenBetsCashoutButtonBinderModel(
            cashoutButtonConformer = CashoutButtonConformer(
                openBetItem,
                errorMessage = rejectionMessage,
                // A tap is handed on only once the button has a state.
                buttonClickCallback = { pair -> pair?.second?.let { state -> buttonClickCallback(pair.first to state) } },
                colorConf = OpenBetsColorConformer
            )
        )

        return betsCellPair
    }
}
