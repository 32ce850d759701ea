/*
 * Fetches the sportsbook configuration and stores it in SportBookStorage. It restarts the cache
 * hub's WebSocket when the feed choice no longer matches the connection, then republishes the
 * configuration. fetchData sends the request, deserializes the reply, updates storage and the web
 * view models, and emits on response last.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.http_exceptions.SportsbookMaintenanceExceptionHandler
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.Configuration
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.request.SportsBookConfigRequest

class SportBookConfigController : BaseController(httpExceptionHandler = SportsbookMaintenanceExceptionHandler()) {

    /**
     * A PublishSubject delivers only to observers already subscribed, so a configuration that
     * arrives before a subscription is not replayed.
     */
    var response: PublishSubject<Configuration> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val request = SportsBookConfigRequest()
        val singleDisposable = doRequest(request).subscribe { pair, e ->
            if (e != null) {
                // On a request error nothing is stored or emitted.
                handleException(e)
                return@subscribe
            }
            // If deserialization fails, the result is null and the callback returns quietly,
            // leaving storage and observers unchanged.
            val nullableConfiguration = deserializer.deserialize<Configuration>(pair!!, request).getOrNull()
                ?: return@subscribe

            // This is written before the checks below, which read SportBookStorage.
            SportBookStorage.configuration = nullableConfiguration
            // Reconnect the cache hub when the configured feed differs from the one in use
            if (SportBookStorage.useNewFeed && !WebSocketManager.isSignalRFeedInCore) {
                WebSocketManager.recreateHubConnection(HubType.cacheSB)
                WebSocketManager.shared(HubType.cacheSB).startWebSocket("config_new_feed")
            }
            if (!SportBookStorage.useNewFeed && WebSocketManager.isSignalRFeedInCore) {
                WebSocketManager.recreateHubConnection(HubType.cacheSB)
                WebSocketManager.shared(HubType.cacheSB).startWebSocket("config_new_feed")
            }
            // These models are rebuilt from the stored URLs only after the new configuration is
            // stored.
            SportBookStorage.virtuals = ServerWebViewsModel(SportBookStorage.virtualsUrl, null)
            SportBookStorage.promotions = ServerWebViewsModel(SportBookStorage.promotionsUrl, null)
            // This is emitted last, so observers find storage already updated.
            response.onNext(nullableConfiguration)
        }
        // The subscription is tracked so it can be disposed along with the controller.
        disposable.add(singleDisposable)
    }
}
