/*
 * Loads the live schedule of scheduled events for the configured market group and keeps it current
 * over a SignalR hub. fetchData first asks for a location timestamp, then fetchDataWithTimeStamp
 * builds a LocationRequest from the content and market group ids in SportBookStorage, decodes the
 * reply with kotlinx.serialization or Gson, and emits the array on response. After a successful
 * decode it joins a cacheSB channel keyed by the first event's market view, and one listener on
 * WebSocketManager.streamSignalR refetches with each timestamp pushed for that subscriber.
 * stopSignalRObservation leaves the channel and drops the listener, so the next fetch installs a
 * fresh one.
 */
package novi.norbevel.library.sportsbook.controllers

import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.decodeFromString
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.log
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.sportsbook.utils.DeserializeJson
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.sportsbook.utils.Utils
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class LiveScheduleController : BaseController() {

    /**
     * Emits one array per completed fetch: the decoded events, or an empty array when the request
     * fails or no market group is configured. Nothing is emitted when decoding fails or retries
     * for the content group run out.
     */
    var response: PublishSubject<Array<LiveEventsScheduledMarketViewModel>> = PublishSubject.create()
    /**
     * Channel currently joined for this page, set only after a successful decode; the SignalR
     * listener compares pushed updates against it to decide whether to refetch.
     */
    private var signalRSubScribe: SocketSubscriber? = null

    /**
     * Null while the configuration or any level on the way to the sports content group is missing,
     * which fetchDataWithTimeStamp treats as retryable.
     */
    private fun getContentGroupId(): Int? {
        return SportBookStorage.configuration
            ?.content
            ?.contentGroups
            ?.sportsContentGroupId
    }


    /**
     * Null or 0 both mean no live schedule group is configured, which yields an empty result
     * instead of a request.
     */
    private fun getMarketGroupId(): Int? {
        return SportBookStorage.configuration
            ?.content
            ?.liveSchedule
            ?.liveScheduledEventsGroupId
    }


    override fun fetchData() {
        super.fetchData()

        // A missing market group id is sent as "0", so the timestamp lookup still runs and the
        // callback then emits an empty array.
        fetchTimeStamp(
            (getMarketGroupId() ?: 0).toString(),
            ContentUpdateTypes.location
        ) {
            fetchDataWithTimeStamp(it)
        }
    }

    /**
     * The subscriber is left on the same cacheSB hub it was joined on before the base class tears
     * down its own SignalR state.
     */
    override fun stopSignalRObservation() {
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
        super.stopSignalRObservation()
        // Clearing both references makes the next fetchDataWithTimeStamp subscribe to
        // streamSignalR again and forget the old channel.
        signalRDisposable = null
        signalRSubScribe = null
    }

    /**
     * Runs both for the first load and for every SignalR-pushed timestamp, so each push triggers a
     * full request and a new channel join.
     */
    private fun fetchDataWithTimeStamp(timeStamp: String) {
        super.fetchData()

        // While the configuration has not loaded, the fetch is rescheduled through the base retry
        // mechanism instead of failing.
        if (getContentGroupId() == null && canRetryFetch()) {
            addRetryJob()
            return
        }

        // Checked before the second content-group test, so with no market group the empty array is
        // emitted even when the content group is still missing.
        if (getMarketGroupId() == null || getMarketGroupId() == 0) {
            response.onNext(emptyArray())
        } else {
            // Reached only when retries are exhausted and the content group is still missing; the
            // call ends without emitting anything.
            if (getContentGroupId() == null) {
                return
            }
            // A request is about to go out, so the retry counter restarts for the next cycle that
            // lacks configuration.
            fetchDataTries = 0
            val request = LocationRequest(
                contetGroupId = getContentGroupId()!!,
                marketGroupId = getMarketGroupId() ?: 0,
                timeStamp = timeStamp
            )
            // The callback receives either an error or a result pair, never relying on both;
            // errors are reported downstream as an empty list.
            val disposable = doRequest(request)
                .subscribe { result, error ->
                    if (error != null)
                    {
                        this.response.onNext(emptyArray<LiveEventsScheduledMarketViewModel>())
                        handleException(error)
                        return@subscribe
                    }

                    val deserializer = this.deserializer
                    // The pair holds the raw body used for decoding and the network response used
                    // for status codes and logging.
                    val (body, networkResponse) = result!!
                    val modelClassName = Array<LiveEventsScheduledMarketViewModel>::class.java.name
                    // The raw response text is only kept for logging when a logger is attached
                    val responseText = if (NoviLibrary.logger != null) {
                        String(networkResponse.body().toByteArray(), Charsets.UTF_8)
                    } else {
                        ""
                    }

                    // The decoding path follows the deserializer type chosen elsewhere; both
                    // branches catch every exception and wrap it as a failure so the checks below
                    // handle parse errors uniformly.
                    var deserializedResult: Result<Array<LiveEventsScheduledMarketViewModel>> = when (deserializer.type) {
                        DeserializeConformer.Type.DeserializeJson -> try {
                            Result.success(
                                DeserializeJson.json.decodeFromString<Array<LiveEventsScheduledMarketViewModel>>(
                                    String(body.toByteArray(), Charsets.UTF_8)
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                        DeserializeConformer.Type.DeserializeGson -> try {
                            Result.success(
                                deserializer.deserializeGson.gson.fromJson(
                                    InputStreamReader(body.toStream(), StandardCharsets.UTF_8),
                                    Array<LiveEventsScheduledMarketViewModel>::class.java
                                )
                            )
                        } catch (e: Exception) {
                            Result.failure(e)
                        }
                    }

                    try {
                        // Failures are logged with the deserialize error code and replaced by a
                        // generic failure, so the original exception never reaches subscribers.
                        if (deserializedResult.isFailure) {
                            if (NoviLibrary.logger != null) {
                                log("$modelClassName for: ${deserializedResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                            }
                            Utils.logNetwork("Deserialzed error at : $modelClassName",
                                networkResponse,
                                LoggingGeneralCodes.deserializeErrorCode.code,
                                request,
                                null,
                                LogType.Warning,
                                LogReason.Network,
                                responseText.toByteArray())
                            deserializedResult = Result.failure(Throwable("Deserialzed error"))
                        } else {
                            val value: Any? = deserializedResult.getOrNull()
                            if(value is ServerUserModel) {
                                NoviAccountStorage.shared.serverIP = value.serverIp
                                if(value.isAuthenticated) {Tracker.sendServerIPForUser(
                                    sendToFireBase = true,
                                    serverIP = value.serverIp.toString(),
                                    userId = value.profileId.toString(),
                                    endPoint = request.baseUrl ?: "empty" )}
                            }
                            // A null value, which Gson returns for an empty body or a JSON null,
                            // falls to the last branch and is logged and turned into a failure.
                            if (value != null) {
                                Utils.logNetwork("Deserialzed success : $modelClassName",
                                    networkResponse,
                                    networkResponse.statusCode,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray())
                            } else if (modelClassName == EmptyResponse::class.java.name) {
                                deserializedResult = Result.success(EmptyResponse(null) as Array<LiveEventsScheduledMarketViewModel>)
                            } else {
                                if (NoviLibrary.logger != null) {
                                    log("$modelClassName for: ${deserializedResult.exceptionOrNull()?.message}", request.path, Exception("Deserialzed error"))
                                }
                                Utils.logNetwork("Deserialzed error at : $modelClassName}",
                                    networkResponse,
                                    LoggingGeneralCodes.deserializeErrorCode.code,
                                    request,
                                    null,
                                    LogType.Warning,
                                    LogReason.Network,
                                    responseText.toByteArray())
                                deserializedResult = Result.failure(Throwable("Deserialzed error"))
                            }
                        }
                    } catch (e: JsonParseException) {
                        log("$modelClassName for: ${e.message}", request.path, e)
                        Utils.logNetwork("Deserialzed error at : $modelClassName",
                            networkResponse,
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            null,
                            LogType.Warning,
                            LogReason.Network,
                            responseText.toByteArray())
                        deserializedResult = Result.failure(Throwable("Deserialzed error"))
                    }

                    // Only a decoded array is emitted; failures end here silently after the
                    // logging above. The channel key and type come from the first event, so an
                    // empty array joins with blank strings.
                    deserializedResult.getOrNull()?.let {
                        this.response.onNext(it)

                        // joining signalR channel
                        signalRSubScribe = SocketSubscriber(
                            "Live-Page",
                            it.firstOrNull()?.marketViewKey ?: "",
                            it.firstOrNull()?.marketViewType ?: "",
                            HubType.cacheSB,
                            getContentGroupId() ?: 0,
                            2000
                        )
                        // Joined after the result is emitted, so subscribers already hold the data
                        // when updates for this channel begin.
                        WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
                    }
                }
            // Added to the controller's composite so the request can be cancelled along with the
            // controller's other work.
            this.disposable.add(disposable)


            //signalR
            if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
                // Guarded by the null or disposed check above, so repeated fetches triggered by
                // pushes reuse one stream subscription instead of stacking listeners.
                signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                    // Updates for other pages or channels on the shared stream are ignored; before
                    // the first successful decode this compares against null and nothing matches.
                    if (it == signalRSubScribe) {
                        it.timeStamp?.let {
                            // An empty pushed timestamp triggers no refetch; any other value
                            // becomes the timestamp of the next LocationRequest.
                            if (it.isNotEmpty()) {
                                fetchDataWithTimeStamp(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
