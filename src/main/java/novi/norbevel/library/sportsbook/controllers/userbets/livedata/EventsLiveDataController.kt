/*
 * Fetches live data for the bet context ids given to initRequest and publishes the decoded models.
 * Call initRequest before fetchData, or the request is built with an empty id set. Results go from
 * doRequest to handleModels, and then to the response subject.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.livedata

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.request.userBets.livedata.EventsLiveDataRequest

internal class EventsLiveDataController: BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * Set in fetchData before subscribing, because handleModels passes it to the deserializer.
     */
    private lateinit var request: EventsLiveDataRequest
    private var betContextIds = setOf<Int>()

    /**
     * A PublishSubject has no replay, so subscribers only receive arrays emitted after they
     * subscribe.
     */
    var response: PublishSubject<Array<OpenBetsLiveDataModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        fetchDataTries = 0
        request = EventsLiveDataRequest(betContextIds = betContextIds)
        val couponMarketViewsDisposable = doRequest(request)
            .subscribe { pair, error -> handleModels(error, pair) }
        // Keeping the subscription in disposable lets it be cleared along with the controller's
        // other subscriptions.
        disposable.add(couponMarketViewsDisposable)
    }

    fun initRequest(betContextIds: Set<Int>) {
        this.betContextIds = betContextIds
    }

    private fun handleModels(error: Throwable?,
                             pair: Pair<Body, Response>?) {

        if (error != null){
            handleException(error)
            return
        }
        val decoded = deserializer.deserialize<Array<OpenBetsLiveDataModel>>(pair!!, request)
        // A failed decode yields null, so nothing is emitted and no error is raised.
        val models = if (decoded.isFailure) null else decoded.getOrNull()
        models ?: return

        models.forEach { model ->
            model.handleLiveData(model.eventSysname)
        }
        this.response.onNext(models)
    }

}
