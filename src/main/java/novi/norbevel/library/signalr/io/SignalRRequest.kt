package novi.norbevel.library.signalr.io

import com.google.gson.JsonObject

import novi.norbevel.library.signalr.requests.SignalRRequestMethods

/**
 * SignalR Request model object
 *
 * @property method SignalR request methods
 * @property body JSON Object that will be passed to data transfer
 */
abstract class SignalRRequest {
    
    // SignalR request methods enum
    abstract val method: SignalRRequestMethods
    
    /**
     * Construct body JSON for data transfer
     */
    abstract fun getBody(): JsonObject
}
