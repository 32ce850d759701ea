/*
 * Continuation frame that records the value it was resumed with, flags s_state and calls
 * DownloadTask.download again with itself. The other fields are only there for download to use;
 * nothing in this class reads them.
 */
package ixrerex.core

import com.ixrerex.core.network.DownloadTask
import com.ixrerex.core.plugins.AnalyticsPlugin
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadTaskContinuation(val task: DownloadTask, continuation: Continuation<Any?>?)
    : ContinuationImpl(continuation) {
    var s_result: Any? = null
    /**
     * The sign bit is the resumed flag set below; the lower bits are kept as they are.
     */
    var s_state: Int = 0
    var s_pending_task: DownloadTask? = null
    var s_pending_Key: String? = null
    var s_analytics: AnalyticsPlugin? = null
    var s_query: HttpsConnection? = null
    var s_code: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        s_result = result.getOrNull()
        // mark the state as resumed
        s_state = s_state or Int.MIN_VALUE
        return task.download(this)
    }
}
