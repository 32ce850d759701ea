/*
 * Maps a JalleLorException to a JallelorErrorType, falling back to GENERIC.
 */
package com.ixrerex.jallelor.scanpart

import com.jallelor.sdk.core.exception.JalleLorException

import ixrerex.jallelor.JallelorErrorType

internal class JallelorError {
    companion object {
        fun fromJallelorException(exception: JalleLorException): JallelorErrorType {
            // A null reason skips matching and returns GENERIC; if several known entries match,
            // the first in knownErrors wins.
            if (exception.reason != null) {
                // Match the error type by the exception's simple class name
                JallelorErrorType.knownErrors.firstOrNull {
                    it.exceptionName == exception::class.java.simpleName
                }?.let { return it }
            }
            return JallelorErrorType.GENERIC
        }
    }
}
