/*
 * Forwards an Exception from a SocketSession to that session's SessionListener. The exception is
 * wrapped in UnexpectedErrorException together with SocketSession.errorContext for the owner.
 * invoke and reportError both call dispatch, which either reports the error and returns null or
 * runs runUnit. runUnit calls dispatch again with reportError's codes and yields Unit.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.core.exception.UnexpectedErrorException
import kotlin.jvm.internal.Lambda

internal class ErrorReportLambda(private val owner: SocketSession) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        // 按操作码在调用包装与实际处理之间分派
        @JvmStatic
        fun dispatch(args: Array<Any?>, op: Int, salt: Int, hash: Int): Any? {
            val notHash = hash.inv()
            val notSalt = salt.inv()
            // The reporting branch runs only when this sum equals exactly 1. Int overflow wraps
            // silently.
            return if (op * 860 + salt * -858 + (op or hash) * -859 + ((hash or (op.inv() or notSalt)).inv() or (notHash or op).inv()) * 859
                + ((op or notSalt).inv() or (notSalt or notHash).inv()) * 859 == 1) {
                val self = args[0] as ErrorReportLambda
                val p1 = args[1]

                // A null or non-Exception argument throws here, before the listener is fetched.
                p1 as Exception
                (SocketSession.dispatch(arrayOf<Any?>(self.owner), 1397786857, -1397786853, System.currentTimeMillis().toInt()) as SessionListener)
                    .onError(UnexpectedErrorException(SocketSession.errorContext(self.owner), p1))
                null
            } else runUnit(args)
        }

        private fun runUnit(args: Array<Any?>): Any {
            val self = args[0] as ErrorReportLambda
            val p1 = args[1]

            // The nullable cast lets null through to the branch that does the non-null check.
            dispatch(arrayOf(self, p1 as Exception?), -76257319, 76257320, System.identityHashCode(self))
            return Unit
        }
    }
    override fun invoke(p1: Any?): Any? = dispatch(arrayOf(this, p1), 481599459, -481599459, System.identityHashCode(this))
    fun reportError(p1: Exception) { dispatch(arrayOf(this, p1), -76257319, 76257320, System.identityHashCode(this)) }
}
