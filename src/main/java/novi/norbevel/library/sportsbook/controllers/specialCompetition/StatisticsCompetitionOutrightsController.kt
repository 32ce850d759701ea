/*
 * Loads outright market models for a set of competitions and keeps them current over SignalR.
 * initRequest must run before fetchData, which asks for each competition's timestamp, requests
 * with the latest one, and publishes the deserialized result on response. After each successful
 * load the controller leaves its previous channels, joins the channels for the new models on the
 * cacheSB hub, and refetches with a socket's timestamp whenever one of them reports.
 * stopSignalRObservation leaves the channels and drops the stream subscription.
 */
package novi.norbevel.library.sportsbook.controllers.specialCompetition

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketPages
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.TimeStampRequestData
import novi.norbevel.library.sportsbook.request.specialCompetition.StatisticsCompetitionOutrightsRequest

class StatisticsCompetitionOutrightsController: BaseController() {
    /**
     * Emits one Result per load, failures included, so subscribers see errors as values and the
     * subject never terminates.
     */
    val response = PublishSubject.create<Result<Array<CompetitionMarketViewModel?>>>()
    private lateinit var request:StatisticsCompetitionOutrightsRequest
    private var signalRSubScribe: List<SocketSubscriber>? = null

    override fun fetchData() {
        super.fetchData()
        val list = request.competitionHistoryBetContextIds.map { competitionId ->
            TimeStampRequestData(competitionId.toString(), ContentUpdateTypes.marketviewCompetition)
        }
        fetchTimeStamps(list){ timeStamps ->
            // Request with the most recent timestamp among the competitions
            val recentTimeStamp = timeStamps?.maxByOrNull { it.timestamp ?: "" }
            fetchDataWithTimeStamp(recentTimeStamp?.timestamp)
        }
    }

    fun initRequest(competitionHistoryBetContextIds: List<Int>) {
        request =
            StatisticsCompetitionOutrightsRequest(
                competitionHistoryBetContextIds = competitionHistoryBetContextIds
            )
    }

    override fun stopSignalRObservation() {
        leaveSubscribers()
        super.stopSignalRObservation()
        // Clearing this lets the next successful load subscribe to the socket stream again through
        // the check below.
        signalRDisposable = null
        signalRSubScribe = null
    }

    private fun fetchDataWithTimeStamp(timeStamp: String?) {
        request.timeStamp = timeStamp
        val observable = doRequest(request)
        disposable.add(observable.subscribe { response, error ->
            if (error != null) {
                handleException(error)
                this@StatisticsCompetitionOutrightsController.response.onNext(Result.failure(error))
            } else {
                val result = deserializer.deserialize<Array<CompetitionMarketViewModel?>>(response!!, request)
                result.getOrNull()?.forEach { model ->
                    model?.calcCompositeId()
                }
                this@StatisticsCompetitionOutrightsController.response.onNext(result)
                // Leaving the old channels before joining new ones keeps the joined set equal to
                // the latest models.
                leaveSubscribers()
                val models = result.getOrNull() ?: return@subscribe
                signalRSubScribe = SocketPages.getSubscriberCompetition(models)
                val subscribers = signalRSubScribe ?: return@subscribe
                WebSocketManager.shared(hub = HubType.cacheSB)
                    .joinAtChannels(subscribers)
                // Only one stream subscription is kept; it checks against the current
                // signalRSubScribe, so it follows channel changes after reloads.
                if (signalRDisposable == null || signalRDisposable!!.isDisposed) {
                    // Refetch whenever one of the joined channels reports an update
                    signalRDisposable =
                        WebSocketManager.streamSignalR.subscribe { socket ->
                            if (signalRSubScribe?.contains(socket) == true) {
                                // Each matching update reloads with that socket's timestamp, which
                                // again leaves and rejoins the channels.
                                fetchDataWithTimeStamp(socket?.timeStamp)
                            }
                        }
                }
            }
        })
    }

    private fun leaveSubscribers(){
        signalRSubScribe?.forEach {
            WebSocketManager.shared(
                hub = HubType.cacheSB
            ).leaveSubscriber(it)
        }
    }
}
