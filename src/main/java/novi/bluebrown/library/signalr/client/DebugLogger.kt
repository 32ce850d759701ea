/*
 * Sends signalr4j log lines to Logcat at debug level, with the level in the tag; a null message is
 * logged as empty.
 */
package novi.bluebrown.library.signalr.client

import android.util.Log
import com.github.signalr4j.client.LogLevel
import com.github.signalr4j.client.Logger

/**
 * Prints the legacy SignalR client's own log lines to Logcat.
 */
class DebugLogger : Logger {
    override fun log(message: String?, level: LogLevel?) {
        Log.d("SignalR $level", message ?: "")
    }
}
