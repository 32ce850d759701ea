/*
 * Is the base type for every SDK failure. The Throwable constructor takes the cause's message as
 * the reason, or the cause's simple class name when the message is null. context is marked
 * @Transient, so serializing the exception skips it.
 */
package com.jallelor.sdk.core.exception

import android.content.Context

/**
 * A session failure reported to the app. [reason] is the machine-readable cause the server or the
 * SDK gives, or null when there is none.
 */
open class JalleLorException(
    @Transient val context: Context?,
    val reason: String?,
    cause: Throwable? = null,
) : Exception(reason, cause) {

    constructor(context: Context?, cause: Throwable) : this(context, cause.message ?: cause.javaClass.simpleName, cause)
}
