package com.jallelor.sdk.config2

import com.jallelor.sdk.capture.ShortKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Корутина, которая собирает поток событий [SessionController2]
 * и передаёт каждое событие коллектору, привязанному к тому же владельцу.
 */
internal class CollectionLambda(private val owner: SessionController2)
    : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until eventFlow completes or the calling coroutine is cancelled. Events are handled
     * one at a time, so a slow onEvent call delays every later event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventFlow
            .collect(EventCollector(owner))
    }

    private class EventCollector(private val owner: SessionController2)
        : FlowCollector<ShortKey> {

        override suspend fun emit(value: ShortKey) {
            owner.onEvent(value)
        }
    }
}
