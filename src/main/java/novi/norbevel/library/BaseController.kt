/*
 * Provides a base for controllers that fetch data, counting fetch retries and querying content
 * timestamps over the cacheSB socket hub. fetchTimeStamps starts a 3000 ms countdown and then
 * sends the query. A reply or an exception stops that countdown and sets the query's flag. An
 * empty first timestamp, an exception, or a timeout passes through retryFetchTimeStamp, which
 * cancels any pending retry job and calls fetchTimeStamps again after a delay. destroy tears down
 * the inherited disposables and job, plus the latest retry job and the latest timer.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Notification
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.http_exceptions.DefaultHttpExceptionHandler
import novi.norbevel.library.http_exceptions.HttpExceptionHandleConformer
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.signalr.exceptions.QueryTimeStampException
import novi.norbevel.library.signalr.exceptions.QueryTimeStampExceptionType
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.QueryTimestampsKeys
import novi.norbevel.library.sportsbook.QueryTimestampsSignalRModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.TimeStampRequestData
import novi.norbevel.library.sportsbook.response.TimeStampResponse
import novi.norbevel.library.sportsbook.utils.DeserializeConformer
import novi.norbevel.library.utils.CountDownTimer

open class BaseController(
        val deserializer: DeserializeConformer = DeserializeConformer(DeserializeConformer.Type.DeserializeGson),
        
        
        val httpExceptionHandler: HttpExceptionHandleConformer = DefaultHttpExceptionHandler()
) : Service(httpExceptionHandler) {
    
    
    
    /**
     * Only addRetryJob increments this; canRetryFetch compares it with fetchTriesThreshold.
     */
    internal var fetchDataTries = 0
    internal val fetchTriesThreshold = 4
    
    /**
     * Holds only the most recent retry job, because each retryFetchTimeStamp call replaces it, so
     * destroy can cancel just that one.
     */
    private var retryFetchTimeStampJob: AtomicReference<Job>? = null
    
    /**
     * Overwritten by every fetchTimeStamps call, so destroy stops only the newest query's timer;
     * the weak reference lets the timer be collected.
     */
    private var countDownTimeStampTimer: AtomicReference<WeakReference<CountDownTimer?>?>? = null
    private val queryTimeStampTimeOut = 3000L
    
    
    /**
     * Recreating a disposed CompositeDisposable matters because RxJava disposes anything added to
     * a disposed composite at once, so subscriptions made after destroy would die.
     */
    open fun fetchData() {
        if (disposable.isDisposed)
            disposable = CompositeDisposable()
    }
    
    open fun destroy() {
        
        disposable.dispose()
        job?.cancel()
        signalRDisposable?.dispose()
        retryFetchTimeStampJob?.get()?.cancel()
        countDownTimeStampTimer?.get()?.get()?.stop()
    }
    
    
    
    
    
    var signalRDisposable: Disposable? = null
    open fun startSignalRObservation() {}
    open fun stopSignalRObservation() {
        signalRDisposable?.dispose()
    }
    
    
    
    
    
    protected fun handleException(error: Throwable) {
        // NeedAutoLogin and the backend's coded errors are passed on as they are, HTTP errors become
        // ServerException, and anything else becomes an internal server NoviException.
        if (error is NeedAutoLogin || error is NoviException) {
            streamErrors.onNext(Notification.createOnNext(error))
        } else if (error is FuelError) {
            val e = ServerException(error.response)
            
            streamErrors.onNext(Notification.createOnNext(e))
        } else {
            val e = NoviException(code = ExceptionsCode.INTERNALSERVER.code, message = error.message)
            streamErrors.onNext(Notification.createOnNext(e))
        }
    }
    
    
    
    /**
     * With the threshold of 4, tries 0 to 3 return true; at 4 or more it returns false and calls
     * retryEnded on every such call.
     */
    fun canRetryFetch(): Boolean {
        val can = fetchDataTries < fetchTriesThreshold
        
        if (!can) retryEnded()
        return can
    }
    
    open fun retryEnded() {}
    
    /**
     * The count rises inside the coroutine on an IO thread, before the 2000 ms wait, and then
     * fetchData runs again.
     */
    fun addRetryJob() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.async {
            fetchDataTries += 1
            delay(2000)
            fetchData()
        }
    }
    
    fun fetchTimeStamps(
            timeStampsRequest:List<TimeStampRequestData>, callBack:((List<TimeStampResponse>?) -> Unit)
    ) {
        
        
        // An empty request answers null at once, without starting a timer or touching the socket.
        if (timeStampsRequest.isEmpty()) {
            callBack(null)
            return
        }
        
        // Each query has its own flag and timer, so the answer of another query in flight neither
        // stops this query's timer nor makes it skip its timeout. The flag is set once this query
        // has answered, so its pending timeout does not trigger another retry.
        val invalidatedTimer = AtomicBoolean(false)
        val countDownTimeStampTimer = AtomicReference<WeakReference<CountDownTimer?>?>()
        // Stored on the instance only so destroy can reach it; the closures below keep using the
        // local reference.
        this.countDownTimeStampTimer = countDownTimeStampTimer
        val correlationId = UUID.randomUUID().toString()
        // The timer is created later, in a Main-dispatcher coroutine; if the reply comes first,
        // that coroutine sees the flag already set and skips the timer.
        startCountDownTimer(timeStampsRequest,callBack,invalidatedTimer,countDownTimeStampTimer)
        val keys = timeStampsRequest.map {
            QueryTimestampsKeys(ContentKey = it.contentKey, ContentType = it.contentType.value)
        }
        val model = QueryTimestampsSignalRModel(correlationId, keys, HubType.cacheSB)
        try {
            WebSocketManager.shared(HubType.cacheSB).queryTimestamps(model)
            { map ->
                
                val array = map?.get("Values")
                
                // A missing or differently shaped Values entry gives null here, which leads to a
                // retry below.
                val values = (array as? ArrayList<LinkedTreeMap<String, String>>)?.map { TimeStampResponse(it) }
                
                countDownTimeStampTimer?.get()?.get()?.stop()
                countDownTimeStampTimer?.get()?.clear()
                invalidatedTimer.set(true)
                // Only the first entry decides: for timestamps ["", "5"] the callback is skipped
                // and the query is resent after 1000 ms.
                if (!values?.firstOrNull()?.timestamp.isNullOrEmpty())
                    callBack(values)
                else
                    retryFetchTimeStamp(1000,timeStampsRequest,callBack)
            }
        } 
        catch (ex: Exception) {
            
            
            
            
            
            // Same teardown as a reply, so the pending timeout does not add a second retry.
            countDownTimeStampTimer?.get()?.get()?.stop()
            countDownTimeStampTimer?.get()?.clear()
            invalidatedTimer.set(true)
            ex.message.toString()
            // An untyped or non-Disconnected QueryTimeStampException restarts the socket and
            // retries after 3000 ms, Disconnected restarts it and retries after 2000 ms, and any
            // other exception retries after 1000 ms without a restart.
            if (ex is QueryTimeStampException) {
                val type= ex.type
                if (type==null){
                    WebSocketManager.shared(HubType.cacheSB).startWebSocket("QueryTimeStampException UnderConnection")
                    retryFetchTimeStamp(3000,timeStampsRequest,callBack)
                    return
                }
                when (type) {
                    
                    
                    QueryTimeStampExceptionType.Disconnected -> {
                        
                        
                        WebSocketManager.shared(HubType.cacheSB).startWebSocket("QueryTimeStampException Disconnected")
                        retryFetchTimeStamp(2000,timeStampsRequest,callBack)
                    }

                    
                    
                    
                    
                    
                    

                    
                    

                    
                    
                    
                    
                    

                    else -> {
                        
                        
                        WebSocketManager.shared(HubType.cacheSB).startWebSocket("QueryTimeStampException UnderConnection")
                        retryFetchTimeStamp(3000,timeStampsRequest,callBack)
                    }
                }
            } else {
                
                retryFetchTimeStamp(1000,timeStampsRequest,callBack)
                
            }
        }
    }
    
    /**
     * Cancelling first keeps at most one pending retry per controller, so a retry scheduled for
     * one query drops any retry still waiting for another.
     */
    internal fun retryFetchTimeStamp(delay:Long,timeStampsRequest:List<TimeStampRequestData>,
                                     callBack:((List<TimeStampResponse>?) -> Unit)){
        retryFetchTimeStampJob?.get()?.cancel()
        
        val scope = CoroutineScope(Dispatchers.IO)
        val job = scope.launch() {
            delay(delay)
            fetchTimeStamps(timeStampsRequest,callBack)
        }
        // A fresh holder is stored on each call rather than the existing one being set.
        retryFetchTimeStampJob = AtomicReference(job)
    }
    
    
    
    /**
     * Asks for one key and hands back only the first timestamp, or an empty one when there is none.
     */
    fun fetchTimeStamp(contentKey:String?, contentType: ContentUpdateTypes, callBack:((String) -> Unit)) {
        fetchTimeStamps(listOf(
            TimeStampRequestData(contentKey,contentType))
        ){
            // One key is always sent here, so null only comes from an empty first timestamp chain;
            // it becomes "".
            val timeStamp= it?.firstOrNull()?.timestamp
            callBack(timeStamp ?: "")
        }
    }
    
    
    
    private fun startCountDownTimer(timeStampsRequest:List<TimeStampRequestData>,callBack: (List<TimeStampResponse>?) -> Unit,
                                    invalidatedTimer: AtomicBoolean,
                                    countDownTimeStampTimer: AtomicReference<WeakReference<CountDownTimer?>?>){
        
        
        // The Deferred is discarded; this only schedules the timer on the main dispatcher.
        CoroutineScope(Dispatchers.Main).async {
            // The reply already arrived before this ran: the flag is reset for reuse and no timer
            // is made.
            if (invalidatedTimer.get()){
                invalidatedTimer.set(false)
                return@async
                
            }
            
            val timer = CountDownTimer(queryTimeStampTimeOut,TimeUnit.MILLISECONDS)
            timer.setOperation {
                // The timer fired after a reply or an exception had handled the query, so it only
                // resets the flag.
                if (invalidatedTimer.get()){
                    invalidatedTimer.set(false)
                    return@setOperation
                }
                
                invalidatedTimer.set(false)
                // The query is resent about 6000 ms after it started: 3000 ms of countdown plus
                // this 3000 ms delay.
                retryFetchTimeStamp(3000, timeStampsRequest, callBack)
            }
            timer.start()
            // Set after start, so a stop issued before this line finds nothing; the flag covers
            // that gap.
            countDownTimeStampTimer.set(WeakReference(timer))
        }
    }
    
    
}
