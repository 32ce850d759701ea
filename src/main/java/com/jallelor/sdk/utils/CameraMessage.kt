/*
 * Holds two preview timing figures and reads them through a selector.
 */
package com.jallelor.sdk.utils

/** The preview's frame rate over the last second and the mean time one frame took, in ms. */
class CameraMessage(val framesPerSecond: Double, val averageFrameMs: Double) {
    override fun toString(): String = "CameraMessage(fps=$framesPerSecond, frameMs=$averageFrameMs)"

    companion object {
        /** Before the first second of preview has passed. */
        @JvmStatic
        fun initial(): CameraMessage = CameraMessage(0.0, 0.0)

        /** Sum 1: the frame rate; anything else: the mean frame time. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val message = args[0] as CameraMessage
            // Sum 1 gives frames per second; any other sum, 0 included, gives the mean frame time.
            return if (key + offset == 1) message.framesPerSecond else message.averageFrameMs
        }
    }
}
