/*
 * Process-wide hub linking a started session to the launchers. JalleLor.start attaches the
 * session, prepare suspends until one is attached, and detach clears only the matching one. Every
 * JalleLorCallbackLauncher collects the shared sessionStateFlow and stateFlow, and each of them
 * gets every emission. A session started while another is attached replaces it here.
 */
package com.jallelor.sdk

import com.jallelor.sdk.core.CameraSession
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Holds the running session and the flows through which sessions report to the app: the
 * session's state ([sessionStateFlow]) and whether its screen shows ([stateFlow]).
 */
object ComponentFactory {

    /** Every state a session reaches, in order; a slow collector loses the oldest. */
    @JvmField
    val sessionStateFlow = MutableSharedFlow<JalleLorSessionState>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** The screen state of the session last shown. */
    @JvmField
    internal val stateFlow = MutableStateFlow<JalleLorSessionUIState?>(null)

    /**
     * A StateFlow so that prepare can suspend until the value becomes non-null.
     */
    private val current = MutableStateFlow<CameraSession?>(null)

    /** Set by the launcher while an app listens; reported in the session's telemetry. */
    @Volatile
    internal var hasListener = false

    /**
     * Overwrites any earlier session, which a later detach of that old session then leaves in
     * place.
     */
    internal fun attach(session: CameraSession) {
        current.value = session
    }

    /** Forgets [session] once it has ended, unless another one took its place. */
    internal fun detach(session: CameraSession) {
        current.compareAndSet(session, null)
    }

    /** Waits until a session is there and returns it. */
    suspend fun prepare(): JalleLorSession = current.filterNotNull().first() as JalleLorSession

    /** Sum 4: the running session (or null); sum 6: whether the app listens to sessions. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = when (key + offset) {
        // Chooses by key + offset alone. Key 1 with offset 3 gives 4 and returns the current
        // session, and every other sum returns null.
        4 -> current.value
        6 -> hasListener
        else -> null
    }
}
