package com.jallelor.sdk.capture

import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.JalleLorSessionState
import com.jallelor.sdk.JalleLorState
import java.util.UUID

class SessionController2(
    override val token: String,
    override val state: JalleLorState
) : JalleLorSession {

    override val uuid: UUID = UUID.randomUUID()
    override val isActive = false

    /**
     * Placed after uuid, so the session emitted here already has its random id assigned; each
     * instance gets a new one, even for a repeated token.
     */
    init {
        // Publish the initial state of this session to the shared session state flow
        ComponentFactory.sessionStateFlow.tryEmit(JalleLorSessionState(this, state))
    }

    override fun cancel() = Unit
}
