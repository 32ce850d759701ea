/*
 * Reports a face detector failure, either with an explicit reason or by wrapping the underlying
 * Throwable.
 */
package com.jallelor.sdk.core.exception

import android.content.Context

/** The face detector could not be set up or failed. */
class FaceDetectorException : JalleLorException {
    constructor(context: Context?, reason: String?) : super(context, reason)
    constructor(context: Context?, cause: Throwable) : super(context, cause)
}
