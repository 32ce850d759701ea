/*
 * Wraps a function reference to SocketSession.onTimeout(String), with the session kept as the
 * bound receiver of FunctionReferenceImpl. invoke and handleTimeout both pass through dispatch.
 * One branch forwards the receiver and the String to SocketSession.dispatch and returns null. The
 * other calls dispatch again with handleTimeout's codes and returns Unit.
 */
package com.jallelor.sdk.native_

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * [SocketSession] 的 onTimeout 函数引用，receiver 为对应的 session。
 */
internal class TimeoutFunctionRef(owner: Any?) : FunctionReferenceImpl(1, owner, SocketSession::class.java, "onTimeout", "onTimeout(Ljava/lang/String;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = dispatch(arrayOf(this, p1), 1545316851, -1545316850, System.identityHashCode(this))
    fun handleTimeout(p1: String) { dispatch(arrayOf(this, p1), -835565061, 835565061, System.identityHashCode(this)) }

    companion object {
         // 按操作码在调用包装与实际处理之间分派
         @JvmStatic
         fun dispatch(args: Array<Any?>, op: Int, salt: Int, hash: Int): Any? {
             val notHash = hash.inv()
             val notOpOrNotHash = op.inv() or notHash
             // The test here is inverted compared with the sibling classes: the forwarding branch
             // runs when the sum is anything other than 1.
             return if (op * 370 + salt * 370 + (op or salt or notHash) * -369 + (notOpOrNotHash.inv() or salt) * -369
                 + ((op or hash).inv() or (salt.inv() or op).inv() or (salt or notOpOrNotHash).inv()) * 369 != 1) {
                 val self = args[0] as TimeoutFunctionRef
                 // Both the receiver and the argument are cast as nullable, so null values are
                 // passed on rather than rejected here.
                 SocketSession.dispatch(arrayOf<Any?>(self.boundReceiver as SocketSession?, args[1] as String?), -454888596, 454888607, System.currentTimeMillis().toInt())
                 null
             } else {
                 val self = args[0] as TimeoutFunctionRef
                 val p0 = args[1]

                 // Null passes the nullable cast, while a non-String argument throws
                 // ClassCastException.
                 dispatch(arrayOf(self, p0 as String?), -835565061, 835565061, System.identityHashCode(self))
                 Unit
             }
         }
    }
}
