package com.jallelor.sdk.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jallelor.sdk.JalleLorSessionUIState
import com.jallelor.sdk.JalleLorUIState
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.component.ResumableComponent
import com.jallelor.sdk.databinding.FullScreenBinding
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.CameraCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Full screen activity hosting the camera view of an jalleLor session.
 */
internal open class SessionActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var cameraController: CameraCallbacks
    private lateinit var camera: CameraState2
    private var session: JalleLorSession? = null
    private lateinit var viewModel: CameraSession
    private lateinit var binding: FullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FullScreenBinding.inflate(layoutInflater)
        setContentView(
            FullScreenBinding.dispatch(
                arrayOf<Any?>(binding), -2024760529, 2024760533, System.identityHashCode(binding)
            ) as FrameLayout
        )

        // This cast and !! sit outside the try, so a null result here is not turned into finish().
        viewModel = (ComponentFactory.dispatch(
            arrayOf<Any?>(), -637065347, 637065351, System.currentTimeMillis().toInt()
        ) as CameraSession?)!!

        // Without a camera there is nothing to show, so the activity closes.
        try {
            // A null frame value makes the !! throw inside the try, so a missing camera also ends
            // in finish().
            camera = viewModel.frameInfo.value!!
            cameraController = CameraPreviewView(
                cameraEvents = viewModel.textureEvents,
                camera = camera,
            )
        } catch (e: Exception) {
            finish()
            // Returning here skips every later step, so the remaining setup never runs on a closed
            // activity and cameraController may stay unset.
            return
        }

        dispatch(arrayOf<Any?>(this), -178845300, 178845351, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), 940875278, -940875265, System.identityHashCode(this))

        lifecycleScope.launch {
            // Collection starts each time the lifecycle reaches CREATED and is cancelled when it
            // drops below it, which here means on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectSessionStates()
            }
        }

        dispatch(arrayOf<Any?>(this), -449949459, 449949491, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), 1865550619, -1865550560, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), 1820545274, -1820545206, System.identityHashCode(this))

        viewModel.start()

        dispatch(arrayOf<Any?>(this), 862001984, -862001931, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), -1712741885, 1712741941, System.identityHashCode(this))
    }

    override fun onStart() {
        super.onStart()

        // With no session, no Started state is emitted. On a MutableStateFlow, tryEmit always
        // succeeds and replaces the current value, so an earlier unread state is dropped.
        session?.let { model ->
            @Suppress("UNCHECKED_CAST")
            (dispatch(
                arrayOf<Any?>(), 2073143750, -2073143729, System.currentTimeMillis().toInt()
            ) as MutableStateFlow<JalleLorSessionUIState>)
                .tryEmit(JalleLorSessionUIState(model, JalleLorUIState.Started))
        }
    }

    override fun onResume() {
        super.onResume()

        dispatch(arrayOf<Any?>(this), -1373917156, 1373917208, System.identityHashCode(this))
        (dispatch(
            arrayOf<Any?>(this), -578966054, 578966118, System.identityHashCode(this)
        ) as ResumableComponent).onResume()
        dispatch(arrayOf<Any?>(this), 1883734382, -1883734377, System.identityHashCode(this))
    }
}
