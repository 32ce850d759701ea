/*
 * Inline with a reified T, so the tag resolves at each call site without a class argument.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.logging.IPLog

/** Logs an error under the simple name of [T]; the message is built only when logged. */
internal inline fun <reified T> loge(message: () -> String) {
    IPLog.e(T::class.java.simpleName, message())
}
