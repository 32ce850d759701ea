/*
 * Pushes a session's state, a codec selector built from its handle, and a ready flag, in that
 * order, into the owning controller's flows.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.codec.CodecSelector
import com.jallelor.sdk.session.SessionState
import kotlinx.coroutines.CoroutineScope

internal class StateCollector(
    private val owner: SessionController2,
    private val source: SessionController2.State2
) {
    suspend fun startCollection(scope: CoroutineScope) {
        collectState()
    }

    private suspend fun collectState() {
        // source must be a State2.Handle; any other State2 makes this cast throw
        // ClassCastException before anything is emitted.
        val stateFlow = owner.flows.stateFlow
        (source as SessionController2.State2.Handle).let { handle ->
            handle.wrapped.let { sessionState: SessionState ->
                stateFlow.emit(sessionState)
            }
        }

        val codecFlow = owner.flows.codecFlow
        (source as SessionController2.State2.Handle).let { handle ->
            handle.wrapped.handle.let { sessionHandle ->
                CodecSelector(sessionHandle).let { selectedCodec ->
                    codecFlow.emit(selectedCodec)
                }
            }
        }

        // Ready is emitted only after the state and codec emissions have returned.
        val readyFlow = owner.flows.readyFlow
        readyFlow.emit(true)
    }
}
