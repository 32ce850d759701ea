/*
 * Turns session listener callbacks into Outcome emissions on a SessionScope. Each callback packs
 * itself and its payload into an array and calls the shared dispatch with two constants whose sum
 * picks the handler. The handler casts the array back and emits the matching Outcome. A state
 * change also updates the scope, and an error yields to the scope's pendingError. Every handler
 * also rewrites the two companion counters, which all instances share.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.native_.SessionListener
import com.jallelor.sdk.core.Verifier
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.events.Outcome
import com.jallelor.sdk.session.SessionState

/**
 * Holds only the scope; all routing and counter state lives in the companion object.
 */
internal class StateDispatcher internal constructor(
    private val scope: SessionScope,
) : SessionListener {
    override fun onProgressChanged(amount: Double) {
            // The constants sum to 3, which routes to the inline progress branch.
            dispatch(arrayOf<Any?>(this, amount), 619984081, -619984078, System.identityHashCode(this))
    }
    override fun onConnecting() {
            // The sum is 6, which routes to handleConnecting.
            dispatch(arrayOf<Any?>(this), 265358177, -265358171, System.identityHashCode(this))
    }
    override fun onTimeout() {
            // The sum is 1, which routes to handleTimeout.
            dispatch(arrayOf<Any?>(this), 1370071990, -1370071989, System.identityHashCode(this))
    }
    override fun onConnected() {
            // The sum is 0, which matches no case and falls to handleConnected.
            dispatch(arrayOf<Any?>(this), -1328584496, 1328584496, System.identityHashCode(this))
    }
    override fun onStateChanged(state: SessionState) {
            // The sum is 5, which routes to handleStateChanged.
            dispatch(arrayOf<Any?>(this, state), -1958501495, 1958501500, System.identityHashCode(this))
    }
    override fun onError(error: JalleLorException) {
            // The sum is 8, which routes to the inline error branch.
            dispatch(arrayOf<Any?>(this, error), 1062545499, -1062545491, System.identityHashCode(this))
    }
    override fun onResultReceived(verifier: Verifier) {
            // The sum is 2, which routes to handleResult.
            dispatch(arrayOf<Any?>(this, verifier), 462357451, -462357449, System.identityHashCode(this))
    }
    override fun onDisconnected() {
            // The sum is 4, which routes to handleDisconnected.
            dispatch(arrayOf<Any?>(this), -1424693698, 1424693702, System.identityHashCode(this))
    }
    override fun onClosed() {
            // The sum is 7, which routes to handleClosed.
            dispatch(arrayOf<Any?>(this), -1288295511, 1288295518, System.identityHashCode(this))
    }
    companion object {
        // Counters whose parity decides the guarded branches in the handlers below.
        private var stepCounter = 1
        private var toggleCounter = 0

        /**
         * args[0] must be a StateDispatcher and args[1] the payload the chosen case casts to; a
         * wrong type throws ClassCastException. Every branch shown leaves the result null.
         */
        fun dispatch(args: Array<Any?>, id: Int, id2: Int, id3: Int): Any? {
            val notId = id.inv()
            var result: Any? = null
            // Checked bit by bit, the expression reduces to id + id2 with wrapping Int overflow,
            // and id3 cancels out. For example, 619984081 + (-619984078) = 3. Any sum outside 1..8
            // goes to handleConnected.
            when (id * 236 + id2 * 471 + ((id3.inv() or notId).inv() or id2) * -235 + ((notId or id3).inv() or id2) * -470
                    + ((id or id2.inv()).inv() or (id2 or notId or id3).inv()) * 235) {
                1 -> result = handleTimeout(args)
                2 -> result = handleResult(args)
                3 -> {
                    val dispatcher = args[0] as StateDispatcher
                    val amount = (args[1] as Number).toDouble()
                    dispatcher.scope.emit(Outcome.AmountOutcome(amount))
                    val current = toggleCounter
                    val low = current and 0x71
                    val high = current or 0x71
                    // Xor plus the shifted and is plain addition, so next is current + 0x71; a
                    // toggleCounter of 0 gives a stepCounter of 113.
                    val next = (low xor high) + ((high and low) shl 1)
                    stepCounter = next % 128
                }
                4 -> result = handleDisconnected(args)
                5 -> result = handleStateChanged(args)
                6 -> result = handleConnecting(args)
                7 -> result = handleClosed(args)
                8 -> {
                    val dispatcher = args[0] as StateDispatcher
                    val error = args[1] as JalleLorException
                    // A pending error already stored on the scope is reported in place of the
                    // error passed in.
                    dispatcher.scope.emit(Outcome.FailureOutcome(dispatcher.scope.pendingError ?: error))
                }
                else -> result = handleConnected(args)
            }
            return result
        }

        private fun handleConnecting(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            val current = stepCounter
            val low = current and 0x47
            // The first term is current xor 0x47 and the rest adds 2 × (current and 0x47), so next
            // is current + 0x47; a stepCounter of 1 gives 72.
            val next = ((current or 0x47) and low.inv()) - (low shl 1).inv() - 1
            toggleCounter = next % 128
            if (next % 2 != 0) {
                `this`.scope.emit(Outcome.Idle)
                73 / 0
            } else {
                `this`.scope.emit(Outcome.Idle)
            }
            // This overwrites the toggleCounter written above, so only stepCounter + 83 remains.
            val after = stepCounter + 83
            toggleCounter = after % 128
            return null
        }

        private fun handleConnected(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            val current = toggleCounter
            // The and plus the or of two values equals their sum, so next is current + 0x6b; a
            // toggleCounter of 0 gives 107.
            val next = (current and 0x6b) + (current or 0x6b)
            stepCounter = next % 128
            if (next % 2 == 0) {
                `this`.scope.emit(Outcome.Started)
                78 / 0
            } else {
                `this`.scope.emit(Outcome.Started)
            }
            return null
        }

        private fun handleStateChanged(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            val state = args[1] as SessionState
            `this`.scope.emit(Outcome.HandleOutcome(state))
            `this`.scope.updateState(state)
            val next = toggleCounter + 5
            stepCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun handleTimeout(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            `this`.scope.emit(Outcome.Stopped)
            val current = stepCounter
            // This simplifies to current + 0x5c - 1, so a stepCounter of 1 gives 92.
            val next = -2 - ((current and 0x5c) + (current or 0x5c)).inv()
            toggleCounter = next % 128
            if (next % 2 != 0) {
                78 / 0
            }
            return null
        }

        private fun handleResult(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            val verifier = args[1] as Verifier
            `this`.scope.emit(Outcome.DescriptorOutcome(verifier))
            val current = stepCounter
            val low = current and 0x43
            val rest = (current or 0x43) and low.inv()
            val carry = low shl 1
            // rest is current xor 0x43 and carry is twice their and, so next is current + 0x43; a
            // stepCounter of 1 gives 68.
            val next = ((rest or carry) shl 1) - (rest xor carry)
            toggleCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun handleClosed(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            val current = stepCounter
            val mixed = (current and 0x4d.inv()) or (current.inv() and 0x4d)
            val carry = -(-((current and 0x4d) shl 1))
            // mixed is current xor 0x4d and carry is twice their and, so next is current + 0x4d; a
            // stepCounter of 1 gives 78.
            val next = ((mixed or carry) shl 1) - (carry xor mixed)
            toggleCounter = next % 128
            if (next % 2 != 0) {
                `this`.scope.emit(Outcome.Ready)
                throw NullPointerException()
            }
            `this`.scope.emit(Outcome.Ready)
            return null
        }

        private fun handleDisconnected(args: Array<Any?>): Any? {
            val `this` = args[0] as StateDispatcher
            val before = stepCounter + 23
            toggleCounter = before % 128
            `this`.scope.emit(Outcome.Disconnected)
            // This replaces the earlier toggleCounter write, so only stepCounter + 99 is kept.
            val after = stepCounter + 99
            toggleCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
