/*
 * Splits a pair of an open-bets response and a live-update map into a triple for the next chain
 * step. The triple holds the parsed cashout retry delay, the open bet items as a sequence, and the
 * same map untouched.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.sequences.Sequence
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

object CashoutRetryDelayParser : (Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>) -> Triple<Long?, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>> {

    override fun invoke(pair: Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>): Triple<Long?, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>> {
        val (response, liveUpdatesMap) = pair

        return response.run {
            val openBets = openBets
            // A missing openBets or missing delay falls back to an empty string, so the time
            // parser is always called.
            val cashoutDelayDate = openBets?.delayedCashoutRetryDelay ?: ""

            val retryDelay = SportBookUtils.getTimeAsLong(cashoutDelayDate)

            // A missing openBets or item list gives an empty sequence, so later steps need not
            // handle null. The sequence is lazy and runs only when consumed.
            val openBetItems = openBets?.items?.asSequence() ?: emptySequence()

            Triple(retryDelay, openBetItems, liveUpdatesMap)
        }
    }

}
