/*
 * Holds the latest viewport width and height and uploads them as the three-float "iResolution"
 * uniform, with 1 as the third value. Each method hands its arguments to the companion dispatch,
 * which picks a handler from op + keyA: setBounds stores a Size, setMode uploads it and getSize
 * reads it back. setBounds must run before setMode, because reading a size that was never stored
 * throws UninitializedPropertyAccessException. The two counters live in the companion and are
 * shared by every instance.
 */
package com.jallelor.sdk.animation3

import android.util.Size

/**
 * Keep track of viewport resolution changes and update the uniform value.
 */
class ResolutionState : UniformSetter() {

    /** The most up to date viewport size */
    private var size: Size? = null

    /**
     * Stores the viewport size.
     */
    fun setBounds(width: Int, height: Int) {
        // 2018070642 + (-2018070640) = 2 selects storeSize; width, passed as keyB, cancels out of
        // the branch sum.
        dispatch(
            arrayOf<Any?>(this, width, height),
            2018070642,
            -2018070640,
            width
        )
    }

    /**
     * Uploads the "iResolution" uniform for the given program.
     */
    fun setMode(mode: Int) {
        // 284512152 + (-284512152) = 0 falls to the else branch, uploadResolution, which passes
        // mode to getUniformLocation.
        dispatch(
            arrayOf<Any?>(this, mode),
            284512152,
            -284512152,
            mode
        )
    }

    /**
     * 1769099947 + (-1769099946) = 1 selects readSize.
     */
    private fun getSize(): Size = dispatch(
        arrayOf<Any?>(this),
        1769099947,
        -1769099946,
        System.identityHashCode(this)
    ) as Size

    companion object {

        /** Call counters; some branches throw depending on their parity */
        private var stateIndex: Int = 0

        private var stateKey: Int = 1

        init {
            // This sets stateKey to 23. Every handler keeps stateKey odd and stateIndex even, so
            // none of the parity checks below throws while calls run one at a time.
            stateKey = (stateIndex + 0x17) % 0x80
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, op: Int, keyA: Int, keyB: Int): Any? {
            val notOp = op.inv()
            val notKeyB = keyB.inv()
            val mixed = (notOp or keyA).inv()
            // Evaluates to op + keyA
            val branch = op * 398 + keyA * -396 +
                ((notKeyB or keyA).inv() or ((notOp or notKeyB).inv() or mixed)) * -397 +
                mixed * -397 +
                ((op or keyA.inv()).inv() or (keyB or mixed)) * 397
            return when (branch) {
                0x01 -> readSize(args)
                0x02 -> storeSize(args)
                else -> uploadResolution(args)
            }
        }

        private fun readSize(args: Array<Any?>): Any? {
            val resolutionState: ResolutionState = args[0x00] as ResolutionState
            val counter = stateKey
            stateIndex = (counter + 0x5d) % 0x80
            val size = resolutionState.size
            if (size != null) {
                stateIndex = (counter + 0x33) % 0x80
                val next = counter + 0x27
                stateIndex = next % 0x80
                // counter is odd, so next is even and the size is returned with stateIndex left
                // even.
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return size
            }
            // Reached only while size is null, which means storeSize has not run for this
            // instance.
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }

        private fun uploadResolution(args: Array<Any?>): Any? {
            val resolutionState: ResolutionState = args[0x00] as ResolutionState
            val index: Int = (args[0x01] as Number).toInt()
            // stateIndex is even, so stateKey turns odd before readSize runs twice below, once for
            // width and once for height.
            stateKey = (stateIndex + 0x7d) % 0x80
            val location = getUniformLocation(index, "iResolution")
            setUniform3fv(
                location,
                (dispatch(arrayOf<Any?>(resolutionState), 1769099947, -1769099946, System.identityHashCode(resolutionState)) as Size).width.toFloat(),
                (dispatch(arrayOf<Any?>(resolutionState), 1769099947, -1769099946, System.identityHashCode(resolutionState)) as Size).height.toFloat(),
                1.0f
            )
            val next = stateIndex + 17
            stateKey = next % 0x80
            // For example, setBounds then setMode from the start gives stateKey 125; both reads
            // set stateIndex to (125 + 39) % 128 = 36, so next is 53 (odd), there is no throw, and
            // stateKey becomes 53.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun storeSize(args: Array<Any?>): Any? {
            val resolutionState: ResolutionState = args[0x00] as ResolutionState
            val width: Int = (args[0x01] as Number).toInt()
            val height: Int = (args[0x02] as Number).toInt()
            resolutionState.size = Size(width, height)
            val next = stateIndex + 0x7b
            stateKey = next % 0x80
            // stateIndex is even here, so next is odd. Starting from 0, next is 123, which also
            // becomes stateKey.
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
