/*
 * Callbacks through which the socket session reports connection, configuration, upload progress,
 * results and errors to its owner. Every callback but onStateChanged has an empty default, so an
 * implementer has to override only that one.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.core.Verifier
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.session.SessionState

/** What the session socket reports to the session that owns it; a listener picks what it hears. */
internal interface SessionListener {
    fun onConnecting() {}
    fun onConnected() {}

    /** The server's session configuration has come. */
    fun onStateChanged(state: SessionState)

    /** The share of sent messages that the server has acknowledged, from 0 to 1. */
    fun onProgressChanged(amount: Double) {}

    /** The server has acknowledged everything the session sent after it ended its capture. */
    fun onTimeout() {}
    /**
     * Gets a Verifier built from the content of a result message.
     */
    fun onResultReceived(verifier: Verifier) {}
    fun onError(error: JalleLorException) {}
    fun onDisconnected() {}
    fun onClosed() {}
}
