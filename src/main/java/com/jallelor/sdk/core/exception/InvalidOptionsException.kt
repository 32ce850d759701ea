/*
 * Reports options that cannot be used, either as a reason string or as a cause whose message
 * supplies the reason.
 */
package com.jallelor.sdk.core.exception

import android.content.Context

/** The session options can not be used as given. */
class InvalidOptionsException : JalleLorException {
    constructor(context: Context?, reason: String?) : super(context, reason)
    constructor(context: Context?, cause: Throwable) : super(context, cause)
}
