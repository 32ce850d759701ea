/*
 * Sends log output to one of two places depending on the top-level MODE_DEBUG flag. show writes
 * debug-level Logcat lines only when the flag is on and otherwise returns at once. send maps a
 * LogTypes level to the matching Logcat call in debug mode; in the other mode it writes one
 * formatted line to the Crashlytics log and records any non-null exception.
 */
package norbevel.novi.sportsbook.managers

import android.text.TextUtils
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorTracker {
    companion object {
        fun show(tag: String, message: String? = "", exception: Exception? = null) {
            if (!MODE_DEBUG) return

            // TextUtils.isEmpty counts null as empty, so a null message takes the same path as "".
            if (exception != null && !TextUtils.isEmpty(message))
                Log.d(tag, message, exception)
            else if (TextUtils.isEmpty(message))
                Log.d(tag, "", exception)
            else
                when (exception) {
                    null -> Log.d(tag, message ?: "")
                    else -> Log.d(tag, "")
                }
        }

        /**
         * The exception parameter defaults to a new Exception(), so a call that omits it still
         * records a non-null exception in Crashlytics; pass null explicitly to log the text alone.
         */
        fun send(
            type: LogTypes,
            tag: String,
            message: String? = "",
            exception: Exception? = Exception()
        ) {
            if (MODE_DEBUG) {
                when (type) {
                    LogTypes.DEBUG -> Log.d(tag, message, exception)
                    LogTypes.INFO -> Log.i(tag, message, exception)
                    LogTypes.WARN -> Log.w(tag, message, exception)
                    LogTypes.ERROR -> Log.e(tag, message, exception)
                    else -> Log.wtf(tag, message, exception)
                }
            } else {
                // The formatted line joins the type's value, the tag and the message with single
                // spaces, and a null message is written as "null".
                FirebaseCrashlytics.getInstance()
                    .log(String.format("%s %s %s", type.value, tag, message))

                // The exception is recorded with the stack trace from where it was first thrown.
                exception?.also {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
        }
    }
}

// When true, messages go to Logcat; otherwise they are sent to Crashlytics.
val MODE_DEBUG = false
