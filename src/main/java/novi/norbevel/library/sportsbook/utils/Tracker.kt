/*
 * Routes diagnostics to Android's Log and, on request, to Crashlytics through one
 * FirebaseCrashlytics instance shared in the companion. Each method writes locally only when
 * NoviLibrary.logger is non-null. Each reaches Crashlytics only through safe calls, so nothing is
 * sent until fireBase is assigned. log formats the same message as send but returns it to its
 * caller instead of sending it.
 */
package novi.norbevel.library.sportsbook.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import novi.norbevel.library.NoviLibrary

class Tracker {
    companion object {
        /**
         * Shared by all calls. While it is null, every Crashlytics step below is skipped, but
         * local Log output still happens.
         */
        var fireBase: FirebaseCrashlytics? = null

        /**
         * Only an explicit true sends; null and false both keep the event local. The default
         * exception is a fresh Exception, so a caller that omits it still records one when
         * sending.
         */
        fun send(
            sendToFireBase: Boolean? = false,
            type: LogTypes,
            tag: String,
            message: String? = "",
            exception: Exception? = Exception(),
            customKeys: Map<String, String> = emptyMap()
        ) {
            // Only the logger's presence is checked. Any LogTypes value other than the four named
            // ones goes to Log.wtf.
            if (NoviLibrary.logger != null) {
                when (type) {
                    LogTypes.DEBUG -> Log.d(tag, message, exception)
                    LogTypes.INFO -> Log.i(tag, message, exception)
                    LogTypes.WARN -> Log.w(tag, message, exception)
                    LogTypes.ERROR -> Log.e(tag, message, exception)
                    else -> {
                        Log.wtf(tag, message, exception)
                    }
                }
            }
        
            
            // Keys are applied whenever fireBase is set, even when sendToFireBase is not true.
            // They are set before the log line and the exception, so that report carries them.
            customKeys.forEach { (key, value) ->
                fireBase?.setCustomKey(key, value)
            }
            
            if (sendToFireBase == true){
                // With tag "Net" and message "timeout" this gives type.value, then " Net timeout".
                // A null message is concatenated as the text "null".
                val finalMessage = type.value.toString() + " " + tag + " " + message

                fireBase?.log(finalMessage)
                // fillInStackTrace resets the stack trace to this call site and returns the same
                // exception, which is then recorded as a non-fatal. A null exception records
                // nothing.
                exception?.fillInStackTrace()?.let { fireBase?.recordException(it) }

            }
        }

        /**
         * Runs the same steps, in the same order and with the same defaults, as send.
         */
        fun sendSignal(
            sendToFireBase: Boolean? = false,
            type: LogTypes,
            tag: String,
            message: String? = "",
            exception: Exception? = Exception(),
            customKeys: Map<String, String> = emptyMap()
        ) {
            if (NoviLibrary.logger != null) {
                when (type) {
                    LogTypes.DEBUG -> Log.d(tag, message, exception)
                    LogTypes.INFO -> Log.i(tag, message, exception)
                    LogTypes.WARN -> Log.w(tag, message, exception)
                    LogTypes.ERROR -> Log.e(tag, message, exception)
                    else -> {
                        Log.wtf(tag, message, exception)
                    }
                }
            }
        
            
            customKeys.forEach { (key, value) ->
                fireBase?.setCustomKey(key, value)
            }
            
            if (sendToFireBase == true){
                val finalMessage = type.value.toString() + " " + tag + " " + message

                fireBase?.log(finalMessage)
                exception?.fillInStackTrace()?.let { fireBase?.recordException(it) }

            }
        }
        
        fun sendServerIPForUser(
            sendToFireBase: Boolean? = false,
           serverIP: String? = "",
           userId: String? = "",
           endPoint:String,
        ) {

            if (NoviLibrary.logger != null) {
                Log.i("Server-IP is:",  serverIP.orEmpty())
            }
            
            if (sendToFireBase == true) {
                // An empty userId is not null, so it is used as it is; only a null userId falls
                // back to endPoint.
                fireBase?.setUserId(userId ?: endPoint)
                fireBase?.setCustomKey("EndPoint", endPoint)
                fireBase?.setCustomKey("UserId", userId.orEmpty())
                fireBase?.setCustomKey("ServeIP", serverIP ?: "")
                // Log.INFO is the int 4, so the line reads "4 ServeIP-User <ip> - <id>". Null
                // values show as "null" through the templates.
                fireBase?.log(Log.INFO.toString() + " " + "ServeIP-User" + " " + "$serverIP" + " - " + "$userId")
                // The exception's message is the user id, or "null" when it is null, so each
                // sending call produces one non-fatal report.
                fireBase?.recordException(
                    RuntimeException(
                        userId.toString()
                    )
                )
                
            }
        }
        
        /**
         * Same steps and defaults as sendServerIPForUser.
         */
        fun sendSignalR(
            sendToFireBase: Boolean? = false,
            serverIP: String? = "",
            userId: String? = "",
            endPoint:String,
        ) {

            if (NoviLibrary.logger != null) {
                Log.i("Server-IP is:",  serverIP.orEmpty())
            }
            
            if (sendToFireBase == true) {
                fireBase?.setUserId(userId ?: endPoint)
                fireBase?.setCustomKey("EndPoint", endPoint)
                fireBase?.setCustomKey("UserId", userId.orEmpty())
                fireBase?.setCustomKey("ServeIP", serverIP ?: "")
                fireBase?.log(Log.INFO.toString() + " " + "ServeIP-User" + " " + "$serverIP" + " - " + "$userId")
                fireBase?.recordException(
                    RuntimeException(
                        userId.toString()
                    )
                )
                
            }
        }

        // Logs locally and hands back the Crashlytics instance with the formatted message for the caller to send.
        fun log(
            type: LogTypes,
            tag: String,
            message: String? = "",
            exception: Exception? = Exception(),
            customKeys: Map<String, String> = emptyMap(),
            sendToFireBase: Boolean? = true
        ):Pair<FirebaseCrashlytics?, String> {
            if (NoviLibrary.logger != null) {
                when (type) {
                    LogTypes.DEBUG -> Log.d(tag, message, exception)
                    LogTypes.INFO -> Log.i(tag, message, exception)
                    LogTypes.WARN -> Log.w(tag, message, exception)
                    LogTypes.ERROR -> Log.e(tag, message, exception)
                    else -> {
                        Log.wtf(tag, message, exception)
                    }
                }
            }

            customKeys.forEach { (key, value) ->
                fireBase?.setCustomKey(key, value)
            }

            val finalMessage = type.value.toString() + " " + tag + " " + message
            
            
            // The first element is null while fireBase is unassigned, so callers need a safe call
            // on it.
            return Pair(fireBase, finalMessage)
        }


    }

}
