/*
 * Implements FrameCollector by sending every method call and property read to the shared companion
 * dispatch, which gets the instance, the arguments and two keys whose sum picks a handler. Each
 * handler gets the ComponentProvider returned by TelemetryCollector.dispatch for the wrapped
 * delegate. It then reads or writes the holder's camera, supportedPreviewSizes or frame. All
 * instances share the two companion counters, and every handler updates them, so the outcome of
 * the parity checks depends on the order of calls across all instances.
 */
package com.jallelor.sdk.event

import android.util.Size
import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.contract.FrameCollector
import com.jallelor.sdk.lifecycle.ValueBox
import com.jallelor.sdk.provider.ComponentProvider
import com.jallelor.sdk.utils.CameraMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds no state of its own; delegate is only used to find the ComponentProvider.
 */
class CameraPreview internal constructor(private val delegate: TelemetryCollector) : FrameCollector {

    override fun setConfig(config: CameraApi) {
        // The keys sum to 3, so this call reaches applyConfig.
        dispatch(arrayOf<Any?>(this, config), -303258004, 303258007, System.identityHashCode(this))
    }

    override fun setPreviewSizes(previewSizes: List<Size>) {
        // The keys sum to 0, which matches no numbered case, so the call takes the else branch
        // that handles preview sizes.
        dispatch(arrayOf<Any?>(this, previewSizes), -835018045, 835018045, System.identityHashCode(this))
    }

    /**
     * The keys sum to 4 and reach currentScale; the cast fails if that handler returns anything
     * other than a Float.
     */
    override val scale: Float
        get() = dispatch(arrayOf<Any?>(this), -180525316, 180525320, System.identityHashCode(this)) as Float

    /**
     * The continuation goes to emitFrame (the keys sum to 2), which returns COROUTINE_SUSPENDED if
     * emit suspends, so the caller suspends, or Unit if emit finishes at once.
     */
    override suspend fun pushFrame(frame: CameraMessage) =
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            dispatch(arrayOf<Any?>(this, frame, continuation), 1061238376, -1061238374, System.identityHashCode(this))
        }

    override val frame: CameraMessage
        get() = dispatch(arrayOf<Any?>(this), 2043881653, -2043881652, System.identityHashCode(this)) as CameraMessage

    companion object {
        // Counters mixed on every call; their parity guards the branches that throw.
        private var primaryCounter = 1
        /**
         * Both counters stay in 0..127 because each update is taken modulo 128.
         */
        private var secondaryCounter = 0

        // Routes a call to one of the members below by the sum of the first two keys.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, hash: Int): Any? {
            // The sum uses Int arithmetic and would wrap on overflow; the callers shown pick sums
            // from 0 to 4.
            return when (key + offset) {
                1 -> currentFrame(args)
                2 -> emitFrame(args)
                3 -> applyConfig(args)
                4 -> currentScale(args)
                else -> {
                    // The else branch expects args as [CameraPreview, List]; any other shape
                    // throws ClassCastException or ArrayIndexOutOfBoundsException.
                    val preview = args[0] as CameraPreview
                    val previewSizes = args[1] as List<*>
                    secondaryCounter = (primaryCounter + 25) % 128
                    val collector = preview.delegate
                    val sizesBox = (TelemetryCollector.dispatch(
                        arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
                    ) as ComponentProvider).holder().supportedPreviewSizes
                    // Passes the box and the new list with the same key pair that applyConfig uses
                    // for the camera box.
                    ValueBox.dispatch(
                        arrayOf<Any?>(sizesBox, previewSizes), -1754172338, 1754172338, System.identityHashCode(sizesBox)
                    )
                    primaryCounter = (secondaryCounter + 1) % 128
                    null
                }
            }
        }

        /**
         * Starts frames.emit(frame) directly on the caller's continuation, without dispatching;
         * args must be [CameraPreview, CameraMessage, Continuation].
         */
        @Suppress("UNCHECKED_CAST")
        private fun emitFrame(args: Array<Any?>): Any? {
            val preview = args[0] as CameraPreview
            val frame = args[1] as CameraMessage
            val continuation = args[2] as Continuation<Unit>
            // Starting from secondaryCounter 0 this gives 109, which is odd, so the first call
            // skips the throwing branch and primaryCounter becomes 109.
            val check = secondaryCounter + 109
            primaryCounter = check % 128
            val collector = preview.delegate
            val frames = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).holder().frame
            if (check % 2 == 0) {
                (suspend { frames.emit(frame) }).startCoroutineUninterceptedOrReturn(continuation)
                throw NullPointerException()
            }
            val emitted = (suspend { frames.emit(frame) }).startCoroutineUninterceptedOrReturn(continuation)
            // COROUTINE_SUSPENDED is passed back unchanged, so the wrapping
            // suspendCoroutineUninterceptedOrReturn suspends until emit resumes the continuation.
            if (emitted === COROUTINE_SUSPENDED) {
                val suspendedCheck = primaryCounter + 7
                secondaryCounter = suspendedCheck % 128
                if (suspendedCheck % 2 != 0) {
                    throw NullPointerException()
                }
                return emitted
            }
            // Emit finished without suspending, and the Unit returned becomes the result of
            // pushFrame.
            val doneCheck = secondaryCounter + 89
            primaryCounter = doneCheck % 128
            if (doneCheck % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * Expects args as [CameraPreview, CameraApi] and hands the config, with the holder's
         * camera box, to ValueBox.dispatch.
         */
        private fun applyConfig(args: Array<Any?>): Any? {
            val preview = args[0] as CameraPreview
            val config = args[1] as CameraApi
            // From the initial state, primaryCounter 1 makes secondaryCounter 92, so check is 109,
            // which is odd, and nothing is thrown.
            secondaryCounter = (primaryCounter + 91) % 128
            val collector = preview.delegate
            val cameraBox = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).holder().camera
            ValueBox.dispatch(arrayOf<Any?>(cameraBox, config), -1754172338, 1754172338, System.identityHashCode(cameraBox))
            val check = secondaryCounter + 17
            primaryCounter = check % 128
            if (check % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }

        private fun currentScale(args: Array<Any?>): Any? {
            val preview = args[0] as CameraPreview
            val check = secondaryCounter + 111
            primaryCounter = check % 128
            val collector = preview.delegate
            // The cast to CameraMessage fails if the frame value is null.
            val message = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).holder().frame.value as CameraMessage
            // Passes the message to CameraMessage.dispatch with keys that sum to 1; the Double it
            // returns is narrowed to Float.
            val scale = (CameraMessage.dispatch(
                arrayOf<Any?>(message), 895569997, -895569996, System.identityHashCode(message)
            ) as Double).toFloat()
            if (check % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val endCheck = primaryCounter + 53
            secondaryCounter = endCheck % 128
            if (endCheck % 2 != 0) {
                throw NullPointerException()
            }
            return scale
        }

        /**
         * Returns the holder frame's current value through the same lookup as currentScale,
         * without the scale conversion.
         */
        private fun currentFrame(args: Array<Any?>): Any? {
            val preview = args[0] as CameraPreview
            val check = secondaryCounter + 109
            primaryCounter = check % 128
            val collector = preview.delegate
            val frame = (TelemetryCollector.dispatch(
                arrayOf<Any?>(collector), -763344226, 763344229, System.identityHashCode(collector)
            ) as ComponentProvider).holder().frame.value as CameraMessage
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return frame
        }
    }
}
