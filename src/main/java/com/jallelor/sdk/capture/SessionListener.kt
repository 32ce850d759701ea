/*
 * Forwards camera callbacks to the owning CameraSession through one static dispatch routine,
 * choosing the handler from the sum of two integer keys. Preview size, preview start, frame,
 * failure and enable calls are passed to the session inside coroutines launched with
 * session.launch, so the callback returns before the session handles them. Camera close is passed
 * synchronously to the session's resources, and errors are logged and printed. The two companion
 * counters are shared by all instances, and each handler updates one of them.
 */
package com.jallelor.sdk.capture

import android.util.Size
import com.jallelor.sdk.cameray.CameraCallbacks
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.ExifData
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.launch

/**
 * Adapter that turns CameraListener callbacks into dispatch calls carrying this listener and the
 * callback's arguments in an array.
 */
internal class SessionListener(
    private val session: CameraSession
) : CameraCallbacks.CameraListener {
    companion object {
        /**
         * Stored modulo 128, so it stays in 0..127 after any update; handlers 1, 2, 3 and 6 write
         * it.
         */
        private var dispatchIndex: Int = 1
        /**
         * Also kept modulo 128; handlers 4, 5 and the fallback branch write it.
         */
        private var stateIndex: Int = 0

        /** Routes every listener callback to its handler; the two keys add up to the handler's number. */
        @JvmStatic
        fun dispatch(objects: Array<Any?>, arg2: Int, arg3: Int, arg4: Int): Any? = with(objects) {
            val notArg3: Int = arg3.inv()
            val notArg4: Int = arg4.inv()
            val notArg2: Int = arg2.inv()
            val neither: Int = (arg2 or arg3).inv()
            // The selector reduces to arg2 + arg3, and the arg4 terms cancel. For example, arg2 =
            // 5, arg3 = 0, arg4 = 0 gives 371*5 - 370*5 - 370*(-6) + 370*(-6) = 5. A sum outside
            // 1..6, such as setEnabled's 0, falls to the else branch.
            when ((arg2 * 371).plus((arg3 * 371)).plus(((notArg3 or notArg4).inv() or (notArg2 or arg4).inv()) * -370).plus(((arg4 or notArg3).inv() or (notArg4 or notArg2).inv() or neither) * -370).plus(neither * 370)) {
                1 -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    val owner: CameraCallbacks.CameraOwner = this[1] as CameraCallbacks.CameraOwner
                    val exception: Exception = this[2] as Exception
                    (2 % 2)
                    val stateIndex1: Int = stateIndex
                    // (s and k) + (s or k) equals s + k, so this is stateIndex + 87; for example,
                    // 0 gives 87.
                    val dispatchIndex1: Int = (stateIndex1 and 0x57) + (stateIndex1 or 0x57)
                    dispatchIndex = dispatchIndex1 % 128
                    (dispatchIndex1 % 2)
                    // The formatter result for this listener and the owner's text are the two
                    // values sent to IPLog.
                    val tag: String? = AssuranceFormatter.dispatch(arrayOf<Any?>(sessionListener), 24511552, -24511552, System.currentTimeMillis().toInt()) as String?
                    IPLog.dispatch(arrayOf<Any?>(tag, owner.toString()), -499980130, 499980130, System.currentTimeMillis().toInt())
                    exception.printStackTrace()
                    val dispatchIndex2: Int = stateIndex + 37
                    dispatchIndex = dispatchIndex2 % 128
                    (dispatchIndex2 % 2)
                    null
                }
                2 -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    (2 % 2)
                    val stateIndex1: Int = stateIndex
                    val masked: Int = stateIndex1 and 0x41
                    val dispatchIndex1: Int = masked + (stateIndex1 xor 0x41 or masked)
                    dispatchIndex = dispatchIndex1 % 128
                    (dispatchIndex1 % 2)
                    // This runs synchronously, unlike the launched handlers, so the close is
                    // handled before the callback returns.
                    CameraSession.getResources(sessionListener.session).onCameraClosed()
                    val stateIndex2: Int = stateIndex
                    // This reduces to stateIndex + 111. An even result throws after the close has
                    // already been delivered; for example, stateIndex 1 gives 112.
                    val dispatchIndex2: Int = -2 - ((stateIndex2 and 0x70) + (stateIndex2 or 0x70)).inv()
                    dispatchIndex = dispatchIndex2 % 128
                    if (dispatchIndex2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    null
                }
                3 -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    val frame: CameraFrame? = this[1] as CameraFrame?
                    (2 % 2)
                    // A null frame is passed to handleFrame unchanged.
                    sessionListener.session.launch { sessionListener.session.handleFrame(frame) }
                    val stateIndex1: Int = stateIndex
                    // 2*(s or k) - (s xor k) equals s + k, so this is stateIndex + 61.
                    val dispatchIndex1: Int = ((stateIndex1 xor 0x3d or (stateIndex1 and 0x3d)) shl 1) - ((stateIndex1.inv() and 0x3d) or (stateIndex1 and 0x3d.inv()))
                    dispatchIndex = dispatchIndex1 % 128
                    (dispatchIndex1 % 2)
                    null
                }
                4 -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    val exception: Exception = this[1] as Exception
                    (2 % 2)
                    sessionListener.session.launch { sessionListener.session.handleFailure(exception) }
                    val dispatchIndex1: Int = dispatchIndex
                    // This is dispatchIndex + 39. An odd result throws, but the failure coroutine
                    // has already been launched; for example, 0 gives 39.
                    val stateIndex1: Int = ((dispatchIndex1 and 0x27.inv()) or (dispatchIndex1.inv() and 0x27)) + ((dispatchIndex1 and 0x27) shl 1)
                    stateIndex = stateIndex1 % 128
                    if (stateIndex1 % 2 != 0) {
                        throw NullPointerException()
                    }
                    null
                }
                5 -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    val camera: CameraState2 = this[1] as CameraState2
                    val previewSize: Size = this[2] as Size
                    (2 % 2)
                    sessionListener.session.launch { sessionListener.session.handlePreviewSize(previewSize, camera) }
                    val dispatchIndex1: Int = dispatchIndex
                    val masked: Int = dispatchIndex1 and 0x25
                    // This equals dispatchIndex + 37.
                    val stateIndex1: Int = ((dispatchIndex1 or 0x25) and masked.inv()) + (masked shl 1)
                    stateIndex = stateIndex1 % 128
                    (stateIndex1 % 2)
                    null
                }
                6 -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    val exifData: ExifData = this[1] as ExifData
                    (2 % 2)
                    sessionListener.session.launch { sessionListener.session.handlePreviewStarted(exifData) }
                    val stateIndex1: Int = stateIndex
                    // This simplifies to stateIndex + 51.
                    val dispatchIndex1: Int = (stateIndex1 xor 0x33) - ((stateIndex1 and 0x33) shl 1).inv() - 1
                    dispatchIndex = dispatchIndex1 % 128
                    (dispatchIndex1 % 2)
                    null
                }
                else -> {
                    val sessionListener: SessionListener = this[0] as SessionListener
                    // The flag arrives boxed from setEnabled.
                    val boolean: Boolean = this[1] as Boolean
                    (2 % 2)
                    sessionListener.session.launch { sessionListener.session.handleEnabled(boolean) }
                    val dispatchIndex2: Int = dispatchIndex
                    val masked: Int = dispatchIndex2 and 0x17
                    // This reduces to dispatchIndex + 23. An odd result throws after handleEnabled
                    // has been launched.
                    val stateIndex2: Int = masked - (-(-((dispatchIndex2 xor 0x17) or masked))).inv() - 1
                    stateIndex = stateIndex2 % 128
                    if (stateIndex2 % 2 != 0) {
                        throw NullPointerException()
                    }
                    null
                }
            }
        }
    }

    override fun onPreviewSize(camera: CameraState2, previewSize: Size) {
        // The keys sum to 5, which selects the preview-size handler. The identity hash only fills
        // arg4, which cancels out of the selector.
        dispatch(arrayOf<Any?>(this, camera, previewSize), -1629119700, 1629119705, System.identityHashCode(this))
    }

    override fun onCameraClosed() {
        // The keys sum to 2, which selects the close handler.
        dispatch(arrayOf<Any?>(this), 1349254668, -1349254666, System.identityHashCode(this))
    }

    override fun startCapture(frame: CameraFrame?) {
        // The keys sum to 3, which selects the frame handler.
        dispatch(arrayOf<Any?>(this, frame), 1870300500, -1870300497, System.identityHashCode(this))
    }

    override fun onPreviewStarted(exifData: ExifData) {
        // The keys sum to 6, which selects the preview-started handler.
        dispatch(arrayOf<Any?>(this, exifData), 130654858, -130654852, System.identityHashCode(this))
    }

    override fun setEnabled(enable: Boolean) {
        // The keys sum to 0, which matches no numbered branch and so reaches the else branch.
        dispatch(arrayOf<Any?>(this, java.lang.Boolean.valueOf(enable)), -433050530, 433050530, System.identityHashCode(this))
    }

    override fun onError(owner: CameraCallbacks.CameraOwner, exception: Exception) {
        // The keys sum to 1, which selects the logging branch.
        dispatch(arrayOf<Any?>(this, owner, exception), -596598478, 596598479, System.identityHashCode(this))
    }

    override fun onFailure(exception: Exception) {
        // The keys sum to 4, which selects the failure handler.
        dispatch(arrayOf<Any?>(this, exception), -1935222727, 1935222731, System.identityHashCode(this))
    }
}
