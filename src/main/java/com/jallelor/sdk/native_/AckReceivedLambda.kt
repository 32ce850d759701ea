/*
 * Acts as a one-argument callback, bound to a SocketSession, that handles a Token.ReferenceToken
 * acknowledgement. invoke and acknowledge both go through the static dispatch, which runs either
 * runAck or runUnit. runUnit calls dispatch again with acknowledge's codes and returns Unit.
 * runAck reads the owner's channel and listener through SocketSession.dispatch, reports progress
 * and, only when retryEnabled is set, also calls onTimeout.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.state.MessageChannel
import com.jallelor.sdk.result.Token
import kotlin.jvm.internal.Lambda

internal class AckReceivedLambda(private val owner: SocketSession, private val retryEnabled: Boolean) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = dispatch(arrayOf(this, p1), 1573735020, -1573735020, System.identityHashCode(this))

    fun acknowledge(p1: Token.ReferenceToken) { dispatch(arrayOf(this, p1), -1548152551, 1548152552, System.identityHashCode(this)) }

    companion object {
        // 按操作码在调用包装与实际处理之间分派
        @JvmStatic
        fun dispatch(args: Array<Any?>, op: Int, salt: Int, hash: Int): Any? {
            // runAck runs only when this weighted sum of op, salt and hash equals exactly 1. Int
            // arithmetic wraps on overflow without throwing, so every other result, including a
            // wrapped one, goes to runUnit.
            return if (op * -55 + salt * -55 + ((op or hash).inv() or salt) * 56 + (op or salt).inv() * -56
                + (op or (salt or hash.inv()).inv()) * 56 == 1) runAck(args) else runUnit(args)
        }

        private fun runUnit(args: Array<Any?>): Any {
            val self = args[0] as AckReceivedLambda
            val p1 = args[1]

            // The nullable cast lets null pass here, but an argument of any other type throws
            // ClassCastException before dispatch is entered again.
            dispatch(arrayOf(self, p1 as Token.ReferenceToken?), -1548152551, 1548152552, System.identityHashCode(self))
            return Unit
        }

        private fun runAck(args: Array<Any?>): Any? {
            val self = args[0] as AckReceivedLambda
            val p2 = args[1]

            // This non-null cast throws on null or a non-token argument before the session is
            // read.
            p2 as Token.ReferenceToken
            SocketSession.dispatch(arrayOf<Any?>(), 2058622700, -2058622672, System.currentTimeMillis().toInt()) as String?
            "Ack received: ${Token.ReferenceToken.dispatch(arrayOf<Any?>(p2), 1528677842, -1528677841, System.identityHashCode(p2)) as Int}"
            // The channel is cast as nullable and handed on unchecked.
            val channel = SocketSession.dispatch(arrayOf<Any?>(self.owner), -418358257, 418358257, System.currentTimeMillis().toInt()) as MessageChannel?
            MessageChannel.dispatch(arrayOf<Any?>(channel), -1726248322, 1726248324, System.identityHashCode(channel))
            (SocketSession.dispatch(arrayOf<Any?>(self.owner), 1397786857, -1397786853, System.currentTimeMillis().toInt()) as SessionListener)
                .onProgressChanged(SocketSession.dispatch(arrayOf<Any?>(self.owner), -1515943499, 1515943532, System.identityHashCode(self.owner)) as Double)
            // The listener is fetched again for this call instead of reusing the earlier one.
            if (self.retryEnabled) (SocketSession.dispatch(arrayOf<Any?>(self.owner), 1397786857, -1397786853, System.currentTimeMillis().toInt()) as SessionListener).onTimeout()
            return null
        }
    }
}
