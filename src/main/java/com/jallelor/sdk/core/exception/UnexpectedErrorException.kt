/*
 * Reports a failure the SDK did not expect, either with a reason or by wrapping the Throwable
 * behind it.
 */
package com.jallelor.sdk.core.exception

import android.content.Context

/** An error the SDK did not expect. */
class UnexpectedErrorException : JalleLorException {
    constructor(context: Context?, reason: String?) : super(context, reason)
    constructor(context: Context?, cause: Throwable) : super(context, cause)
}
