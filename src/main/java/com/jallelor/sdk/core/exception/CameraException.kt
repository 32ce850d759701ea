/*
 * Reports a camera failure, either as a reason string or as a wrapped cause whose message becomes
 * the reason.
 */
package com.jallelor.sdk.core.exception

import android.content.Context

/** The camera failed. */
class CameraException : JalleLorException {
    constructor(context: Context?, reason: String?) : super(context, reason)
    constructor(context: Context?, cause: Throwable) : super(context, cause)
}
