/*
 * Suspend block shaped like a coroutine builder's argument; passes the data stored at construction
 * to subscriber.onUpdate, ignoring the scope.
 */
package ixrerex.core

import com.ixrerex.core.model.SubscriberWithUpdate
import kotlinx.coroutines.CoroutineScope

internal class UpdateNotifier(
    private val subscriber: SubscriberWithUpdate,
    private val data: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = subscriber.onUpdate(data)
}
