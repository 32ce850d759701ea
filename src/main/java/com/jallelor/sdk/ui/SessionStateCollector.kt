package com.jallelor.sdk.ui

import com.jallelor.sdk.events.Screen
import com.jallelor.sdk.events.Screen.Idle
import com.jallelor.sdk.events.Screen.Loading2 as Loading
import com.jallelor.sdk.events.Screen.UpdateUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * `SessionStateCollector` acts on a [SessionActivity] according to the given state.
 *
 * - When the state is [Idle], it emits `true` to the session's status flow.
 * - When the state is [Loading], it calls [SessionActivity.resetState].
 * - When the state is [UpdateUI], it passes the state's items to [SessionActivity.collectItems].
 *
 * @property state The current state. This could be [Idle], [Loading], or [UpdateUI].
 * @property session An instance of [SessionActivity] on which the actions are performed.
 */
internal class SessionStateCollector(private val state: Screen, private val session: SessionActivity) {
    /**
     * Declared suspend because emitting to the status flow is a suspending call, so callers must
     * run this inside a coroutine.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The state is a read-only property, so each branch can smart-cast it to its matched
        // subtype.
        when(state) {
            is Idle -> (SessionActivity.getStatusFlow(session) as MutableStateFlow<Boolean>).emit(true)
            is Loading -> {
                SessionActivity.resetState(session)
            }
            is UpdateUI -> {
                // The smart cast to UpdateUI is what makes dispatch() available here; its result
                // is computed before collectItems runs.
                SessionActivity.collectItems(session, state.updates)
            }
        }
    }
}
