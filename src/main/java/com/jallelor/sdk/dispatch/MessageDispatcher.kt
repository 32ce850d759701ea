package com.jallelor.sdk.dispatch

import com.jallelor.sdk.result.Token
import kotlin.reflect.KClass

/**
 * A dispatcher that passes a Token to the handler registered for its class in a given lookup table.
 *
 * @param handlers a lookup table of messages and handlers
 */
class MessageDispatcher(val handlers: HashMap<KClass<out Token>, (Token) -> Unit>) {

    fun dispatch(token: Token) {
        // An EmptyToken is rejected even if a handler is registered for its class. The match is on
        // the exact runtime class, so a subclass needs its own entry.
        if (token !is Token.EmptyToken && token::class in handlers) {
            handlers[token::class]?.invoke(token)
        } else {
            throw Exception("Received unknown message")
        }
    }
}
