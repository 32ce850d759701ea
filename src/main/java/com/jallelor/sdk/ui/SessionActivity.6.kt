package com.jallelor.sdk.ui

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.databinding.FullScreenBinding
import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.utils.Dispatcher
import kotlinx.coroutines.CoroutineScope

open class SessionActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var binding: FullScreenBinding

    private var currentOrientation: Orientation = Orientation.PORTRAIT

    /**
     * Subclasses may override this; by default it reports portrait until the orientation changes.
     */
    open fun getOrientation(): Orientation = currentOrientation

    private fun getOverlayView(): ImageView = binding.closeButtonImageView

    private fun getPreviewView(): CameraPreviewView = binding.rendererView

    private fun getHeroView(): ImageView = binding.logoImageView

    // Resolves the context key through the class dispatcher, then derives the value key from it.
    private fun buildRequest(): SessionConfig.ValueKey {
        val args = arrayOfNulls<Any>(1)
        // The cast throws ClassCastException if the dispatcher returns anything other than a
        // ContextKey.
        args[0] = dispatch(arrayOf<Any?>(this), -351749011, 351749078, System.identityHashCode(this)) as SessionConfig.ContextKey
        // The identity hash of the context key resolved above is passed along, so this call
        // depends on the first dispatch having completed and produced that key.
        return SessionConfig.ContextKey.dispatch(args, 1241347118, -1241347108, System.identityHashCode(args[0])) as SessionConfig.ValueKey
    }

    private fun scheduleHandoff(message: PromptMessage?) {
        // The message is captured unchecked and may be null when the runnable runs.
        Dispatcher.dispatch(arrayOf<Any?>(Runnable { dispatchByte(this, message) }), 225555860, -225555858, System.currentTimeMillis().toInt())
    }

    companion object
}
