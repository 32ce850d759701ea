/*
 * Acts as a stateless singleton callback that takes a Token.ReferenceToken and gives no meaningful
 * result. invoke and invokeWith go through dispatch, which chooses runUnit or runNull. runUnit
 * calls dispatch again with invokeWith's codes and returns Unit. runNull checks the argument type,
 * calls SocketSession.dispatch with no arguments and returns null.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.result.Token
import kotlin.jvm.internal.Lambda

internal object ResultUnitLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = dispatch(arrayOf(this, p1), 1962277248, -1962277247, System.identityHashCode(this))

    fun invokeWith(p1: Token.ReferenceToken) { dispatch(arrayOf(this, p1), -1966704487, 1966704487, System.identityHashCode(this)) }

    // 按操作码在调用包装与实际处理之间分派
    @JvmStatic
    fun dispatch(args: Array<Any?>, op: Int, salt: Int, hash: Int): Any? {
        val notOp = op.inv()
        val notSalt = salt.inv()
        val notOpOrSalt = notOp or notSalt
        val notHash = hash.inv()
        // runUnit is taken only when the sum equals exactly 1. Any other value, wrapped by
        // overflow or not, selects runNull.
        return if (op * -167 + salt * -167 + (notOpOrSalt.inv() or (notSalt or notHash).inv()) * 168 + (notOpOrSalt or hash).inv() * 168
            + ((op or notSalt or hash).inv() or ((salt or notOp).inv() or (notOp or notHash).inv())) * 168 == 1) runUnit(args) else runNull(args)
    }

    private fun runUnit(args: Array<Any?>): Any {
        val self = args[0] as ResultUnitLambda
        val p1 = args[1]

        dispatch(arrayOf(self, p1 as Token.ReferenceToken?), -1966704487, 1966704487, System.identityHashCode(self))
        return Unit
    }

    private fun runNull(args: Array<Any?>): Any? {
        args[0] as ResultUnitLambda
        val p1 = args[1]

        // Throws on null or a wrong type before the session call.
        p1 as Token.ReferenceToken
        SocketSession.dispatch(arrayOf<Any?>(), 2058622700, -2058622672, System.currentTimeMillis().toInt()) as String?
        return null
    }
}
