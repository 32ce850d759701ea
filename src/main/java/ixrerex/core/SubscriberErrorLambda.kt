/*
 * Suspend lambda holding a subscriber and an error; when run, it reports the error and ignores the
 * scope it gets.
 */
package ixrerex.core

import com.ixrerex.core.model.SubscriberWithUpdate
import kotlinx.coroutines.CoroutineScope

/** Lambda for notifying about error */
private class SubscriberErrorLambda(
    private val subscriber: SubscriberWithUpdate,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        subscriber.onError(error)
    }
}
