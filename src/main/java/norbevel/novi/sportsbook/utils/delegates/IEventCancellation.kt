/*
 * Contract for a component that cancels events through an optional Handler.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler

interface IEventCancellation {
    var handlerEventCancellation: Handler?

    val isDestroyed: Boolean

    fun onEventCancellation()
}
