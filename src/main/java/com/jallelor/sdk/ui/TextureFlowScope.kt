/*
 * Turns camera callbacks into emissions on a shared flow of nullable SurfaceTexture values,
 * emitting from coroutines launched on this scope's dispatcher.
 */
package com.jallelor.sdk.ui

import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.cameray.CameraCallbacks
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.scopeName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Adapts camera callbacks into textureFlow emissions, reporting the given source as its
 * CameraState2.
 */
internal class TextureFlowScope(
    private val textureFlow: MutableSharedFlow<SurfaceTexture?>,
    private val source: CameraState2,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), CameraCallbacks {

    override fun getSupportedSizes(): List<Size> {
        TODO("Not used")
    }

    override fun getSource(): CameraState2 {
        return source
    }

    override fun getCamera(): CameraApi {
        TODO("Not used")
    }

    override fun start() {
        TODO("Not used")
    }

    override fun stop() {
        TODO("Not used")
    }

    override fun setEnabled(enabled: Boolean) {
        TODO("Not used")
    }

    /**
     * The Runnable runs inline on the caller's thread, and only afterwards is the null emission
     * launched, so collectors receive null after it returns.
     */
    override fun post(r: Runnable?) {
        r?.run()
        launch {
            textureFlow.emit(null)
        }
    }

    override fun onTextureUpdated(texture: SurfaceTexture) {
        // Each update gets its own coroutine, so a suspending emit never blocks the callback
        // thread. With the default multi-threaded dispatcher, back-to-back updates may be emitted
        // out of order.
        launch {
            // Called on the launched coroutine's scope; the result is not used.
            scopeName()
            textureFlow.emit(texture)
        }
    }
}
