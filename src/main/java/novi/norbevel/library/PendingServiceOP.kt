/*
 * Pairs a Service with the SingleEmitter that receives its T result.
 */
package novi.norbevel.library

import io.reactivex.SingleEmitter

data class PendingServiceOP<T>(
    val service: Service,
    val callBackResponse: SingleEmitter<T>
)
