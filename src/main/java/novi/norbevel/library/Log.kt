/*
 * Sends every library error report to Tracker as an ERROR entry flagged for Firebase, so callers
 * only supply a message, an end point and the exception.
 */
package novi.norbevel.library

import novi.norbevel.library.sportsbook.utils.LogTypes
import novi.norbevel.library.sportsbook.utils.Tracker

/**
 * Reports a failed request or deserialization: to Logcat while a logger is set, and to
 * Crashlytics with the request's end point as tag.
 */
fun log(message: String, endPoint: String, throwable: Exception) {
    Tracker.send(sendToFireBase = true, type = LogTypes.ERROR, tag = endPoint, message = message, exception = throwable)
}
