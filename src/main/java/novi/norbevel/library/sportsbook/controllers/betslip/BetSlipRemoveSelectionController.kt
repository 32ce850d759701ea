package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.managers.BetslipHttpExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SingalRSBNotificationType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.request.betslip.BetSlipRemoveSelectionRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer

class BetSlipRemoveSelectionController(betslipHttpExceptionHandler: BetslipHttpExceptionHandler) :
    BaseController
        (
        deserializer = DeserializeConformer(DeserializeConformer.Type.DeserializeJson),
        httpExceptionHandler = betslipHttpExceptionHandler
    ) {

    private lateinit var request: BetSlipRemoveSelectionRequest
    private lateinit var subscriber: SocketSubscriber
    private lateinit var subscriberBetContext: SocketSubscriber

    /**
     * Betslip Remove Item
     *
     * @param selectionId   The id that uniquely identifies the selection you want to remove
     * @param marketId   The id that uniquely identifies the market to which the selection you want to remove, belongs
     * @param betSlipId   The id of bet slip from which to remove the selection
     * @param betContextId   The id of bet context from which to remove the selection
     */
    fun initRequest(selectionId :String?,marketId :Int?,betSlipId :String?,betContextId: String?) {
        request = BetSlipRemoveSelectionRequest(
            selectionId = selectionId,
            betSlipId = betSlipId)
        // The subscribers are set only when marketId (and, for the bet context one, betContextId)
        // is non-null. Otherwise they stay uninitialised and fetchData does not leave them.
        if (marketId != null) {
            subscriber= SocketSubscriber(
                page = "Bet-Slip",
                key = marketId.toString(),
                value = SingalRSBNotificationType.MarketOfferChange.toString(),
                hubType = HubType.cacheSBCore,
                contentId = marketId,
                1000L)
            // subscriberBetContext reuses marketId only to fill that field. It is keyed by the bet
            // context id.
            betContextId?.let {
                subscriberBetContext=SocketSubscriber(
                page = "Bet-Slip",
                key = it,
                value = SingalRSBNotificationType.BetContextChange.toString(),
                hubType = HubType.cacheSBCore,
                contentId = marketId,
                1000L)
            }
        }

    }
    private val betSlipMarketViewType ="MARKET"
    // A PublishSubject does not replay past values, so observers must subscribe before fetchData
    // or they miss the result.
    var response = PublishSubject.create<Result<BetSlipResponse>>()

    override fun fetchData() {
        // The callback receives either a pair or an error. On error it emits a failure and
        // returns, leaving both subscriptions in place.
        val disposable = doRequest(request).subscribe { pair, e ->

            if (e != null) {
                this.response.onNext(Result.failure(e))
                return@subscribe
            }

            // pair is non-null here because the error branch has already returned.
            val result = this.deserializer.deserialize<BetSlipResponse>(
                pair!!,
                this.request
            )
            // The result, success or failure, is emitted before the socket subscriptions are left.
            this.response.onNext(result)

            //Stop listening to market and bet context changes on the sbcore socket
            if (::subscriber.isInitialized)
                WebSocketManager.shared(HubType.cacheSBCore)
                    .leaveSubscriber(subscriber)
            if (::subscriberBetContext.isInitialized)
                WebSocketManager.shared(HubType.cacheSBCore)
                    .leaveSubscriber(subscriberBetContext)

        }
        // Adding to the shared disposable lets the controller cancel this request along with its
        // other work.
        this.disposable.add(disposable)

    }

}
