package com.jallelor.sdk.native_

import com.jallelor.sdk.core.exception.UnexpectedErrorException

// Lambda that forwards an exception to the listener as an unexpected error.
internal class ErrorLambda(
    private val session : SocketSession,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        onError(exception)
    }

    /**
     * Every exception, whatever its type, reaches the listener wrapped as an unexpected error that
     * carries the session's context.
     */
    fun onError(exception: Exception) = session.listener.onError(UnexpectedErrorException(session.context, exception))
}
