package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.JalleLorException

/**
 * Sealed with one case; each failure carries exactly one JalleLorException.
 */
sealed class Failure {
    data class Error(val exception: JalleLorException) : Failure()
}
