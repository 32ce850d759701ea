/*
 * Receives connection callbacks for one SocketSession and sends each one through a single shared
 * dispatch function. Every callback puts the handler itself, plus its payload when there is one,
 * into an argument array and adds two operation codes. dispatch turns those codes into a selector
 * and runs one private handler. The handlers reach the session's listener, its channel and its
 * send paths through further SocketSession.dispatch calls, passing the client field.
 */
package com.jallelor.sdk.native_

import com.jallelor.sdk.connection.ConnectionCallback
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.state.MessageChannel

/**
 * client is the session all five handlers act on; they read it from args[0] after casting back to
 * SocketEventHandler, since the companion has no instance of its own.
 */
class SocketEventHandler internal constructor(private val client: SocketSession) : ConnectionCallback.ConnectionListener {
    override fun onChunk(bytes: ByteArray) {
        // The chunk's codes sum to 0, which matches no case, so it reaches sendBytes through the
        // else branch.
        dispatch(arrayOf<Any>(this, bytes), 1168693138, -1168693138, System.identityHashCode(this))
    }
    
    override fun onMessage(text: String) {
        dispatch(arrayOf<Any>(this, text), -1632223711, 1632223713, System.identityHashCode(this))
    }
    
    override fun onOpen() {
        dispatch(arrayOf<Any>(this), 381928070, -381928067, System.identityHashCode(this))
    }
    
    override fun onError(reason: String) {
        dispatch(arrayOf<Any>(this, reason), -412359863, 412359864, System.identityHashCode(this))
    }
    
    override fun onClose() {
        dispatch(arrayOf<Any>(this), -981692712, 981692716, System.identityHashCode(this))
    }

    companion object {

        // Picks the handler from the operation code carried by op1 and op2
        @JvmStatic
        fun dispatch(args: Array<Any>, op1: Int, op2: Int, caller: Int): Any? {
            // The whole selector equals op1 + op2 in wrapping Int arithmetic: mixed + op3 comes to
            // (op1 and op2) - 1 and the other terms cancel, so caller never changes the choice;
            // for onOpen, 381928070 + (-381928067) = 3.
            val mixed = caller.inv() or op1
            val op3 = (op1.inv() or op2.inv()).inv() or mixed.inv()
            // The weighted sum of op1, op2 and the two derived terms picks the handler: onError's
            // pair gives 1, onMessage's 2, onOpen's 3 and onClose's 4. Any other result (onChunk's
            // 0) runs sendBytes, so an unrecognised pair is handled as binary data.
            return when (op1 * (-494) + op2 * (-494) + (op1 or op2).inv() * (-495) + mixed * 495 + op3 * 495) {
                1 -> notifyError(args)
                2 -> sendText(args)
                3 -> notifyConnected(args)
                4 -> reconnect(args)
                else -> sendBytes(args)
            }
        }
                    @JvmStatic
            private fun sendBytes(args: Array<Any>): Any? {

                val socketEventHandler = args[0] as SocketEventHandler
                val data = args[1]

                // A payload that is not a ByteArray, for example from an unknown code pair that
                // fell into else, throws ClassCastException here.
                val bytes = data as ByteArray

                // The result is cast to String and then dropped; a result that is not a String
                // throws ClassCastException, and the bytes are not sent.
                SocketSession.dispatch(arrayOf<Any>(), 2058622700, -2058622672, System.currentTimeMillis().toInt()) as String
                SocketSession.dispatch(arrayOf<Any>(
                    socketEventHandler.client,
                    bytes
                ), 160710450, -160710432, System.currentTimeMillis().toInt())
                return null
            }
            @JvmStatic
            private fun sendText(args: Array<Any>): Any? {

                val socketEventHandler = args[0] as SocketEventHandler
                val message = args[1] as String

                SocketSession.dispatch(arrayOf<Any>(), 2058622700, -2058622672, System.currentTimeMillis().toInt()) as String
                // Same two steps as sendBytes, but with the text and its own code pair.
                SocketSession.dispatch(arrayOf<Any>(
                    socketEventHandler.client,
                    message
                ), 1261291667, -1261291659, System.currentTimeMillis().toInt())
                return null
            }

            @JvmStatic
            private fun notifyConnected(args: Array<Any>): Any? {

                val socketEventHandler = args[0] as SocketEventHandler

                // The session's SessionListener is fetched through dispatch with the client; the
                // cast fails if another type comes back.
                val listener = SocketSession.dispatch(arrayOf<Any>(
                    socketEventHandler.client
                ), 1397786857, -1397786853, System.currentTimeMillis().toInt()) as SessionListener
                listener.onConnected()

                return null
            }
            @JvmStatic
            private fun notifyError(args: Array<Any>): Any? {

                val socketEventHandler = args[0] as SocketEventHandler
                val errorMsg = args[1] as String

                // The failure reason is wrapped with the session's context so that the listener
                // receives an JalleLorException instead of the raw text.
                val networkException: JalleLorException = NetworkException(SocketSession.getContext(socketEventHandler.client), errorMsg)

                // The stack trace is printed before any dispatch call, so it appears even if the
                // listener lookup fails.
                networkException.printStackTrace()

                SocketSession.dispatch(arrayOf<Any>(), 2058622700, -2058622672, System.currentTimeMillis().toInt()) as String
                val logMsg = "onError: $networkException"

                val listener = SocketSession.dispatch(arrayOf<Any>(
                    socketEventHandler.client
                ), 1397786857, -1397786853, System.currentTimeMillis().toInt()) as SessionListener
                listener.onError(networkException)
                return null
            }

            @JvmStatic
            private fun reconnect(args: Array<Any>): Any? {

                val socketEventHandler = args[0] as SocketEventHandler

                SocketSession.dispatch(arrayOf<Any>(), 2058622700, -2058622672, System.currentTimeMillis().toInt()) as String
                // The session's MessageChannel is fetched and passed to MessageChannel.dispatch
                // before the listener hears onDisconnected, so listener code runs after that
                // channel call has returned.
                val channel = SocketSession.dispatch(arrayOf<Any>(
                    socketEventHandler.client
                ), -418358257, 418358257, System.currentTimeMillis().toInt()) as MessageChannel
                MessageChannel.dispatch(arrayOf<Any>(channel), -546577546, 546577552, System.identityHashCode(channel))
                val listener = SocketSession.dispatch(arrayOf<Any>(
                    socketEventHandler.client
                ), 1397786857, -1397786853, System.currentTimeMillis().toInt()) as SessionListener
                listener.onDisconnected()
                return null
            }
    }
}
