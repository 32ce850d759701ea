/*
 * Holds a two-float offset for the "p" uniform and an animation driver whose current two-float
 * value feeds the "q" uniform. Each method calls the companion dispatch, which picks a case from
 * op + keyA: 0 advances the driver by a timestamp, 1 resets it, 2 releases it, 3 uploads both
 * uniforms and 4 stores the offset. All work on the driver goes through the driver's own dispatch.
 * The counters are shared by every instance.
 */
package com.jallelor.sdk.animation3

import com.jallelor.sdk.animation.FloatArrayTransition as AnimationDriver

/**
 * Keep track of a specific animated uniform value.
 */
class ZoomState : UniformSetter() {

    /** The current value of the "p" uniform */
    private val offset: FloatArray = FloatArray(2) { 0f }

    /** Drives the value of the "q" uniform */
    private val zoomer: AnimationDriver = AnimationDriver(START_VALUES, END_VALUES)

    /**
     * Uploads the "p" and "q" uniforms for the given program.
     */
    fun setIndex(index: Int) {
        // 1256047686 + (-1256047683) = 3: p comes from offset and q from the driver, and index is
        // passed to getUniformLocation.
        dispatch(
            arrayOf<Any?>(this, index),
            1256047686,
            -1256047683,
            index
        )
    }

    /**
     * Passes the timestamp on to the animation driver.
     */
    fun setTimestamp(timestamp: Long) {
        // -778686972 + 778686972 = 0 reaches the else branch, advanceDriver. The timestamp travels
        // in args.
        dispatch(
            arrayOf<Any?>(this, timestamp),
            -778686972,
            778686972,
            System.identityHashCode(this)
        )
    }

    /**
     * Reset the animation
     */
    fun reset() {
        // 113916171 + (-113916170) = 1, handled by resetDriver.
        dispatch(
            arrayOf<Any?>(this),
            113916171,
            -113916170,
            System.identityHashCode(this)
        )
    }

    /**
     * Releases the animation driver.
     */
    fun release() {
        // -1633546059 + 1633546061 = 2, the case that forwards only the driver to the driver's
        // dispatch.
        dispatch(
            arrayOf<Any?>(this),
            -1633546059,
            1633546061,
            System.identityHashCode(this)
        )
    }

    /**
     * Sets the offset.
     * @param x The x offset.
     * @param y The y offset.
     */
    fun setOffset(x: Float, y: Float) {
        // -1493535488 + 1493535492 = 4 stores x and y. Nothing is uploaded until setIndex runs.
        dispatch(
            arrayOf<Any?>(this, x, y),
            -1493535488,
            1493535492,
            System.identityHashCode(this)
        )
    }

    companion object {
        /**
         * These are given to every instance's driver constructor, two values each, matching the
         * two floats uploaded to q.
         */
        private val START_VALUES = floatArrayOf(0.1f, 0.1f)
        private val END_VALUES = floatArrayOf(3f, 3f)

        /** Call counters; some branches throw depending on their parity */
        private var stateIndex: Int = 0

        private var stateKey: Int = 1

        init {
            // This gives stateIndex (1 + 45) % 128 = 46. Each case keeps stateIndex even and
            // stateKey odd, so the parity tests don't throw and don't take their odd paths.
            stateIndex = (stateKey + 45) % 0x80
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, op: Int, keyA: Int, keyB: Int): Any? {
            var callResult: Any? = null
            // Evaluates to op + keyA
            val branch = op * 866 + keyA * -864 +
                ((op.inv() or keyB.inv()).inv() or keyA.inv()) * -865 +
                (keyB or op).inv() * 865 +
                ((op or keyB.inv()).inv() or (keyA.inv() or keyB.inv()).inv()) * 865
            // keyB cancels out of the sum, so the identityHashCode values passed as keyB never
            // change the case.
            when (branch) {
                0x01 -> {
                    callResult = resetDriver(args)
                }
                0x02 -> {
                    val zoomState: ZoomState = args[0x00] as ZoomState
                    stateKey = (stateIndex + 0x41) % 0x80
                    val zoomer: AnimationDriver = zoomState.zoomer
                    AnimationDriver.dispatch(arrayOf<Any?>(zoomer), -214243425, 214243427, System.identityHashCode(zoomer))
                    stateKey = (stateIndex + 0x2f) % 0x80
                }
                0x03 -> {
                    val zoomState: ZoomState = args[0x00] as ZoomState
                    val index: Int = (args[0x01] as Number).toInt()
                    stateKey = (stateIndex + 0x05) % 0x80
                    val zoomer: AnimationDriver = zoomState.zoomer
                    // The upload reads elements 0 and 1, so the array returned by the driver needs
                    // at least two.
                    val size = AnimationDriver.dispatch(arrayOf<Any?>(zoomer), -1935468598, 1935468599, System.identityHashCode(zoomer)) as FloatArray
                    val location = getUniformLocation(index, "p")
                    val offset = zoomState.offset
                    // p holds the values last stored by setOffset, or (0, 0) if it was never
                    // called.
                    setUniform2fv(location, offset[0x00], offset[0x01])
                    setUniform2fv(getUniformLocation(index, "q"), size[0x00], size[0x01])
                    stateKey = (stateIndex + 0x11) % 0x80
                }
                0x04 -> {
                    val zoomState: ZoomState = args[0x00] as ZoomState
                    val x = (args[0x01] as Number).toFloat()
                    val y = (args[0x02] as Number).toFloat()
                    // stateKey is odd, so next is even and the else branch writes x to offset[0]
                    // and y to offset[1]. For example, stateKey 1 gives next 30 and stateIndex 30.
                    val next = stateKey + 0x1d
                    stateIndex = next % 0x80
                    if (next % 2 != 0) {
                        val offset = zoomState.offset
                        offset[0x00] = x
                        offset[0x00] = y
                    } else {
                        val offset = zoomState.offset
                        offset[0x00] = x
                        offset[0x01] = y
                    }
                }
                else -> {
                    callResult = advanceDriver(args)
                }
            }
            // Cases 2 to 4 leave callResult null, and both helpers return null, so every call
            // returns null.
            return callResult
        }

        private fun resetDriver(args: Array<Any?>): Any? {
            val zoomState: ZoomState = args[0x00] as ZoomState
            val zoomer: AnimationDriver = zoomState.zoomer
            AnimationDriver.dispatch(arrayOf<Any?>(zoomer), -1621135841, 1621135841, System.identityHashCode(zoomer))
            // An odd stateKey plus 27 is even, so this doesn't throw. For example, 1 + 27 = 28.
            val next = stateKey + 0x1b
            stateIndex = next % 0x80
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }

        private fun advanceDriver(args: Array<Any?>): Any? {
            val zoomState: ZoomState = args[0x00] as ZoomState
            val timestamp: Long = (args[0x01] as Number).toLong()
            stateKey = (stateIndex + 63) % 0x80
            val zoomer: AnimationDriver = zoomState.zoomer
            AnimationDriver.dispatch(arrayOf<Any?>(zoomer, timestamp), -1569025188, 1569025191, System.identityHashCode(zoomer))
            // stateKey is odd here, so next is even and the throw is skipped. For example,
            // stateIndex 46 gives stateKey 109, then next 160 and stateIndex 32.
            val next = stateKey + 51
            stateIndex = next % 0x80
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }
    }
}
