/*
 * Loads an EditCouponPage step by step. fetchData asks the page what is still pending, starts one
 * sub-controller request on an IO coroutine for categories, a competition or an event, merges the
 * reply into the page and calls itself again. When nothing is pending, the page is emitted through
 * response and, if it is not empty, its socket subscribers join the cacheSB hub. Each request's
 * subscription is added to the inherited disposable, and stopSignalRObservation releases the hub
 * subscriber.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketPages
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.pages.EditCouponPage
import novi.norbevel.library.sportsbook.utils.CommonUtils

class CouponGamesController() : BaseController() {
    private var signalRSubScribe: SocketSubscriber? = null
    private fun getContentGroupId(): Int? {
        return SportBookStorage.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    /**
     * A PublishSubject does not replay, so observers must subscribe before fetchData is called or
     * they miss the finished page.
     */
    var response: PublishSubject<EditCouponPage> = PublishSubject.create()

    // Loads the page's pending categories, competition or event one step at a time;
    // each answer is merged into the page and fetchData runs again until nothing is left.
    fun fetchData(page: EditCouponPage, marketViewGroupId: Int) {
        super.fetchData()

        val idsBuilder = StringBuilder()
        // The page counts as done only when all three checks find nothing pending; otherwise one
        // branch below runs, with categories first, then competition, then event.
        if (page.getNextCateogiries().isEmpty() && page.getNextCompetition() == 0 && page.getNextEvent() == null) {
            response.onNext(page)
            if (!page.isEmpty) {
                WebSocketManager.shared(HubType.cacheSB)
                    .joinAtChannels(SocketPages.getSubscribers(page))
            }
        } else {
            when {
                page.getNextCateogiries().isNotEmpty() -> {
                    page.getNextCateogiries().forEach {
                        // Joins the ids with commas after toInt, so pending categories 3 and 7
                        // become "3,7".
                        if (CommonUtils.isEmptyOrNull(idsBuilder))
                            idsBuilder.append(it.toInt().toString())
                        else {
                            idsBuilder.append(",").append(it.toInt().toString())
                        }
                    }
                }
                page.getNextCompetition() != 0 -> {
                    val competition = page.getNextCompetition()
                    // The async result is never awaited; the next step starts from the
                    // subscription callback, which calls fetchData again.
                    CoroutineScope(Dispatchers.IO).async {
                        val controller = CompetitionMarketViewController()
                        controller.initRequest(competition)
                        disposable.add(controller.response.subscribe { response ->
                            page.handleCompetitionData(response)
                            fetchData(page, marketViewGroupId)
                        })
                        controller.fetchData()
                    }
                }
                page.getNextEvent() != null -> {
                    val event = page.getNextEvent()
                    CoroutineScope(Dispatchers.IO).async {
                        val controller = EventMarketViewController()
                        // A null event falls back to id 0.
                        controller.initRequest(event?.betContextId ?: 0)
                        disposable.add(controller.response.subscribe { response ->
                            response.calcCompositeId()
                            page.handleEventData(response)
                            fetchData(page, marketViewGroupId)
                        })
                        controller.fetchData()
                    }
                }
            }

            // Only the categories branch fills idsBuilder, so this request runs only when
            // categories were pending.
            if (idsBuilder.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).async {
                    val controller = CouponViewSelectionsController()
                    controller.initRequest(marketViewGroupId, idsBuilder.toString())
                    disposable.add(controller.response.subscribe { response ->
                        response.calcCompositeId()
                        page.transformData(response)
                        fetchData(page, marketViewGroupId)
                    })
                    controller.fetchData()
                }
            }
        }
    }

    override fun stopSignalRObservation() {
        // The subscriber leaves the hub before the base cleanup runs, and both socket fields are
        // cleared afterwards.
        signalRSubScribe?.let { WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it) }
        super.stopSignalRObservation()
        signalRDisposable = null
        signalRSubScribe = null
    }
}
