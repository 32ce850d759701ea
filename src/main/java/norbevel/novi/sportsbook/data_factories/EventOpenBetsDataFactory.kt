package norbevel.novi.sportsbook.data_factories

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Open bets of one event page: the open bets rules, with the live data of the bets' games fetched
 * before the rows are built.
 */
class EventOpenBetsDataFactory : OpenBetsDataFactory(isFromLiveEvent = true) {

    /**
     * Bet contexts of the last handled model that are live, for the per-event live observation.
     */
    var liveEventsBetcontextIds: Set<Int> = setOf()
        private set

    @get:JvmName("viewItemsOfEvent")
    val viewItems get() = getViewItems()

    @get:JvmName("selectedOpenBetOfEvent")
    val selectedOpenBet: (Int) -> OpenBetsCell? = { getSelectedOpenBet()(it) }

    @get:JvmName("openBetsCellInfoForRebetOfEvent")
    val openBetsCellInfoForRebet: (OpenBetsCell?) -> RebetModel = OpenBetsCellRebetInfo

    fun liveGamesBetContextId(model: OpenBetsModel): Set<Int> = getLiveGamesBetContextId()(model)

    /**
     * Builds the cells of the model. When a live bet has no live data yet, the live data of all the
     * live bets is fetched first and the rows are built once it arrives (an empty answer on error).
     */
    suspend fun handleOpenBetsModel(
        model: OpenBetsModel,
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        cashoutDelayCallback: (Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit,
        updateOpenBetsCountCallback: (Int) -> Unit,
        fetchLiveEventsAllData: (Set<Int>, (Array<OpenBetsLiveDataModel>) -> Unit) -> Unit,
    ) {
        liveEventsBetcontextIds = liveGamesBetContextId(model)
        if (liveEventsBetcontextIds.isEmpty()) {
            clearLiveDataMap()
        } else if (missingLiveDataFrom(liveEventsBetcontextIds)) {
            val liveData = suspendCancellableCoroutine<Array<OpenBetsLiveDataModel>> { continuation ->
                fetchLiveEventsAllData(liveEventsBetcontextIds) {
                    if (continuation.isActive) continuation.resume(it)
                }
            }
            updateLiveDataMap()(liveData)
        }
        parseResponse(
            buttonClickCallback,
            partialButtonClickCallback,
            cashoutDelayCallback,
            updatePartialCashoutModelReceiptCallback,
            updatePartialCashoutModelCallback,
            updateOpenBetsCountCallback
        )(model)
    }

    /**
     * Forgets the last model, its live data and the expanded states, as when the page is left.
     */
    fun reset() {
        previousOpenModel = null
        liveEventsBetcontextIds = setOf()
        expandedBets.clear()
        clearLiveDataMap()
    }
}
