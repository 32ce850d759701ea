/*
 * Suspend block shaped like a coroutine builder's argument; passes the result stored at
 * construction to subscriber.onResult, ignoring the scope.
 */
package ixrerex.core

import com.ixrerex.core.model.SubscriberWithUpdate
import kotlinx.coroutines.CoroutineScope

internal class ResultDeliveryCoroutine(
    private val subscriber: SubscriberWithUpdate,
    private val result: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = subscriber.onResult(result)
}
