package com.jallelor.sdk.native_

import com.jallelor.sdk.Tracker
import com.jallelor.sdk.result.Outcome
import com.jallelor.sdk.result.Token

/**
 * Each reference token is decoded against the session's context and reported to the session's
 * listener.
 */
internal class SessionLambda(
    private val session : SocketSession,
) : (Token.ReferenceToken) -> Unit {
    override fun invoke(referenceToken: Token.ReferenceToken) {
        onSession(referenceToken)
    }

    /**
     * The listener always hears the success state before the tracker finalises the session. A
     * failure outcome never calls the tracker, so only successful sessions are finalised here.
     */
    fun onSession(referenceToken: Token.ReferenceToken) {
        // Decode the outcome of the token and report it.
        when (val outcome = Outcome.decodeOutcome(session.context, referenceToken.content)) {
            is Outcome.SuccessOutcome -> {
                // Tell the listener we have succeeded.
                session.listener.onStateChanged(outcome.state)
                // And that we're done.
                Tracker.finaliseSession(outcome.state)
            }
            is Outcome.FailureOutcome -> {
                // Tell the listener we have failed.
                session.listener.onError(outcome.exception)
            }
        }
    }
}
