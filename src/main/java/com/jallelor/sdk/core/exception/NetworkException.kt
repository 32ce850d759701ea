/*
 * Reports a lost or unreachable server, either with a reason string or by wrapping the cause that
 * made the connection fail.
 */
package com.jallelor.sdk.core.exception

import android.content.Context

/** The session could not reach or lost its server. */
class NetworkException : JalleLorException {
    constructor(context: Context?, reason: String?) : super(context, reason)
    constructor(context: Context?, cause: Throwable) : super(context, cause)
}
