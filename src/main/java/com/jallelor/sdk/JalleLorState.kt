/*
 * The states a session passes through. The object states carry nothing, while the data classes
 * carry progress, a result, an exception or a canceler. isFinal is true for Success, Failure,
 * Error and Canceled, and false for the other four.
 */
package com.jallelor.sdk

import com.jallelor.sdk.core.exception.JalleLorException

/** Where a session stands, as the app sees it. */
sealed class JalleLorState {
    object NotStarted : JalleLorState()
    object Connecting : JalleLorState()
    object Connected : JalleLorState()

    /** The capture is done and the server works on it; [progress] runs from 0 to 1. */
    data class Processing(val progress: Double, val message: String?) : JalleLorState()
    data class Success(val result: JalleLor.SuccessResult) : JalleLorState()
    data class Failure(val result: JalleLor.FailureResult) : JalleLorState()
    data class Error(val exception: JalleLorException) : JalleLorState()
    data class Canceled(val canceler: JalleLor.Canceler) : JalleLorState()

    /** True once the session can not change any more. */
    val isFinal: Boolean
        get() = this is Success || this is Failure || this is Error || this is Canceled
}
