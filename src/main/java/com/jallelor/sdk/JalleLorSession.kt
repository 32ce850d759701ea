/*
 * JalleLor.start returns an implementation of this. state is a JalleLorState, whose isFinal tells
 * whether it can still change.
 */
package com.jallelor.sdk

import java.util.UUID

/** One liveness session that an app started: its token, where it stands, and a way to cancel it. */
interface JalleLorSession {
    val token: String
    val state: JalleLorState
    val uuid: UUID
    val isActive: Boolean

    /** Ends the session early; the app is told through [JalleLorCallbackLauncher.Listener.onCanceled]. */
    fun cancel()
}
