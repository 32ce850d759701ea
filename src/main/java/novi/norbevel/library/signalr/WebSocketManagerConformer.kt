/*
 * Declares the operations each hub connection manager offers: starting, stopping and restarting
 * the socket, sending requests whose results arrive through callbacks, and joining or leaving
 * channel subscribers. WebSocketManager reads getPreviousJoins before stopping a manager so the
 * same subscribers can be joined again on its replacement.
 */
package novi.norbevel.library.signalr

import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import novi.norbevel.library.http_exceptions.SignalrExceptionHandlerConformer
import novi.norbevel.library.signalr.exceptions.QueryTimeStampException
import novi.norbevel.library.signalr.io.SignalRRequest
import novi.norbevel.library.sportsbook.QueryTimestampsSignalRModel
import novi.norbevel.library.sportsbook.SocketSubscriber
import java.util.concurrent.ConcurrentHashMap

interface WebSocketManagerConformer {

    fun getPreviousJoins(): ConcurrentHashMap<String, SocketSubscriber>
    var  isFakeUpdate: Boolean

    /**
     * The declared exception lets Java callers see that a timestamp query can fail with
     * QueryTimeStampException.
     */
    @Throws(QueryTimeStampException::class)
    fun queryTimestamps(data: QueryTimestampsSignalRModel, callBack: (LinkedTreeMap<String, Any?>) -> Unit)
    fun stopWebsocket( from: SignalRMachineState)
    fun restartConnection(from: String)
    fun startWebSocketAfterBG()
    fun startWebSocket(from: String)
    fun requestMethod(request: SignalRRequest, responseCallBack: (Result<JsonObject>) -> Unit)
    fun requestMethod(request: SignalRRequest, exceptionHandler: SignalrExceptionHandlerConformer, responseCallBack: (Result<JsonObject>) -> Unit)
    fun joinAtChannel(socket: SocketSubscriber)
    fun leaveSubscribers(page:String)
    fun leaveSubscriber(socket: SocketSubscriber)
    fun joinAtChannels(data:List<SocketSubscriber>)
}
