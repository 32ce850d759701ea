/*
 * Continuation frame that records the value it was resumed with, sets the resumed flag in s_pos
 * and calls DownloadTask.execute again, passing itself so that call can read these fields.
 */
package ixrerex.core

import com.ixrerex.core.network.DownloadTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadExecuteContinuation(
    val task: DownloadTask,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var s_state: Any? = null
    var s_result: Any? = null
    var s_pos: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        s_result = result.getOrNull()
        // mark the state as resumed
        s_pos = s_pos or Int.MIN_VALUE
        return task.execute(this)
    }
}
